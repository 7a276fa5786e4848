package app.model;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

/**
 * A value given as a list of Lottie keyframes (ConfigArray): the keyframes, whether it is one
 * static keyframe, and the keyframe animation over them.
 */
public interface ModelRotation {
    BaseKeyframeAnimation toAnimatable();

    List<Object> getItems();

    boolean isSingleItem();
}
