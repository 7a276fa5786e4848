/*
 * Immutable pairing of a list item with its current load state.
 */
package app.state;

public final class TaskState {

    public final ListItem source;
    public final LoadState state;

    public TaskState(ListItem source, LoadState state) {
        this.source = source;
        this.state = state;
    }
}
