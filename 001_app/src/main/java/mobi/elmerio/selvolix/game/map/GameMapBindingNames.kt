package mobi.elmerio.selvolix.game.map

import app.databinding.ImageGridBinding
import app.databinding.MainMenuBinding

// The map screen's names for the views of activity_dress_up_game_map, bound by MainMenuBinding,
// and of its included layout_game_map_guidance (ImageGridBinding). Matched from what
// RenriMexMapActivity, DeferredTask and GameMapRunnable do with each view and from the binding's
// constructor order.
val MainMenuBinding.ivCenterStar get() = shareButton
val MainMenuBinding.ivLeftStar get() = closeButton
val MainMenuBinding.ivPortrait get() = menuButton
val MainMenuBinding.ivPortraitBg get() = helpButton
val MainMenuBinding.ivRightStar get() = settingsButton
// The guide hint over the map: the one layout left once the levels' FrameLayout, the map box and the tiles' box are named.
val MainMenuBinding.mapGuideView get() = bodyLayout
val MainMenuBinding.layoutMapGuide get() = toolbarBinding
val ImageGridBinding.ivGuide get() = leftIcon
val ImageGridBinding.ivGuideLevel get() = centerIcon
val ImageGridBinding.ivPortrait get() = rightIcon
val ImageGridBinding.ivPortraitBg get() = badgeIcon

fun RenriMexMapActivity.getBinding() = binding
