/*
 * Draws a fixed strip of seven sign-in levels and marks which levels the selected level has
 * reached and which one is current. Each position maps to level position + 1, and that level's
 * reward comes from TaskCenterManager. The selected level, set at construction, decides each
 * item's colors, caption and icon.
 */
package app.coin;

import app.avatar4.ScreenUtils;

import app.tasks.TaskCenterManager;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.S1_2;

public final class LevelAdapter extends RecyclerView.Adapter {
    /**
     * The level counted as current, from 1 to 7. A value of 0 or less marks no level reached; a
     * value above 7 marks all seven reached and none current.
     */
    public final int selectedLevel;

    public LevelAdapter(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }

    @Override
    public final int getItemCount() {
        return 7;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LevelViewHolder levelViewHolder = (LevelViewHolder) viewHolder;
        Resources resources = levelViewHolder.itemView.getResources();
        int level = position + 1;
        TaskCenterManager taskCenterManager = TaskCenterManager.INSTANCE;
        int reward = TaskCenterManager.getSignInReward(level);
        // Example: with selectedLevel 3, position 2 is current and reached, positions 0 and 1 are
        // reached only, and positions 3 to 6 are neither.
        boolean isCurrent = this.selectedLevel == level;
        boolean isReached = this.selectedLevel >= level;
        int color = resources.getColor(2131099761);
        int color2 = resources.getColor(2131099779);
        int color3 = resources.getColor(2131099778);
        TextView titleView = levelViewHolder.titleView;
        titleView.setText(String.valueOf(reward));
        TextView subtitleView = levelViewHolder.subtitleView;
        if (isCurrent) {
            subtitleView.setText(resources.getString(2131886300, Integer.valueOf(level)));
        } else {
            subtitleView.setText(resources.getString(2131886301, Integer.valueOf(level)));
        }
        if (isReached) {
            titleView.setTextColor(color);
            subtitleView.setTextColor(color);
        } else {
            titleView.setTextColor(color2);
            subtitleView.setTextColor(color2);
        }
        ImageView iconView = levelViewHolder.iconView;
        // First and last items use their own end-cap backgrounds
        if (position == 0) {
            iconView.setBackgroundResource(2131232978);
        } else if (position == 6) {
            iconView.setBackgroundResource(2131232979);
        } else {
            iconView.setBackgroundColor(color3);
        }
        // Among reached items, the first item's image depends on whether level 1 is the selected
        // one, and a current item after the first gets its own image. Every other reached item
        // takes the reached color as its background instead, which on position 6 replaces the
        // end-cap background.
        if (isReached) {
            if (this.selectedLevel == 1 && position == 0) {
                iconView.setImageResource(2131232975);
            } else if (position == 0) {
                iconView.setImageResource(2131232976);
            } else if (isCurrent) {
                iconView.setImageResource(2131232977);
            } else {
                iconView.setBackgroundColor(color);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = S1_2.c(viewGroup, 2131558507, viewGroup, false);
        // Each item is one eighth of 300 dp, using integer division: if dpToPx(300) returned 900,
        // the width would be 112 px.
        view.getLayoutParams().width = ScreenUtils.dpToPx(300) / 8;
        return new LevelViewHolder(view);
    }
}
