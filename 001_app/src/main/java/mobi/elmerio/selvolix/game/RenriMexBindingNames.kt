package mobi.elmerio.selvolix.game

import app.databinding.FullScreenBinding
import app.databinding.RewardDialogBaseBinding

// RenriMexActivity's names for the views of activity_dress_up_game, bound by FullScreenBinding
// (ActivityDressUpGameBinding). Matched from what the game's helpers (SyviNexObserver, SyviNexStepRunnable,
// SyviNexClickHandler, NextLevelCoroutine, ClothesReadyHandler) do with each view.
val FullScreenBinding.layoutBanner get() = includedToolbar
val FullScreenBinding.layoutGuide get() = includedFooter
val FullScreenBinding.ivBack get() = backgroundImage
val FullScreenBinding.ivBackground get() = closeImage
val FullScreenBinding.ivDiscountClothes get() = saveImage
val FullScreenBinding.ivGameFailBackground get() = zoomImage
val FullScreenBinding.ivGameFailLamp get() = animationOne
val FullScreenBinding.ivGameFailOops get() = animationTwo
val FullScreenBinding.ivGameResultPose get() = helpImage
val FullScreenBinding.ivGameVictoryBackground get() = undoImage
val FullScreenBinding.ivNextChallenge get() = labelThree
val FullScreenBinding.ivHint get() = backImage
val FullScreenBinding.ivReady get() = iconTwo
val FullScreenBinding.ivRedo get() = iconOne
val FullScreenBinding.ivUndo get() = iconThree
val FullScreenBinding.ivLoading get() = iconFour
val FullScreenBinding.rvClothesGroup get() = listView
val FullScreenBinding.rvClothesList get() = gridView
val FullScreenBinding.tvDiscountCount get() = textOne
val FullScreenBinding.tvGameLevelTitle get() = textFour
val FullScreenBinding.tvHint get() = labelOne
val FullScreenBinding.tvMapHint get() = labelTwo
val FullScreenBinding.tvTryAgain get() = subtitleText
val FullScreenBinding.newGameLevelTitleView get() = panelTwo
val FullScreenBinding.viewLoading get() = panelOne
val FullScreenBinding.viewAvatar get() = panelThree
val FullScreenBinding.viewClothesList get() = panelFour
val FullScreenBinding.viewDiscount get() = panelFive
val FullScreenBinding.viewGameFail get() = panelSix
val FullScreenBinding.viewGameResult get() = panelSeven
val FullScreenBinding.viewGameVictory get() = panelEight
val FullScreenBinding.viewGameVictoryEffect get() = animationFour
val FullScreenBinding.viewGetHint get() = panelTen
val FullScreenBinding.viewHint get() = panelEleven
val FullScreenBinding.viewTryAgain get() = panelTwelve
// The victory page's names in SwitchRunnable kind 5 (its locals keep the bound field names).
val FullScreenBinding.ivGameWinLight get() = cropImage
val FullScreenBinding.ivGameRewardMask get() = undoImage
val FullScreenBinding.tvGameWinCoin get() = textThree
val FullScreenBinding.ivGameWinTap get() = titleText
// ButtonsEnabledListener's names: the first flag drives undo, the second redo.
val FullScreenBinding.removeButton get() = ivUndo
val FullScreenBinding.saveButton get() = ivRedo

// The new-user guide (layout_game_guidance, bound by RewardDialogBaseBinding): a dimmed background,
// then three steps, each a group of images, an animation and tips. The "map" views are the ones the
// map mode (isAlternateGuide) shows.
val RewardDialogBaseBinding.viewGuidanceBackground get() = dividerView
val RewardDialogBaseBinding.viewStep1 get() = topLayout
val RewardDialogBaseBinding.viewStep1Content get() = sparkleAnimation
val RewardDialogBaseBinding.ivGuideMapAnimation get() = badgeIcon
val RewardDialogBaseBinding.stepImage get() = badgeIcon
val RewardDialogBaseBinding.ivGuideTipBackground get() = starIcon
val RewardDialogBaseBinding.tvGuideMapTip get() = titleText
val RewardDialogBaseBinding.tvGuideTip get() = countText
val RewardDialogBaseBinding.viewStep2 get() = middleLayout
val RewardDialogBaseBinding.guideView get() = burstAnimation
val RewardDialogBaseBinding.viewStep3 get() = bottomLayout
val RewardDialogBaseBinding.clickAreaOne get() = backgroundView
val RewardDialogBaseBinding.clickAreaTwo get() = shadowView
val RewardDialogBaseBinding.clickAreaThree get() = trackView
val RewardDialogBaseBinding.clickAreaFour get() = fillView
val RewardDialogBaseBinding.viewStepExtra get() = maskView
val RewardDialogBaseBinding.alternateGuideImage get() = glowAnimation
val RewardDialogBaseBinding.guideImage get() = closeIcon
val RewardDialogBaseBinding.alternateGuideHint get() = labelText
val RewardDialogBaseBinding.guideHint get() = valueText
// The victory page's reward picture (faded out by SyviNexClickHandler kind 9), the reward's tap area
// whose click SyviNexStepRunnable step 9 sets and AnimationListener kind 4 takes off once the coins are
// paid (the panel the next level hides again), and the guide's last step view.
val FullScreenBinding.ivGameWinReward get() = shareImage
val FullScreenBinding.rewardButton get() = panelNine
val RewardDialogBaseBinding.viewStepFinal get() = giftIcon
