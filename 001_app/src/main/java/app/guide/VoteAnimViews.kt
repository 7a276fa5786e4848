package app.guide

import app.databinding.LottieBaseBinding

/*
 * fragment_vote_anim's views under the names the vote-result animation uses, over the shrunk
 * binding fields (same-type views are taken in field order: the drawable-animation pair comes
 * before the lottie background, as the binding orders them).
 */
val LottieBaseBinding.rootLayout get() = container
val LottieBaseBinding.contentFrame get() = frameContainer
val LottieBaseBinding.ivLottieBg get() = loadingProgressBar
val LottieBaseBinding.ivDrawableAnimLeft get() = netImageView
val LottieBaseBinding.ivDrawableAnimRight get() = networkTipsView
val LottieBaseBinding.checkIcon get() = firstImage
val LottieBaseBinding.ivPortraitMe get() = secondImage
val LottieBaseBinding.ivVotingMove get() = thirdImage
val LottieBaseBinding.ivWinColorBar get() = fourthImage
val LottieBaseBinding.ivYouWin get() = fifthImage
val LottieBaseBinding.menuIcon get() = sixthImage
val LottieBaseBinding.moreIcon get() = seventhImage
val LottieBaseBinding.rightArrow get() = eighthImage
val LottieBaseBinding.bodyText get() = notes
val LottieBaseBinding.captionText get() = desc
val LottieBaseBinding.footerText get() = itemPrice
val LottieBaseBinding.subtitleText get() = latest
val LottieBaseBinding.tvContinue get() = title

/** Lottie's playAnimation under its shrunk name. */
internal fun com.airbnb.lottie.LottieAnimationView.f() = playAnimation()
