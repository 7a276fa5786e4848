/*
 * Exposes the views of a text-entry panel as final fields and carries two untyped layout
 * variables, style and panel index, through plain getters and setters. The setters only store the
 * value and do not request a rebind. setVariable accepts no id, so these two variables change only
 * through the typed setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.AutoSizableEditText;

public abstract class EditorPanelBinding2 extends ViewDataBinding {
    public final AutoSizableEditText enterText;
    public final AppCompatImageView icDone;
    public final RecyclerView listGradient;
    public final RecyclerView listTab;
    public final ConstraintLayout searchBox;
    public final RecyclerView themeFavorite;
    public final AppCompatTextView txtCoinNum;
    public final AppCompatTextView txtChange;
    public final AppCompatTextView txtReset;
    // The layout's variables: the chosen text style and the open panel (0 style list, 1 keyboard).
    protected Object mStyle;
    protected Object mPanelIndex;

    /**
     * The constructor takes listGradient first and enterText second, not the field order, so
     * subclasses must pass views in this argument order.
     */
    public EditorPanelBinding2(Object component, View root, RecyclerView listGradient, AutoSizableEditText enterText,
                                  RecyclerView listTab, AppCompatImageView icDone, AppCompatTextView txtChange, AppCompatTextView txtReset, ConstraintLayout searchBox,
                                  RecyclerView themeFavorite, AppCompatTextView txtCoinNum) {
        // No observed local fields.
        super(component, root, 0);
        this.listGradient = listGradient;
        this.enterText = enterText;
        this.listTab = listTab;
        this.icDone = icDone;
        this.txtChange = txtChange;
        this.txtReset = txtReset;
        this.searchBox = searchBox;
        this.themeFavorite = themeFavorite;
        this.txtCoinNum = txtCoinNum;
    }

    public Object getStyle() {
        return mStyle;
    }

    public Object getPanelIndex() {
        return mPanelIndex;
    }

    /**
     * Only stores the value; nothing marks the binding dirty, so no view refreshes because of this
     * call.
     */
    public void setStyle(Object style) {
        this.mStyle = style;
    }

    public void setPanelIndex(Object panelIndex) {
        this.mPanelIndex = panelIndex;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a generic setVariable call leaves mStyle and mPanelIndex
        // untouched.
        return false;
    }
}
