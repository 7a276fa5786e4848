/*
 * Shows a full-screen bottom dialog that points the user at one home entry. The caller's arguments
 * give the entry's offsets and a show_type. onCreate reads the arguments and closes at once if
 * show_type is empty. onCreateView builds the GuideView and positions each panel's picture by
 * those offsets. onViewCreated makes the window fill the screen, shows the single panel for
 * show_type, logs its show event and wires its entry to a GuideClickListener. guideView must be
 * built in onCreateView before onViewCreated reads it.
 */
package app.guide

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.avatar.util.AbTestFlags
import app.avatar4.PortraitLoader
import app.avatar4.ScreenUtils
import app.core.ShopUtils
import app.databinding.FooterBinding
import app.ui2.BaseBottomDialog
import app.dispatch.ActionLambda
import app.home.popup.RecommendViewModel
import app.issue.IssueBridge
import app.provider.OwnerFragmentProvider
import app.ui.util.ViewUtils

class GuideDialogFragment : BaseBottomDialog() {
    /**
     * Margins from the arguments, applied to the panel pictures in onCreateView. Each is 0 when
     * its key is absent.
     */
    var stickerLeft = 0
    var privaRioLeft = 0
    var itemBottom = 0
    var gameIconTop = 0
    /**
     * Expected to be avatar, game, vote, photo or clothes. An empty value closes the dialog in
     * onCreate, and any other value shows no panel.
     */
    var showType = ""
    /** Set in onCreate: the guide's window fills the screen (onViewCreated lays it out so). */
    private var isFullScreen = false
    lateinit var guideView: GuideView
    /**
     * Shared with GuideView. Each click action posts its event on this view model after
     * dismissing.
     */
    val viewModel: Lazy<RecommendViewModel> = createViewModelLazy(RecommendViewModel::class, OwnerFragmentProvider(this, 10), OwnerFragmentProvider(this, 11), OwnerFragmentProvider(this, 12))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2131951953)
        isFullScreen = true
        val arguments = getArguments()
        if (arguments != null) {
            stickerLeft = arguments.getInt("sticker_left", 0)
            privaRioLeft = arguments.getInt("photo_booth_left", 0)
            itemBottom = arguments.getInt("item_bottom", 0)
            gameIconTop = arguments.getInt("game_icon_top", 0)
            // The "" default means showType is never null, only possibly empty.
            val string = arguments.getString("show_type", "")
            showType = string
        }
        // An empty type leaves no panel to show, so the dialog closes right away.
        if (TextUtils.isEmpty(showType)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom dialog, so that back dismisses through this fragment.
        return NativeAdHolder(this, requireContext(), getTheme())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // GuideView takes the argument offsets and must exist before the binding is attached,
        // since the code below and onViewCreated read guideView.binding.
        guideView = GuideView(this, viewModel.value, stickerLeft, privaRioLeft, itemBottom, gameIconTop)
        val binding = DataBindingUtil.inflate<FooterBinding>(inflater, 2131558752, container, false, null)
        guideView.binding = binding
        var layoutParams = guideView.binding.sheetBinding.ivHomeProfile.layoutParams as ConstraintLayout.LayoutParams
        // Puts the profile picture 6 dp below the status bar. For example, a 72 px status bar plus
        // 6 dp at density 3 (18 px) gives a 90 px top margin.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight() + ScreenUtils.dpToPx(6)
        guideView.binding.sheetBinding.ivHomeProfile.layoutParams = layoutParams
        layoutParams = guideView.binding.emptyBinding.image.layoutParams as ConstraintLayout.LayoutParams
        // The vote panel's picture sits stickerLeft from the start edge. The photo panel below
        // uses privaRioLeft. Both sit itemBottom above the bottom.
        layoutParams.setMarginStart(stickerLeft)
        layoutParams.bottomMargin = itemBottom
        guideView.binding.emptyBinding.image.layoutParams = layoutParams
        layoutParams = guideView.binding.footerBinding.image.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMarginStart(privaRioLeft)
        layoutParams.bottomMargin = itemBottom
        guideView.binding.footerBinding.image.layoutParams = layoutParams
        layoutParams = guideView.binding.iconBinding.image.layoutParams as ConstraintLayout.LayoutParams
        // The game icon is offset from below the status bar, so gameIconTop is measured from there
        // and not from the top of the screen.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight() + gameIconTop
        guideView.binding.iconBinding.image.layoutParams = layoutParams
        return guideView.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(3328)
                // A width and height of -1 (MATCH_PARENT) make the dialog window fill the screen.
                window.setLayout(-1, -1)
            }
        }
        // At most one branch runs. An unmatched type leaves every panel hidden and highlightView
        // null.
        when (showType) {
            "avatar" -> {
                if (!AbTestFlags.initialized && IssueBridge.enabled) {
                    AbTestFlags.initialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "avatargallery_guidence_show", null)
                PortraitLoader.loadPortrait(guideView.binding.sheetBinding.ivHomeProfile)
                guideView.binding.sheetBinding.root.setVisibility(View.VISIBLE)
                guideView.highlightView = guideView.binding.sheetBinding.highlightView
                ViewUtils.setClickAction(guideView.binding.sheetBinding.layoutEnter, GuideClickListener(guideView, 0))
            }
            "game" -> {
                if (!AbTestFlags.initialized && IssueBridge.enabled) {
                    AbTestFlags.initialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "game_guidence_show", null)

                // Only showing the game guide sets gameEnabled. None of the other branches touch
                // it.
                ShopUtils.gameEnabled = true
                // game_icon defaults to square, and only the exact value circle picks the other
                // icon.
                val gameIconStyle = IssueBridge.getStringFromIssue("issue-84rt00ds7", "game_icon", "square")
                if ("circle" == gameIconStyle) {
                    guideView.binding.iconBinding.image.setImageResource(2131231604)
                } else {
                    guideView.binding.iconBinding.image.setImageResource(2131231596)
                }
                guideView.binding.iconBinding.root.setVisibility(View.VISIBLE)
                guideView.highlightView = guideView.binding.iconBinding.highlightView
                ViewUtils.setClickAction(guideView.binding.iconBinding.layoutEnter, GuideClickListener(guideView, 2))
            }
            "vote" -> {
                if (!AbTestFlags.initialized && IssueBridge.enabled) {
                    AbTestFlags.initialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "vote_guidence_show", null)
                guideView.binding.emptyBinding.root.setVisibility(View.VISIBLE)
                guideView.highlightView = guideView.binding.emptyBinding.highlightView
                // Vote uses index 4, which GuideClickListener handles in its else branch.
                ViewUtils.setClickAction(guideView.binding.emptyBinding.layoutEnter, GuideClickListener(guideView, 4))
            }
            "photo" -> {
                if (!AbTestFlags.initialized && IssueBridge.enabled) {
                    AbTestFlags.initialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "photo_guidence_show", null)
                guideView.binding.footerBinding.root.setVisibility(View.VISIBLE)
                guideView.highlightView = guideView.binding.footerBinding.highlightView
                ViewUtils.setClickAction(guideView.binding.footerBinding.layoutEnter, GuideClickListener(guideView, 3))
            }
            "clothes" -> {
                if (!AbTestFlags.initialized && IssueBridge.enabled) {
                    AbTestFlags.initialized = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "clothes_guidence_show", null)
                guideView.binding.headerBinding.root.setVisibility(View.VISIBLE)
                guideView.highlightView = guideView.binding.headerBinding.highlightView
                ViewUtils.setClickAction(guideView.binding.headerBinding.layoutEnter, GuideClickListener(guideView, 1))
            }
        }
        // Only the shown panel's highlight gets ActionLambda variant 29. With no panel shown,
        // nothing is wired.
        val highlightView = guideView.highlightView
        if (highlightView != null) {
            ViewUtils.setClickAction(highlightView, ActionLambda(this, 29))
        }
    }
}

/** The guide's dialog: back closes the guide, as tapping its highlight does. */
private class NativeAdHolder(private val fragment: GuideDialogFragment, context: android.content.Context, theme: Int) :
    androidx.appcompat.app.AppCompatDialog(context, theme) {
    /**
     * Dismissing through the fragment with state loss allowed removes the fragment together with
     * its dialog.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        fragment.dismissAllowingStateLoss()
    }
}

// Each guide panel's picture, highlight and entry under the names this dialog uses.
private val app.databinding.RoundAvatarBindingBase.ivHomeProfile get() = avatar
private val app.databinding.RoundAvatarBindingBase.highlightView get() = avatarContainer
private val app.databinding.RoundAvatarBindingBase.layoutEnter get() = innerDivider
private val app.databinding.IconRowBinding.image get() = iconView
private val app.databinding.IconRowBinding.highlightView get() = leftView
private val app.databinding.IconRowBinding.layoutEnter get() = rightView
private val app.databinding.IconTripleViewBinding.image get() = iconView
private val app.databinding.IconTripleViewBinding.highlightView get() = topView
private val app.databinding.IconTripleViewBinding.layoutEnter get() = middleView
private val app.databinding.StickerBinding.image get() = icContent
private val app.databinding.StickerBinding.highlightView get() = divLeft
private val app.databinding.StickerBinding.layoutEnter get() = divTop
private val app.databinding.LayoutRecommendGuideClothesBinding.highlightView get() = leftView
private val app.databinding.LayoutRecommendGuideClothesBinding.layoutEnter get() = rightView
