/*
 * Runs the first-use guide as a dialog fragment that fills the window and ignores the back key.
 * newInstance stores three layout offsets in the arguments, and onCreateView picks a presenter by
 * the resolved style's ordinal and builds the view through it. onViewCreated copies the offsets
 * into fields that the getGuide accessors return. The many static and instance helpers are aliases
 * that log an analytics event; the click variants also play a click sound, and some of them run a
 * caller's Runnable. finishGuide dismisses the dialog and notifies the optional callback.
 */
package app.mainpage;

import app.dispatch3.AnalyticsLogger;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.clothes.ui2.MultiCallback;
import app.coin.ui.CoinPresenter;
import app.dispatch2.ComponentHost;
import app.decoration2.StyleResolver;
import app.sticker.ui.StickerPageController;
import app.ui.actions.GuidePageView;
import app.ui.actions.ViewFactory;

public class GuidanceFragment extends AppCompatDialogFragment {
    /**
     * These offsets are read from the arguments in onViewCreated; they stay 0 before then, or when
     * no arguments were set.
     */
    public int itemBottom;
    /**
     * The callback is optional; when it is null, onGuidanceDone only logs.
     */
    public MultiCallback callback;
    public int privaRioLeft;
    /**
     * The presenter is assigned in onCreateView and used again in onViewCreated, which the
     * fragment lifecycle calls afterwards.
     */
    public ViewFactory presenter;
    public int stickerLeft;

    /**
     * The keys written here must match those read in onViewCreated; privaRioLeft travels under
     * "photo_booth_left".
     */
    public static GuidanceFragment newInstance(int stickerLeft, int privaRioLeft, int itemBottom) {
        GuidanceFragment guidanceFragment = new GuidanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sticker_left", stickerLeft);
        bundle.putInt("photo_booth_left", privaRioLeft);
        bundle.putInt("item_bottom", itemBottom);
        guidanceFragment.setArguments(bundle);
        return guidanceFragment;
    }

    /**
     * The sound and the close event come before runnable.run(), so both happen even when the
     * runnable throws; a null runnable throws only after them.
     */
    public static void onRewardCloseClicked(Runnable runnable) {
        AppSound.playClick();
        AnalyticsLogger.INSTANCE.logEvent("App_FirstAvatar_RewardAlert_CloseButton_Clicked");
        runnable.run();
    }

    public static void onRewardClaimClicked(Runnable runnable) {
        AppSound.playClick();
        AnalyticsLogger.INSTANCE.logEvent("App_FirstAvatar_RewardAlert_Claim_Clicked");
        runnable.run();
    }

    /** The guide step names CoinPresenter uses (its guide types 5 and 6). */
    public static void logHomeGuideShow() {
        onMissionShown();
    }

    public static void logProfileGuideShow() {
        onEditAndShareShown();
    }

    public static void logCreateGuideShow() {
        onGalleryShown();
    }

    public static void logCoinDialogShow() {
        onRewardAlertShown();
    }

    /**
     * The show events only log; unlike the click handlers, they play no sound.
     */
    public static void onRewardAlertShown() {
        AnalyticsLogger.INSTANCE.logEvent("App_FirstAvatar_RewardAlert_Show");
    }

    public static void onMissionShown() {
        AnalyticsLogger.INSTANCE.logEvent("App_Guidance_Mission_Show");
    }

    public static void onMissionNextClicked() {
        AppSound.playClick();
        AnalyticsLogger.INSTANCE.logEvent("App_Guidance_Mission_NextClicked");
    }

    public static void onEditAndShareShown() {
        AnalyticsLogger.INSTANCE.logEvent("App_Guidance_EditAndShare_Show");
    }

    public static void onEditAndShareNextClicked() {
        AppSound.playClick();
        AnalyticsLogger.INSTANCE.logEvent("App_Guidance_EditAndShare_NextClicked");
    }

    public static void onGalleryShown() {
        AnalyticsLogger.INSTANCE.logEvent("App_Guidance_Gallery_Show");
    }

    public static void onGalleryNextClicked() {
        AppSound.playClick();
        AnalyticsLogger.INSTANCE.logEvent("App_Guidance_Gallery_NextClicked");
    }

    public static void onPhotoAndStickerNextClicked() {
        AppSound.playClick();
        AnalyticsLogger.INSTANCE.logEvent("App_Guidance_PhotoAndSticker_NextClicked");
    }

    /**
     * The done event is logged before the callback runs, so it is recorded even if onMeasureEnd
     * throws.
     */
    public final void onGuidanceDone() {
        AnalyticsLogger.INSTANCE.logEvent("App_Guidance_App_Guidance_Done");
        MultiCallback multiCallback = this.callback;
        if (multiCallback != null) {
            multiCallback.onMeasureEnd();
        }
    }

    /** The guide presenters' names: the reward alert's close and claim both go on to the first step. */
    public final void scheduleGuide(Runnable runnable) {
        // This is the close path: click sound, Close event, then the runnable.
        onRewardCloseClicked(runnable);
    }

    public final void scheduleGuideLarge(Runnable runnable) {
        // This is the claim path: the same sound and runnable as scheduleGuide, but it logs the
        // Claim event.
        onRewardClaimClicked(runnable);
    }

    /** The names the action classes use for the same reward-alert clicks (skip = close, close = claim). */
    public static void postAfterSkip(Runnable runnable) {
        onRewardCloseClicked(runnable);
    }

    public static void postAfterClose(Runnable runnable) {
        onRewardClaimClicked(runnable);
    }

    public final void postAction(Runnable runnable) {
        // The runnable runs at once on the calling thread through the close path; nothing is
        // posted to a queue.
        scheduleGuide(runnable);
    }

    public final void postActionDelayed(Runnable runnable) {
        // Despite the name, the runnable also runs at once, here through the claim path.
        scheduleGuideLarge(runnable);
    }

    /** The step clicks under the presenters' names: mission, edit-and-share, gallery, photo-and-sticker. */
    public static void logIntroStepClick() {
        onMissionNextClicked();
    }

    public static void logStepClick() {
        onEditAndShareNextClicked();
    }

    public static void logExtraStepClick() {
        onGalleryNextClicked();
    }

    public static void logFeatureStepClick() {
        onPhotoAndStickerNextClicked();
    }

    public final void openAvatarGuide() {
        // Each open*Guide call reaches its NextClicked event through two alias hops, playing the
        // click sound on the way.
        logIntroStepClick();
    }

    public final void openProfileGuide() {
        logStepClick();
    }

    public final void openDiscoverGuide() {
        logExtraStepClick();
    }

    public final void openStickerGuide() {
        logFeatureStepClick();
    }

    /** The steps being shown, as CoinPresenter's guide types log them. */
    public final void prepareAvatarStep() {
        // prepareAvatarStep and showIntro log the same Mission show event, as prepareDiscoverStep
        // and showAd do for Gallery.
        logHomeGuideShow();
    }

    public final void prepareProfileStep() {
        logProfileGuideShow();
    }

    public final void prepareDiscoverStep() {
        logCreateGuideShow();
    }

    public final void showIntro() {
        logHomeGuideShow();
    }

    public final void showTips() {
        logProfileGuideShow();
    }

    public final void showCoins() {
        // This logs the same RewardAlert show event as prepareCoinStep.
        logCoinDialogShow();
    }

    public final void showAd() {
        logCreateGuideShow();
    }

    /** The offsets GuidePageView places its hints by: photo booth left, sticker left, item bottom. */
    public final int getGuideWidth() {
        // Returns the photo_booth_left argument, not a measured width; it is 0 before
        // onViewCreated.
        return privaRioLeft;
    }

    public final int getGuideOffset() {
        // Returns the sticker_left argument, or 0 before onViewCreated.
        return stickerLeft;
    }

    public final int getGuideHeight() {
        // Returns the item_bottom argument, or 0 before onViewCreated.
        return itemBottom;
    }

    /** The initial-coins alert is shown before the first step. */
    public final void prepareCoinStep() {
        onRewardAlertShown();
    }

    /** The last step was passed: the guide closes and reports it is done. */
    public final void finishGuide() {
        // dismissAllowingStateLoss lets the dismissal go through even after the host has saved its
        // state; the done event and the callback follow it.
        dismissAllowingStateLoss();
        onGuidanceDone();
    }

    public final void finishGuidance() {
        finishGuide();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is STYLE_NORMAL; the theme set here is what getTheme() hands to onCreateDialog,
        // so it must be set before the dialog is built.
        setStyle(0, 2131951953);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // NoBackDialog ignores the back key, so the guide has to be closed through code such as
        // finishGuide.
        return new NoBackDialog(getContext(), getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Ordinals 3 and 4 give StickerPageController with 7 and 6, ordinal 5 gives ComponentHost,
        // ordinals 6 and 7 give CoinPresenter with guide types 5 and 6, and every other ordinal
        // falls back to GuidePageView.
        switch (StyleResolver.resolveStyle().ordinal()) {
            case 3:
                this.presenter = new StickerPageController(this, 7);
                break;
            case 4:
                this.presenter = new StickerPageController(this, 6);
                break;
            case 5:
                this.presenter = new ComponentHost(this);
                break;
            case 6:
                this.presenter = new CoinPresenter(this, 5);
                break;
            case 7:
                this.presenter = new CoinPresenter(this, 6);
                break;
            default:
                this.presenter = new GuidePageView(this);
                break;
        }
        // The presenter builds the view; this fragment inflates nothing itself.
        return this.presenter.createView(layoutInflater, viewGroup);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // presenter is non-null here, because every branch of the switch in onCreateView assigns
        // it.
        this.presenter.release();
        // Without arguments all three offsets stay 0, and any key that is missing also reads as 0.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.stickerLeft = arguments.getInt("sticker_left", 0);
            this.privaRioLeft = arguments.getInt("photo_booth_left", 0);
            this.itemBottom = arguments.getInt("item_bottom", 0);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(3328);
                // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
                window.setLayout(-1, -1);
            }
        }
        // The coins sound plays each time the view is created, recreation included.
        AppSound.play(SoundEffects.SOUND_GET_COINS);
    }
}
