// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the configuration handed to
// the init listener; with no server answer the consent state is UNKNOWN.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public enum ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }

    public ConsentDialogState getConsentDialogState() {
        return ConsentDialogState.UNKNOWN;
    }
}
