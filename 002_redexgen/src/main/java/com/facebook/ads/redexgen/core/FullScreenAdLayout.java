/*
 * Builds and runs a full-screen ad screen inside a host activity. initialize() registers with the
 * host, creates the content view, adds this layout as the host's content and then runs either an
 * intro card or the main layout right away. layoutAdViews() places a toolbar at the top, the ad
 * view in the middle and a bottom bar with advertiser info and a call-to-action button, then
 * starts the countdown timer. Helper listener objects reach the private steps and fields through
 * the static accessors. isReadyToRender gates restarting the timer on resume, and onDestroy()
 * releases what initialize() and the constructor acquired.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.internal.view.FullScreenAdToolbar;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The host drives this layout through the ViewLifecycleListener callbacks: initialize() first,
 * then pause, resume and window-focus changes, and onDestroy() last.
 */
@SuppressLint({"ViewConstructor"})
@TargetApi(16)
public final class FullScreenAdLayout extends RelativeLayout implements ViewLifecycleListener {
    // Filled by the static initializer at class load; decryptString() slices this table, so it
    // must be set before any instance method runs.
    public static byte[] encodedStrings;
    // Density-independent sizes converted to pixels once and truncated, e.g. at density 2.0 this
    // offset is (int) 128.0 = 128 px and horizontalMargin is 32 px.
    public static final int toastYOffset = ((int) (ViewUtils.density * 64.0f));
    public static final int horizontalMargin = ((int) (ViewUtils.density * 16.0f));
    public static final int verticalMargin = ((int) (ViewUtils.density * 12.0f));
    public static final int smallPadding = ((int) (ViewUtils.density * 10.0f));
    // A single shared MATCH_PARENT x MATCH_PARENT params instance, used when the intro card is
    // added.
    public static final RelativeLayout.LayoutParams MATCH_PARENT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(-1, -1);
    public static final int iconSize = ((int) (ViewUtils.density * 48.0f));
    public static final int ratingRowHeight = ((int) (ViewUtils.density * 16.0f));
    public static final int ratingStarSize = ((int) (ViewUtils.density * 14.0f));
    public static final int ratingColor = ColorUtil.withAlpha(-1, 77);
    public static final int smallMargin = ((int) (ViewUtils.density * 8.0f));
    public final SdkContext context;
    public final AdContext networkClient;
    public final AdEventBusHolder adEventsReporter;
    // The same instance is registered in initialize() and removed in onDestroy(), so removal finds
    // the listener that was added.
    public final HostLifecycleListener adEventsListener = new OverlayLifecycleListener(this);
    public final AdDataBundle adDataBundle;
    public final AdMetadata adMetadata;
    public final EventLogger eventLogger;
    public final AudienceAdapter linkHandler;
    public final AdPlacement adPlacement;
    // Starts true only when there is no intro card; onResume() starts the countdown only while it
    // is true.
    public final AtomicBoolean isReadyToRender = new AtomicBoolean(false);
    public final CountdownTimer countdownTimer;
    // Set in showOverlayView() when the ad view is swapped for an overlay.
    public final AtomicBoolean hasShownOverlay = new AtomicBoolean(false);
    public final boolean isFullScreenMode;
    public final boolean hasNativeToolbar;
    public final TouchTracker touchTracker;
    @Nullable
    public HostActivity hostActivity;
    public boolean hasStarted;
    @VisibleForTesting
    public final AdToolbar toolbar;
    @Nullable
    public RelativeLayout bottomContainer;
    @Nullable
    public RelativeLayout ctaContainer;
    @Nullable
    public CtaButton ctaButton;
    // Null until initialize() creates it; layoutAdViews() and reportImpression() dereference it
    // directly, so they need initialize() to have succeeded first.
    @Nullable
    public AdContentView adView;
    @Nullable
    public View overlayView;
    public final AdViewFactory viewFactory;
    // Set only at the end of the non-full-screen branch of reportImpression(); in full-screen mode
    // it stays false, so startFullScreenAd() never logs the click there.
    public boolean impressionReported;
    // Kept between calls so showCountdownToast() can reuse a visible toast and
    // updateCountdownText() can change its text.
    public Toast toast;

    public FullScreenAdLayout(SdkContext sdkContext, AdContext networkClient, AdEventBusHolder adEventsReporter, AdDataBundle adDataBundle, @Nullable String extraData, AdPlacement adPlacement) {
        super(sdkContext);
        this.context = sdkContext;
        this.adEventsReporter = adEventsReporter;
        this.networkClient = networkClient;
        this.adDataBundle = adDataBundle;
        // Metadata is read before isReadyToRender and the countdown timer are set, because both
        // depend on it.
        this.adMetadata = adDataBundle.getAdContent().getDisplaySettings().getMetadata();
        // Created before createToolbar() runs, because the toolbar receives this logger.
        this.eventLogger = new EventLogger(adDataBundle.getClientToken(), this.networkClient);
        this.adPlacement = adPlacement;
        this.linkHandler = new AudienceAdapter(this.context, this.adPlacement, extraData, adEventsReporter);
        // With an intro card this becomes false, so the countdown waits; without one it is true
        // and onResume() may start the timer.
        this.isReadyToRender.set(!this.adMetadata.hasIntroCard());
        this.countdownTimer = new CountdownTimer(this.adMetadata.getDuration(), new CountdownListener(this, null));
        this.isFullScreenMode = AdConfigChecks.isFullScreenModeEnabled(this.context);
        this.hasNativeToolbar = AdConfigChecks.isNativeToolbarEnabled(this.context);
        this.toolbar = createToolbar();
        this.viewFactory = new AdViewFactory(this.context, this.networkClient, this.adDataBundle);
        if (this.isFullScreenMode) {
            // Full-screen mode uses the background from the display settings; otherwise a fixed
            // color is applied.
            BackgroundUtils.applyBackground(sdkContext, this, adDataBundle.getAdContent().getDisplaySettings().getBackground());
        } else {
            ViewUtils.setBackgroundColor(this, -14473425);
        }
        this.touchTracker = new TouchTracker(this);
        // Tracking starts in the default state; initFullScreenAd() switches it to IMMERSIVE on API
        // 19 and later.
        this.touchTracker.setState(TrackingState.DEFAULT);
    }

    // Static accessors used by the listener classes of this layout.
    public static AdDataBundle getAdDataBundle(FullScreenAdLayout layout) {
        return layout.adDataBundle;
    }

    public static AdMetadata getAdMetadata(FullScreenAdLayout layout) {
        return layout.adMetadata;
    }

    public static SdkContext getSdkContext(FullScreenAdLayout layout) {
        return layout.context;
    }

    public static AdContext getNetworkClient(FullScreenAdLayout layout) {
        return layout.networkClient;
    }

    public static EventLogger getEventLogger(FullScreenAdLayout layout) {
        return layout.eventLogger;
    }

    public static AdEventBusHolder getAdEventsReporter(FullScreenAdLayout layout) {
        return layout.adEventsReporter;
    }

    public static AdPlacement getAdPlacement(FullScreenAdLayout layout) {
        return layout.adPlacement;
    }

    public static CtaButton getCtaButton(FullScreenAdLayout layout) {
        return layout.ctaButton;
    }

    public static AdContentView getAdView(FullScreenAdLayout layout) {
        return layout.adView;
    }

    public static AtomicBoolean getIsReadyToRender(FullScreenAdLayout layout) {
        return layout.isReadyToRender;
    }

    public static AtomicBoolean getHasShownOverlay(FullScreenAdLayout layout) {
        return layout.hasShownOverlay;
    }

    // These forwarders let the helper listener objects trigger the private layout, overlay,
    // countdown and impression steps.
    public static void invokeShowCountdownToast(FullScreenAdLayout layout) {
        layout.showCountdownToast();
    }

    public static void invokeStartFullScreenAd(FullScreenAdLayout layout) {
        layout.startFullScreenAd();
    }

    public static void invokeLayoutAdViews(FullScreenAdLayout layout) {
        layout.layoutAdViews();
    }

    public static void invokeShowOverlayView(FullScreenAdLayout layout) {
        layout.showOverlayView();
    }

    public static void invokeUpdateCountdownText(FullScreenAdLayout layout, int seconds) {
        layout.updateCountdownText(seconds);
    }

    public static void invokeReportImpression(FullScreenAdLayout layout, boolean isVideo) {
        layout.reportImpression(isVideo);
    }

    public static boolean getHasStarted(FullScreenAdLayout layout) {
        return layout.hasStarted;
    }

    public static boolean getIsFullScreenMode(FullScreenAdLayout layout) {
        return layout.isFullScreenMode;
    }

    public static boolean getHasNativeToolbar(FullScreenAdLayout layout) {
        return layout.hasNativeToolbar;
    }

    public static boolean invokeIsVideoAd(FullScreenAdLayout layout) {
        return layout.isVideoAd();
    }

    // The page details are set but hidden; the ToolbarListener attached here is detached in
    // onDestroy().
    private AdToolbar createToolbar() {
        AdToolbar fullScreenAdToolbar = new FullScreenAdToolbar(this.context, this.adEventsReporter, this.eventLogger, 0, this.adDataBundle.getToolbarConfig());
        fullScreenAdToolbar.applyColors(this.adDataBundle.getTheme().getColors(), true);
        fullScreenAdToolbar.setPageDetailsVisible(false);
        fullScreenAdToolbar.setPageDetails(this.adDataBundle.getPageInfo(), this.adDataBundle.getClientToken(), this.adMetadata.getDuration(), this.adDataBundle.getPageLink());
        fullScreenAdToolbar.setToolbarListener(new ToolbarListener(this));
        return fullScreenAdToolbar;
    }

    @Nullable
    private CtaButton createCtaButton() {
        // Without the ad view, its viewability checker or its touch recorder the button cannot be
        // built, so null is returned; layoutAdViews() then lays out the bottom bar without a
        // button.
        if (this.adView == null || this.adView.getViewabilityChecker() == null || this.adView.getTouchDataRecorder() == null) {
            return null;
        }
        CtaButton ctaButton = new CtaButton(this.context, decryptString(80, 37, 41), this.adDataBundle.getTheme().getColors(), this.networkClient, this.adEventsReporter, this.adView.getViewabilityChecker(), this.adView.getTouchDataRecorder());
        // An id is needed because layoutAdViews() anchors the info container LEFT_OF this button
        // by id.
        ViewUtils.assignId(ctaButton);
        ctaButton.setText(this.adDataBundle.getAdContent().getCallToAction().getText());
        ctaButton.setTextSize(14.0f);
        ctaButton.setIncludeFontPadding(false);
        ctaButton.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
        // The extra style is applied only outside full-screen mode.
        if (!this.isFullScreenMode) {
            ViewUtils.applyStyle(ctaButton, 8);
        }
        ctaButton.setOnClickListener(new CtaClickListener(this));
        return ctaButton;
    }

    // Used when the native toolbar is off; the title and the description are each limited to one
    // line and ellipsized at the end.
    private AdInfoView createAdInfoView() {
        AdInfoView adInfoView = new AdInfoView(this.context, this.adDataBundle.getTheme().getColors(), true, 16, 14, 0);
        adInfoView.setInfo(this.adDataBundle.getAdContent().getAdvertiserInfo().getTitle(), this.adDataBundle.getAdContent().getAdvertiserInfo().getDescription(), null, false, true);
        TextView descriptionTextView = adInfoView.getDescriptionTextView();
        descriptionTextView.setAlpha(0.8f);
        descriptionTextView.setMaxLines(1);
        descriptionTextView.setEllipsize(TextUtils.TruncateAt.END);
        TextView titleTextView = adInfoView.getTitleTextView();
        titleTextView.setMaxLines(1);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        return adInfoView;
    }

    // Builds an icon plus title, with a star rating and rating count under the title, and puts
    // them into ctaContainer in place of anything already there.
    private void addRatingRow() {
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // Rules 15 and 9 are CENTER_VERTICAL and ALIGN_PARENT_LEFT, so the icon sits at the left,
        // centered vertically.
        iconLayoutParams.addRule(15);
        iconLayoutParams.addRule(9);
        AdIconView adIconView = new AdIconView(this.context);
        ViewUtils.setBackgroundColor(adIconView, 0);
        ViewUtils.assignId(adIconView);
        new AdImageLoader(adIconView, this.context).setSize(iconSize, iconSize).load(this.adDataBundle.getPageInfo().getIconUrl());
        TextView textView = new TextView(this.context);
        ViewUtils.assignId(textView);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        textView.setTextColor(this.adDataBundle.getTheme().getColors().getTextColor(true));
        textView.setText(this.adDataBundle.getAdContent().getAdvertiserInfo().getTitle());
        textView.setTextSize(16.0f);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Five stars of ratingStarSize pixels each.
        RatingView ratingView = new RatingView(this.context, ratingStarSize, 5, ratingColor, -1);
        ratingView.setGravity(16);
        LinearLayout.LayoutParams ratingViewLayoutParams = new LinearLayout.LayoutParams(-2, -1);
        TextView textView2 = new TextView(this.context);
        textView2.setTextColor(this.adDataBundle.getTheme().getColors().getTextColor(true));
        textView2.setGravity(16);
        textView2.setIncludeFontPadding(false);
        LinearLayout.LayoutParams adNumRatingsLayoutParams = new LinearLayout.LayoutParams(-2, -1);
        adNumRatingsLayoutParams.leftMargin = smallMargin;
        LinearLayout linearLayout = new LinearLayout(this.context);
        // Orientation 0 is horizontal, so the stars and the count text sit side by side,
        // vertically centered by gravity 16.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        RelativeLayout.LayoutParams ratingRowLayoutParams = new RelativeLayout.LayoutParams(-2, ratingRowHeight);
        // Half the small margin, e.g. 16 / 2 = 8 px at density 2.0.
        ratingRowLayoutParams.topMargin = smallMargin / 2;
        // Rule 3 is BELOW, anchored on the title's id assigned above.
        ratingRowLayoutParams.addRule(3, textView.getId());
        linearLayout.addView(ratingView, ratingViewLayoutParams);
        linearLayout.addView(textView2, adNumRatingsLayoutParams);
        RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        infoLayoutParams.leftMargin = smallMargin;
        // Rule 1 is RIGHT_OF, so the title block sits to the right of the icon with an 8 dp gap.
        infoLayoutParams.addRule(1, adIconView.getId());
        infoLayoutParams.addRule(15);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.addView(linearLayout, ratingRowLayoutParams);
        relativeLayout.addView(textView);
        // If ctaContainer has not been created yet, the row is built but never attached.
        if (this.ctaContainer != null) {
            this.ctaContainer.removeAllViews();
            this.ctaContainer.addView(relativeLayout, infoLayoutParams);
            this.ctaContainer.addView(adIconView, iconLayoutParams);
        }
        // An empty or null rating hides the row (8 is GONE) and returns before parsing.
        if (TextUtils.isEmpty(this.adDataBundle.getAdContent().getAdvertiserInfo().getRating())) {
            linearLayout.setVisibility(8);
            return;
        }
        linearLayout.setVisibility(0);
        // A non-numeric rating string makes parseFloat throw a NumberFormatException.
        ratingView.setRating(Float.parseFloat(this.adDataBundle.getAdContent().getAdvertiserInfo().getRating()));
        if (this.adDataBundle.getAdContent().getAdvertiserInfo().getRatingCount() != null) {
            // The count is parsed as an int and formatted with the locale's grouping, e.g. 12345
            // becomes 12,345 in a US locale, then wrapped between two table strings; a non-integer
            // count throws a NumberFormatException.
            textView2.setText(decryptString(27, 1, 64) + NumberFormat.getNumberInstance().format(Integer.parseInt(this.adDataBundle.getAdContent().getAdvertiserInfo().getRatingCount())) + decryptString(26, 1, 87));
        }
    }

    // With an intro card only the card is shown here and the main views wait; otherwise the main
    // views are laid out at once.
    private void initFullScreenAd() {
        if (this.adMetadata.hasIntroCard()) {
            addAdTimerView();
        } else {
            layoutAdViews();
        }
        if (Build.VERSION.SDK_INT >= 19) {
            this.touchTracker.setState(TrackingState.IMMERSIVE);
        }
    }

    private void startFullScreenAd() {
        this.hasStarted = true;
        // On auto-click the link opens and a click event is sent with zero parameters; the click
        // is also logged only when an impression was already reported outside full-screen mode.
        if (this.adDataBundle.getAdContent().shouldAutoClick()) {
            this.linkHandler.openLink();
            this.adEventsReporter.notifyEventWithParams(this.adPlacement.getClickEvent(), new AdRequestParams(0, 0));
            if (this.impressionReported && !this.isFullScreenMode) {
                ImpressionLogger.logClick(this.context, this.adView.getViewabilityChecker(), this.adView.getTouchDataRecorder(), this.networkClient, this.adDataBundle.getAdContent().getCallToAction(), this.adDataBundle.getClientToken());
            }
        }
    }

    private void addAdTimerView() {
        // The card gets the theme colors and the intro title and subtitle from the metadata, with
        // a duration of 2000 passed to the builder.
        EndCardView endCardView = new EndCardViewBuilder(this.context, this.adDataBundle.getAdContent().getAdvertiserInfo(), this.adDataBundle.getPageInfo()).setColors(this.adDataBundle.getTheme().getColors()).setTitle(this.adMetadata.getIntroTitle()).setSubtitle(this.adMetadata.getIntroSubtitle()).setDuration(2000).build();
        EventDispatcher.attach(endCardView, this.eventLogger, EventType.INTRO_CARD);
        // The card fills the whole layout; its listener is set after it is attached.
        addView(endCardView, MATCH_PARENT_LAYOUT_PARAMS);
        endCardView.setListener(new EndCardListener(this));
    }

    // Needs adView from initialize(). The button is created first because the container rules
    // below refer to its id.
    private void layoutAdViews() {
        ViewUtils.beginTransition(this);
        this.adView.start();
        this.ctaButton = createCtaButton();
        this.bottomContainer = new RelativeLayout(getContext());
        ViewUtils.assignId(this.bottomContainer);
        RelativeLayout.LayoutParams bottomContainerLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        bottomContainerLayoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        // Rule 12 is ALIGN_PARENT_BOTTOM, pinning the bottom bar to the bottom edge with 16 dp
        // side and 12 dp vertical margins.
        bottomContainerLayoutParams.addRule(12);
        this.ctaContainer = new RelativeLayout(getContext());
        ViewUtils.assignId(this.ctaContainer);
        if (this.hasNativeToolbar) {
            addRatingRow();
        } else {
            RelativeLayout relativeLayout = this.ctaContainer;
            relativeLayout.addView(createAdInfoView(), new RelativeLayout.LayoutParams(-2, -2));
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, horizontalMargin, 0);
        this.bottomContainer.addView(this.ctaContainer, layoutParams);
        if (this.ctaButton != null) {
            // Rule 0 is LEFT_OF; the rule is added to the same params object the container already
            // holds, so it applies at the next layout pass.
            layoutParams.addRule(0, this.ctaButton.getId());
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            // Rules 11, 6 and 8 right-align the button and match its top and bottom to the info
            // container.
            layoutParams2.addRule(11);
            layoutParams2.addRule(6, this.ctaContainer.getId());
            layoutParams2.addRule(8, this.ctaContainer.getId());
            this.bottomContainer.addView(this.ctaButton, layoutParams2);
        }
        // The toolbar needs an id before the ad view is placed BELOW it by that id.
        ViewUtils.assignId(this.toolbar);
        RelativeLayout.LayoutParams toolbarLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        toolbarLayoutParams.addRule(10);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams3.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        layoutParams3.addRule(3, this.toolbar.getId());
        // Rules 3 and 2 put the ad view BELOW the toolbar and ABOVE the bottom bar, filling the
        // space between them.
        layoutParams3.addRule(2, this.bottomContainer.getId());
        addView(this.toolbar, toolbarLayoutParams);
        addView(this.adView, layoutParams3);
        addView(this.bottomContainer, bottomContainerLayoutParams);
        // Started last, once every view is attached.
        this.countdownTimer.start();
    }

    // Logs OVERLAY_SHOWN, removes the ad view and any earlier overlay, and adds the view the
    // factory picks.
    private void showOverlayView() {
        new EventLogger(this.adDataBundle.getClientToken(), this.networkClient).log(EventType.OVERLAY_SHOWN, null);
        this.hasShownOverlay.set(true);
        ViewUtils.beginTransition(this);
        ViewUtils.resetView(this.adView);
        ViewUtils.removeFromParent(this.adView, this.overlayView);
        // Brought to the front so the overlay added below does not cover the toolbar.
        ViewUtils.bringToFront(this.toolbar);
        Pair<ViewType, View> result = this.viewFactory.createView(this.ctaButton);
        this.overlayView = (View) result.second;
        // Ordinal 0 places the overlay under the toolbar's height and above the bottom bar if
        // there is one; ordinal 1 removes the bottom bar and fills the layout; other ordinals add
        // nothing.
        switch (((ViewType) result.first).ordinal()) {
            case 0:
                RelativeLayout.LayoutParams contentViewLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                contentViewLayoutParams.setMargins(0, this.toolbar.getToolbarHeight(), 0, 0);
                if (this.bottomContainer != null) {
                    contentViewLayoutParams.addRule(2, this.bottomContainer.getId());
                }
                addView(this.overlayView, contentViewLayoutParams);
                return;
            case 1:
                RelativeLayout relativeLayout = this.bottomContainer;
                if (relativeLayout != null) {
                    ViewUtils.removeFromParent(relativeLayout);
                }
                RelativeLayout.LayoutParams overlayViewLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                addView(this.overlayView, overlayViewLayoutParams);
                return;
            default:
                return;
        }
    }

    private void showCountdownToast() {
        // A new toast is made only when none exists or the current one's window is no longer
        // visible (0 is VISIBLE), so repeated calls do not stack toasts.
        if (this.toast == null || this.toast.getView().getWindowVisibility() != 0) {
            // Duration 1 is Toast.LENGTH_LONG.
            this.toast = Toast.makeText(getContext(), this.adMetadata.getCountdownMessage(), 1);
            // The (int) cast drops any fraction of the remaining time.
            updateCountdownText((int) this.countdownTimer.getSecondsRemaining());
            this.toast.show();
        }
    }

    private void updateCountdownText(int seconds) {
        // A placeholder taken from the string table is replaced by the seconds; gravity 49 is TOP
        // | CENTER_HORIZONTAL, shifted down by toastYOffset.
        ViewUtils.updateToast(this.toast, this.adMetadata.getCountdownMessage().replace(decryptString(28, 6, 14), String.valueOf(seconds)), 49, 0, toastYOffset);
    }

    private boolean isVideoAd() {
        // True when the ad format equals the first table string, or equals the second one and the
        // content has a video.
        return this.adDataBundle.getAdFormat().equals(decryptString(12, 14, 42)) || (this.adDataBundle.getAdFormat().equals(decryptString(0, 12, 109)) && this.adDataBundle.getAdContent().hasVideo());
    }

    private void reportImpression(boolean isVideo) {
        Map<String, String> additionalLoggingData = new HashMap<>();
        // One extra logging entry whose value depends on isVideo.
        additionalLoggingData.put(decryptString(34, 12, 124), isVideo ? decryptString(58, 13, 69) : decryptString(46, 12, 25));
        ImpressionLogger impressionLogger = new ImpressionLogger(this.context, this.adPlacement.getImpressionEvent(), this.adView.getViewabilityChecker(), this.adView.getTouchDataRecorder(), this.networkClient, this.adEventsReporter);
        // In full-screen mode the impression is logged without the completion flag and
        // impressionReported stays false.
        if (this.isFullScreenMode) {
            impressionLogger.logImpression(this.adDataBundle.getClientToken(), this.adDataBundle.getAdContent().getCallToAction().getUrl(), additionalLoggingData);
            return;
        }
        // The impression is marked completed only when the countdown has already finished;
        // otherwise an ImpressionRunnable is posted to the main looper.
        boolean notFinished = !this.countdownTimer.isFinished();
        impressionLogger.setCompleted(!notFinished);
        impressionLogger.logImpression(this.adDataBundle.getClientToken(), this.adDataBundle.getAdContent().getCallToAction().getUrl(), additionalLoggingData);
        if (notFinished) {
            new Handler(Looper.getMainLooper()).post(new ImpressionRunnable(this));
        }
        this.impressionReported = true;
    }

    @Override
    public final void initialize(Intent intent, Bundle bundle, HostActivity hostActivity) {
        this.hostActivity = hostActivity;
        // The listener is registered before the metadata check, so onDestroy() removes it even
        // when initialization stops early.
        this.hostActivity.addListener(this.adEventsListener);
        Map<String, String> logParams = new HashMap<>();
        logParams.put(decryptString(71, 9, 10), this.adPlacement.getSessionId());
        AdMetadata adMetadata = this.adDataBundle.getAdContent().getDisplaySettings().getMetadata();
        // With no metadata an error event and then a close event are sent, and adView stays null.
        if (adMetadata == null) {
            this.adEventsReporter.notifyEvent(this.adPlacement.getErrorEvent());
            this.adEventsReporter.notifyEvent(this.adPlacement.getCloseEvent());
            return;
        }
        this.adView = new AdContentView(this.context, this.adDataBundle, adMetadata, this.networkClient, new AdViewListener(this, null), logParams);
        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // This layout, not the ad view, is handed to the reporter as the full-size content view.
        this.adEventsReporter.addContentView(this, adViewLayoutParams);
        // Must run after adView is created, because the layout step starts and places that view.
        initFullScreenAd();
    }

    public void setListener(AdEventBusHolder adEventHandler) {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void onPause(boolean shouldPause) {
        // Pausing on any host pause keeps the countdown from running while the screen is not
        // active.
        this.countdownTimer.pause();
    }

    @Override
    public final void onResume(boolean shouldResume) {
        // The running check avoids restarting a live timer, and the readiness flag keeps it from
        // starting before the intro card is done.
        if (this.isReadyToRender.get() && !this.countdownTimer.isRunning()) {
            this.countdownTimer.start();
        }
    }

    @Override
    public final void onDestroy() {
        this.touchTracker.release();
        if (this.hostActivity != null) {
            this.hostActivity.removeListener(this.adEventsListener);
        }
        if (this.adView != null) {
            // Video and touch data are sent only when a client token is present, before the ad
            // view is destroyed.
            if (!TextUtils.isEmpty(this.adDataBundle.getClientToken())) {
                this.networkClient.logEvent(this.adDataBundle.getClientToken(), new VideoLogBuilder().setViewabilityChecker(this.adView.getViewabilityChecker()).setTouchDataRecorder(this.adView.getTouchDataRecorder()).build());
            }
            this.adView.destroy();
        }
        this.countdownTimer.pause();
        // The toolbar listener and the host and toast references are dropped so nothing calls back
        // into this layout after teardown.
        this.toolbar.setToolbarListener(null);
        this.toast = null;
        this.hostActivity = null;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus changes map onto resume and pause, so the countdown follows window focus too.
        if (hasWindowFocus) {
            onResume(false);
        } else {
            onPause(false);
        }
    }

    // Copies the bytes from offset to offset + length and XORs each with key and then 42, the same
    // as one XOR with key ^ 42 (e.g. key 10 gives mask 32); an offset past the table end throws,
    // and a range running past the end is padded with zero bytes.
    public static String decryptString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < copyOfRange.length; index++) {
            copyOfRange[index] = (byte) ((copyOfRange[index] ^ key) ^ 42);
        }
        // The bytes are decoded with the platform's default charset.
        return new String(copyOfRange);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{46, 41, 51, 34, 53, 52, 51, 46, 51, 46, 38, 43, 114, 101, 119, 97, 114, 100, 101, 100, 95, 118, 105, 100, 101, 111, 84, 66, 127, 87, 65, 71, 87, 121, 53, 58, 63, 53, 61, 9, 57, 36, 63, 49, 63, 56, 93, 82, 71, 90, 69, 86, 108, 80, 95, 90, 80, 88, 24, 10, 13, 25, 6, 10, 24, 48, 12, 3, 6, 12, 4, 80, 76, 65, 67, 69, 77, 69, 78, 84, 96, 108, 110, 45, 101, 98, 96, 102, 97, 108, 108, 104, 45, 98, 103, 112, 45, 106, 109, 119, 102, 113, 112, 119, 106, 119, 106, 98, 111, 45, 96, 111, 106, 96, 104, 102, 103};
    }

    static {
        // Runs at class load, after the static size fields above, so the table exists before any
        // instance method calls decryptString().
        initEncodedStrings();
    }
}
