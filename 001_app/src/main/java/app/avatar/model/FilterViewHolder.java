/*
 * Holds the binding for one named banner item in a recycler list, with the binding's root as the
 * item view, and offers a static check of a tag against a list of tag lists.
 */
package app.avatar.model;

import kotlin.collections.CollectionsKt;

import app.databinding.AdapterAvatarBannerNamedItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final AdapterAvatarBannerNamedItemBinding binding;

    public FilterViewHolder(AdapterAvatarBannerNamedItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // An empty filter list matches every tag; otherwise any nested list containing the tag matches.
    public static boolean containsTag(String tag, List list) {
        if (list.isEmpty()) {
            return true;
        } else {
            for (Object element : list) {
                // Elements that are not lists, null included, are skipped instead of failing the
                // cast, so a list holding only such elements matches nothing.
                List list2 = element instanceof List ? (List) element : null;
                if (list2 != null && CollectionsKt.contains((Iterable) list2, tag)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final int VIEW_TYPE = 0;
}
