/*
 * Callback that receives a clothes selection state before and after a change.
 */
package app.clothes.ui2;

import app.clothes2.ClothesSelectionState;

public interface DisposableListener {
    void onResult(ClothesSelectionState oldState, ClothesSelectionState newState);
}
