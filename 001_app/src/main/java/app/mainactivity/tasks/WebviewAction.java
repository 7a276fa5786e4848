/*
 * Click action for the web page activity, with its behaviour chosen by type. The reload path loads
 * url only when it is non-empty, then clears loadFailed so that the next onPageFinished shows the
 * page. With an empty url it does nothing.
 */
package app.mainactivity.tasks;

import android.text.TextUtils;

import kotlin.jvm.functions.Function0;
import mobi.elmerio.selvolix.activity.ATWebviewActivity;

public final class WebviewAction implements Function0 {
    // 0 closes the page, any other type reloads the url
    public final int type;
    public final ATWebviewActivity activity;

    public WebviewAction(ATWebviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (type) {
            case 0:
                ATWebviewActivity aTWebviewActivity = this.activity;
                int i = ATWebviewActivity.initMarker;
                aTWebviewActivity.finish();
                return null;
            default:
                ATWebviewActivity activity = this.activity;
                int i2 = ATWebviewActivity.initMarker;
                if (!TextUtils.isEmpty(activity.url)) {
                    activity.webView.loadUrl(activity.url);
                    activity.loadFailed = false;
                }
                return null;
        }
    }
}
