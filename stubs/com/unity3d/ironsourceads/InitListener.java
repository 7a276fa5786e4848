// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): the ironSource
// ads init listener. Only a type here: the app casts to it or passes it and calls none of its members.
package com.unity3d.ironsourceads;

public interface InitListener {
}
