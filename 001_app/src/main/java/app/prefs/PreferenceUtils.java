/*
 * Static helpers that read and write typed values in named MMKV stores. getStore creates one
 * MmkvStore per store name on first use and caches it in the shared instances map, and every
 * getter and setter goes through it. Getters return the caller's default when the store name is
 * empty or no store can be made; setters also do nothing for an empty key. Argument order differs:
 * the int and long methods take the value first, while the others take the store name first.
 */
package app.prefs;

import app.di.BaseApplication;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public abstract class PreferenceUtils {

    /**
     * Maps each store name to its MmkvStore and is filled only by getStore; it is raw-typed, so
     * getStore casts on the way out.
     */
    public static final HashMap instances = new HashMap<>();

    public static boolean getBoolean(String storeName, String key, boolean defaultValue) {
        if (!TextUtils.isEmpty(storeName)) {
            MmkvStore store = getStore(storeName);
            if (store != null) {
                defaultValue = store.mmkv.getBoolean(key, defaultValue);
            }
        }
        return defaultValue;
    }

    /**
     * getInt(5, "", "k") returns 5 without touching any store; a read that throws also falls back
     * to the default, after recording an error event that carries the key.
     */
    public static int getInt(int defaultValue, String storeName, String key) {
        try {
            if (!TextUtils.isEmpty(storeName)) {
                MmkvStore store = getStore(storeName);
                if (store != null) {
                    defaultValue = store.mmkv.getInt(key, defaultValue);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_App_Error", "ErrorKey", key);
        }
        return defaultValue;
    }

    public static long getLong(long defaultValue, String storeName, String key) {
        if (!TextUtils.isEmpty(storeName)) {
            MmkvStore store = getStore(storeName);
            if (store != null) {
                defaultValue = store.mmkv.getLong(key, defaultValue);
            }
        }
        return defaultValue;
    }

    /**
     * Returns null while BaseApplication.instance is not set and caches nothing then, so a later
     * call tries again. The first successful call for a name builds an MmkvStore, which moves that
     * name's SharedPreferences data into MMKV and clears the old file.
     */
    public static MmkvStore getStore(String storeName) {
        HashMap instances = PreferenceUtils.instances;
        if (!instances.containsKey(storeName)) {
            synchronized (PreferenceUtils.class) {
                BaseApplication instance = BaseApplication.instance;
                if (instance == null) {
                    return null;
                }
                instances.put(storeName, MmkvStore.create(instance, storeName));
            }
        }
        return (MmkvStore) instances.get(storeName);
    }

    public static String getString(String storeName, String key, String defaultValue) {
        if (!TextUtils.isEmpty(storeName)) {
            MmkvStore store = getStore(storeName);
            if (store != null) {
                defaultValue = store.mmkv.getString(key, defaultValue);
            }
        }
        return defaultValue;
    }

    public static void putBoolean(String storeName, String key, boolean value) {
        // An empty key or store name makes the write a silent no-op.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(storeName)) {
            MmkvStore store = getStore(storeName);
            if (store != null) {
                store.mmkv.putBoolean(key, value).apply();
            }
        }
    }

    public static void putInt(int value, String storeName, String key) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(storeName)) {
            MmkvStore store = getStore(storeName);
            if (store != null) {
                store.mmkv.putInt(key, value).apply();
            }
        }
    }

    public static void putLong(long value, String storeName, String key) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(storeName)) {
            MmkvStore store = getStore(storeName);
            if (store != null) {
                store.mmkv.putLong(key, value).apply();
            }
        }
    }

    public static void putString(String storeName, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(storeName)) {
            MmkvStore store = getStore(storeName);
            if (store != null) {
                store.mmkv.putString(key, value).apply();
            }
        }
    }

    /**
     * Writes only when the key is present, so removing a missing key costs no write.
     */
    public static void remove(String storeName, String key) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(storeName)) {
            MmkvStore store = getStore(storeName);
            if (store != null) {
                MMKV mmkv = store.mmkv;
                if (mmkv.contains(key)) {
                    mmkv.remove(key).apply();
                }
            }
        }
    }

    /** putInt, as some callers name it. */
    public static void saveInt(int value, String storeName, String key) {
        putInt(value, storeName, key);
    }

    /** putBoolean, as some callers name it; the write is applied at once. */
    public static void setBooleanAndApply(String storeName, String key, boolean value) {
        putBoolean(storeName, key, value);
    }
}
