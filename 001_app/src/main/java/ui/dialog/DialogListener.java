package ui.dialog;

/**
 * Callbacks for a dialog being cleared, shown or hidden.
 */
public interface DialogListener {
   void onClear();

   void onShow();

   void onHide();

   // The info dialog's buttons: left (save, continue) shows, right (discard) hides, close clears.
   default void onLeftButtonClick() {
      onShow();
   }

   default void onRightButtonClick() {
      onHide();
   }

   default void onCloseClick() {
      onClear();
   }
}
