// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served): the SDK's web view. The app never
// creates one; the static methods are the SDK's shrunk lambda bodies named by the app's merged dispatch
// branches, kept as no-ops.
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {
    public static void a(WebView view, String script, ValueCallback<String> callback) {
    }
}
