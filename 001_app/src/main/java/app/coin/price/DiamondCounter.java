package app.coin.price;

import androidx.lifecycle.MutableLiveData;

import app.prefs.PreferenceUtils;

/**
 * Holds the shared diamond count live data; the stored value is read from preferences.
 */
public abstract class DiamondCounter {
    public static boolean initialized = false;
    public static final MutableLiveData<Integer> diamondCount = new MutableLiveData<>();

    /** The shared coin and VIP state (CoinViewModel). */
    public static CoinViewModel getInstance() {
        return CoinViewModel.getInstance();
    }

    public static int getDiamondCount() {
        // Gives 0 when no count has been stored.
        return PreferenceUtils.getInt(0, "Profile", "DIAMOND_COUNT");
    }

    /** The stored diamond balance, under the name the exchange's balance check calls it. */
    public static int getCoinCount() {
        return getDiamondCount();
    }
}
