package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaDataSource;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Glide's package-private video source initializer (VideoDecoder.MediaInitializer) under a public
 * name, for the app's merged copy of its ByteBuffer initializer (app.avatar9.ClothesQueryHelper):
 * the app's initialize sets the retriever's source, and the extractor gets the same source.
 */
public interface MediaInitializerAccess<T> extends VideoDecoder.MediaInitializer<T> {
    void initialize(MediaMetadataRetriever retriever, T data);

    @Override
    default void initializeRetriever(MediaMetadataRetriever retriever, T data) {
        initialize(retriever, data);
    }

    @Override
    default void initializeExtractor(MediaExtractor extractor, T data) throws IOException {
        extractor.setDataSource(new ByteBufferDataSource((ByteBuffer) data));
    }

    /** A media source reading a ByteBuffer (as Glide's ByteBufferInitializer builds one). */
    final class ByteBufferDataSource extends MediaDataSource {
        private final ByteBuffer buffer;

        public ByteBufferDataSource(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public int readAt(long position, byte[] out, int offset, int size) {
            if (position >= buffer.limit()) {
                return -1;
            }
            buffer.position((int) position);
            int count = Math.min(size, buffer.remaining());
            buffer.get(out, offset, count);
            return count;
        }

        @Override
        public long getSize() {
            return buffer.limit();
        }

        @Override
        public void close() {
        }
    }
}
