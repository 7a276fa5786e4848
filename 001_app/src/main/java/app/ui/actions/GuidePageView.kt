/*
 * Drives a five-step, tap-through guidance overlay inflated from GuidedBinding, with
 * GuidanceFragment doing page preparation, navigation and scheduling. release starts it: it either
 * shows a coin dialog whose buttons schedule step 0, or jumps straight to step 1 when the initial
 * coins were already claimed. showStep(n) hides the previous step's panel, fills panel n, records
 * its highlighted label in targetView and rebinds the taps. A tap anywhere advances; a tap on the
 * label first opens that step's page. Remote values from IssueBridge pick icons and sizes, and
 * createView must run first because it sets binding.
 */
package app.ui.actions

import app.dispatch3.AnalyticsLogger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import style.BubbleStyleProvider as AbTestVariantManager
import app.avatar.util.AbTestFlags
import app.avatar.util.DiscoverIconFlags
import app.avatar4.PortraitLoader
import app.avatar4.dp
import app.avatar4.getStatusBarHeight
import app.privario.EditorViewHolder as EditorViewHolderPlaceholder
import app.coin.price.CoinViewModel
import app.databinding.GuidedBinding
import app.photoedit.ClickActionListener
import app.issue.IssueBridge
import app.mainpage.GuidanceFragment
import app.util.setClick
import mobi.elmerio.selvolix.R

/**
 * The guide fragment supplies every hook used below: the prepare calls, the open calls, the two
 * schedule calls and finishGuide.
 */
class GuidePageView(val guideFragment: GuidanceFragment) : ViewFactory {
    /**
     * Assigned only by createView; showStep and release read it, so calling either first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GuidedBinding
    /**
     * Label of the current step's panel. Each of steps 0 to 4 reassigns it, and it gets the second
     * click handler at the end of showStep.
     */
    private var targetView: AppCompatTextView? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val overlayBinding =
            GuidedBinding.inflate(inflater, container, false)
        binding = overlayBinding
        return overlayBinding.root
    }

    /**
     * Steps run 0 to 4 in order, and each branch hides only the panel of the step before it, so
     * jumping over a step leaves that earlier panel visible. Any other value changes no panel but
     * still rebinds both clicks.
     */
    fun showStep(step: Int) {
        when (step) {
            0 -> {
                guideFragment.prepareAvatarStep()
                binding.apply {
                    footerView.root.visibility = View.VISIBLE
                    targetView = footerView.labelView
                    // Remote value for the task center icon. "red" and "free_text" each set their
                    // own images and sizes; for example, "red" gives a 67dp-high icon, a 93 by
                    // 136dp background and a 196dp top margin on the lower label. Anything else,
                    // including "default", falls through to the bubble-style variant.
                    when (IssueBridge.getStringFromIssue(
                        "issue-84rszz8jx",
                        "task_center_icon",
                        "default"
                    )) {
                        "red" -> {
                            footerView.imageView.setImageResource(R.drawable.img_profile_avatar)
                            footerView.backgroundView.setImageResource(R.drawable.bg_avatar_profile)
                            footerView.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                height = 67.dp()
                            }
                            footerView.backgroundView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                width = 93.dp()
                                height = 136.dp()
                            }
                            footerView.bottomView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                topMargin = 196.dp()
                            }
                        }
                        "free_text" -> {
                            footerView.imageView.setImageResource(R.drawable.ic_task_center_icon2)
                            footerView.backgroundView.setImageResource(R.drawable.bg_avatar_profile2)
                            footerView.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                height = 60.dp()
                            }
                            footerView.backgroundView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                width = 93.dp()
                                height = 128.dp()
                            }
                            footerView.bottomView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                topMargin = 184.dp()
                            }
                        }
                        else -> {
                            // Only ordinals 1 and 2 change the footer; any other variant keeps the
                            // layout's own image and sizes.
                            when (AbTestVariantManager.getVariant().ordinal) {
                                1 -> {
                                    footerView.imageView.setImageResource(R.drawable.img_avatar_package_guide)
                                }
                                2 -> {
                                    footerView.imageView.setImageResource(R.drawable.ic_free_coin_ab_test_2_coin)
                                    footerView.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                        width = 58.dp()
                                        height = 60.dp()
                                    }
                                    footerView.backgroundView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                        leftMargin = 6.dp()
                                        topMargin = 78.dp()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                guideFragment.prepareProfileStep()
                binding.apply {
                    footerView.root.visibility = View.INVISIBLE
                    bodyView.root.visibility = View.VISIBLE
                    PortraitLoader.loadInto(bodyView.ivHomeProfile)
                }
                targetView = binding.bodyView.labelView
            }
            2 -> {
                guideFragment.prepareDiscoverStep()
                binding.apply {
                    bodyView.root.visibility = View.INVISIBLE
                    titleView.root.visibility = View.VISIBLE
                    val info = EditorViewHolderPlaceholder.getInstance().currentAvatarInfo
                    // With no current avatar info, the bubble keeps its layout icon and text. With
                    // info, hasChanges picks between the create-avatar prompt and the naming
                    // prompt.
                    if (info != null) {
                        if (info.hasChanges) {
                            titleView.icon.setImageResource(R.drawable.ic_guide_home_bubble_tick_and_heart)
                            titleView.text.setText(R.string.mainpage_bottom_guide_create_avatar)
                        } else {
                            titleView.icon.setImageResource(R.drawable.ic_guide_home_bubble_love)
                            titleView.text.setText(R.string.guide_text_naming_avatar)
                        }
                    }
                }
                targetView = binding.titleView.labelView
            }
            3 -> {
                AnalyticsLogger.logEvent("App_Guidance_PhotoAndSticker_Show")
                binding.apply {
                    titleView.root.visibility = View.INVISIBLE
                    header.root.visibility = View.VISIBLE
                    header.subtitleText.text = root.context.getString(R.string.sticker_pack_guidance)
                    header.icon.setImageResource(R.drawable.ic_guide_home_bubble_license)
                    // Marked as soon as step 3 is shown, whatever the remote icon value read next.
                    DiscoverIconFlags.requested = true
                    // The remote discover icon test picks the drawable. The default "photo icon"
                    // and any unknown value both get the same image.
                    header.imageView.setImageResource(
                        when (IssueBridge.getStringFromIssue(
                            "issue-84rt01upi",
                            "discover_icon_test",
                            "photo icon"
                        )) {
                            "discover icon" -> R.drawable.ic_discover
                            "magnifying glass icon" -> R.drawable.imageview_discover_icon2
                            else -> R.drawable.imageview_discover_icon
                        }
                    )
                    header.arrowView.visibility = View.GONE
                    val w = guideFragment.guideWidth
                    val offset = guideFragment.guideOffset
                    val h = guideFragment.guideHeight
                    // The fragment's guide sizes are applied only when all three are positive;
                    // otherwise the layout margins stay. Example: offset 150 with paddingStart 10
                    // gives the card a left margin of 140, h 200 with paddingBottom 20 gives a
                    // bottom margin of 180, and w 400 gives the arrow a left margin of 250 minus
                    // 32.dp().
                    if (w > 0 && offset > 0 && h > 0) {
                        header.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            setMargins(
                                offset - header.container.paddingStart,
                                0,
                                0,
                                h - header.container.paddingBottom
                            )
                        }
                        header.arrowView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            setMargins(
                                w - offset - 32.dp(),
                                0,
                                0,
                                0
                            )
                        }
                    }
                    // remote flag, fetched once and cached
                    val newVersionEnabled: Boolean
                    // AbTestFlags caches the remote switch. The first pass reads IssueBridge and
                    // stores both the value and the loaded flag; later passes reuse the stored
                    // value. When false, the header keeps its layout title and body text.
                    if (AbTestFlags.loaded) {
                        newVersionEnabled = AbTestFlags.newVersionEnabled
                    } else {
                        newVersionEnabled = IssueBridge.getBooleanFromIssue(
                            "issue-84rszzpz1",
                            "enable_new_version",
                            false
                        )
                        AbTestFlags.newVersionEnabled = newVersionEnabled
                        AbTestFlags.loaded = true
                    }
                    if (newVersionEnabled) {
                        header.titleText.text = guideFragment.getString(R.string.guide_new_title)
                        header.bodyText.text = guideFragment.getString(R.string.guide_new_body)
                    }
                }
                // The subtitle itself, not a separate label, is the tap target for step 3.
                targetView = binding.header.subtitleText
            }
            // The last step makes no prepare call to the fragment. Its margins follow step 3's
            // padding-compensated formula, with the width in place of the offset; for example, w
            // 300 with paddingStart 12 gives a left margin of 288.
            4 -> {
                binding.apply {
                    header.root.visibility = View.INVISIBLE
                    iconView.root.visibility = View.VISIBLE
                    val w = guideFragment.guideWidth
                    val h = guideFragment.guideHeight
                    if (w > 0 && h > 0) {
                        iconView.imageContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            setMargins(
                                w - iconView.imageContainer.paddingStart,
                                0,
                                0,
                                h - iconView.imageContainer.paddingBottom
                            )
                        }
                    }
                }
                targetView = binding.iconView.labelView
            }
        }
        // tapping anywhere moves on to the next step
        binding.root.setClick {
            if (step < 4) {
                showStep(step + 1)
            } else {
                guideFragment.finishGuide()
            }
        }
        // tapping the highlighted label opens its page, then moves on
        targetView?.setClick {
            when (step) {
                0 -> guideFragment.openAvatarGuide()
                1 -> guideFragment.openProfileGuide()
                2 -> guideFragment.openDiscoverGuide()
                3 -> guideFragment.openStickerGuide()
            }
            if (step < 4) {
                showStep(step + 1)
            } else {
                guideFragment.finishGuide()
            }
        }
    }

    /**
     * Puts the guideline at the status bar height before any panel is shown. Users who already
     * claimed the initial coins skip both the dialog and step 0.
     */
    override fun release() {
        val statusBarHeight = getStatusBarHeight()
        binding.guideline.setGuidelineBegin(statusBarHeight)
        if (CoinViewModel.getInstance().hasClaimedInitCoins()) {
            showStep(1)
        } else {
            // The dialog message formats CoinViewModel's initial coin count into a string. Both
            // buttons hide the dialog, stop its animation and schedule step 0: close goes through
            // scheduleGuide and claim through scheduleGuideLarge.
            guideFragment.prepareCoinStep()
            val coinDialog = binding.coinDialog
            coinDialog.root.visibility = View.VISIBLE
            val message = guideFragment.getString(
                2131886984,
                CoinViewModel.getInstance().initCoinCount
            )
            coinDialog.messageText.text = message
            coinDialog.ivGuidanceDialogClose.setClick {
                coinDialog.root.visibility = View.GONE
                coinDialog.animationView.c()
                guideFragment.scheduleGuide(Runnable { showStep(0) })
            }
            coinDialog.btnGuidanceCoinInitClaim.setClick {
                coinDialog.root.visibility = View.GONE
                coinDialog.animationView.c()
                guideFragment.scheduleGuideLarge(Runnable { showStep(0) })
            }
            binding.coinDialog.animationView.apply {
                // A repeatCount of -1 loops without end, replaying only frames 32 to 125 until a
                // button cancels the animation.
                repeatCount = -1
                setMinFrame(32)
                setMaxFrame(125)
                f()
            }
            // keeps taps from reaching the page below while the dialog is shown
            binding.root.setOnClickListener(ClickActionListener(1))
        }
    }
}

// The remote task center icon test: the same test that picks the task entry bubble's style.
private fun AbTestVariantManager.getVariant() = getStyle()

/**
 * Fills the given view with the selected avatar; step 1 uses it for the profile preview.
 */
private fun PortraitLoader.loadInto(imageView: android.widget.ImageView) = loadSelectedAvatar(imageView)

// Lottie's cancelAnimation and playAnimation under their shrunk names.
private fun com.airbnb.lottie.LottieAnimationView.c() = cancelAnimation()
private fun com.airbnb.lottie.LottieAnimationView.f() = playAnimation()

// The guide's panels under the names this page uses for the shrunk binding fields.
private val GuidedBinding.coinDialog get() = actionView
private val app.databinding.AnimatedItemBinding.messageText get() = subtitleText
private val app.databinding.AnimatedItemBinding.ivGuidanceDialogClose get() = iconView
private val app.databinding.AnimatedItemBinding.btnGuidanceCoinInitClaim get() = titleText
private val app.databinding.TwoImageBinding.backgroundView get() = leftImage
private val app.databinding.TwoImageBinding.imageView get() = rightImage
private val app.databinding.TwoImageBinding.bottomView get() = leftLabel
private val app.databinding.TwoImageBinding.labelView get() = rightLabel
private val app.databinding.RoundAvatarBinding.ivHomeProfile get() = previewImg
private val app.databinding.RoundAvatarBinding.labelView get() = title
private val app.databinding.TextImageTextBinding.text get() = titleText
private val app.databinding.TextImageTextBinding.labelView get() = subtitleText
private val app.databinding.ItemCardBinding.icon get() = iconImage
private val app.databinding.ItemCardBinding.imageView get() = badgeImage
private val app.databinding.ItemCardBinding.arrowView get() = arrowImage
private val app.databinding.ItemCardBinding.container get() = rootLayout
private val app.databinding.ItemCardBinding.bodyText get() = priceText
private val app.databinding.ConstraintTextBindingBase.imageContainer get() = rootLayout
private val app.databinding.ConstraintTextBindingBase.labelView get() = titleText
