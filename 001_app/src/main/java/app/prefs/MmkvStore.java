package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

public final class MmkvStore {

    public final MMKV mmkv;

    /**
     * Each construction imports the same-named SharedPreferences into MMKV and then clears them,
     * so the old data is moved over once. A later import finds the file empty.
     */
    public MmkvStore(Context context, String name) {
        MMKV mmkv = MMKV.mmkvWithID(name);
        // Move any existing SharedPreferences data into MMKV, then clear the old file
        SharedPreferences preferences = context.getSharedPreferences(name, 0);
        mmkv.importFromSharedPreferences(preferences);
        preferences.edit().clear().apply();
        this.mmkv = mmkv;
    }

    /** The store's key-value file, read and written like SharedPreferences. */
    public MMKV getPrefs() {
        return mmkv;
    }

    public static synchronized MmkvStore create(Context ctx, String name) {
        return new MmkvStore(ctx, name);
    }
}
