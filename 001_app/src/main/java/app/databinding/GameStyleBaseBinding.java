/*
 * Abstract binding that holds a background view, a tab bar, two side frames, and two included
 * bindings for a bottom tab and tips. The super call declares 2 observed local fields, matching
 * the two cases that the subclass's onFieldChange handles.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GameStyleBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final View backgroundView;

    public final RelativeLayout tabBar;

    public final GridPanelBinding bottomTab;

    public final FrameLayout leftPanel;

    public final FrameLayout rightPanel;

    public final StubBinding tips;

    static {
        DEFAULT_VALUE = 0;
    }

    public GameStyleBaseBinding(Object bindingComponent, View root, View backgroundView, RelativeLayout tabBar, GridPanelBinding bottomTab, FrameLayout leftPanel, FrameLayout rightPanel, StubBinding tips) {
        super(bindingComponent, root, 2);
        this.backgroundView = backgroundView;
        this.tabBar = tabBar;
        this.bottomTab = bottomTab;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.tips = tips;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout activity_main_game_style_tab, the layout this binding is generated for, with no parent. */
    public static GameStyleBaseBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not apply the root's layout params from XML, so
        // whoever adds the view to a parent must supply them.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_game_style_tab, null, false, DataBindingUtil.getDefaultComponent());
    }
}
