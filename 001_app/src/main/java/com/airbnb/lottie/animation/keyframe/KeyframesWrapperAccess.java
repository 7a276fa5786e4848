package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.value.Keyframe;

/**
 * Lottie's package-private keyframes wrapper (BaseKeyframeAnimation.KeyframesWrapper) under a
 * public name, with its members under the names the app's copy uses (app.avatar9.ClothesQueryHelper,
 * a merged copy of EmptyKeyframeWrapper).
 */
public interface KeyframesWrapperAccess<T> extends KeyframesWrapperMembers<T> {
    boolean isCachedAt(float progress);

    Keyframe<T> currentFrame();

    boolean isChangedAt(float progress);

    float maxProgress();

    float minProgress();

    @Override
    default boolean isValueChanged(float progress) {
        return isChangedAt(progress);
    }

    @Override
    default Keyframe<T> getCurrentKeyframe() {
        return currentFrame();
    }

    @Override
    default float getStartDelayProgress() {
        return minProgress();
    }

    @Override
    default float getEndProgress() {
        return maxProgress();
    }

    @Override
    default boolean isCachedValueEnabled(float progress) {
        return isCachedAt(progress);
    }
}
