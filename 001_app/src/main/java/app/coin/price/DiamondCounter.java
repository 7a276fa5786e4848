package app.coin.price;

import androidx.lifecycle.MutableLiveData;

import app.prefs.PreferenceUtils;

/**
 * Holds the shared diamond count live data; the stored value is read from preferences.
 */
public abstract class DiamondCounter {
    public static boolean initialized = false;
    public static final MutableLiveData<Integer> diamondCount = new MutableLiveData<>();

    public static int getDiamondCount() {
        // Gives 0 when no count has been stored.
        return PreferenceUtils.getInt(0, "Profile", "DIAMOND_COUNT");
    }
}
