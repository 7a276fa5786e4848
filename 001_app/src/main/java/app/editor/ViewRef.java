/*
 * Pairs a TaskAdapter owner with the platform's text1 view id, fixed at construction.
 */
package app.editor;

public final class ViewRef {

    public final int textId;
    public final TaskAdapter owner;

    public ViewRef(TaskAdapter owner) {
        this.textId = android.R.id.text1;
        this.owner  = owner;
    }
}
