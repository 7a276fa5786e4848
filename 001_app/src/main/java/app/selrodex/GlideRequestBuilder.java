/*
 * Glide RequestBuilder subclass handed out by GlideRequestManager.as, so chained request calls
 * keep returning GlideRequestBuilder instead of the base type. The overrides call the matching
 * base method and cast the result; the cast holds because the base returns this builder or a copy
 * of it. The extra named methods are shortcuts over the same base calls, such as withTimeout
 * setting the HTTP timeout option. A caller sets options and listeners, picks a model with load,
 * then starts the request through the base class.
 */
package app.selrodex;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final GlideRequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public final GlideRequestBuilder load(Object obj) {
        // A String and any other model are loaded the same way.
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public final GlideRequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public final GlideRequestBuilder listener(RequestListener requestListener) {
        // Replaces any listeners added earlier with this one; addListener and the shortcuts routed
        // to it append instead.
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    public final GlideRequestBuilder load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public final GlideRequestBuilder clone() {
        // A copy with the same model and options, so two variants can be built from one base
        // without affecting each other.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final GlideRequestBuilder addListener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public final GlideRequestBuilder autoClone() {
        // After this, each further option call works on a copy and leaves the configured builder
        // untouched.
        return (GlideRequestBuilder) super.autoClone();
    }

    @Override
    public final GlideRequestBuilder dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public final GlideRequestBuilder decode(Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public final GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        // Goes through this class's set, so the strategy is stored as an ordinary option under
        // DownsampleStrategy.OPTION.
        return (GlideRequestBuilder) set(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final GlideRequestBuilder format(DecodeFormat decodeFormat) {
        return (GlideRequestBuilder) super.format(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public final GlideRequestBuilder lock() {
        // Freezes the options; later changes throw unless autoClone was enabled, in which case
        // they go to a copy.
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public final GlideRequestBuilder centerInside() {
        // Scales the image down to fit inside the target, keeping its aspect ratio, and never
        // scales it up.
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public final GlideRequestBuilder circleCrop() {
        // Center-crops the image to fill the target, then masks it to a circle.
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public final GlideRequestBuilder fitCenter() {
        // Scales up or down until the whole image fits the target, keeping its aspect ratio.
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public final GlideRequestBuilder override(int i) {
        // One size is applied to both dimensions, so override(300) equals override(300, 300).
        return (GlideRequestBuilder) super.override(i, i);
    }

    @Override
    public final GlideRequestBuilder override(int i, int i2) {
        // Target size in pixels to decode at, used in place of the view's measured size.
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    public final GlideRequestBuilder placeholder(int i) {
        return (GlideRequestBuilder) super.placeholder(i);
    }

    @Override
    public final GlideRequestBuilder placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public final GlideRequestBuilder priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public final GlideRequestBuilder set(Option option, Object obj) {
        return (GlideRequestBuilder) super.set(option, obj);
    }

    @Override
    public final GlideRequestBuilder signature(Key key) {
        // The key becomes part of the cache key, so a new signature makes earlier cached results
        // miss.
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public final GlideRequestBuilder skipMemoryCache(boolean z) {
        return (GlideRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    public final GlideRequestBuilder transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    /** Adds a listener: a chain of these keeps every one (StickerListAdapter's binder and render callback). */
    public final GlideRequestBuilder thumbnail(RequestListener requestListener) {
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    /**
     * Same merge as apply: set options from the argument overwrite this builder's.
     */
    public final GlideRequestBuilder applyRequestOptions(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    public final GlideRequestBuilder withNoTransition() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    public final GlideRequestBuilder withDownsample(DiskCacheStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(downsampleStrategy);
    }

    /**
     * Asks for 8888 decoding at 4 bytes per pixel, so a 100 by 100 image takes 40,000 bytes.
     */
    public final GlideRequestBuilder preferArgb8888() {
        return (GlideRequestBuilder) super.format(DecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * Appends, like addListener, so listeners added earlier keep firing.
     */
    public final GlideRequestBuilder withRequestListener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    public final GlideRequestBuilder withPlaceholder(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    /**
     * Same as override(i, i2): 300, 200 decodes for a 300 by 200 pixel target.
     */
    public final GlideRequestBuilder overrideSize(int i, int i2) {
        return (GlideRequestBuilder) super.override(i, i2);
    }

    /**
     * The resource is shown while the load runs.
     */
    public final GlideRequestBuilder withResourceId(int i) {
        return (GlideRequestBuilder) super.placeholder(i);
    }

    public final GlideRequestBuilder withDrawable(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    public final GlideRequestBuilder withSignature(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    /**
     * Fixed to true: the result is neither read from nor written to the memory cache, while the
     * disk cache still applies.
     */
    public final GlideRequestBuilder skipMemoryCache() {
        return (GlideRequestBuilder) super.skipMemoryCache(true);
    }

    public final GlideRequestBuilder withTimeout() {
        // TIMEOUT is in milliseconds, so 20000 allows up to 20 seconds for the network connect and
        // for the read.
        return (GlideRequestBuilder) super.set(HttpGlideUrlLoader.TIMEOUT, 20000);
    }
}
