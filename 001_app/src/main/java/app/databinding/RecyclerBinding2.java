/*
 * Abstract binding for a section built around a RecyclerView, with header and footer rows included
 * as nested IconRowBaseBinding instances. It keeps fourteen view and binding references as final
 * fields and reserves two observable slots in the superclass. setVariable still rejects every id,
 * so no variable can be set through that generic path.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout root;

  /**
   * A nested binding for an included layout, not a view itself. The header's views are reached
   * through that binding's own fields.
   */
  public final IconRowBaseBinding headerA;

  public final View divider;

  public final ConstraintLayout panel;

  public final AppCompatTextView titleView;

  public final StretchTextView valueText;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  /**
   * Also a nested binding, of the same type as headerA, for the footer row.
   */
  public final IconRowBaseBinding footerRow;

  public final AppCompatTextView captionText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView badgeText;

  public final ConstraintLayout footerLayout;

  public final AppCompatTextView actionText;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerBinding2(Object _bindingComponent, View _root,
        ConstraintLayout root, IconRowBaseBinding headerA, View divider,
        ConstraintLayout panel,
        AppCompatTextView titleView,
        StretchTextView valueText,
        ConstraintLayout contentLayout, RecyclerView recyclerView,
        IconRowBaseBinding footerRow, AppCompatTextView captionText,
        AppCompatTextView subtitleText,
        AppCompatTextView badgeText,
        ConstraintLayout footerLayout,
        AppCompatTextView actionText) {
    // Two observable slots are reserved. Any slot id passed to updateRegistration must stay below
    // this count.
    super(_bindingComponent, _root, 2);
    this.root = root;
    this.headerA = headerA;
    this.divider = divider;
    this.panel = panel;
    this.titleView = titleView;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.footerRow = footerRow;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
