package app.decoration4

import app.databinding.BaseCoinAnimBinding
import app.databinding.PagerBinding

// The decoration screens' names for the views of their bindings. The binding fields keep the
// layout's generic names; each name here is the field in the same place of the binding's
// constructor, whose order follows the original view ids alphabetically (the pinned id values
// keep that order: load_fail 0x7f0a0517 just before the loading container and spinner).

// layout_home_decoration (PagerBinding): the top bar, undo/redo, save and the loading states.
val PagerBinding.btnRedo get() = actionIcon
val PagerBinding.btnUndo get() = backIcon
val PagerBinding.errorView get() = firstView
val PagerBinding.iconView get() = iconOne
val PagerBinding.ivClose get() = iconTwo
val PagerBinding.loadFail get() = iconFour
val PagerBinding.loadingContainer get() = contentLayout
val PagerBinding.loadingSpinner get() = iconFive
val PagerBinding.tvSave get() = tvMsg
val PagerBinding.adLayout get() = wardrobePopP
val PagerBinding.coinEntry get() = entryLayout
val PagerBinding.vpAvatarFace get() = viewPager

// layout_home_decoration_2 (BaseCoinAnimBinding): the four decoration places and their buttons.
// The four change buttons hold consecutive ids (0x7f0a0163-0166).
val BaseCoinAnimBinding.changeFloor get() = iconStart
val BaseCoinAnimBinding.changeLeft get() = iconEnd
val BaseCoinAnimBinding.changeRight get() = iconCenter
val BaseCoinAnimBinding.changeWall get() = iconBadge
val BaseCoinAnimBinding.floorIv get() = iconGift
val BaseCoinAnimBinding.leftIv get() = iconHeart
val BaseCoinAnimBinding.rightIv get() = iconArrow
val BaseCoinAnimBinding.wallIv get() = iconExtra
// The rest in the same order: undo/redo first, then the coin entry, close, load states, list, save.
val BaseCoinAnimBinding.btnRedo get() = iconTop
val BaseCoinAnimBinding.btnUndo get() = iconBottom
val BaseCoinAnimBinding.coinEntry get() = coinAnimLayout
val BaseCoinAnimBinding.errorView get() = overlay
val BaseCoinAnimBinding.ivClose get() = iconStar
val BaseCoinAnimBinding.loadFail get() = iconCoin
val BaseCoinAnimBinding.loadingContainer get() = bottomBar
val BaseCoinAnimBinding.loadingSpinner get() = iconClose
val BaseCoinAnimBinding.recyclerView get() = itemList
val BaseCoinAnimBinding.tvSave get() = titleText
val BaseCoinAnimBinding.adLayout get() = itemBinding

// The decoration screen's state holder (a StickerPageController of its own kind) keeps the
// activity in owner and the view model in extra, as its click actions read them.
var app.sticker.ui.StickerPageController.activity: androidx.appcompat.app.AppCompatActivity
    get() = owner as androidx.appcompat.app.AppCompatActivity
    set(value) { owner = value }

var app.sticker.ui.StickerPageController.viewModel: app.decoration3.BackgroundViewModel
    get() = extra as app.decoration3.BackgroundViewModel
    set(value) { extra = value }
