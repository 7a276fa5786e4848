/*
 * Shows playback progress as a horizontal bar with 10000 steps. It is driven by four listener
 * objects that A7t hands to the player's event bus and ADf hands back. The listeners reach the
 * private update, cancel and reset steps through the static A06, A07 and A08. Each update cancels
 * any running animator, then animates from the stored progress A00 toward the player's current
 * position. A09 cancels and drops both the bar and the player.
 */
package com.facebook.ads.redexgen.X;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.Arrays;

public final class IS extends RelativeLayout implements PD {
   public static byte[] A08;
   public static final int A09;
   public ObjectAnimator A01;
   @Nullable
   public Qq A07;
   /**
    * Last progress animated to, from 0 to 10000; -1 after a reset, so the next update animates up
    * from below zero.
    */
   public int A00;
   public _9C A06;
   public _9C A04;
   public _9C A05;
   public _9C A03;
   public ProgressBar A02;

   static {
      A05();
      // Default bar height, six times Ly.A01, used by the one-argument constructor.
      A09 = (int)(Ly.A01 * 6.0F);
   }

   public IS(XI context) {
      this(context, A09, -12549889, 0);
   }

   public IS(XI context, int height, int progressColor, int backgroundColor) {
      super(context);
      this.A00 = -1;
      this.A06 = new _6X(this);
      this.A04 = new _5m(this);
      this.A05 = new _4c(this);
      this.A03 = new _4U(this);
      this.A02 = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
      // Must come after A02 is created, because A0A sets the drawable on it.
      this.A0A(progressColor, backgroundColor);
      // 10000 steps match the scale A04 uses when it turns position into progress.
      this.A02.setMax(10000);
      this.addView(this.A02, new LayoutParams(-1, height));
   }

   public static Qq A00(IS view) {
      return view.A07;
   }

   private void A02() {
      this.A03();
      ProgressBar progressBar = this.A02;
      int[] values = new int[]{0, 0};
      this.A01 = ObjectAnimator.ofInt(progressBar, A01(0, 8, 19), values);
      // A duration of zero makes the bar jump to 0 at once, and A00 is set to -1 so the next
      // update starts fresh.
      this.A01.setDuration(0L);
      this.A01.setInterpolator(new LinearInterpolator());
      this.A01.start();
      this.A00 = -1;
   }

   private void A03() {
      if(this.A01 != null) {
         this.A01.cancel();
         // Clearing the target drops the animator's reference to the bar before the animator is
         // discarded.
         this.A01.setTarget(null);
         this.A01 = null;
         this.A02.clearAnimation();
      }
   }

   private void A04() {
      int progress;
      if(this.A07 == null) {
         return;
      }
      this.A03();
      int position = this.A07.getCurrentPositionInMillis();
      int duration = this.A07.getDuration();
      if(duration > 0) {
         // Widened to long before multiplying so that large positions do not overflow; for
         // example, position 5000 of 20000 ms gives 2500.
         progress = (int)(position * 10000L / duration);
      }
      else {
         progress = 0;
      }
      int previousProgress = this.A00;
      // Only forward moves animate, and none once position reaches duration; a smaller value
      // leaves both the bar and A00 unchanged.
      if((previousProgress < progress) && (duration > position)) {
         this.A01 = ObjectAnimator.ofInt(this.A02, A01(0, 8, 19), new int[]{previousProgress, progress});
         // Capped at 250 ms and at the remaining time, so 100 ms left gives a 100 ms animation.
         this.A01.setDuration(Math.min(250, duration - position));
         this.A01.setInterpolator(new LinearInterpolator());
         this.A01.start();
         this.A00 = progress;
      }
   }

   public static void A06(IS view) {
      view.A04();
   }

   public static void A07(IS view) {
      view.A03();
   }

   public static void A08(IS view) {
      view.A02();
   }

   public final void A09() {
      this.A03();
      this.A02 = null;
      this.A07 = null;
   }

   public final void A0A(int progressColor, int backgroundColor) {
      ColorDrawable background = new ColorDrawable(backgroundColor);
      ColorDrawable secondaryProgress = new ColorDrawable(backgroundColor);
      // Start gravity with a width scale of 1 lets the bar's level stretch the progress colour
      // from the start edge, and the height scale of -1 leaves the height unscaled.
      ScaleDrawable progress = new ScaleDrawable(new ColorDrawable(progressColor), 0x800003, 1.0f, -1.0f);
      LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
      layers.setId(0, android.R.id.background);
      layers.setId(1, android.R.id.secondaryProgress);
      layers.setId(2, android.R.id.progress);
      this.A02.setProgressDrawable(layers);
   }

   @Override
   public final void A7t(Qq player) {
      this.A07 = player;
      player.getEventBus().A03(this.A04, this.A05, this.A06, this.A03);
   }

   @Override
   public final void ADf(Qq player) {
      // The same four listeners given out in A7t come back here, and clearing A07 makes A04 return
      // early.
      player.getEventBus().A04(this.A06, this.A05, this.A04, this.A03);
      this.A07 = null;
   }

   // Decodes an obfuscated string stored in A08
   public static String A01(int offset, int length, int key) {
      byte[] bytes = Arrays.copyOfRange(A08, offset, offset + length);
      for(int index = 0; index < bytes.length; index++) {
         // Lowers each byte by key plus 13, unlike the key plus 1 used in IN.
         bytes[index] = (byte)(bytes[index] - key - 13);
      }
      return new String(bytes);
   }

   public static void A05() {
      A08 = new byte[]{-112, -110, -113, -121, -110, -123, -109, -109};
   }
}
