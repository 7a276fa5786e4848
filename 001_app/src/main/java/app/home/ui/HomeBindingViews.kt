package app.home.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AvatarCardBinding3
import app.databinding.ChildrenBinding
import app.databinding.PanelBinding2
import app.databinding.SingleChildBinding
import mobi.elmerio.selvolix.view.RoundCornerImageView

/*
 * The home layouts' view names, as the home delegates read them, over the fields of the shrunk
 * binding classes. Generated bindings keep their views in name order, so the n-th field of the
 * same type is the n-th name: fragment_home_app_style (PanelBinding2) and fragment_home_game_style
 * (AvatarCardBinding3) hold the same buttons; the first included tip is the clothes source tip,
 * the second the face source tip.
 */

// fragment_home_app_style
val PanelBinding2.avatarHome: AppCompatImageView get() = imageOne
val PanelBinding2.beautyButton: CardView get() = cardOne
val PanelBinding2.faceButton: CardView get() = cardTwo
val PanelBinding2.fashionButton: CardView get() = cardThree
val PanelBinding2.ivHomeChallenge: AppCompatImageView get() = imageFive
val PanelBinding2.ivHomeProfile: RoundCornerImageView get() = ivAvatar
val PanelBinding2.poseButton: CardView get() = cardFour
val PanelBinding2.recommendTipAvatar: ConstraintLayout get() = layoutGender
val PanelBinding2.recommendTipClothes: ConstraintLayout get() = layoutStyle
val PanelBinding2.roomButton: CardView get() = cardFive
val PanelBinding2.childOne: ChildrenBinding get() = includeGrid
val PanelBinding2.childTwo: SingleChildBinding get() = itemLip

// fragment_home_game_style
val AvatarCardBinding3.avatarHome: AppCompatImageView get() = closeButton
val AvatarCardBinding3.beautyButton: CardView get() = firstCard
val AvatarCardBinding3.faceButton: CardView get() = secondCard
val AvatarCardBinding3.fashionButton: CardView get() = thirdCard
val AvatarCardBinding3.ivHomeChallenge: AppCompatImageView get() = previewImage
val AvatarCardBinding3.ivHomeProfile: RoundCornerImageView get() = cornerImage
val AvatarCardBinding3.poseButton: CardView get() = fourthCard
val AvatarCardBinding3.profileBg: View get() = topDivider
val AvatarCardBinding3.recommendTipAvatar: ConstraintLayout get() = leftPanel
val AvatarCardBinding3.recommendTipClothes: ConstraintLayout get() = rightPanel
val AvatarCardBinding3.roomButton: CardView get() = footerCard
val AvatarCardBinding3.clothesSourceTip: ChildrenBinding get() = firstItem
val AvatarCardBinding3.faceSourceTip: SingleChildBinding get() = secondItem
