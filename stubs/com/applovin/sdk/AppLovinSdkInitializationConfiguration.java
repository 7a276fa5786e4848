// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the init settings object.
// Only a type here: the app casts to it in merged dispatch branches and calls none of its members.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {
}
