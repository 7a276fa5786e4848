/*
 * A preview view that reacts to avatar edits. It decides which state is shown: the DIY state when
 * diyState is set, otherwise a default state created on first use and kept. updatePreview skips a
 * part the DIY state already shows; otherwise it marks the view as loading and runs a preview task
 * on a background executor. clearPreview returns to the default rendering, and applyTint colours
 * the background only for a DIY state that has tinting turned on.
 */
package mobi.elmerio.selvolix.avatar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import core.kit.app.editor.AvatarListeners;
import core.kit.app.editor.preview.state.AvatarState;
import core.kit.app.editor.preview.state.DIYAvatarState;
import core.kit.app.editor.preview.state.DefaultAvatarState;
import core.kit.avatar.model.builder.AvatarBuilder;
import core.kit.avatar.model.resource.entity.AvatarPart;
import core.kit.avatar.model.resource.entity.AvatarStyle;
import core.kit.avatar.util.ThreadUtils;
import ext.ui.widget.view.background.AnalyticsTracker;

public class AvatarPreviewView extends AvatarBaseView implements AvatarListeners.AvatarChangeListener {

    public AvatarPreviewView(Context context) {
        super(context);
    }

    public AvatarPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updatePreview(AvatarPart part, final AvatarStyle style) {
        final AvatarState state = getAvatarState();
        // The part is compared by reference, so only the very same object counts as already shown.
        if (state instanceof DIYAvatarState && ((DIYAvatarState) state).avatarPart == part) {
            return;
        }

        AvatarBaseView.EmptyCallback emptyCallback = () -> {
        };
        // The loading flag is set before the task is queued, so it is already on while the
        // background work runs.
        isLoading = true;

        // The task gets an empty callback, so nothing extra runs here when the preview finishes.
        AvatarBaseView.PreviewTask task = new AvatarBaseView.PreviewTask(part, style, emptyCallback);
        ThreadUtils.executor.execute(task);
    }

    public DIYAvatarState diyState;
    @Override
    public void clearPreview() {
        renderDefault(() -> {
        });
    }

    public DefaultAvatarState defaultState;
    @Override
    public AvatarState getAvatarState() {
        // diyState takes precedence while it is non-null. The default state is built once from the
        // DIY interface and reused on later calls.
        AvatarState state = diyState;
        if (state == null) {
            if (defaultState == null) {
                defaultState = new DefaultAvatarState(getDIYAvatarInterface());
            }
            state = defaultState;
        }
        return state;
    }

    @Override
    public void applyTint() {
        final AvatarState state = getAvatarState();
        // Any other state, or tinting turned off, leaves the background as it is.
        if (state instanceof DIYAvatarState && ((DIYAvatarState) state).tintEnabled) {
            String colorString = AvatarBuilder.resolveColor(((DIYAvatarState) state).getCurrentPart(), getDIYAvatarInterface().getAvatarInfo());
            // Both colours come from the same string, so the start and end colours are equal and
            // give a solid colour. Color.parseColor throws IllegalArgumentException for a string
            // it cannot parse.
            int beginColor = Color.parseColor(colorString);
            int endColor = Color.parseColor(colorString);

            AnalyticsTracker.setBackgroundColors(this, beginColor, endColor);
        }
    }
}
