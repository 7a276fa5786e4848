/*
 * Every property is a getter that runs on each read and returns the binding's own view, so a
 * screen and its binding always share one view object. ProgressBinding2's try button is the layout
 * root itself, not a child view.
 */
package app.paywall2

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CardHeaderBinding
import app.databinding.ProgressBinding2
import app.databinding.VideoPreviewBinding

// The subscription screens name their views by role; the generated bindings name the same views by
// position. These give each view the screen's name.

// SubscriptionFragment (fragment_subscribe_us)
val ProgressBinding2.btnTry: ConstraintLayout get() = root
val ProgressBinding2.ivClose: AppCompatImageView get() = iconStart
val ProgressBinding2.imageTwo: AppCompatImageView get() = iconEnd
val ProgressBinding2.textThree: AppCompatTextView get() = firstText
val ProgressBinding2.textFive: AppCompatTextView get() = secondText
/**
 * Terms and privacy policy are typed as plain TextView here, while the numbered texts keep the
 * binding's AppCompatTextView type.
 */
val ProgressBinding2.terms: TextView get() = labelText
val ProgressBinding2.textSix: AppCompatTextView get() = thirdText
val ProgressBinding2.privacyPolicy: TextView get() = valueText
val ProgressBinding2.textSeven: AppCompatTextView get() = fourthText
val ProgressBinding2.textEight: AppCompatTextView get() = fifthText
val ProgressBinding2.restorePurchase: AppCompatTextView get() = sixthText

// SubscriptionFragment2 (video page)
val VideoPreviewBinding.btnTry: ConstraintLayout get() = contentLayout
/**
 * On the video page, the close control is the binding's thumbnail image, and the three link texts
 * are its title, subtitle and status texts.
 */
val VideoPreviewBinding.ivClose: AppCompatImageView get() = thumbnail
val VideoPreviewBinding.terms: AppCompatTextView get() = titleText
val VideoPreviewBinding.privacyPolicy: AppCompatTextView get() = subtitleText
val VideoPreviewBinding.restorePurchase: AppCompatTextView get() = statusText

// InfoDialogFragment
val CardHeaderBinding.iconImage: AppCompatImageView get() = icBack
/**
 * The dialog's detailText is the binding's title view, while its titleText is the binding's tag
 * view.
 */
val CardHeaderBinding.detailText: AppCompatTextView get() = title
val CardHeaderBinding.subtitleText: AppCompatTextView get() = subscriptNumber
val CardHeaderBinding.titleText: AppCompatTextView get() = tag
