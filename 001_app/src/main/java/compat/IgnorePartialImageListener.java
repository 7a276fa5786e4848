/*
 * Partial-image listener whose false return tells ImageDecoder to abort and throw instead of
 * returning an incomplete image.
 */
package compat;

import android.graphics.ImageDecoder;

public final class IgnorePartialImageListener
        implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return false;
    }
}
