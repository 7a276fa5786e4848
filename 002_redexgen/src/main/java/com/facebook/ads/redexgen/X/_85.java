/*
 * Runs a full-screen video ad: it plays the video in a Qq player, drives a toolbar with progress
 * and countdown text, and hands end-of-video handling to an O8 presenter. The constructor builds
 * the player, registers six listeners on its event bus and adds the player's plugins. The
 * presenter is only created in A0S, so every presenter use is null-checked. A0F handles progress
 * updates. A0D handles the end of the video, either directly or through A0G, and the A05 latch
 * makes it run only once. A02 (countdown pending) and A04 (threshold passed) are shared by these
 * paths, and onDestroy unregisters the same listeners.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.util.Arrays;

public final class _85 extends Xx {
    public static byte[] A0K;
    public final _4v A08 = new XL(this);
    public final Kp A0G = new _8n(this);
    public final Ks A0F = new _8m(this);
    public final LM A0E = new _8l(this);
    public final Kl A0H = new _8d(this);
    public final Mh A0C = new _8W(this);
    public final Lw A0D = new _88(this);
    public final Qq A0A;
    public final _7y A0B;
    public final Oy A09;
    public final In A0I;
    public final IS A0J;
    @Nullable
    public O8 A00;
    /**
     * Start reason saved by AAT and reused by AAq; while it is null, AAq does nothing.
     */
    @Nullable
    public PC A01;
    /**
     * Set at construction when A0L().A0K() holds and A0D().A02() is positive; A0H clears it.
     */
    public boolean A02;
    public boolean A06;
    /**
     * Latch set by the first A0D call; after that A0D returns at once, AAq no longer resumes and
     * onDestroy skips A0W.
     */
    public boolean A05;
    public boolean A07;
    /**
     * Argument of the last AAT call; AAq checks it before resuming.
     */
    public boolean A03;
    /**
     * True once the A0D().A03() threshold has passed, or from the start when that threshold is not
     * positive.
     */
    public boolean A04;

    static {
        A08();
    }

    public _85(XI adContext, Mv uriBuilder, JW toolbarEventHandler, _17 session, _7C imageLoader, MQ adEventBusHolder) {
        super(adContext, uriBuilder, toolbarEventHandler, session, imageLoader, adEventBusHolder);
        this.A06 = false;
        this.A07 = false;
        this.A05 = false;
        this.A03 = false;
        this.A0A = new Qq(super.A03);
        this.A0A.setFunnelLoggingHandler(super.A05);
        this.A0A.getEventBus().A03(this.A0G, this.A0F, this.A0E, this.A0H, this.A0C, this.A0D);
        this.A0B = new _7y(super.A03, super.A04, this.A0A, super.A01.A0P());
        this.A09 = new Oy(super.A03, super.A09, super.A01.A0U(), adEventBusHolder);
        this.A0I = new In(super.A03, super.A05);
        this.A0J = new IS(super.A03);
        A07();
        String videoUri = super.A01.A0L().A0D().A08();
        Qq videoPlayer = this.A0A;
        videoPlayer.setVideoURI(super.A02.A0L(videoUri));
        A05();
        this.A04 = super.A01.A0L().A0D().A03() <= 0;
        this.A02 = super.A01.A0L().A0K() && super.A01.A0L().A0D().A02() > 0;
        Ly.A0P(this, super.A01.A0K().A01().A07(true));
    }

    /**
     * i is the screen orientation passed in by A0S; the config shares the player, toolbar and the
     * In and IS plugins with this view.
     */
    private O8 A00(int i) {
        OC config = new OB(super.A03, super.A04, super.A08, super.A01, this.A0A, super.A0A, super.A06).A0D(super.A07.getToolbarHeight()).A0F(super.A07).A0C(i).A0E(this.A0I).A0G(this.A0J).A0H();
        return O9.A00(config, null, true);
    }

    private void A04() {
        this.A0A.postDelayed(new XK(this), JQ.A0G(super.A03));
    }

    private void A05() {
        this.A0A.postDelayed(new TE(this), JQ.A0H(super.A03));
    }

    /**
     * Callers check A04 first, so the presenter gets A0Y only once per view.
     */
    private void A06() {
        this.A04 = true;
        O8 adPresenter = this.A00;
        if (adPresenter != null) {
            adPresenter.A0Y();
        }
    }

    private void A07() {
        this.A0A.A0Z(this.A0J);
        this.A0A.A0Z(this.A0I);
        if (!TextUtils.isEmpty(super.A01.A0L().A0D().A07())) {
            _7W thumbnailView = new _7W(super.A03);
            this.A0A.A0Z(thumbnailView);
            thumbnailView.setImage(super.A01.A0L().A0D().A07());
        }
        _76 playerToolbarPlugin = new _76(super.A03, true, super.A05);
        this.A0A.A0Z(playerToolbarPlugin);
        this.A0A.A0Z(new Io(playerToolbarPlugin, PO.A02, true));
        this.A0A.A0Z(new _7M(super.A03));
    }

    public static void A08() {
        A0K = new byte[]{87, 72, 69, 68, 78, 66, 106, 124, 122, 106, 68};
    }

    public static void A09(_85 videoAdView, _7x playbackPosition, boolean z) {
        videoAdView.A0D(playbackPosition, z);
    }

    public static void A0A(_85 videoAdView, _7u progressUpdate) {
        videoAdView.A0F(progressUpdate);
    }

    public static void A0B(_85 videoAdView, _7u progressUpdate) {
        videoAdView.A0E(progressUpdate);
    }

    public static void A0C(_85 videoAdView, String str) {
        videoAdView.A0G(str);
    }

    /**
     * Forces the threshold state, passes the final position to the presenter, resets the toolbar,
     * then settles the countdown through A0H(z).
     */
    private void A0D(_7x playbackPosition, boolean z) {
        if (this.A05) {
            return;
        }
        this.A05 = true;
        if (!this.A04) {
            A06();
        }
        O8 adPresenter = this.A00;
        if (adPresenter != null) {
            adPresenter.A0K(playbackPosition);
        }
        super.A07.setToolbarActionMode(getCloseButtonStyle());
        super.A07.setToolbarActionMessage(A03(0, 0, 66));
        A0H(z);
    }

    public static O8 A01(_85 videoAdView) {
        return videoAdView.A00;
    }

    public static Qq A02(_85 videoAdView) {
        return videoAdView.A0A;
    }

    private void A0H(boolean z) {
        // The lock means only one caller can find A02 still set and fire the pending events.
        synchronized (this) {
            if (this.A02 && !z) {
                super.A08.A3r(super.A09.A5F());
                this.A09.A05();
                this.A02 = false;
                if (this.A00 != null) {
                    this.A00.A0W();
                }
            } else {
                this.A02 = false;
            }
        }
    }

    // Updates the progress bar and, while a reward is pending, the countdown message.
    private void A0F(_7u progressUpdate) {
        int position = progressUpdate.A00();
        // The bar fills over the threshold in seconds, or over the whole video if that is shorter:
        // with 5 s and a 30000 ms video, min is 5000, so position 2500 gives f 0.5 and progress
        // 50.
        float min = Math.min(super.A01.A0L().A0D().A03() * 1000.0f, this.A0A.getDuration());
        float f = position / min;
        super.A07.setProgress(f * 100.0f);
        if (f >= 1.0f) {
            if (!this.A04) {
                A06();
                super.A07.setToolbarActionMode(getCloseButtonStyle());
            }
        }
        if (this.A02) {
            // Integer division drops partial seconds: A02() of 10 at position 3400 ms gives 10 - 3
            // = 7.
            int secondsRemaining = super.A01.A0L().A0D().A02() - (position / 1000);
            if (secondsRemaining > 0) {
                super.A07.setToolbarActionMessage(super.A01.A0O().A00().replace(A03(5, 6, 76), String.valueOf(secondsRemaining)));
            } else {
                super.A07.setToolbarActionMessage(A03(0, 0, 66));
                // When the countdown reaches zero, A0H(false) fires the pending events.
                A0H(false);
            }
        }
    }

    private void A0E(_7u progressUpdate) {
        // Acts only in state Py.A02 and only when JQ.A0r is on; it then posts XM with the same
        // update after 5000 ms.
        if (this.A0A.getState() != Py.A02) {
            return;
        }
        if (JQ.A0r(super.A03)) {
            this.A0A.postDelayed(new XM(this, progressUpdate), 5000L);
        }
    }

    private void A0G(String str) {
        int currentPositionInMillis;
        int duration;
        Qq videoPlayer = this.A0A;
        if (videoPlayer != null) {
            currentPositionInMillis = videoPlayer.getCurrentPositionInMillis();
            duration = this.A0A.getDuration();
        } else {
            currentPositionInMillis = 0;
            duration = 0;
        }
        // Logs str through the context first. When JQ.A0s is on, the current position is treated
        // as the end through A0D; otherwise two events go out through A08.
        super.A03.A04().A83(A03(0, 5, 116), _8a.A1w, new _8b(str));
        if (JQ.A0s(super.A03)) {
            A0D(new _7x(currentPositionInMillis, duration), false);
            return;
        }
        super.A08.A3r(super.A09.A6C());
        super.A08.A3r(super.A09.A67());
    }

    public static boolean A0I(_85 videoAdView) {
        return videoAdView.A04;
    }

    public static boolean A0J(_85 videoAdView) {
        return videoAdView.A06;
    }

    public static boolean A0K(_85 videoAdView) {
        return videoAdView.A07;
    }

    public static boolean A0L(_85 videoAdView, boolean z) {
        videoAdView.A06 = z;
        return z;
    }

    public static boolean A0M(_85 videoAdView, boolean z) {
        videoAdView.A07 = z;
        return z;
    }

    /**
     * Returns 0 until A0S has created the presenter.
     */
    private int getCloseButtonStyle() {
        if (this.A00 != null) {
            return this.A00.getCloseButtonStyle();
        }
        return 0;
    }

    @Override
    public final void A0Q() {
        float f = 0.0f;
        Ly.A0O(this.A00);
        Ly.A0O(super.A07);
        Qq videoPlayer = this.A0A;
        // Mute when A0D().A09() holds, otherwise full volume.
        if (!super.A01.A0L().A0D().A09()) {
            f = 1.0f;
        }
        videoPlayer.setVolume(f);
        this.A0A.A0Y(PC.A03, 20);
        // The presenter is told about a pending countdown and an unpassed threshold before XK is
        // scheduled after the JQ.A0G delay.
        if (this.A00 != null && this.A02) {
            this.A00.A0X();
        }
        if (this.A00 != null && !this.A04) {
            this.A00.A0Z();
        }
        A04();
    }

    @Override
    public final void A0S(_4x hostActivity) {
        hostActivity.A0K(this.A08);
        this.A00 = A00(hostActivity.A0H().getResources().getConfiguration().orientation);
        addView(this.A00, Xx.A0D);
        // -1 is MATCH_PARENT width; the toolbar is added after the presenter, so the FrameLayout
        // draws it on top.
        addView(super.A07, new FrameLayout.LayoutParams(-1, super.A07.getToolbarHeight()));
        Ly.A0K(this.A00);
        Ly.A0K(super.A07);
        boolean z = false;
        O8 adPresenter = this.A00;
        if (adPresenter != null && adPresenter.A0c()) {
            z = true;
        }
        setUpFullscreenMode(z);
    }

    @Override
    public final boolean A0T() {
        boolean z = false;
        O8 adPresenter = this.A00;
        // Returns false while there is no presenter; otherwise the presenter decides, given the
        // pending-countdown flag.
        if (adPresenter != null && adPresenter.A0d(this.A02)) {
            z = true;
        }
        return z;
    }

    @Override
    public final void AAT(boolean z) {
        if (this.A0A.A0f()) {
            return;
        }
        // Saves the start reason and z for AAq before calling A0b(false, 13).
        this.A01 = this.A0A.getVideoStartReason();
        this.A03 = z;
        this.A0A.A0b(false, 13);
    }

    @Override
    public final void AAq(boolean z) {
        if (this.A0A.A0g()) {
            return;
        }
        // No resume once the end latch is set, in state Py.A06, or when AAT never saved a start
        // reason.
        if (this.A05 || this.A0A.getState() == Py.A06 || this.A01 == null) {
            return;
        }
        // When AAT got true, only a call with true resumes: AAT(true) then AAq(false) does not
        // call A0Y.
        if (!this.A03 || z) {
            this.A0A.A0Y(this.A01, 19);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        O8 adPresenter = this.A00;
        if (adPresenter != null) {
            adPresenter.A0V();
        }
        if (this.A0A != null) {
            // A0W is sent only when the end was never reached.
            if (!this.A05) {
                this.A0A.A0W(P8.A03);
            }
            Qq videoPlayer = this.A0A;
            videoPlayer.getEventBus().A04(this.A0G, this.A0F, this.A0E, this.A0H, this.A0C, this.A0D);
            this.A0A.A0R();
        }
        this.A0B.A0f();
    }

    // Decodes a string from the A0K table.
    public static String A03(int i, int i2, int i3) {
        // Bytes i to i+i2 are XORed one by one with i3 and 0x55.
        byte[] copyOfRange = Arrays.copyOfRange(A0K, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) (copyOfRange[i4] ^ i3 ^ 0x55);
        }
        return new String(copyOfRange);
    }
}
