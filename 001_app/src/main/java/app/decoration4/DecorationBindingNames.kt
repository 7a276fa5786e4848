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
