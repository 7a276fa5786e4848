/*
 * RecyclerView holder that keeps the DownloadStatusBinding whose root became its item view, so
 * binders reach the child views through binding.
 */
package app.photo.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DownloadStatusBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final DownloadStatusBinding binding;

    public BindingViewHolder(DownloadStatusBinding downloadStatusBinding) {
        super(downloadStatusBinding.getRoot());
        this.binding = downloadStatusBinding;
    }
}
