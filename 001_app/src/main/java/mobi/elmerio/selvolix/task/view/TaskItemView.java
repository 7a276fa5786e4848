/*
 * A task row that inflates its layout into itself and keeps the get, go, done and coin views in
 * public fields so callers can show or hide them. When XML attributes are given, it fills the
 * icon, title, message and coin count from them. Both static helpers pass the task to the
 * presenter's onTaskAction.
 */
package mobi.elmerio.selvolix.task.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.base.feature.task.presenter.TaskPresenter;
import app.tasks.TaskItem;

import mobi.elmerio.selvolix.R;

import java.util.Locale;

public class TaskItemView extends ConstraintLayout {

  public View taskGetView;
  public View taskGoView;
  public View taskDoneView;
  public View taskCoinIconView;
  public TextView taskCoinCountView;

  public TaskItemView(Context context) {
    this(context, null);
  }

  public TaskItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(getContext()).inflate(R.layout.view_task_center_task_item, this, true);

    // The row layout must hold these three views under these ids.
    ImageView icon = findViewById(R.id.icon);
    TextView title = findViewById(R.id.title);
    TextView message = findViewById(R.id.message);
    taskGetView = findViewById(R.id.task_get);
    taskGoView = findViewById(R.id.task_go);
    taskDoneView = findViewById(R.id.task_done);
    taskCoinIconView = findViewById(R.id.task_coin_icon);
    taskCoinCountView = findViewById(R.id.task_coin_count);

    // When the view is built in code, attrs is null and the row keeps whatever the layout itself
    // shows.
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TaskItemView);
      // For a Portuguese locale the get text is set to 11 scaled pixels, and this cast needs
      // task_get to be a TextView.
      if ("pt".equals(Locale.getDefault().getLanguage())) {
        ((TextView) taskGetView)
            .setTextSize(11);
      }
      // Attributes are read by index into the TaskItemView styleable. A resource id of 0 means
      // unset, so that part of the layout is left as it is.
      int iconId = a.getResourceId(1, 0);
      if (iconId != 0) {
        icon.setImageResource(iconId);
      }
      int titleId = a.getResourceId(3, 0);
      if (titleId != 0) {
        title.setText(titleId);
      }
      int messageId = a.getResourceId(2, 0);
      if (messageId != 0) {
        message.setText(messageId);
      }
      // A count of -1 means it was not given. Any other value, such as 20, is formatted into the
      // task_coin string.
      int countIndex = a.getInt(0, -1);
      if (countIndex != -1) {
        taskCoinCountView.setText(
            getContext().getResources().getString(R.string.task_coin, countIndex)
        );
      }

      // The TypedArray must be recycled after the last read and not used afterwards.
      a.recycle();
    }
  }

  /**
   * goTask and claimReward make the same presenter call with the task.
   */
  public static void goTask(TaskPresenter presenter, TaskItem task, View view) {
    presenter.onTaskAction(task);
  }

  public static void claimReward(TaskPresenter presenter, TaskItem task, View view) {
    presenter.onTaskAction(task);
  }
}
