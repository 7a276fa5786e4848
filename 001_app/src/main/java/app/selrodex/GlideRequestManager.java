package app.selrodex;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import gif.GifDrawable;

import manager.Lifecycle;
import manager.RequestTracker;

import request.RequestOptions;

public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestTracker requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public final RequestBuilder o(Integer num) {
        return (GlideRequestBuilder) super.o(num);
    }

    @Override
    public final RequestBuilder e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public final RequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final RequestBuilder k() {
        return (GlideRequestBuilder) a(Drawable.class);
    }

    @Override
    public final RequestBuilder p(String str) {
        return (GlideRequestBuilder) super.p(str);
    }

    @Override
    public final RequestBuilder a(Class cls) {
        // Every builder this manager makes is a GlideRequestBuilder, which the casts in the other
        // methods rely on.
        return new GlideRequestBuilder(b, this, cls, c);
    }

    @Override
    public final void s(RequestOptions requestOptions) {
        // Plain RequestOptions are copied into a GlideRequestOptions first, so stored options
        // always have the subtype.
        if (requestOptions instanceof GlideRequestOptions) {
            super.s(requestOptions);
        } else {
            super.s(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }

    public final GlideRequestBuilder asBitmapRequest() {
        return (GlideRequestBuilder) super.e();
    }

    public final GlideRequestBuilder asDrawableRequest() {
        return (GlideRequestBuilder) super.l();
    }

    public final GlideRequestBuilder loadResource(Integer num) {
        return (GlideRequestBuilder) super.o(num);
    }

    public final GlideRequestBuilder loadAny(Object obj) {
        // Starts from a Drawable builder (k), then sets the model.
        return (GlideRequestBuilder) ((GlideRequestBuilder) k()).Q(obj);
    }

    public final GlideRequestBuilder loadString(String str) {
        return (GlideRequestBuilder) super.p(str);
    }

    public final GlideRequestBuilder asGifRequest() {
        // Applies the shared options held in RequestManager.n to a GifDrawable builder.
        return (GlideRequestBuilder) a(GifDrawable.class).G_3(RequestManager.n);
    }
}
