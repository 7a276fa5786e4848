/*
 * Renders an avatar bitmap whenever a Callback2 result arrives and hands it to a BitmapConsumer.
 * The constructor captures the layer list, clothes options, size and scale. Each notification
 * builds a fresh CoinPresenter and ImageOptions from them, renders through AvatarRenderer and
 * delivers the bitmap synchronously on the calling thread.
 */
package app.avatar4;

import android.graphics.Bitmap;
import android.graphics.PaintFlagsDrawFilter;

import app.avatar.render.AvatarRenderer;
import app.avatar3.ImageOptions;
import sato.Callback2;
import app.coin.ui.CoinPresenter;

import app.clothes.ClothesListResult;

import java.util.ArrayList;
import java.util.List;

public final class BitmapRenderCallback implements Callback2 {
    public final BitmapConsumer callback;
    public final List layers;
    public final ClothesListResult options;
    public final int width;
    public final int height;
    public final float scale;

    public BitmapRenderCallback(BitmapConsumer renderer, ArrayList layers, ClothesListResult options, int width, int height, float scale) {
        this.callback = renderer;
        this.layers = layers;
        this.options = options;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public final void notifyResult(int result) {
        // The result code is passed along but never read, so every notification renders and
        // delivers again.
        onFrameRendered(result);
    }

    public final void onFrameRendered(int frameIndex) {
        CoinPresenter renderer = new CoinPresenter(20);
        renderer.layerGroups = layers;
        renderer.binding = options;
        ImageOptions imageOptions = new ImageOptions();
        imageOptions.configure(scale, width, height);
        PaintFlagsDrawFilter filter = AvatarRenderer.drawFilter;
        Bitmap bitmap = AvatarRenderer.renderAvatar(renderer, imageOptions, imageOptions.scale);
        callback.deliver(bitmap);
    }
}
