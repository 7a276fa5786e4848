/*
 * Holds the views of the fragment_subscribe layout for a binding that declares no data variables.
 * The constructor stores each view it is given in a public final field. inflate creates the
 * binding by inflating that layout through the data binding library with its default component.
 * The abstract binding methods are left to the concrete subclass; this class only supplies view
 * access and rejects variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class DetailPanelBinding extends ViewDataBinding {

    public static final int defaultIndex;

    public final StretchTextView titleText;
    public final Guideline guideline;
    public final AppCompatImageView icon;
    public final StretchTextView subtitleOne;
    public final StretchTextView subtitleTwo;
    public final StretchTextView subtitleThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final ConstraintLayout contentLayout;
    public final StretchTextView textFour;
    public final ConstraintLayout secondLayout;
    public final TextView labelFive;
    public final CustomProgressView progressView;
    public final TextView labelSix;
    public final TextView labelSeven;

    public DetailPanelBinding(Object bindingComponent, View root, StretchTextView textTitle
            , Guideline guideMain, AppCompatImageView imageIcon,
            StretchTextView viewTab, StretchTextView viewExplore, StretchTextView viewBg, TextView buttonAlbum,
            TextView buttonCreate, ConstraintLayout layoutFriend, StretchTextView textSticker, ConstraintLayout layoutRoom,
            TextView textOutfit, CustomProgressView viewProgress, TextView textDiamond, TextView textCoin) {
        // Zero local fields are reserved, so nothing in this binding is observed for changes.
        super(bindingComponent, root, 0);
        // Arguments are stored in parameter order under other names; for example, textTitle
        // becomes titleText, layoutFriend becomes contentLayout and textCoin becomes labelSeven.
        this.titleText = textTitle;
        this.guideline = guideMain;
        this.icon = imageIcon;
        this.subtitleOne = viewTab;
        this.subtitleTwo = viewExplore;
        this.subtitleThree = viewBg;
        this.labelOne = buttonAlbum;
        this.labelTwo = buttonCreate;
        this.contentLayout = layoutFriend;
        this.textFour = textSticker;
        this.secondLayout = layoutRoom;
        this.labelFive = textOutfit;
        this.progressView = viewProgress;
        this.labelSix = textDiamond;
        this.labelSeven = textCoin;
    }

    static {
        defaultIndex = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not accepted, and this holds
        // for every id.
        return false;
    }

    /** Inflates layout fragment_subscribe, the layout this binding is generated for. */
    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and looks up the matching concrete binding through
        // the library's mapper, so the object returned is a subclass of this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
