package encoding;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The shared pool the sticker video exports run on (one per process, created on first export),
 * and the log tag its jobs write under.
 */
public final class EncoderPool {
    public static final String log = "Transcoder";
    public static EncoderPool instance;
    public ThreadPoolExecutor executor;
}
