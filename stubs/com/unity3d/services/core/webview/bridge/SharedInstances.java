// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served): the web bridge's shared objects.
// The app never creates one; the static methods are the SDK's shrunk lambda bodies named by the app's
// merged dispatch branches, kept as no-ops.
package com.unity3d.services.core.webview.bridge;

public class SharedInstances {
    public static void a(Invocation invocation) {
    }
}
