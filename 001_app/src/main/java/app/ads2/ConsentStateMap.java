/*
 * Builds a lookup table once, when the class loads, from AppLovin consent dialog state ordinals to
 * small case numbers. APPLIES maps to 1, DOES_NOT_APPLY maps to 2, and every other state stays 0.
 */
package app.ads2;

import com.applovin.sdk.AppLovinSdkConfiguration;

public abstract class ConsentStateMap {
    public static final int[] $SwitchMap$com$applovin$sdk$AppLovinSdkConfiguration$ConsentDialogState;

    static {
        int[] states = new int[AppLovinSdkConfiguration.ConsentDialogState.values().length];
        // Each store is guarded on its own, so a constant that is missing from the SDK at run time
        // leaves its slot at 0 instead of failing the class load.
        try {
            states[AppLovinSdkConfiguration.ConsentDialogState.APPLIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$applovin$sdk$AppLovinSdkConfiguration$ConsentDialogState = states;
    }
}
