/*
 * Full-screen video ad container. The constructor builds the player with its plugins and trackers
 * and registers six listeners on the player's event bus. onActivityCreate creates a presenter for
 * the current orientation, points the player at the cached file or URL, restores presenter state,
 * and shows it. A configuration change saves state into a new Bundle, detaches the views, and
 * rebuilds the presenter from that bundle. Pause records the start reason so that resume can
 * replay it. The static accessors let helper listeners read and change this view's state.
 */
package com.facebook.ads.redexgen.core;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.facebook.proguard.annotations.DoNotStrip;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoAdView2 extends AdContainerView2 {
  public static byte[] encodedStrings;
  @Nullable
  public HostActivity adHost;
  @Nullable
  public AdPresenter presenter;
  /**
   * Start reason captured by the last onActivityPause; resume does nothing while it is null.
   */
  @Nullable
  public VideoStartReason savedStartReason;
  public final HostLifecycleListener lifecycleListener = new ContainerLifecycleListener(this);
  public final VisibilityListener visibilityListener = new VisibilityListenerImpl(this);
  public final PlaybackStateListener playbackStateListener = new PlaybackStateHandler(this);
  public final VolumeListener volumeListener = new VolumeHandler(this);
  public final SeekListener seekListener = new SeekHandler(this);
  public final CompletionListener completionListener = new CompletionHandler(this);
  public final AdEventListener playerEventListener = new PlayerEventListener(this);
  public final TouchHandler touchHandler = new TouchHandler();
  /**
   * Checked in onDestroy: a CLOSED stop is sent only if completion was not already reported.
   */
  public final AtomicBoolean completionReported = new AtomicBoolean(false);
  /**
   * Written by PlayerEventListener from the player's playing state and turned into visibility by
   * updateBottomBarVisibility.
   */
  public final AtomicBoolean bottomBarShown = new AtomicBoolean(false);
  public boolean destroyed = false;
  /**
   * Last value passed to onActivityPause; while true it blocks autoplay in onViewReady and blocks
   * resume unless onActivityResume gets true.
   */
  public boolean pauseFlag = false;
  public boolean adEventReceived = false;
  public boolean videoCompleted = false;
  /**
   * Defaults to true and is overwritten from a saved bundle; together with the start-muted setting
   * it decides the initial volume.
   */
  public boolean savedPlayingState = true;
  /**
   * For example, a skip offset of 5 seconds on a video ad makes this true, and an offset of 0
   * leaves it false; the presenter receives it on back presses.
   */
  public boolean skippable = false;
  public final AdContext2 adContext2;
  public final VideoPlayer videoPlayer;
  public final AdData adData;
  public final ImageCache imageCache;
  public final ControlsView controlsView;
  public final BottomBarView bottomBar;
  @DoNotStrip
  public final AdViewListener playbackCallback;
  public final ImpressionTracker impressionTracker;
  public final VideoPlaybackTracker playbackTracker;
  public final AudienceAdapter audienceAdapter;

  static {
    initStrings();
  }

  public VideoAdView2(AdContext2 adContext2, AdContext adContext, AdRequestConfig adRequestConfig, ImageCache imageCache, AdEventBusHolder adEventBusHolder) {
    super(adContext2, adContext, adEventBusHolder, adRequestConfig);
    this.adContext2 = adContext2;
    this.videoPlayer = new VideoPlayer(this.adContext2);
    this.videoPlayer.setFunnelLoggingHandler(super.adFunnelEventHandler);
    this.videoPlayer.setVideoProgressReportIntervalMs(adRequestConfig.getVideoProgressReportIntervalMs());
    ViewUtils.resetLayout(this.videoPlayer);
    ViewUtils.setVisibility(this.videoPlayer, 0);
    this.adData = adRequestConfig.getAdData();
    this.skippable = this.adData.hasVideo() && this.adData.getVideoConfig().getSkipOffsetSeconds() > 0;
    this.imageCache = imageCache;
    this.controlsView = new ControlsView(this.adContext2);
    this.bottomBar = new BottomBarView(adContext2, super.adFunnelEventHandler);
    // Unregistered with the same six listeners in onDestroy; the two lists must stay in step.
    this.videoPlayer.getEventBus().register(this.playbackStateListener, this.volumeListener, this.seekListener, this.completionListener, this.visibilityListener, this.playerEventListener);
    setupPlugins(this.adData);
    this.playbackCallback = new DefaultPlaybackCallback(this);
    this.impressionTracker = new ImpressionTracker(this, 1, new WeakReference<AdViewListener>(this.playbackCallback), adContext2);
    this.impressionTracker.setImpressionUrls(adRequestConfig.getImpressionUrls());
    this.impressionTracker.setClickUrls(adRequestConfig.getClickUrls());
    this.playbackTracker = new PosterManagerImpl(this.adContext2, super.eventLogger, this.videoPlayer, super.adContext.getPlacementId());
    this.audienceAdapter = new AudienceAdapter(adContext2, new AdTracker2(), super.adContext.getAdNetworkSettings(), getAudienceNetworkListener());
    // A positive CTA delay marks the time view incomplete until the runnable posted in onViewReady
    // runs.
    if (this.adData.getVideoConfig().getCtaDelaySeconds() > 0) {
      setForcedTimeViewIncomplete(true);
    }
  }

  public static AdData getAdData(VideoAdView2 videoAdView2) {
    return videoAdView2.adData;
  }

  public static HostActivity getAdHost(VideoAdView2 videoAdView2) {
    return videoAdView2.adHost;
  }

  public static AdContext2 getAdContext2(VideoAdView2 videoAdView2) {
    return videoAdView2.adContext2;
  }

  public static TouchHandler getTouchHandler(VideoAdView2 videoAdView2) {
    return videoAdView2.touchHandler;
  }

  public static AdPresenter getPresenter(VideoAdView2 videoAdView2) {
    return videoAdView2.presenter;
  }

  private PresenterConfig buildPresenterConfig(int orientation) {
    return new PresenterBuilder(this.adContext2, super.eventLogger, getAudienceNetworkListener(), super.adContext, this.videoPlayer, this.impressionTracker, this.touchHandler).setToolbarHeight(super.toolbar.getToolbarHeight()).setOrientation(orientation).setControlsView(this.controlsView).setBottomBar(this.bottomBar).setToolbar(super.toolbar).build();
  }

  public static AudienceAdapter getAudienceAdapter(VideoAdView2 videoAdView2) {
    return videoAdView2.audienceAdapter;
  }

  public static VideoPlayer getVideoPlayer(VideoAdView2 videoAdView2) {
    return videoAdView2.videoPlayer;
  }

  public static ImpressionTracker getImpressionTracker(VideoAdView2 videoAdView2) {
    return videoAdView2.impressionTracker;
  }

  public static AtomicBoolean getBottomBarShown(VideoAdView2 videoAdView2) {
    return videoAdView2.bottomBarShown;
  }

  public static AtomicBoolean getCompletionReported(VideoAdView2 videoAdView2) {
    return videoAdView2.completionReported;
  }

  private void updateBottomBarVisibility() {
    BottomBarView bottomBarView = this.bottomBar;
    int visibility;
    // Visible (0) when the flag is set and gone (8) otherwise.
    if (this.bottomBarShown.get()) {
      visibility = 0;
    } else {
      visibility = 8;
    }
    bottomBarView.setVisibility(visibility);
  }

  private void showCurrentPresenter(int orientation) {
    AdPresenter adPresenter = this.presenter;
    if (adPresenter == null) {
      return;
    }
    showPresenter(adPresenter, adPresenter.getPresenterType(), orientation);
  }

  private void createPresenter(int orientation, @Nullable Bundle bundle) {
    // Built before the old presenter is destroyed; the config picks up the toolbar height and the
    // shared controls, bottom bar, and toolbar views.
    PresenterConfig config = buildPresenterConfig(orientation);
    boolean started = false;
    AdPresenter oldPresenter = this.presenter;
    if (oldPresenter != null) {
      // Whether playback had started is carried into the new presenter. A PersistentPresenter is
      // kept alive rather than destroyed.
      started = oldPresenter.hasStarted();
      if (!(this.presenter instanceof PersistentPresenter)) {
        this.presenter.destroy();
      }
    }
    this.presenter = PresenterFactory.create(config, bundle, false, started);
  }

  private void setUpPresenter(@Nullable Bundle bundle, AdData adData, int orientation) {
    AdPresenter adPresenter = this.presenter;
    if (adPresenter != null) {
      // Restores the presenter before showing it, using the presenter type resolved from the ad
      // data.
      adPresenter.restore(adData, super.adContext.getPlacementId(), PresenterTypeResolver.resolve(adData), bundle);
    }
    if (bundle != null) {
      // Reads the same key saveInstanceState writes; a missing entry defaults to true.
      this.savedPlayingState = bundle.getBoolean(decodeString(0, 15, 56), true);
    }
    updateBottomBarVisibility();
    showCurrentPresenter(orientation);
  }

  public static void refreshBottomBar(VideoAdView2 videoAdView2) {
    videoAdView2.updateBottomBarVisibility();
  }

  public static boolean isAdEventReceived(VideoAdView2 videoAdView2) {
    return videoAdView2.adEventReceived;
  }

  public static boolean isDestroyed(VideoAdView2 videoAdView2) {
    return videoAdView2.destroyed;
  }

  public static boolean isVideoCompleted(VideoAdView2 videoAdView2) {
    return videoAdView2.videoCompleted;
  }

  public static boolean isSkippable(VideoAdView2 videoAdView2) {
    return videoAdView2.skippable;
  }

  public static boolean setAdEventReceived(VideoAdView2 videoAdView2, boolean z) {
    videoAdView2.adEventReceived = z;
    return z;
  }

  public static boolean setDestroyed(VideoAdView2 videoAdView2, boolean z) {
    videoAdView2.destroyed = z;
    return z;
  }

  public static boolean setVideoCompleted(VideoAdView2 videoAdView2, boolean z) {
    videoAdView2.videoCompleted = z;
    return z;
  }

  public static boolean setSkippable(VideoAdView2 videoAdView2, boolean z) {
    videoAdView2.skippable = z;
    return z;
  }

  @Override
  public final void onViewReady() {
    // Does nothing until the player has been attached to a parent, which the presenter does when
    // shown.
    if (this.videoPlayer.getParent() == null) {
      return;
    }
    prepareView();
    AdData currentAdData = super.adContext.getAdData();
    float volume;
    // Muted only when the config asks to start muted and the saved state is true; a restored
    // bundle holding false gives full volume.
    if (currentAdData.getVideoConfig().shouldStartMuted() && this.savedPlayingState) {
      volume = 0.0f;
    } else {
      volume = 1.0f;
    }
    this.videoPlayer.setVolume(volume);
    // Autoplay requires an incomplete video, autoplay allowed, and no pause flag from the last
    // activity pause.
    if (!this.videoPlayer.isCompleted() && this.videoPlayer.shouldAutoplay() && !this.pauseFlag) {
      this.videoPlayer.start(VideoStartReason.AUTO_STARTED);
    }
    if (currentAdData.getVideoConfig().getCtaDelaySeconds() > 0) {
      postDelayed(new CompleteTimeViewRunnable(this), SdkConfig.getForcedViewDelayMs(getContext()));
    }
  }

  @Override
  public final boolean onBackPressed() {
    AdPresenter adPresenter = this.presenter;
    // Returns true only when the presenter consumes the back press; skippable lets the presenter
    // decide whether it may.
    if (adPresenter != null && adPresenter.onBackPressed(this.skippable)) {
      return true;
    }
    return false;
  }

  @Override
  public final void onActivityCreate(Intent intent, @Nullable Bundle savedInstanceState, HostActivity adHost) {
    super.attachHost(adHost);
    this.adHost = adHost;
    AdData currentAdData = super.adContext.getAdData();
    // Orientation is read from the host's current configuration so the first presenter matches the
    // screen.
    int orientation = adHost.getHostContext().getResources().getConfiguration().orientation;
    createPresenter(orientation, savedInstanceState);
    String videoUrl = this.imageCache.getCachedFileOrUrl(this.adData.getVideoConfig().getVideoUrl());
    // The URI is set after the presenter is created and before setUpPresenter shows it.
    this.videoPlayer.setVideoURI(videoUrl);
    setUpPresenter(savedInstanceState, currentAdData, orientation);
    HostActivity host = this.adHost;
    if (host != null) {
      // Lifecycle listener is added last, once presenter and video source are in place.
      host.addLifecycleListener(this.lifecycleListener);
    }
  }

  @Override
  public final void onActivityPause(boolean z) {
    // Skipping an already paused player keeps the start reason saved by the first pause from being
    // overwritten.
    if (this.destroyed || this.videoPlayer.isPaused()) {
      return;
    }
    this.savedStartReason = this.videoPlayer.getVideoStartReason();
    this.pauseFlag = z;
    this.videoPlayer.pause(false, 12);
  }

  @Override
  public final void onActivityResume(boolean z) {
    if (this.destroyed || this.videoPlayer.getParent() == null || this.videoPlayer.isCompleted()) {
      return;
    }
    // A user-started video still in STARTED state is left alone.
    if (this.videoPlayer.getState() == PlayerState.STARTED && this.videoPlayer.getVideoStartReason() == VideoStartReason.USER_STARTED) {
      return;
    }
    // Example: a pause with true sets pauseFlag, so a later resume with false does nothing and one
    // with true resumes using the saved reason.
    if (this.videoPlayer.getState() != PlayerState.PLAYBACK_COMPLETED && this.savedStartReason != null && (!this.pauseFlag || z)) {
      this.videoPlayer.resume(this.savedStartReason, 16);
    }
  }

  @Override
  public final void saveInstanceState(Bundle bundle) {
    if (this.presenter != null) {
      // Saved under the key setUpPresenter reads, so a rebuilt view restores the mute decision in
      // onViewReady.
      boolean playing = this.videoPlayer.wasPlaying();
      bundle.putBoolean(decodeString(0, 15, 56), playing);
      this.presenter.saveStateTo(bundle);
    }
  }

  @Override
  @AdToolbar.ToolbarActionMode
  public int getCloseButtonStyle() {
    AdPresenter adPresenter = this.presenter;
    if (adPresenter == null) {
      // Style 0 is returned until a presenter exists.
      return 0;
    }
    return adPresenter.getCloseButtonStyle();
  }

  @Override
  public final void onConfigurationChanged(Configuration configuration) {
    Bundle bundle = new Bundle();
    // State is captured before the views are removed, while the player and presenter still hold
    // it.
    saveInstanceState(bundle);
    removeAllViews();
    // Player, controls, and bottom bar are detached from their old parents so the new presenter
    // can add them again.
    ViewUtils.removeFromParent(this.videoPlayer);
    ViewUtils.removeFromParent(this.controlsView);
    ViewUtils.removeFromParent(this.bottomBar);
    if (super.adContext.getAdData() == null) {
      // Without ad data the views stay detached and no presenter is rebuilt.
      return;
    }
    createPresenter(configuration.orientation, bundle);
    setUpPresenter(bundle, super.adContext.getAdData(), configuration.orientation);
    super.onConfigurationChanged(configuration);
  }

  @Override
  public final void onDestroy() {
    // The guarded block runs once: it stops and detaches the player, unregisters the listeners,
    // and sets destroyed. The tracker release, host clearing, and super.onDestroy run on every
    // call.
    if (!this.destroyed) {
      if (!this.completionReported.get()) {
        // Reports a CLOSED stop only when completion was never reported, so a finished video is
        // not counted twice.
        this.videoPlayer.notifyStopped(PlaybackEndReason.CLOSED);
      }
      // Events are logged only when a placement ID is present.
      if (super.adContext != null && !TextUtils.isEmpty(super.adContext.getPlacementId())) {
        super.eventLogger.logEvents(super.adContext.getPlacementId(), new EventDataBuilder().setImpressionTracker(this.impressionTracker).setTouchHandler(this.touchHandler).build());
      }
      if (this.presenter != null) {
        this.presenter.destroy();
        this.presenter = null;
      }
      this.videoPlayer.stop(4);
      this.videoPlayer.detach();
      this.videoPlayer.getEventBus().unregister(this.playbackStateListener, this.volumeListener, this.seekListener, this.completionListener, this.visibilityListener, this.playerEventListener);
      this.destroyed = true;
    }
    this.impressionTracker.release();
    this.adHost = null;
    if (this.presenter != null) {
      this.presenter.destroy();
    }
    callSuperOnDestroy();
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // Records every touch for the event log without consuming it; super decides interception.
    this.touchHandler.recordTouch(event, this, this);
    return super.onInterceptTouchEvent(event);
  }

  private void setupPlugins(AdData adData) {
    // Clearing first means a repeat call replaces the plugins rather than duplicating them.
    this.videoPlayer.clearPlugins();
    this.videoPlayer.addPlugin(this.controlsView);
    this.videoPlayer.addPlugin(this.bottomBar);
    // A thumbnail plugin is added only when a poster URL is set.
    if (!TextUtils.isEmpty(adData.getVideoConfig().getPosterUrl())) {
      ThumbnailView thumbnailView = new ThumbnailView(this.adContext2);
      this.videoPlayer.addPlugin(thumbnailView);
      thumbnailView.setImage(adData.getVideoConfig().getPosterUrl());
    }
    PlayerToolbarPlugin playerToolbarPlugin = new PlayerToolbarPlugin(this.adContext2, true, super.adFunnelEventHandler);
    this.videoPlayer.addPlugin(playerToolbarPlugin);
    // The progress reporter drives the toolbar plugin added just above, so that plugin must exist
    // first.
    this.videoPlayer.addPlugin(new ProgressReporter(playerToolbarPlugin, ProgressReportMode.DEFAULT, true));
    this.videoPlayer.addPlugin(new AdAudioPlugin(this.adContext2));
  }

  // Decodes an entry of the encoded string table.
  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Each byte has the key and then 115 subtracted, truncated back to a byte.
      bytes[i] = (byte) ((bytes[i] - key) - 115);
    }
    return new String(bytes);
  }

  public static void initStrings() {
    encodedStrings = new byte[]{34, 12, 30, 10, 33, 20, 15, 16, 26, 10, 24, 32, 31, 16, 15};
  }

  private void callSuperOnDestroy() {
    super.onDestroy();
  }
}
