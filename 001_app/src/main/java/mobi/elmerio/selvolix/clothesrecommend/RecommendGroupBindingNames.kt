package mobi.elmerio.selvolix.clothesrecommend

import app.databinding.MainPanelBaseBinding

// activity_recommend_group's names for its binding's views (same constructor places, original
// ids in alphabetical order: the ad container holds id 0x7f0a007c as in the purchase card). Back is
// the one image view the activity loads nothing into (closeButton shows the background).
val MainPanelBaseBinding.adsContainer get() = frameContainer
val MainPanelBaseBinding.ivBack get() = shareImage
val MainPanelBaseBinding.tvDone get() = subtitleText

// The loading states hold the same ids as in the decoration layouts (load_fail 0x7f0a0517, then
// the loading layout and its spinning image).
val MainPanelBaseBinding.loadFail get() = badgeImage
val MainPanelBaseBinding.loadingLayout get() = bottomLayout
val MainPanelBaseBinding.loadingAnimation get() = arrowImage
