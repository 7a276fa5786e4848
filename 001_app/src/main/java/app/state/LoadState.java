/*
 * Load states for a list item: default, selected or loading.
 */
package app.state;

public enum LoadState {
    DEFAULT,
    SELECTED,
    LOADING;
}
