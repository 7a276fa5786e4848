/*
 * Glide RequestOptions subclass whose overrides mostly call the base method and cast the result
 * back, so chained calls keep the GlideRequestOptions type. The casts hold because the base
 * methods return this object or a copy of it. GlideRequestManager.setRequestOptions creates one of
 * these and fills it through applyOptions.
 */
package app.selrodex;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {

    /**
     * Same as apply: merges the options explicitly set on the argument into this instance and
     * returns this instance.
     */
    public final GlideRequestOptions applyOptions(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions apply(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions clone() {
        // An independent copy, so changes made to it leave this set of options unchanged.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions autoClone() {
        // Later changes go to a copy instead of this instance, so a shared default stays as it is.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public final GlideRequestOptions dontTransform() {
        // Removes any transformation set so far, so the image is shown as decoded.
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public final GlideRequestOptions decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public final GlideRequestOptions centerCrop() {
        // Scales the image so it covers the target completely, then trims whatever overflows.
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy transformation) {
        return (GlideRequestOptions) super.diskCacheStrategy(transformation);
    }

    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        // Stores the strategy under the DownsampleStrategy.OPTION option rather than calling the base
        // downsample.
        return (GlideRequestOptions) set(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final GlideRequestOptions format(DecodeFormat decodeFormat) {
        throw null;
    }

    @Override
    public final GlideRequestOptions lock() {
        // Locks this same instance and returns it, not a copy.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public final GlideRequestOptions override(int i, int i2) {
        // Pixel size to decode at: 200, 100 asks for a 200 by 100 result instead of the view's
        // size.
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public final GlideRequestOptions placeholder(int i) {
        // The resource shown while the load is still running.
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    public final GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public final GlideRequestOptions priority(Priority priority) {
        // Decides which queued loads start first when several are waiting.
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final GlideRequestOptions set(Option option, Object obj) {
        // Stores a typed value under its Option key; setting the same key again replaces the
        // earlier value.
        return (GlideRequestOptions) super.set(option, obj);
    }

    @Override
    public final GlideRequestOptions signature(Key productResourceKey) {
        // The key becomes part of the cache key, so changing it makes earlier cached results miss.
        return (GlideRequestOptions) super.signature(productResourceKey);
    }

    @Override
    public final GlideRequestOptions skipMemoryCache(boolean z) {
        // The argument is passed through to the base implementation.
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public final GlideRequestOptions transform(Transformation transformation) {
        // The transformation is always required.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public final GlideRequestOptions transform(Transformation[] transformationArr) {
        throw null;
    }

    @Override
    public final GlideRequestOptions dontAnimate() {
        throw null;
    }
}
