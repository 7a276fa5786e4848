package app.reward

import android.view.View
import app.databinding.DetailBindingBase
import app.databinding.MapStrokeBaseBinding
import app.databinding.ProfileBindingBase
import mobi.elmerio.selvolix.R

// GameDistributeDialog's names for the views of fragment_new_game_distribute (MapStrokeBaseBinding),
// matched from what the dialog does with each view.
val MapStrokeBaseBinding.rankText get() = notes
val MapStrokeBaseBinding.scoreText get() = score
val MapStrokeBaseBinding.tvHelp get() = level
val MapStrokeBaseBinding.subtitleView get() = secondaryText
val MapStrokeBaseBinding.tagView get() = tertiaryText
val MapStrokeBaseBinding.titleView get() = title
val MapStrokeBaseBinding.outlineText get() = name
val MapStrokeBaseBinding.starIcon get() = tittleImage
val MapStrokeBaseBinding.heartIcon get() = secondImage
val MapStrokeBaseBinding.crownIcon get() = thirdImage
val MapStrokeBaseBinding.ivTwoStars get() = fourthImage
val MapStrokeBaseBinding.ivThreeStars get() = fifthImage
val MapStrokeBaseBinding.bannerIcon get() = sixthImage
val MapStrokeBaseBinding.gemIcon get() = seventhImage
val MapStrokeBaseBinding.ivClose get() = eighthImage
val MapStrokeBaseBinding.rootLayout get() = container

// GameRatingDialog's names for the views of fragment_game_rating (ProfileBindingBase), matched by
// layout order: reward background, title and items, the coin icon with its stroked and plain
// amount, the two reward previews; the three buttons have ids but no binding field.
val ProfileBindingBase.layoutContent get() = footerLayout
val ProfileBindingBase.layoutRewards get() = bgView
val ProfileBindingBase.tvRewardTitle get() = extraText
val ProfileBindingBase.layoutRewardItems get() = panelLayout
val ProfileBindingBase.ivCoin get() = avatarImage
val ProfileBindingBase.tvCoinsShadow get() = scoreText
val ProfileBindingBase.tvCoins get() = nameText
val ProfileBindingBase.ivTwoStars get() = iconFour
val ProfileBindingBase.ivThreeStars get() = iconThree
val ProfileBindingBase.ivContinue: View get() = root.findViewById(R.id.game_map_slot2)
val ProfileBindingBase.ivReplay: View get() = root.findViewById(R.id.game_map_slot6_2)
val ProfileBindingBase.ivSingleContinue: View get() = root.findViewById(R.id.game_map_slot15)

// GameHintDialog's names for the views of fragment_new_game_hint (DetailBindingBase): the free
// hint panel the ad hint holder fills, and the close icon.
val DetailBindingBase.viewFreeHint get() = footerLayout
val DetailBindingBase.ivClose get() = badgeIcon

fun GameRatingDialog.getBinding() = binding
