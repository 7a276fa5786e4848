package app.clothes.ui3;

/**
 * Report-reason list callbacks: any toggle, then the last row ("other") checked or unchecked.
 */
public interface Lifecycle2 {
    void onSelectionChanged();
    void onOtherSelected();
    void onOtherDeselected();
}
