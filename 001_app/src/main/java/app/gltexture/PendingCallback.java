package app.gltexture;

/**
 * What a GL image view keeps as its listener: the presenter's side of the view.
 */
public interface PendingCallback {
}
