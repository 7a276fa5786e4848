package taskcenter.bubble;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * One item in the task bubble list. It builds its own view and is told where it sits and whether
 * it is selected.
 */
public interface TaskBubbleItemContract {

    @NonNull
    View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    boolean isSelectable();

    boolean isExpanded();

    /**
     * Called with the item's index out of itemCount, its selection state, and whether the change
     * should animate.
     */
    void updateLayout(int index, int itemCount, boolean selected, boolean animate);
}
