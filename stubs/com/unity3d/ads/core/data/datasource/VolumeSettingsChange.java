// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served): a device volume change. Only a
// type here: the app casts to it or passes it and calls none of its members.
package com.unity3d.ads.core.data.datasource;

public class VolumeSettingsChange {
}
