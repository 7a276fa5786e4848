/*
 * Decodes animated WebP images through ImageDecoder, with mode choosing the input type. Mode 0
 * takes a ByteBuffer; any other mode takes an InputStream that is first read into a ByteBuffer by
 * StreamUtils. handles compares the header type against ANIMATED_WEBP using the parser list and
 * byte pool held in the downsampler pair. decode then builds a source and passes it, with the
 * target size and options, to ViewBindingHolder.decodeAnimatedWebp.
 */
package app.glide.decode;

import android.graphics.ImageDecoder;

import app.avatar.ViewBindingHolder;
import app.core.ActivityUtils;
import app.data.ByteArrayPool;
import app.glide.core.EncodeOptions;
import app.glide.core.ResourceDecoder;
import app.glide.load.CacheValue;

import ads.interstitial.StreamUtils;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageDecoderLoader implements ResourceDecoder {
    public final int mode;
    public final ViewBindingHolder downsampler;

    public ImageDecoderLoader(ViewBindingHolder viewBindingHolder, int i) {
        this.mode = i;
        this.downsampler = viewBindingHolder;
    }

    @Override
    public final CacheValue decode(Object obj, int i, int i2, EncodeOptions encodeOptions) throws IOException {
        switch (this.mode) {
            default: {
                ImageDecoder.Source createSource = ImageDecoder.createSource(StreamUtils.readToByteBuffer((InputStream) obj));
                // Dereferences downsampler, so a null holder fails here even though
                // decodeAnimatedWebp is called statically.
                this.downsampler.getClass();
                return ViewBindingHolder.decodeAnimatedWebp(createSource, i, i2, encodeOptions);
            }
            case 0: {
                ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) obj);
                this.downsampler.getClass();
                return ViewBindingHolder.decodeAnimatedWebp(createSource, i, i2, encodeOptions);
            }
        }
    }

    @Override
    public final boolean handles(Object obj, EncodeOptions encodeOptions) throws IOException {
        switch (this.mode) {
            default: {
                InputStream inputStream = (InputStream) obj;
                ViewBindingHolder viewBindingHolder = this.downsampler;
                // The stream check passes the byte pool from second along with the parser list in
                // first; the buffer check needs only the list.
                return ActivityUtils.getImageType((List)
                        viewBindingHolder.first, inputStream, (ByteArrayPool) viewBindingHolder.second
                ) == ImageType.ANIMATED_WEBP;
            }
            case 0: {
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return ActivityUtils.getImageTypeFromBuffer(
                        (List) this.downsampler.first, byteBuffer) == ImageType.ANIMATED_WEBP;
            }
        }
    }
}
