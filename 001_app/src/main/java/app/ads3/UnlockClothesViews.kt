package app.ads3

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RoundImageBindingBase

// The default style of the unlock-clothes dialog names its views by role; the generated binding
// names the same views by position. These give each view the dialog's name.
val RoundImageBindingBase.avatarImage: AppCompatImageView get() = adminImage
val RoundImageBindingBase.roundImage get() = roundCornerImageView
val RoundImageBindingBase.contentLayout: ConstraintLayout get() = titleText
val RoundImageBindingBase.nameText: AppCompatTextView get() = rootText
val RoundImageBindingBase.gemsText: AppCompatTextView get() = leaveText
val RoundImageBindingBase.statusText: AppCompatTextView get() = enterText
val RoundImageBindingBase.coinsText: AppCompatTextView get() = inviteText
val RoundImageBindingBase.levelText: AppCompatTextView get() = joinText
val RoundImageBindingBase.rankText: AppCompatTextView get() = detailText
