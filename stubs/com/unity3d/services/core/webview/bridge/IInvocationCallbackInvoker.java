// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served): calls back a web-bridge invocation.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
