package app.callback;

/**
 * Told which entry of a picker list (a text colour or a font) the user chose.
 */
public interface ItemListener {
    void onItemChanged(Object item);
}
