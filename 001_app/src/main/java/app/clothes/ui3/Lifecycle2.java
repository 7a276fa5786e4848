package app.clothes.ui3;

/**
 * Pause, resume and destroy callbacks.
 */
public interface Lifecycle2 {
    void onPause();
    void onResume();
    void onDestroy();
}
