package app.selrodex;

import android.graphics.drawable.Drawable;

import bitmap.DownsampleStrategy;

import com.bumptech.glide.Priority;

import engine.CenterCropTransform;

import load.DecodeFormat;
import load.Option;
import load.ResourceKey;
import load.Transformation;

import request.BaseRequestOptions;
import request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {

    public final GlideRequestOptions applyOptions(BaseRequestOptions options) {
        // Casts the base result to this subtype so calls can be chained without a cast.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final Object clone() {
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    public final BaseRequestOptions E() {
        return (GlideRequestOptions) super.E();
    }

    @Override
    public final BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final BaseRequestOptions d_4() {
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    public final BaseRequestOptions e(Class cls) {
        return (GlideRequestOptions) super.e(cls);
    }

    @Override
    public final BaseRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public final BaseRequestOptions g(CenterCropTransform transformation) {
        return (GlideRequestOptions) super.g(transformation);
    }

    @Override
    public final BaseRequestOptions h(DownsampleStrategy downsampleStrategy) {
        // Stores the strategy under the DownsampleStrategy.g option rather than calling the base
        // h.
        return (GlideRequestOptions) w(DownsampleStrategy.g, downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions i(DecodeFormat decodeFormat) {
        // Always throws NullPointerException; callers must not use this method.
        throw null;
    }

    @Override
    public final BaseRequestOptions k() {
        // Sets the flag directly and returns this same instance, not a copy.
        this.v = true;
        return this;
    }

    @Override
    public final BaseRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final BaseRequestOptions q(int i, int i2) {
        return (GlideRequestOptions) super.q(i, i2);
    }

    @Override
    public final BaseRequestOptions r(int i) {
        return (GlideRequestOptions) super.r(i);
    }

    @Override
    public final BaseRequestOptions s(Drawable drawable) {
        return (GlideRequestOptions) super.s(drawable);
    }

    @Override
    public final BaseRequestOptions t(Priority priority) {
        return (GlideRequestOptions) super.t(priority);
    }

    @Override
    public final BaseRequestOptions w(Option option, Object obj) {
        return (GlideRequestOptions) super.w(option, obj);
    }

    @Override
    public final BaseRequestOptions x(ResourceKey productResourceKey) {
        return (GlideRequestOptions) super.x(productResourceKey);
    }

    @Override
    public final BaseRequestOptions y(boolean z) {
        // The argument is ignored and true is always passed.
        return (GlideRequestOptions) super.y(true);
    }

    @Override
    public final BaseRequestOptions z(Transformation transformation) {
        // The second argument to A is always true.
        return (GlideRequestOptions) A(transformation, true);
    }

    @Override
    public final BaseRequestOptions D(Transformation[] transformationArr) {
        throw null;
    }

    @Override
    public final BaseRequestOptions c() {
        throw null;
    }
}
