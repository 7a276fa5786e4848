package app.gltexture;

/**
 * Told when a zoom gesture on a GL image view has ended, so what is drawn over the image can be
 * placed again.
 */
public interface RefreshCallback {
    void onRefresh();
}
