// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): an error. Only a
// type here: the app casts to it or passes it and calls none of its members.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
