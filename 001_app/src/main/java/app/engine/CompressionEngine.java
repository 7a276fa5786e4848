/*
 * Turns one still image into an MP4 video: encode decodes the first data source's file, trims it
 * to even sides and feeds the same frame to a MediaCodec encoder as many times as the duration and
 * frame rate need. Within one loop it alternates between queueing input frames and draining
 * encoded output into a MediaMuxer, then ends with an end-of-stream buffer. fill converts each
 * frame from ARGB to the encoder's YUV planes. The codec and the muxer are released on every exit
 * path, and the muxer is stopped only if it was started.
 */
package app.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

import app.media.CompressionRequest;
import encoderstrategy.EncoderFactory;
import encoderstrategy.EncoderSettings;
import mediasink.MediaSourceBuilder;
import mediasource.MediaItem;

/**
 * Encodes one sticker video export (DbQueryCallable type 1): the image of the request's first data
 * source, shown for its duration (seconds) at the encoder settings' frame rate, written as an MP4
 * video track to the sink's output path. A bit rate of Long.MIN_VALUE is estimated from the size.
 * An interrupted thread stops the job with InterruptedException (the caller reports it canceled).
 */
public final class CompressionEngine {
    public final Object progressCallback;

    public CompressionEngine(Object progressCallback) {
        this.progressCallback = progressCallback;
    }

    /** An input or output that cannot be opened fails the job unchecked (UncheckedIOException). */
    public void run(CompressionRequest request) throws InterruptedException {
        try {
            encode(request);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void encode(CompressionRequest request) throws InterruptedException, IOException {
        MediaItem item = (MediaItem) request.dataSources.get(0);
        String outputPath = ((MediaSourceBuilder) request.sink).getOutputPath();
        EncoderSettings settings = ((EncoderFactory) request.encoderFactory).getSettings();
        Bitmap bitmap = BitmapFactory.decodeFile(item.getPath());
        if (bitmap == null) {
            throw new IOException("Cannot decode " + item.getPath());
        }
        // YUV 4:2:0 needs even sides.
        int width = bitmap.getWidth() & ~1;
        // Clearing the low bit rounds an odd side down, so 101 becomes 100 and the last column or
        // row is dropped.
        int height = bitmap.getHeight() & ~1;
        int[] argb = new int[width * height];
        // The stride equals the trimmed width, so argb is packed row by row with no padding.
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        int frameRate = settings.getFrameRate();
        // For example, 30 fps at 512x512 gives 0.14 * 30 * 262144 = 1101004 bits per second.
        long bitRate = settings.getBitRate() == Long.MIN_VALUE ? (long) (0.14f * frameRate * width * height) : settings.getBitRate();
        MediaFormat format = MediaFormat.createVideoFormat(settings.getMimeType(), width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        // KEY_BIT_RATE takes an int, so a large estimate is clamped rather than wrapped to a
        // negative value.
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) Math.min(bitRate, Integer.MAX_VALUE));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, settings.getKeyFrameInterval());

        // A duration of 3 at 30 fps gives 90 frames; a duration of 0 still encodes one frame.
        long frames = Math.max(1L, item.getDuration() * frameRate);
        MediaCodec codec = MediaCodec.createEncoderByType(settings.getMimeType());
        MediaMuxer muxer;
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException | RuntimeException e) {
            // The finally below does not cover this point yet, so the codec is released here
            // before rethrowing.
            codec.release();
            throw e;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int track = -1;
        boolean muxing = false;
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            long queued = 0;
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                // Thread.interrupted clears the flag while checking it, once per loop turn.
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                if (!inputDone) {
                    // A 10 ms timeout keeps the loop moving to drain output when no input buffer
                    // is free.
                    int in = codec.dequeueInputBuffer(10000L);
                    if (in >= 0) {
                        // Frame 45 at 30 fps gets 45 * 1000000 / 30 = 1500000 us.
                        long ptsUs = queued * 1000000L / frameRate;
                        // Once every frame is queued, an empty buffer carries END_OF_STREAM so the
                        // encoder can flush.
                        if (queued == frames) {
                            codec.queueInputBuffer(in, 0, 0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            fill(codec.getInputImage(in), argb, width, height);
                            // Y plus two quarter-size chroma planes: a 100x100 frame is 15000
                            // bytes.
                            codec.queueInputBuffer(in, 0, width * height * 3 / 2, ptsUs, 0);
                            queued++;
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10000L);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The output format arrives before any encoded frame, and the muxer cannot
                    // start until its track is added.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                    muxing = true;
                } else if (out >= 0) {
                    ByteBuffer data = codec.getOutputBuffer(out);
                    // Codec-config buffers are skipped because the muxer already has that data
                    // from the output format.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && muxing) {
                        muxer.writeSampleData(track, data, info);
                    }
                    codec.releaseOutputBuffer(out, false);
                    // The loop ends only when the encoder echoes end of stream on an output
                    // buffer.
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
        } finally {
            codec.release();
            if (muxing) {
                // Calling stop on a muxer that never started throws, hence the muxing check.
                muxer.stop();
            }
            muxer.release();
        }
    }

    /** Writes the ARGB pixels into the encoder's YUV 4:2:0 input image (BT.601). */
    private static void fill(Image image, int[] argb, int width, int height) {
        Image.Plane[] planes = image.getPlanes();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                // BT.601 limited range: white (255,255,255) gives ((220 * 255 + 128) >> 8) + 16 =
                // 235.
                int luma = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                // Row and pixel strides allow both planar and interleaved chroma layouts; an
                // absolute put leaves the buffer position unchanged.
                planes[0].getBuffer().put(y * planes[0].getRowStride() + x * planes[0].getPixelStride(), (byte) luma);
                // Each 2x2 block takes its chroma from its top-left pixel only.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    // Any grey gives 128 for both U and V, because the coefficients in each row
                    // sum to zero.
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    int cy = y / 2, cx = x / 2;
                    planes[1].getBuffer().put(cy * planes[1].getRowStride() + cx * planes[1].getPixelStride(), (byte) u);
                    planes[2].getBuffer().put(cy * planes[2].getRowStride() + cx * planes[2].getPixelStride(), (byte) v);
                }
            }
        }
    }
}
