/*
 * Keeps the current thread's message loop alive by calling Looper.loop() again each time dispatch
 * throws. A caught throwable is matched by class name and message fragments against a set of
 * tolerated crashes. Matches are reported through StickerUtils, printed, and the loop restarts.
 * Anything else is reported and rethrown, which ends run().
 */
package app.avatar4;

import android.os.Looper;

import app.avatar.mapping.StringUtils;

public final class LooperCrashGuard implements Runnable {

    @Override
    public final void run() {
        // A throw out of dispatch lands in the catch below. Without a prepared Looper, the
        // RuntimeException raised here matches no message fragment and is rethrown on the first
        // pass.
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable throwable) {
                // Branches test exact class names, so a subclass such as one of
                // IllegalStateException falls to the final else and is judged only by the generic
                // message fragments.
                boolean shouldIgnore = false;
                
                // 处理Unity3d服务相关的异常
                if ("java.lang.NullPointerException".equals(throwable.getClass().getName())) {
                    var msg = throwable.getMessage();
                    if (msg != null && msg.contains("com.unity3d.services.banners.UnityBannerSize.getWidth") && msg.contains("on a null object reference")) {
                        shouldIgnore = true;
                        // Only the NullPointerException and IllegalStateException matches log a
                        // Dev_App_Error analytics event before being ignored.
                        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_App_Error", "Type", StringUtils.concat("Unity3d UnityBannerSize.getWidth NPE: ", msg));
                    }
                    // 处理Fragment状态相关的异常
                } else if ("java.lang.IllegalStateException".equals(throwable.getClass().getName())) {
                    var msg = throwable.getMessage();
                    if (msg != null && msg.contains("Fragment") && msg.contains("not attached to a context")) {
                        shouldIgnore = true;
                        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_App_Error","Type",StringUtils.concat("Fragment not attached to a context: ",msg));
                    }
                    // 处理广播接收器相关的异常
                } else if ("java.lang.RuntimeException".equals(throwable.getClass().getName())) {
                    var msg = throwable.getMessage();
                    // Needs the broadcast-error text plus one of the two listed actions, and any
                    // other action is rethrown.
                    if (msg != null && msg.contains("Error receiving broadcast Intent") && (msg.contains("act=android.accounts.LOGIN_ACCOUNTS_CHANGED") || msg.contains("act=android.intent.action.DEVICE_STORAGE_OK"))) {
                        shouldIgnore = true;
                    }
                    // 处理RemoteServiceException相关的异常
                } else if ("RemoteServiceException".equals(throwable.getClass().getSimpleName())) {
                    String message = throwable.getMessage();
                    if (message != null && message.contains("Bad notification posted from package")) {
                        shouldIgnore = true;
                    }
                    // 处理WindowManager相关的异常
                } else if ("android.view.WindowManager$BadTokenException".equals(throwable.getClass().getName())) {
                    var msg = throwable.getMessage();
                    if (msg != null && msg.contains("Unable to add window -- token android.os.BinderProxy")) {
                        shouldIgnore = true;
                    }
                    // 处理其他一般性异常
                } else {
                    var msg = throwable.getMessage();
                    // A throwable with a null message is never ignored in this branch.
                    if (msg != null) {
                        // 处理广播被阻止的异常
                        if (msg.contains("can't deliver broadcast")) {
                            shouldIgnore = true;
                            // 处理窗口管理相关的异常
                        } else if (msg.contains("not attached to window manager") && msg.contains("View=com.android.internal.policy.PhoneWindow$DecorView")) {
                            shouldIgnore = true;
                            // 处理其他堆栈跟踪中的异常
                        } else if (throwable.getStackTrace() != null && throwable.getStackTrace().length > 0 && throwable.getMessage() != null && throwable.getMessage().contains("Results have already been set")) {
                            shouldIgnore = true;
                        }
                    }
                }

                if (!shouldIgnore) {
                    // Unmatched throwables are reported before the rethrow leaves the loop.
                    StickerUtils.report(this,throwable);
                    throw throwable;
                }

                throwable.toString();
                // Reporting and printing are wrapped so a failure there cannot escape, and the
                // while loop then restarts Looper.loop().
                try {
                    StickerUtils.report(this,throwable);
                    throwable.printStackTrace();
                } catch (Exception ignored) {
                    // 忽略所有异常
                }
            }
        }
    }
}
