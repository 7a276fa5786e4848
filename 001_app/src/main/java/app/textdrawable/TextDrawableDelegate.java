package app.textdrawable;

/** The drawable a TextDrawableHelper measures text for. */
public interface TextDrawableDelegate {
    int[] getState();
}
