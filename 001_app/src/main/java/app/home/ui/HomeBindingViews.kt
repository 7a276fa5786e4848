package app.home.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentHomeGameStyleBinding
import app.databinding.ChildrenBinding
import app.databinding.FragmentHomeAppStyleBinding
import app.databinding.SingleChildBinding
import mobi.elmerio.selvolix.view.RoundCornerImageView

/*
 * The home layouts' view names, as the home delegates read them, over the fields of the shrunk
 * binding classes. Generated bindings keep their views in name order, so the n-th field of the
 * same type is the n-th name: fragment_home_app_style (FragmentHomeAppStyleBinding) and fragment_home_game_style
 * (FragmentHomeGameStyleBinding) hold the same buttons; the first included tip is the clothes source tip,
 * the second the face source tip.
 */

// fragment_home_app_style
val FragmentHomeAppStyleBinding.avatarHome: AppCompatImageView get() = imageOne
val FragmentHomeAppStyleBinding.beautyButton: CardView get() = cardOne
val FragmentHomeAppStyleBinding.faceButton: CardView get() = cardTwo
val FragmentHomeAppStyleBinding.fashionButton: CardView get() = cardThree
val FragmentHomeAppStyleBinding.ivHomeChallenge: AppCompatImageView get() = imageFive
val FragmentHomeAppStyleBinding.ivHomeProfile: RoundCornerImageView get() = ivAvatar
val FragmentHomeAppStyleBinding.poseButton: CardView get() = cardFour
val FragmentHomeAppStyleBinding.recommendTipAvatar: ConstraintLayout get() = layoutGender
val FragmentHomeAppStyleBinding.recommendTipClothes: ConstraintLayout get() = layoutStyle
val FragmentHomeAppStyleBinding.roomButton: CardView get() = cardFive
val FragmentHomeAppStyleBinding.childOne: ChildrenBinding get() = includeGrid
val FragmentHomeAppStyleBinding.childTwo: SingleChildBinding get() = itemLip

// fragment_home_game_style
val FragmentHomeGameStyleBinding.avatarHome: AppCompatImageView get() = closeButton
val FragmentHomeGameStyleBinding.beautyButton: CardView get() = firstCard
val FragmentHomeGameStyleBinding.faceButton: CardView get() = secondCard
val FragmentHomeGameStyleBinding.fashionButton: CardView get() = thirdCard
val FragmentHomeGameStyleBinding.ivHomeChallenge: AppCompatImageView get() = previewImage
val FragmentHomeGameStyleBinding.ivHomeProfile: RoundCornerImageView get() = cornerImage
val FragmentHomeGameStyleBinding.poseButton: CardView get() = fourthCard
val FragmentHomeGameStyleBinding.profileBg: View get() = topDivider
val FragmentHomeGameStyleBinding.recommendTipAvatar: ConstraintLayout get() = leftPanel
val FragmentHomeGameStyleBinding.recommendTipClothes: ConstraintLayout get() = rightPanel
val FragmentHomeGameStyleBinding.roomButton: CardView get() = footerCard
val FragmentHomeGameStyleBinding.clothesSourceTip: ChildrenBinding get() = firstItem
val FragmentHomeGameStyleBinding.faceSourceTip: SingleChildBinding get() = secondItem
