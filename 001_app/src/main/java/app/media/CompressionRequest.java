package app.media;

import android.os.Handler;
import java.util.List;

/**
 * One sticker video export: the inputs, the output sink, the encoder settings, and where and to
 * whom progress and the result are reported.
 */
public final class CompressionRequest {
    public Object listener;
    public List<?> dataSources;
    public Object sink;
    public Handler handler;
    public Object encoderFactory;
    public Object errorListener;
}
