package alpha;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Click listener with press feedback: the view dims while pressed and runs the action on click. */
public final class AlphaHelper {
    private AlphaHelper() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setAlphaClickListener(View view, Function0<?> action) {
        view.setOnTouchListener((v, event) -> {
            int a = event.getActionMasked();
            if (a == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.6f);
            } else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            return false;
        });
        view.setOnClickListener(v -> action.invoke());
    }
}
