package ui.dialog;

/**
 * Callbacks for a dialog being cleared, shown or hidden.
 */
public interface DialogListener {
   void onClear();

   void onShow();

   void onHide();
}
