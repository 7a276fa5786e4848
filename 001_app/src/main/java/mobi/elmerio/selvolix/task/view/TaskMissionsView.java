/*
 * A card holding four gift slots, with ids gift1, gift3, gift5 and gift7. It inflates the mission
 * card layout and wraps each slot's views in a GiftViews holder, stored under the slot's number.
 * The four Lottie animations are collected into an AnimationGroup, which frameSyncListener walks
 * to keep running gifts on one frame. The count text and the TaskProgressView are kept for callers
 * to update, and onTaskClick passes a task to the presenter.
 */
package mobi.elmerio.selvolix.task.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import app.core.base.feature.task.presenter.TaskPresenter;
import app.tasks.TaskItem;

import mobi.elmerio.selvolix.R;

import java.util.HashMap;
import java.util.Map;

public class TaskMissionsView extends CardView {

  public LottieAnimationView animationView;
  public Map<Integer, TaskMissionsView.GiftViews> giftViews;
  public TaskMissionsView.AnimationGroup animationGroup;

  public TextView countText;
  public TaskProgressView progressView;

  public TaskMissionsView(Context context) {
    this(context, null);
  }

  public TaskMissionsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TaskMissionsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(getContext()).inflate(R.layout.view_task_center_mission_card, this, true);

    TaskMissionsView.GiftViews giftViews1 = new TaskMissionsView.GiftViews(this,
        R.id.gift1,
        R.id.gift1Got,
        R.id.gift1Animation,
        R.id.gift1Title);
    TaskMissionsView.GiftViews giftViews3 = new TaskMissionsView.GiftViews(this,
        R.id.gift3,
        R.id.gift3Got,
        R.id.gift3Animation,
        R.id.gift3Title);
    TaskMissionsView.GiftViews giftViews5 = new TaskMissionsView.GiftViews(this,
        R.id.gift5,
        R.id.gift5Got,
        R.id.gift5Animation,
        R.id.gift5Title);
    TaskMissionsView.GiftViews giftViews7 = new TaskMissionsView.GiftViews(this,
        R.id.gift7,
        R.id.gift7Got,
        R.id.gift7Animation,
        R.id.gift7Title);

    // The keys 1, 3, 5 and 7 are the numbers TaskProgressView prints on its four dots, so a slot
    // can be found by that number.
    giftViews = new HashMap<>();
    giftViews.put(1, giftViews1);
    giftViews.put(3, giftViews3);
    giftViews.put(5, giftViews5);
    giftViews.put(7, giftViews7);

    // The order gift1, gift3, gift5, gift7 decides which running animation the frame sync treats
    // as the first.
    animationGroup = new TaskMissionsView.AnimationGroup(this,
        R.id.gift1Animation,
        R.id.gift3Animation,
        R.id.gift5Animation,
        R.id.gift7Animation);

    countText = findViewById(R.id.count);
    progressView = findViewById(R.id.progress);
  }

  // Frame of the first running gift animation, or 0 when none runs.
  private int getAnimationStartFrame() {
    // Only the first running view in group order counts. For example, if gift3 is at frame 12 and
    // gift7 is also running, the result is 12.
    for (LottieAnimationView view : animationGroup.views) {
      if (view.isAnimating()) {
        return view.getFrame();
      }
    }
    return 0;
  }

  // Keeps the other running gift animations on the same frame.
  public ValueAnimator.AnimatorUpdateListener frameSyncListener = new ValueAnimator.AnimatorUpdateListener() {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
      // On each update, every other running animation except animationView is moved to the start
      // frame. In the example above, gift7 is set to frame 12.
      int startFrame = getAnimationStartFrame();
      for (LottieAnimationView view : animationGroup.views) {
        if (view.isAnimating() && animationView != view) {
          view.setFrame(startFrame);
        }
      }
    }
  };

  public View.OnClickListener clickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
    }
  };

  /**
   * Holds one slot's gift, got, animation and title views, which are found once and are final.
   */
  public static class GiftViews {

    public final View giftView;
    public final View gotView;
    public final LottieAnimationView animation;
    public final TextView titleText;

    public GiftViews(View parent, int viewId, int gotViewId, int animationId, int titleId) {
      giftView = parent.findViewById(viewId);
      gotView = parent.findViewById(gotViewId);
      animation = parent.findViewById(animationId);
      titleText = parent.findViewById(titleId);
    }
  }

  public static class AnimationGroup {

    public final LottieAnimationView[] views;

    /**
     * views[i] is the view for ids[i]. Each id must exist in the layout, because the frame sync
     * loops call methods on every entry.
     */
    public AnimationGroup(View parent, int... ids) {
      views = new LottieAnimationView[ids.length];
      for (int i = 0; i < views.length; i++) {
        views[i] = parent.findViewById(ids[i]);
      }
    }
  }

  /**
   * The clicked view is passed in but not read, so only the task reaches the presenter.
   */
  public static void onTaskClick(TaskPresenter presenter, TaskItem task,
      View view) {
    presenter.onTaskAction(task);
  }
}
