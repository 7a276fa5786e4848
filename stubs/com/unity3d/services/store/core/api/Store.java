// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served): the store bridge. The app never
// creates one; the static methods are the SDK's shrunk lambda bodies named by the app's merged dispatch
// branches, kept as no-ops.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer operationId, String result) {
    }
}
