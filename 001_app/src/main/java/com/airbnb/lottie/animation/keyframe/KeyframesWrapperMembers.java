package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.value.Keyframe;

/**
 * The members of Lottie's keyframes wrapper (BaseKeyframeAnimation.KeyframesWrapper, a private
 * interface that no class outside BaseKeyframeAnimation can implement), for the app's copy.
 */
public interface KeyframesWrapperMembers<T> {
    boolean isEmpty();

    boolean isValueChanged(float progress);

    Keyframe<T> getCurrentKeyframe();

    float getStartDelayProgress();

    float getEndProgress();

    boolean isCachedValueEnabled(float progress);
}
