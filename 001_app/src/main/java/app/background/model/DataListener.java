package app.background.model;

/**
 * Receives what a background load produced (a list, or a map for the tag loads) on the main
 * thread.
 */
public interface DataListener {
    void onDataLoaded(Object data);
}
