/*
 * Grid view holder for story items that adds nothing beyond passing its view to GridViewHolder.
 */
package photo.ui;

import android.view.View;

import androidx.annotation.NonNull;

public final class StoryViewHolder extends GridViewHolder {
    public static final int VIEW_TYPE_STORY = 0;
    public static final int VIEW_TYPE_STORY_FOOTER = 0;


    public StoryViewHolder(@NonNull View view) {
        super(view);
    }
}
