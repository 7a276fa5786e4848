/*
 * Pairs a RecyclerView with its loading-state view for a list fragment layout, leaving inflation
 * and mapping to a generated subclass; no layout variables are accepted.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public abstract class EmojiFragmentListBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final AdapterLoadingView loadingView;
    public final RecyclerView recyclerView;

    public EmojiFragmentListBinding(Object obj, View view, AdapterLoadingView adapterLoadingView, RecyclerView recyclerView) {
        // Zero local fields means nothing here is observed for changes.
        super(obj, view, 0);
        this.loadingView = adapterLoadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
