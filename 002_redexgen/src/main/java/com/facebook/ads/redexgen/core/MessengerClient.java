/*
 * Holds an app id and a client token and delivers them once to a bound service. bind starts the
 * binding with this client's MessengerConnection. That connection uses the static accessors here
 * to store the Messenger, mark the client bound and fetch the bundle built by buildBundle.
 */
package com.facebook.ads.redexgen.core;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Messenger;

import java.util.Arrays;

public final class MessengerClient {
    public static byte[] encodedStrings;
    public final AdContext2 context;
    public final String clientToken;
    public final String appId;
    /**
     * Written only through setBound by the connection callbacks; nothing in this class reads it.
     */
    public boolean bound = false;
    public Messenger messenger;
    /**
     * There is one connection instance per client, so the same object is passed to bindService and
     * to any later unbindService.
     */
    public final ServiceConnection connection = new MessengerConnection(this);

    static {
        initEncodedStrings();
    }

    public MessengerClient(AdContext2 context, String appId, String clientToken) {
        this.context = context;
        this.appId = appId;
        this.clientToken = clientToken;
    }

    private Bundle buildBundle() {
        Bundle bundle = new Bundle();
        // The bundle carries the int 1 and the two strings, each under a fixed key taken from the
        // byte table.
        bundle.putInt(decodeString(36, 22, 107), 1);
        String clientToken = this.clientToken;
        bundle.putString(decodeString(16, 13, 36), clientToken);
        String appId = this.appId;
        bundle.putString(decodeString(0, 16, 50), appId);
        return bundle;
    }

    public static Bundle getBundle(MessengerClient client) {
        return client.buildBundle();
    }

    public static Messenger getMessenger(MessengerClient client) {
        return client.messenger;
    }

    public static Messenger setMessenger(MessengerClient client, Messenger messenger) {
        client.messenger = messenger;
        return messenger;
    }

    public static AdContext2 getContext(MessengerClient client) {
        return client.context;
    }

    public static boolean setBound(MessengerClient client, boolean value) {
        client.bound = value;
        return value;
    }

    public final void bind() {
        Intent intent = new Intent();
        // Both the package and the class name come from the byte table, so the binding always
        // targets one fixed component.
        intent.setClassName(decodeString(109, 19, 104), decodeString(58, 51, 67));
        try {
            // Flag 1 is passed. Android expects unbindService even after a false bindService
            // result, so the connection is released here.
            if (!context.bindService(intent, connection, 1)) {
                context.unbindService(connection);
            }
        } catch (Exception e) {
            AdLogger2 logger = context.getLogger();
            int eventType = EventType.MESSENGER_BIND_FAILED;
            ErrorDetails errorDetails = new ErrorDetails(e);
            logger.logError(decodeString(29, 7, 86), eventType, errorDetails);
        }
    }

    // Decodes one entry of the obfuscated string table.
    public static String decodeString(int start, int length, int key) {
        // Each copied byte has key and 91 subtracted, wrapping within a byte, so key 0 turns byte
        // 91 into 0.
        byte[] decoded = Arrays.copyOfRange(encodedStrings, start, start + length);
        int index = 0;
        int state = 2;
        decodeLoop:
        while (true) {
            switch (state) {
                case 0:
                    break decodeLoop;
                case 1:
                    decoded[index] = (byte) ((decoded[index] - key) - 91);
                    index++;
                    state = 2;
                    break;
                case 2:
                    state = index < decoded.length ? 1 : 0;
                    break;
                default:
                    break;
            }
        }
        return new String(decoded);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-35, -50, -33, -50, -38, -20, -33, -46, -34, -30, -46, -32, -31, -20, -42, -47, -49, -64, -47, -64, -52, -34, -64, -51, -34, -44, -44, -56, -61, 24, 22, 31, 22, 35, 26, 20, 22, 7, 24, 7, 19, 37, 22, 24, 21, 26, 21, 9, 21, 18, 37, 28, 11, 24, 25, 15, 21, 20, 1, 13, 11, -52, 4, -1, 1, 3, 0, 13, 13, 9, -52, -1, 19, 2, 7, 3, 12, 1, 3, 12, 3, 18, 21, 13, 16, 9, -52, -33, 19, 2, 7, 3, 12, 1, 3, -20, 3, 18, 21, 13, 16, 9, -15, 3, 16, 20, 7, 1, 3, 38, 50, 48, -15, 41, 36, 38, 40, 37, 50, 50, 46, -15, 46, 36, 55, 36, 49, 36};
    }
}
