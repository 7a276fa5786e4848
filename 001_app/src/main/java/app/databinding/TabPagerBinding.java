/*
 * Base binding holding a background view, an icon, a TabLayout, a nested ViewHolderBinding header
 * and an ATViewPager, each set once from the constructor. It takes no variables and tracks no
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.view.ATViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final View background;

    public final AppCompatImageView icon;

    public final TabLayout tabs;

    public final ViewHolderBinding header;

    public final ATViewPager pager;

    public TabPagerBinding(final Object bindingComponent, final View view,
                           final View background, final AppCompatImageView avatar,
                           final TabLayout tabs, final ViewHolderBinding header,
                           final ATViewPager view2) {
        super(bindingComponent, view, 0);
        this.background = background;
        // The parameter avatar lands in icon and view2 lands in pager.
        this.icon = avatar;
        this.tabs = tabs;
        // May be null: TabPagerLayoutBinding passes null when its header slot is empty.
        this.header = header;
        this.pager = view2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
