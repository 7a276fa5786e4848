/*
 * Routes a clicked URI to a fixed store package, to the in-app ad browser activity, or to whatever
 * external app resolves an intent built from a fixed action and the URI. openUrl tries the store
 * first for a fixed scheme, or for a web URL on a fixed host. If isStoreAvailable finds no
 * matching package, openUrl falls back to openInAppOrExternally. Every literal action, category,
 * extra key and package name comes from decodeString over the shared stringBytes table, which the
 * static initializer fills before any method runs.
 */
package com.facebook.ads.redexgen.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.util.Log;

import com.facebook.ads.internal.util.activity.AdActivityIntent;

import java.util.Arrays;

public final class ExternalUrlHandler {
  public static byte[] stringBytes;
  private Intent createViewIntent(Uri uri) {
    Intent intent = new Intent(decodeString(258, 26, 40), uri);
    // Clearing the component, and on API 15 and later (where Intent.setSelector exists) the
    // selector, leaves resolution to the action, data and categories alone.
    intent.setComponent(null);
    if (Build.VERSION.SDK_INT >= 15) {
      intent.setSelector(null);
    }
    return intent;
  }
  private Intent createExternalIntent(AdContext2 adContext, Uri uri) {
    Intent intent = createViewIntent(uri);
    intent.addCategory(decodeString(161, 33, 65));
    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when an activity is started
    // from a context that is not an Activity.
    intent.addFlags(268435456);
    // Carries the calling app's package name and a boolean false under fixed extra keys.
    intent.putExtra(decodeString(295, 34, 7), adContext.getPackageName());
    intent.putExtra(decodeString(200, 14, 61), false);
    return intent;
  }
  private boolean isStoreAvailable(AdContext2 adContext) {
    Intent intent = new Intent(decodeString(258, 26, 40), Uri.parse(decodeString(214, 34, 97)));
    // Resolves which activities handle a fixed URI and returns true only when one of them belongs
    // to the fixed package name. An empty result list gives false.
    for (ResolveInfo resolveInfo : adContext.getPackageManager().queryIntentActivities(intent, 0)) {
      if (resolveInfo.activityInfo.applicationInfo.packageName.equals(decodeString(329, 19, 0))) {
        return true;
      }
    }
    return false;
  }
  private final void openInStore(AdContext2 adContext, Uri uri) throws PlayStoreNotFoundException {
    if (!isStoreAvailable(adContext)) {
      throw new PlayStoreNotFoundException();
    }
    Intent intent = createExternalIntent(adContext, uri);
    // Pinning the package sends the launch only to that app. Because availability was checked
    // first, the earlier throw lets openUrl choose another route instead.
    intent.setPackage(decodeString(329, 19, 0));
    AdActivityLauncher.tryStartActivity(adContext, intent);
  }
  // Web URLs open inside the ad activity when enabled, everything else goes to an external app.
  private final void openInAppOrExternally(AdContext2 adContext, Uri uri, String str) {
    if (isWebUrl(uri) && AdConfigChecks.isInAppBrowserEnabled(adContext)) {
      AdActivityIntent adActivityIntent = AdActivityLauncher.createAdActivityIntent(adContext);
      // Uses the same FLAG_ACTIVITY_NEW_TASK as createExternalIntent. The extras carry the BROWSER
      // ad type, the URI text, the caller's string and the current wall-clock time in
      // milliseconds.
      adActivityIntent.addFlags(268435456);
      adActivityIntent.putExtra(decodeString(129, 8, 27), AdType.BROWSER);
      adActivityIntent.putExtra(decodeString(248, 10, 41), uri.toString());
      adActivityIntent.putExtra(decodeString(284, 11, 30), str);
      adActivityIntent.putExtra(decodeString(0, 11, 98), System.currentTimeMillis());
      try {
        AdActivityLauncher.startAdActivity(adContext, adActivityIntent);
      } catch (ActivityNotFoundException e) {
        // A missing activity is reported through the context's error reporter and logged. The
        // click is not retried in an external app.
        adContext.getErrorReporter().reportError(decodeString(118, 11, 53), EventType.ACTIVITY_NOT_FOUND, new ErrorDetails(e));
        Log.e(decodeString(101, 17, 122), decodeString(11, 90, 64), e);
      }
    } else {
      openExternally(adContext, uri);
    }
  }
  static {
    initStringBytes();
  }
  public static void openUrl(ExternalUrlHandler externalUrlHandler, AdContext2 adContext, Uri uri, String str) {
    // Example: a web URL whose host equals the fixed host string, or any URI with the fixed
    // scheme, goes to the store first. On PlayStoreNotFoundException it takes the same path as
    // every other URI.
    boolean isStoreHost = isWebUrl(uri) && decodeString(142, 15, 102).equals(uri.getHost());
    if (decodeString(194, 6, 100).equals(uri.getScheme()) || isStoreHost) {
      try {
        externalUrlHandler.openInStore(adContext, uri);
      } catch (PlayStoreNotFoundException e) {
        externalUrlHandler.openInAppOrExternally(adContext, uri, str);
      }
      return;
    }
    externalUrlHandler.openInAppOrExternally(adContext, uri, str);
  }

  public static boolean isWebUrl(Uri uri) {
    boolean cleartextPermitted;
    // On API 24 and later, cleartext counts as allowed if NetworkSecurityPolicy permits it
    // globally or for this host. Older releases have no such policy, so cleartext is treated as
    // allowed.
    if (Build.VERSION.SDK_INT >= 24) {
      cleartextPermitted = NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()
          || NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(uri.getHost());
    } else {
      cleartextPermitted = true;
    }
    String scheme = uri.getScheme();
    // The first scheme counts only when cleartext is allowed, while the second counts regardless.
    // Both comparisons ignore case, and a null scheme matches neither.
    if (cleartextPermitted && decodeString(157, 4, 32).equalsIgnoreCase(scheme)) {
      return true;
    }
    return decodeString(137, 5, 112).equalsIgnoreCase(scheme);
  }

  public static void initStringBytes() {
    stringBytes = new byte[]{31, 22, 25, 19, 27, 18, 5, 35, 30, 26, 18, 22, 52, 59, 114, 33, 117, 38, 33, 52, 39, 33, 117, 20, 32, 49, 60, 48, 59, 54, 48, 27, 48, 33, 34, 58, 39, 62, 20, 54, 33, 60, 35, 60, 33, 44, 123, 117, 24, 52, 62, 48, 117, 38, 32, 39, 48, 117, 33, 61, 52, 33, 117, 60, 33, 114, 38, 117, 60, 59, 117, 44, 58, 32, 39, 117, 20, 59, 49, 39, 58, 60, 49, 24, 52, 59, 60, 51, 48, 38, 33, 123, 45, 56, 57, 117, 51, 60, 57, 48, 123, 41, 45, 46, 26, 11, 6, 10, 1, 12, 10, 33, 10, 27, 24, 0, 29, 4, 65, 78, 127, 65, 67, 84, 73, 86, 73, 84, 89, 120, 103, 107, 121, 90, 119, 126, 107, 13, 17, 17, 21, 22, 3, 31, 18, 10, 93, 20, 28, 28, 20, 31, 22, 93, 16, 28, 30, 93, 65, 65, 69, 53, 58, 48, 38, 59, 61, 48, 122, 61, 58, 32, 49, 58, 32, 122, 55, 53, 32, 49, 51, 59, 38, 45, 122, 22, 6, 27, 3, 7, 21, 22, 24, 17, 28, 16, 3, 26, 20, 5, 75, 90, 77, 73, 92, 77, 119, 70, 77, 95, 119, 92, 73, 74, 28, 0, 0, 4, 78, 91, 91, 4, 24, 21, 13, 90, 19, 27, 27, 19, 24, 17, 90, 23, 27, 25, 91, 7, 0, 27, 6, 17, 91, 21, 4, 4, 7, 91, 94, 78, 83, 75, 79, 89, 78, 105, 110, 112, 92, 83, 89, 79, 82, 84, 89, 19, 84, 83, 73, 88, 83, 73, 19, 92, 94, 73, 84, 82, 83, 19, 107, 116, 120, 106, 104, 103, 98, 110, 101, 127, 95, 100, 96, 110, 101, 113, 125, 127, 60, 115, 124, 118, 96, 125, 123, 118, 60, 112, 96, 125, 101, 97, 119, 96, 60, 115, 98, 98, 126, 123, 113, 115, 102, 123, 125, 124, 77, 123, 118, 118, 122, 120, 59, 116, 123, 113, 103, 122, 124, 113, 59, 99, 112, 123, 113, 124, 123, 114};
  }
  private void openExternally(AdContext2 adContext, Uri uri) {
    AdActivityLauncher.tryStartActivity(adContext, createExternalIntent(adContext, uri));
  }
  public static String decodeString(int offset, int length, int key) {
    // Copies length bytes starting at offset and XORs each one with key and 21. The work is
    // repeated on every call, with nothing cached.
    byte[] copyOfRange = Arrays.copyOfRange(stringBytes, offset, offset + length);
    int i = 0;
    while (i < copyOfRange.length) {
      copyOfRange[i] = (byte) (copyOfRange[i] ^ key ^ 21);
      i++;
    }
    return new String(copyOfRange);
  }
}
