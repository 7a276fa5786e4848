/*
 * List item that can also supply a value through getValue.
 */
package app.state;

public interface Producer extends ListItem {
    Object getValue();
}
