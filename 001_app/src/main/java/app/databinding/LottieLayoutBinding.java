/*
 * Abstract binding exposing a Lottie animation view, four images and two text views of a layout as
 * final fields. It tracks no observed fields and accepts no binding variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageFour;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public LottieLayoutBinding(Object bindingComponent, View root, LottieAnimationView lottie, AppCompatImageView planet_1, AppCompatImageView star, AppCompatImageView iqhero_robot_1, AppCompatImageView iqhero_robot_2, AppCompatTextView title, AppCompatTextView subtitle) {
        super(bindingComponent, root, 0);
        // Images are stored by position: the four image arguments fill imageOne to imageFour in
        // argument order, and title and subtitle fill titleText and subtitleText.
        this.animationView = lottie;
        this.imageOne = planet_1;
        this.imageTwo = star;
        this.imageThree = iqhero_robot_1;
        this.imageFour = iqhero_robot_2;
        this.titleText = title;
        this.subtitleText = subtitle;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
