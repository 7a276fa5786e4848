/*
 * Factory for an endless spinning RotateAnimation around a view's centre. The three public methods
 * all return a new instance built by createRotateAnimation.
 */
package app.avatar4;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.core.view.animation.PathInterpolatorCompat;

public abstract class RotationAnimation {
    static {
        // 创建三次贝塞尔插值器，控制点分别为(0.66f, 0f)和(0.34f, 1f)，产生S形缓动曲线
        PathInterpolatorCompat.create(0.66f, 0f, 0.34f, 1f);
    }

    /**
     * 创建旋转动画
     * 创建一个500毫秒、无限循环、线性插值的全图旋转动画
     */
    public static RotateAnimation createRotateAnimation() {
        // A new object per call lets several views spin without sharing one animation's state.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 360f,  // 从0度旋转到360度
                Animation.RELATIVE_TO_SELF, 0.5f,  // X轴相对于自身中心点
                Animation.RELATIVE_TO_SELF, 0.5f   // Y轴相对于自身中心点
        );
        
        // With the linear interpolator, one full turn per 500 ms gives a steady 720 degrees per
        // second.
        rotateAnimation.setDuration(500);  // 设置动画持续时间为500毫秒
        rotateAnimation.setRepeatCount(Animation.INFINITE);  // 设置为无限循环
        rotateAnimation.setInterpolator(new LinearInterpolator());  // 设置为线性插值器
        
        return rotateAnimation;
    }

    /** The same spinning animation, as other callers name it. */
    public static RotateAnimation create() {
        return createRotateAnimation();
    }

    public static RotateAnimation createSpinAnimation() {
        return createRotateAnimation();
    }
}
