package app.resources;

import mobi.elmerio.selvolix.R;

/** Styleable attribute sets of the app's custom views, as their constructors read them. */
public final class TaskAdapter {
    private TaskAdapter() {
    }

    /** StretchTextButton: alignment, line spacing extra, line spacing multiplier (indexes 0-2). */
    public static final int[] STRETCH_TEXT_BUTTON_ATTRS = R.styleable.StretchTextButton;
}
