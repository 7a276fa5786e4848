package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

/**
 * A public door to FirebaseMessaging's internals (its token Store, Store.Token and Metadata are
 * package-private), for the token-refresh branch of challenge.photo.ClothesActionLambda (the
 * shrinker merged FirebaseMessaging's lambda into it). Package-private members are called
 * directly; private fields are read by reflection.
 */
public final class MessagingBridge {
    private MessagingBridge() {
    }

    /** FirebaseMessaging's shared token store, created on first use as FirebaseMessaging does. */
    public static Object getStore(Context context) {
        synchronized (FirebaseMessaging.class) {
            try {
                Field field = FirebaseMessaging.class.getDeclaredField("store");
                field.setAccessible(true);
                Object store = field.get(null);
                if (store == null) {
                    store = new Store(context);
                    field.set(null, store);
                }
                return store;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The store's SharedPreferences. */
    public static SharedPreferences preferences(Object store) {
        return ((Store) store).store;
    }

    public static Context context(FirebaseMessaging messaging) {
        return messaging.getApplicationContext();
    }

    public static FirebaseApp app(FirebaseMessaging messaging) {
        return (FirebaseApp) field(messaging, "firebaseApp");
    }

    /** Metadata.getAppVersionCode() of the instance's metadata. */
    public static String appVersion(FirebaseMessaging messaging) {
        return ((Metadata) field(messaging, "metadata")).getAppVersionCode();
    }

    /** Store.Token.encode: the stored record for a token, or null when it cannot be encoded. */
    public static String encodeToken(long timestamp, String token, String appVersion) {
        return Store.Token.encode(token, appVersion, timestamp);
    }

    /** The token text of a Store.Token. */
    public static String tokenText(Object storedToken) {
        return ((Store.Token) storedToken).token;
    }

    private static Object field(FirebaseMessaging messaging, String name) {
        try {
            Field field = FirebaseMessaging.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(messaging);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
