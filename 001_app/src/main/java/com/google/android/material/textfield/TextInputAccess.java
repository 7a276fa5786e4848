package com.google.android.material.textfield;

import com.google.android.material.internal.CheckableImageButton;

/** TextInputLayout's package-private end icon view, reached from its package. */
public final class TextInputAccess {
    private TextInputAccess() {
    }

    public static CheckableImageButton endIconView(TextInputLayout layout) {
        return layout.getEndIconView();
    }
}
