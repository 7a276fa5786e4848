package app.selrodex;

import android.content.Context;
import android.graphics.drawable.Drawable;

import bitmap.DownsampleStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import engine.CenterCropTransform;

import load.DecodeFormat;
import load.Option;
import load.ResourceKey;
import load.Transformation;

import glide.loader.StreamUrlLoader;

import request.BaseRequestOptions;
import request.RequestListener;

public final class GlideRequestBuilder extends RequestBuilder {

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final RequestBuilder G_3(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.G_3(options);
    }

    @Override
    public final RequestBuilder O(Object obj) {
        // Both O and P go through Q, so a String and any other model are loaded the same way.
        return (GlideRequestBuilder) Q(obj);
    }

    @Override
    public final RequestBuilder P(String str) {
        return (GlideRequestBuilder) Q(str);
    }

    @Override
    public final RequestBuilder F(RequestListener requestListener) {
        return (GlideRequestBuilder) super.F(requestListener);
    }

    @Override
    public final RequestBuilder N(Integer num) {
        return (GlideRequestBuilder) super.N(num);
    }

    @Override
    public final RequestBuilder I_3() {
        return (GlideRequestBuilder) super.I_3();
    }

    @Override
    public final RequestBuilder M(RequestListener requestListener) {
        return (GlideRequestBuilder) super.M(requestListener);
    }

    @Override
    public final BaseRequestOptions E() {
        return (GlideRequestBuilder) super.E();
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder) super.G_3(requestOptions);
    }

    @Override
    public final BaseRequestOptions c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.I_3();
    }

    @Override
    public final BaseRequestOptions d_4(){
        // Maps onto I_3 (the clone path) rather than the base d_4.
        return (GlideRequestBuilder) super.I_3();
    }

    @Override
    public final BaseRequestOptions e(Class cls) {
        return (GlideRequestBuilder) super.e(cls);
    }

    @Override
    public final BaseRequestOptions g(CenterCropTransform downsampleStrategy) {
        return (GlideRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions h(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) w(DownsampleStrategy.g, downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions i(DecodeFormat decodeFormat) {
        // The requested format is ignored; PREFER_ARGB_8888 is always used.
        return (GlideRequestBuilder) super.i(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public final BaseRequestOptions k() {
        v = true;
        return this;
    }

    @Override
    public final BaseRequestOptions l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final BaseRequestOptions p(int i) {
        // One size is applied to both dimensions, so p(300) equals q(300, 300).
        return (GlideRequestBuilder) super.q(i, i);
    }

    @Override
    public final BaseRequestOptions q(int i, int i2) {
        return (GlideRequestBuilder) super.q(i, i2);
    }

    @Override
    public final BaseRequestOptions r(int i) {
        return (GlideRequestBuilder) super.r(i);
    }

    @Override
    public final BaseRequestOptions s(Drawable drawable) {
        return (GlideRequestBuilder) super.s(drawable);
    }

    @Override
    public final BaseRequestOptions t(Priority priority) {
        return (GlideRequestBuilder) super.t(priority);
    }

    @Override
    public final BaseRequestOptions w(Option option, Object obj) {
        return (GlideRequestBuilder) super.w(option, obj);
    }

    @Override
    public final BaseRequestOptions x(ResourceKey productResourceKey) {
        return (GlideRequestBuilder) super.x(productResourceKey);
    }

    @Override
    public final BaseRequestOptions y(boolean z) {
        // Always passes true, whatever z is.
        return (GlideRequestBuilder) super.y(true);
    }

    @Override
    public final BaseRequestOptions z(Transformation transformation) {
        return (GlideRequestBuilder) A(transformation, true);
    }

    public final GlideRequestBuilder thumbnail(RequestListener requestListener) {
        return (GlideRequestBuilder) super.F(requestListener);
    }

    public final GlideRequestBuilder applyRequestOptions(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.G_3(options);
    }

    public final GlideRequestBuilder withNoTransition() {
        return (GlideRequestBuilder) super.c();
    }

    public final GlideRequestBuilder withDownsample(CenterCropTransform downsampleStrategy) {
        return (GlideRequestBuilder) super.g(downsampleStrategy);
    }

    public final GlideRequestBuilder preferArgb8888() {
        return (GlideRequestBuilder) super.i(DecodeFormat.PREFER_ARGB_8888);
    }

    public final GlideRequestBuilder withRequestListener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.M(requestListener);
    }

    public final GlideRequestBuilder withPlaceholder(Integer num) {
        return (GlideRequestBuilder) super.N(num);
    }

    public final GlideRequestBuilder overrideSize(int i, int i2) {
        return (GlideRequestBuilder) super.q(i, i2);
    }

    public final GlideRequestBuilder withResourceId(int i) {
        return (GlideRequestBuilder) super.r(i);
    }

    public final GlideRequestBuilder withDrawable(Drawable drawable) {
        return (GlideRequestBuilder) super.s(drawable);
    }

    /**
     * Despite the name, this sets the request Priority.
     */
    public final GlideRequestBuilder withSignature(Priority priority) {
        return (GlideRequestBuilder) super.t(priority);
    }

    public final GlideRequestBuilder skipMemoryCache() {
        return (GlideRequestBuilder) super.y(true);
    }

    public final GlideRequestBuilder withTimeout() {
        // Sets the stream loader timeout option to 20000, used as a fixed value.
        return (GlideRequestBuilder) super.w(StreamUrlLoader.TIMEOUT_OPTION, 20000);
    }
}
