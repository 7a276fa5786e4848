package app.avatar6;

import android.graphics.Bitmap;
import android.graphics.PaintFlagsDrawFilter;

import app.avatar.render.AvatarRenderer;

import app.avatar3.ImageOptions;

import app.coin.ui.CoinPresenter;

import app.clothes.ClothesListResult;

import java.util.List;

public final class BitmapRenderJob extends P3.i_2 implements V3.p_2 {
    public final List items;
    public final ClothesListResult decoder;

    public BitmapRenderJob(List items, ClothesListResult decoder, N3.d completion) {
        super(2, completion);
        this.items = items;
        this.decoder = decoder;
    }

    @Override
    public final N3.d create(Object value, N3.d completion) {
        return new BitmapRenderJob(items, decoder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapRenderJob) create((coroutines.D_2) scope, (N3.d) completion)).invokeSuspend(J3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v.a_2.A(result);
        // The presenter carries the item list and decoder into renderAvatar as host and binding.
        CoinPresenter uiHost = new CoinPresenter(20);
        uiHost.host = items;
        uiHost.binding = decoder;

        ImageOptions options = new ImageOptions();
        // Fixed 600 by 600 target; options.scale is read only after setSize and enabled are
        // applied.
        options.setSize(AvatarHelper.scaleRatio, 600, 600);
        options.enabled = true;
        PaintFlagsDrawFilter drawFilter = AvatarRenderer.drawFilter;
        Bitmap bitmap = AvatarRenderer.renderAvatar(uiHost, options, options.scale);
        AvatarHelper helper = AvatarHelper.INSTANCE;
        // The rendered bitmap is padded to a square before being returned.
        return AvatarHelper.padToSquare(bitmap);
    }
}
