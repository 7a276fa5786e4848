/*
 * Five options for fitting content to a view, including none.
 */
package app.task;

public enum FitMode {
    NONE, FIT_TO_SCREEN, FIT_IF_BIGGER, FIT_HEIGHT, FIT_WIDTH
}
