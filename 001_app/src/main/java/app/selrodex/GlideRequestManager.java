/*
 * Glide RequestManager subclass whose as(Class) builds GlideRequestBuilder instances. Because the
 * base asBitmap, asFile and asGif and the load shortcuts go through as, they all return that
 * subclass and the casts hold. Default options passed to setRequestOptions are always stored as
 * GlideRequestOptions.
 */
package app.selrodex;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final GlideRequestBuilder load(Integer num) {
        // Treats the Integer as an Android resource id and loads it through a Drawable builder.
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public final GlideRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public final GlideRequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }

    @Override
    public final GlideRequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public final GlideRequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public final GlideRequestBuilder as(Class cls) {
        // Each call makes a new builder bound to this manager, so the requests it starts follow
        // this manager's lifecycle.
        return new GlideRequestBuilder(glide, this, cls, context);
    }

    @Override
    protected final void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already GlideRequestOptions are stored as given. Others are copied onto
        // a fresh GlideRequestOptions: a plain RequestOptions with centerCrop becomes a new
        // GlideRequestOptions with centerCrop applied, and the caller's object is left unchanged.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }

    public final GlideRequestBuilder asBitmapRequest() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    public final GlideRequestBuilder asDrawableRequest() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    public final GlideRequestBuilder loadResource(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    public final GlideRequestBuilder loadAny(Object obj) {
        // Starts from a Drawable builder, then sets the model.
        return (GlideRequestBuilder) asDrawable().load(obj);
    }

    public final GlideRequestBuilder loadString(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    public final GlideRequestBuilder asGifRequest() {
        // A GifDrawable builder with the manager's GIF decode options.
        return (GlideRequestBuilder) super.asGif();
    }
}
