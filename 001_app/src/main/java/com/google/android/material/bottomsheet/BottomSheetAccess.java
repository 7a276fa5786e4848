package com.google.android.material.bottomsheet;

/** BottomSheetDialog's package-private cancel settings, reached from its package. */
public final class BottomSheetAccess {
    private BottomSheetAccess() {
    }

    public static boolean cancelable(BottomSheetDialog dialog) {
        return dialog.cancelable;
    }

    /** Whether a touch outside closes the dialog (read from the theme once, then cached). */
    public static boolean closesOnTouchOutside(BottomSheetDialog dialog) {
        return dialog.shouldWindowCloseOnTouchOutside();
    }
}
