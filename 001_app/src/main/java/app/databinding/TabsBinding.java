/*
 * Abstract base for the activity_select_sticker layout. It holds a root view, an icon, a tab
 * layout, a pager and one included binding, and inflate creates it without a parent through the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.view.ATViewPager;

public abstract class TabsBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block below and not read by any shown method.
     */
    public static final int FLAG_NONE;
    public final View root;
    public final AppCompatImageView icon;
    public final TabLayout tabLayout;
    public final ViewHolderBinding badgeView;
    public final ATViewPager viewPager;

    static {
        FLAG_NONE = 0;
    }

    public TabsBinding(Object _bindingComponent, View _root
        , View root, AppCompatImageView icon, TabLayout tabLayout, ViewHolderBinding badgeView, ATViewPager viewPager) {
        // A field count of 0 means no observable fields are tracked, so rebinds never come from
        // field changes.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.badgeView = badgeView;
        this.viewPager = viewPager;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout activity_select_sticker, the layout this binding is generated for, with no parent. */
    public static TabsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the caller to attach the returned root
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_sticker, null, false, DataBindingUtil.getDefaultComponent());
    }
}
