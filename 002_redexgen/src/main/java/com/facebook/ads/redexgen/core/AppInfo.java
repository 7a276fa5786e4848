/*
 * Reads host-app and device details for the SDK: package name, version code and name, app label,
 * installer, carrier, manufacturer, model, connection type and one permission check. Lookups that
 * can fail catch the failure, log it under PACKAGE_INFO_ERROR through the context's event logger,
 * and return a fallback (0 or the decode(5, 0, 90) value) instead of throwing. All literal text is
 * rebuilt from encodedStrings by decode, so the static block must fill that array before any
 * method runs.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;

public final class AppInfo {
  /**
   * Has no initializer, so the static block below is its only assignment, made once when the class
   * loads.
   */
  public static byte[] encodedStrings;

  static {
    initEncodedStrings();
  }

  public final SdkContext context;
  public static final String osVersion =
      Build.VERSION.RELEASE;
  public AppInfo(final SdkContext context) {
    this.context = context;
  }
  public final int getConnectionType() {
    return ConnectionTypeHelper.getConnectionType(this.context);
  }
  @SuppressLint("CatchGeneralException")
  public final int getVersionCode() {
    try {
      return this.context.getPackageManager().getPackageInfo(
          this.getPackageName(), 0).versionCode;
    } catch (final Throwable t) {
      // A failed lookup is logged as an error and yields version code 0.
      this.context.getEventLogger().logError(
          decode(50, 7, 8),
          EventType.PACKAGE_INFO_ERROR,
          new ErrorDetails(t));
    }
    return 0;
  }
  @SuppressLint("CatchGeneralException")
  public final String getAppName() {
    try {
      final ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(
          this.getPackageName(), 0);
      final CharSequence charSequence = this.context.getPackageManager()
          .getApplicationLabel(appInfo);
      if (charSequence != null) {
        if (charSequence.length() > 0) {
          return charSequence.toString();
        }
      }
    } catch (final Throwable e) {
      this.context.getEventLogger().logError(
          decode(50, 7, 8),
          EventType.PACKAGE_INFO_ERROR,
          new ErrorDetails(e));
    }

    // Reached when the label is null or empty or the lookup threw.
    return decode(5, 0, 90);
  }
  @SuppressLint("CatchGeneralException")
  public final String getVersionName() {
    String versionName;
    try {
      versionName = this.context.getPackageManager().getPackageInfo(
          this.getPackageName(), 0).versionName;
    } catch (final Throwable e) {
      // Logged only as a warning; versionName is cleared so the fallback below is returned.
      this.context.getEventLogger().logWarning(
          decode(50, 7, 8),
          EventType.PACKAGE_INFO_ERROR,
          new ErrorDetails(e));
      versionName = null;
    }

    return !TextUtils.isEmpty(versionName) ? versionName : decode(5, 0, 90);
  }
  public final String getPackageName() {
    // The package is read back from a PendingIntent that this context creates for an empty Intent;
    // the immutable flag is passed only from API 23, where it exists.
    final PendingIntent pendingIntent =
        PendingIntent.getActivity(this.context, 0, new Intent(),
            Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
    if (pendingIntent == null) {
      return decode(5, 0, 90);
    }

    // From API 17 the creator package is used; older releases only offer the target package.
    if (Build.VERSION.SDK_INT >= 17 /*Build.VERSION_CODES.JELLY_BEAN_MR1*/) {
      return pendingIntent.getCreatorPackage();
    }
    return pendingIntent.getTargetPackage();
  }
  public final String getCarrierName() {
    // A missing service, or a null or empty operator name, falls through to the fallback.
    final TelephonyManager tel = (TelephonyManager) this.context
        .getSystemService(decode(0, 5, 77));
    if (tel != null) {
      final String s = tel.getNetworkOperatorName();
      if (s != null) {
        if (s.length() > 0) {
          return s;
        }
      }
    }
    return decode(5, 0, 90);
  }
  public final String getManufacturer() {
    return Build.MANUFACTURER != null &&
        Build.MANUFACTURER.length() > 0
        ? Build.MANUFACTURER
        : decode(5, 0, 90);
  }
  public final String getModel() {
    return Build.MODEL != null &&
        Build.MODEL.length() > 0
        ? Build.MODEL
        : decode(5, 0, 90);
  }
  @SuppressLint("CatchGeneralException")
  public final String getInstallerPackageName() {
    try {
      final String pkgName = getPackageName();
      if (pkgName != null) {
        if (pkgName.length() >= 0) {
          final String installerPkg = this.context.getPackageManager()
              .getInstallerPackageName(pkgName);
          if (installerPkg != null) {
            if (installerPkg.length() > 0) {
              return installerPkg;
            }
          }
        }
      }
    } catch (final Throwable e) {
      // Any failure, including one thrown by getPackageName, is logged as a warning and the
      // fallback is returned.
      this.context.getEventLogger().logWarning(
          decode(50, 7, 8),
          EventType.PACKAGE_INFO_ERROR,
          new ErrorDetails(e));
    }

    return decode(5, 0, 90);
  }

  public final boolean hasPermission() {
    // True only when the decoded permission is held by the caller or by this app itself.
    return this.context.checkCallingOrSelfPermission(decode(5, 45, 25))
        == PackageManager.PERMISSION_GRANTED;
  }
  /**
   * Copies key bytes of encodedStrings from index size and lowers each by val + 111, wrapping
   * within a byte; decode(50, 7, 8) takes indices 50 to 56 and subtracts 119 from each.
   */
  public static String decode(int size, int key, int val) {
    byte[] mTypeFace =
        Arrays.copyOfRange(encodedStrings, size, size + key);
    for (int i = 0; i < mTypeFace.length; ++i) {
      mTypeFace[i] = (byte) (mTypeFace[i] - val - 111);
    }
    return new String(mTypeFace);
  }
  public static void initEncodedStrings() {
    encodedStrings = new byte[]{44, 36, 43, 42, 33,
        -23, -10, -20, -6, -9, -15, -20, -74, -8, -19, -6, -11, -15, -5, -5,
        -15, -9, -10, -74, -54, -47, -42, -52, -25, -55, -53, -53, -51, -37,
        -37, -47, -54, -47, -44, -47, -36, -31, -25, -37, -51, -38, -34, -47,
        -53, -51, -34, -36, -27, -36, -23, -32, -38};
  }
}
