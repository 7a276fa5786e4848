/*
 * Exposes seven views of a bottom bar layout as final fields set once in the constructor: a header
 * with an avatar and a name, and three panels. With zero observable fields and a setVariable that
 * always returns false, the binding evaluates no expressions.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoEditBottomBarOldBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout headerLayout;

  public final AppCompatImageView avatarView;

  public final AppCompatTextView nameText;

  public final ConstraintLayout firstPanel;

  public final ConstraintLayout secondPanel;

  public final ConstraintLayout thirdPanel;

  public PhotoEditBottomBarOldBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout headerLayout, AppCompatImageView avatarView, AppCompatTextView nameText, ConstraintLayout firstPanel, ConstraintLayout secondPanel, ConstraintLayout thirdPanel) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
