/*
 * Receives the binding callbacks for one MessengerClient. On connect it sends a single message
 * carrying the client's bundle and then unbinds; on disconnect it clears the client's Messenger
 * and bound flag.
 */
package com.facebook.ads.redexgen.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.Arrays;

public final class MessengerConnection implements ServiceConnection {
    public static byte[] encodedStrings;
    public final MessengerClient owner;

    static {
        initEncodedStrings();
    }

    public MessengerConnection(MessengerClient owner) {
        this.owner = owner;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // bound is set before the send, and this method does not reset it after its own unbind;
        // only onServiceDisconnected sets it to false.
        MessengerClient.setBound(owner, true);
        MessengerClient.setMessenger(owner, new Messenger(binder));
        // The message has what code 1 and no target handler, and no replyTo is set.
        Message message = Message.obtain((Handler) null, 1);
        message.setData(MessengerClient.getBundle(owner));
        try {
            MessengerClient.getMessenger(owner).send(message);
        } catch (RemoteException e) {
            AdLogger2 logger = MessengerClient.getContext(owner).getLogger();
            int eventType = EventType.MESSENGER_SEND_FAILED;
            ErrorDetails errorDetails = new ErrorDetails(e);
            int mask = 3 & 7;
            logger.logError(decodeString(0, 7, 77), eventType, errorDetails);
        }
        // Unbinding right after the send, whether or not it failed, makes each connection a
        // one-shot delivery.
        MessengerClient.getContext(owner).unbindService(this);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        try {
            // Android raises IllegalArgumentException when the connection is no longer registered,
            // for example after the unbind in onServiceConnected, so that case is ignored.
            MessengerClient.getContext(owner).unbindService(this);
        } catch (IllegalArgumentException e) {
        }
        MessengerClient.setMessenger(owner, null);
        MessengerClient.setBound(owner, false);
    }

    // Decodes one entry of the obfuscated string table.
    public static String decodeString(int start, int length, int key) {
        // Each copied byte has key and 45 subtracted, wrapping within a byte, so key 5 maps byte
        // 50 to 0.
        byte[] decoded = Arrays.copyOfRange(encodedStrings, start, start + length);
        int index = 0;
        int state = 2;
        decodeLoop:
        while (true) {
            switch (state) {
                case 0:
                    break decodeLoop;
                case 1:
                    decoded[index] = (byte) ((decoded[index] - key) - 45);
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
        encodedStrings = new byte[]{-31, -33, -24, -33, -20, -29, -35};
    }
}
