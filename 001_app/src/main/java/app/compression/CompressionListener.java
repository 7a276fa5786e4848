package app.compression;

/**
 * How one sticker video export job ends (DbQueryCallable type 1): completed, canceled (the job was
 * interrupted) or failed. BindingCallback, the export's callback, hands each to the request's
 * listener on the request's handler.
 */
public interface CompressionListener {
    void onCompleted();

    void onCanceled();

    void onFailed(Throwable error);
}
