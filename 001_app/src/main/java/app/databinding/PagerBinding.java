/*
 * Abstract base holding the views of a tabbed pager screen: icons, a coin entry layout, a tab
 * layout, a ViewPager2, text views and one included binding. It accepts no variables and passes a
 * field count of 0, so nothing here schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class PagerBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block below and not read by any shown code.
     */
    public static final int FLAG_NONE;
    public final AppCompatImageView actionIcon;
    public final AppCompatImageView backIcon;
    public final CoinEntryLayout entryLayout;
    public final View firstView;
    public final View secondView;
    public final AppCompatImageView forwardIcon;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconFive;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final StretchTextView tvMsg;
    /**
     * An included layout's binding rather than a view, stored as the caller passed it.
     */
    public final ViewHolderBinding wardrobePopP;
    public final ViewPager2 viewPager;

    static {
        FLAG_NONE = 0;
    }

    public PagerBinding(Object _bindingComponent, View _root
        , AppCompatImageView actionIcon, AppCompatImageView backIcon, CoinEntryLayout entryLayout, View firstView, View secondView,
        AppCompatImageView forwardIcon, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
        AppCompatImageView iconFour, ConstraintLayout contentLayout, AppCompatImageView iconFive, TabLayout tabLayout,
        TextView titleText, StretchTextView tvMsg, ViewHolderBinding wardrobePopP, ViewPager2 viewPager) {
        // The 0 means no local observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.actionIcon = actionIcon;
        this.backIcon = backIcon;
        this.entryLayout = entryLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.forwardIcon = forwardIcon;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.contentLayout = contentLayout;
        this.iconFive = iconFive;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.tvMsg = tvMsg;
        this.wardrobePopP = wardrobePopP;
        this.viewPager = viewPager;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as not handled, so the layout has no bindable variables
        // through this path.
        return false;
    }
}
