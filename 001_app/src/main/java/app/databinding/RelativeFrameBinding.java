/*
 * Abstract binding for the main tab layout. It holds a RelativeLayout container, two FrameLayouts
 * and two nested bindings for included layouts. The static inflate method creates it with no
 * parent, so whoever calls it must attach the returned root.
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

public abstract class RelativeFrameBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final View bottomBarBackground;

  public final RelativeLayout container;

  public final CardItemBindingBase bannerView;

  public final FrameLayout frameA;

  public final FrameLayout frameB;

  public final ContentBindingBase footerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public RelativeFrameBinding(Object _bindingComponent, View _root,
        View root, RelativeLayout container, CardItemBindingBase bannerView, FrameLayout frameA,
        FrameLayout frameB, ContentBindingBase footerView) {
    // Two observable slots are reserved, so slot ids used with updateRegistration must be 0 or 1.
    super(_bindingComponent, _root, 2);
    // The constructor parameter named root is stored as bottomBarBackground, so callers must pass
    // that view in this position.
    this.bottomBarBackground = root;
    this.container = container;
    this.bannerView = bannerView;
    this.frameA = frameA;
    this.frameB = frameB;
    this.footerView = footerView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

    /** Inflates layout activity_main_app_style_tab, the layout this binding is generated for, with no parent. */
    public static RelativeFrameBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so
        // the container that later receives the view decides them.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_app_style_tab, null, false, DataBindingUtil.getDefaultComponent());
    }
}
