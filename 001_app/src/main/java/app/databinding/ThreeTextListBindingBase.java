/*
 * Abstract binding base holding three text views and a RecyclerView, with no observable fields and
 * no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ThreeTextListBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments run title, subtitle, count, then the list, so the count text is third although it
     * is declared first.
     */
    public ThreeTextListBindingBase(Object obj, View r, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, RecyclerView recyclerView) {
        super(obj, r, 0);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.countText = appCompatTextView3;
        this.listView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
