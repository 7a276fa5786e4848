/*
 * Glide listener for photo grid items. When the drawable is ready, it refreshes the view model
 * page for the item's category and makes the holder's item view clickable with a fixed background.
 * Both callbacks return false, so Glide still carries on with its normal handling of the result or
 * failure on the target.
 */
package photo.ui;

import mobi.elmerio.selvolix.R;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.mapping.StringUtils;
import app.coin.viewmodel.CoinViewModel;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem;

public final class PhotoLoadAction implements RequestListener<Drawable> {
    public final int kind;
      public final CoinViewModel viewModel;
    public final PhotoItem item;
    public final GridViewHolder holder;

    public PhotoLoadAction(CoinViewModel baseViewModel, PhotoItem photoItem, GridViewHolder gridViewHolder, int i) {
        this.kind = i;
        this.viewModel = baseViewModel;
        this.item = photoItem;
        this.holder = gridViewHolder;
    }

    private final void onLoadStarted(GlideException request, Object obj, Target<Drawable> imageTarget) {
    }

    private final void onLoadFailedDefault(GlideException request, Object obj, Target<Drawable> imageTarget) {
    }

    @Override
    public final boolean onLoadFailed(GlideException request, Object obj, Target<Drawable> imageTarget, boolean isFirstResource) {
        // Failure leaves the holder and view model untouched, and returning false lets Glide run
        // its usual failure handling on the target.
        int kind = this.kind;
        return false;
    }

    /**
     * Refreshes the page named "Template_" plus the item's category. It then makes the holder's
     * item view clickable and sets its background. Every kind does the same here.
     */
    @Override
    public final boolean onResourceReady(Drawable obj, Object obj2, Target<Drawable> imageTarget, DataSource i, boolean isFirstResource) {
        switch (this.kind) {
            default: {
                Drawable drawable = (Drawable) obj;
                // For category "summer" the page name is "Template_summer".
                this.viewModel.refreshPage(StringUtils.concat("Template_", this.item.category));
                RecyclerView.ViewHolder templateViewHolder = this.holder;
                // The item view is made clickable only in this callback, once the image is ready.
                templateViewHolder.itemView.setClickable(true);
                templateViewHolder.itemView.setBackgroundResource(R.drawable.set_background_resource_img);
                // Returning false lets Glide still set the drawable on the target.
                return false;
            }
            case 0: {
                Drawable drawable = (Drawable) obj;
                this.viewModel.refreshPage(StringUtils.concat("Template_", this.item.category));
                RecyclerView.ViewHolder templateViewHolder = this.holder;
                templateViewHolder.itemView.setClickable(true);
                templateViewHolder.itemView.setBackgroundResource(R.drawable.set_background_resource_img);
            }
        }
        return false;
    }
}
