package app.mainactivity.tasks;

import app.dispatch3.AnalyticsLogger;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.safedk.android.utils.Logger;

import java.net.URISyntaxException;

import mobi.elmerio.selvolix.activity.ATWebviewActivity;
import app.ui.util.ViewUtils;

public final class WebPageClient extends WebViewClient {
    public final ATWebviewActivity activity;

    public WebPageClient(ATWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        ATWebviewActivity aTWebviewActivity = this.activity;
        // loadFailed is cleared only by the reload action, so after an error the error view stays
        // up until a retry.
        if (!aTWebviewActivity.loadFailed) {
            aTWebviewActivity.webView.setVisibility(View.VISIBLE);
            aTWebviewActivity.errorView.setVisibility(View.INVISIBLE);
        } else {
            AnalyticsLogger.INSTANCE.logEvent("App_NetworkError_TimeOut", "From", "H5Page");
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        ATWebviewActivity activity = this.activity;
        activity.loadFailed = true;
        activity.webView.setVisibility(View.INVISIBLE);
        activity.errorView.setVisibility(View.VISIBLE);
        ViewUtils.setClickAction(activity.retryView, new WebviewAction(activity, 1));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (str.startsWith("intent://")) {
            try {
                Context context = webView.getContext();
                Intent parseUri = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
                if (parseUri != null) {
                    // Adding BROWSABLE and clearing the component and selector mean only
                    // activities that accept browsable links can match, not a component named in
                    // the page's URI.
                    parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                    parseUri.setComponent(null);
                    parseUri.setSelector(null);
                    webView.stopLoading();
                    if (context.getPackageManager().resolveActivity(parseUri, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivitySafely(context, parseUri);
                    }
                    return true;
                }
            } catch (URISyntaxException e) {
                // A malformed intent URI is logged and falls through to false, so the web view
                // handles the URL itself.
                mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("parse_webview_intent_error");
            }
        }
        return false;
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
