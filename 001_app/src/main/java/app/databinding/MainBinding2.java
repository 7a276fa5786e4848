package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the toolbar, tabs, menu rows and texts of the layout; 9 observable fields are reserved in
 * the base.
 */
public abstract class MainBinding2 extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final TabView dynamicTab;
   public final TabView importantTab;
   public final AppCompatImageView ivBack;
   public final AppCompatImageView ivIcon;
   public final AppCompatTextView ivTitle;
   public final MenuItemView listCollection;
   public final MenuItemView listDraft;
   public final MenuItemView listMyworks;
   public final MenuItemView listMyworks2;
   public final MenuItemView listMyworks3;
   public final MenuItemView listMyworks4;
   public final AppCompatTextView tvCollect;
   public final AppCompatTextView tvWorks;
   public final ToolbarView toolbar;

   static {
      DEFAULT_VALUE = 0;
   }

   public MainBinding2(Object component, View root, ToolbarView toolbar, TabView dynamicTab, TabView importantTab, AppCompatTextView ivTitle, MenuItemView listCollection, MenuItemView listDraft, MenuItemView listMyworks, MenuItemView listMyworks2, MenuItemView listMyworks3, MenuItemView listMyworks4,
         AppCompatImageView ivBack, AppCompatImageView ivIcon, AppCompatTextView tvCollect, AppCompatTextView tvWorks) {
      // The 9 must match the number of local field slots the concrete subclass tracks.
      super(component, 9, root);
      this.toolbar = toolbar;
      this.dynamicTab = dynamicTab;
      this.importantTab = importantTab;
      this.ivTitle = ivTitle;
      this.listCollection = listCollection;
      this.listDraft = listDraft;
      this.listMyworks = listMyworks;
      this.listMyworks2 = listMyworks2;
      this.listMyworks3 = listMyworks3;
      this.listMyworks4 = listMyworks4;
      this.ivBack = ivBack;
      this.ivIcon = ivIcon;
      this.tvCollect = tvCollect;
      this.tvWorks = tvWorks;
   }
}
