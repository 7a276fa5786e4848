package taskcenter.bubble;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * The bubble of the task center entry. It builds its own view and is told the task count, the
 * bubble number, and whether the bubble and the coin show.
 */
public interface TaskBubbleItemContract {

    @NonNull
    View createView(@NonNull LayoutInflater inflater, ViewGroup parent);

    boolean isBubbleTextVisible();

    boolean isTaskCountVisible();

    /**
     * Called with the task count, the bubble number, whether the bubble shows and whether the
     * coin shows.
     */
    void updateBubble(int taskNum, int bubbleNum, boolean show, boolean hasCoin);
}
