/*
 * Abstract binding base for layout fragment_pro_clothes_vertical that holds eleven views and
 * offers a static inflate. inflate goes through the data binding library, which looks up the
 * concrete binding for that layout and returns it cast to this type. The constructor stores its
 * arguments by position and tracks no observable fields, and setVariable rejects every variable
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class RoundImageBindingBase extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final AppCompatImageView adminImage;
    @NonNull
    public final RoundCornerImageView roundCornerImageView;
    @NonNull
    public final ConstraintLayout titleText;
    @NonNull
    public final AppCompatTextView rootText;
    @NonNull
    public final AppCompatTextView titleText2;
    @NonNull
    public final AppCompatTextView leaveText;
    @NonNull
    public final AppCompatTextView enterText;
    @NonNull
    public final AppCompatTextView inviteText;
    @NonNull
    public final AppCompatTextView joinText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final View rootView;

    /**
     * The argument order matches the order in which fields are assigned below. A subclass must
     * pass the eleven views in exactly this sequence, ending with the plain rootView.
     */
    public RoundImageBindingBase(Object obj,
                                 View r,
                                 AppCompatImageView adminImage,
                                 RoundCornerImageView roundCornerImageView,
                                 ConstraintLayout titleText,
                                 AppCompatTextView rootText,
                                 AppCompatTextView titleText2,
                                 AppCompatTextView leaveText,
                                 AppCompatTextView enterText,
                                 AppCompatTextView inviteText,
                                 AppCompatTextView joinText,
                                 AppCompatTextView detailText,
                                 View rootView) {
        super(obj, r, 0);

        this.adminImage = adminImage;
        this.roundCornerImageView = roundCornerImageView;
        this.titleText = titleText;
        this.rootText = rootText;
        this.titleText2 = titleText2;
        this.leaveText = leaveText;
        this.enterText = enterText;
        this.inviteText = inviteText;
        this.joinText = joinText;
        this.detailText = detailText;
        this.rootView = rootView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is reported as unknown.
        return false;
    }

    /** Inflates layout fragment_pro_clothes_vertical, the layout this binding is generated for. */
    public static RoundImageBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters. The component is whatever
        // DataBindingUtil.setDefaultComponent last set, or null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pro_clothes_vertical, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
