/*
 * A Lottie animation view whose three-argument constructor stores a reference to the view itself
 * in the public self field and adds no other behaviour.
 */
package mobi.elmerio.selvolix.avatar.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;

public class AvatarAnimationView extends LottieAnimationView {
    public AvatarAnimationView self;

    public AvatarAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new HashMap<>();
        new HashMap<>();
        this.self = this;
    }
}
