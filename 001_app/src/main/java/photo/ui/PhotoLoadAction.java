package photo.ui;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.mapping.StringUtils;
import app.coin.viewmodel.CoinViewModel;
import app.glide.listener.ImageLoadListener;
import app.glide.load.ImageLoaderRequest;
import app.glide.target.ImageTarget;

import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem;

/**
 * Image load listener whose branch is picked by kind. On success every kind reports the page and
 * enables the cell.
 */
public final class PhotoLoadAction implements ImageLoadListener {
    public final int kind;
      public final CoinViewModel viewModel;
    public final PhotoItem item;
    public final GridViewHolder holder;

    /**
     * kind selects the branch taken in each callback.
     */
    public PhotoLoadAction(CoinViewModel baseViewModel, PhotoItem photoItem, GridViewHolder gridViewHolder, int i) {
        this.kind = i;
        this.viewModel = baseViewModel;
        this.item = photoItem;
        this.holder = gridViewHolder;
    }

    private final void onLoadStarted(ImageLoaderRequest request, Object obj, ImageTarget imageTarget) {
    }

    private final void onLoadFailedDefault(ImageLoaderRequest request, Object obj, ImageTarget imageTarget) {
    }

    @Override
    public final void onLoadFailure(ImageLoaderRequest request, Object obj, ImageTarget imageTarget) {
        int kind = this.kind;
    }

    /**
     * Refreshes the page named "Template_" plus the item's category. It then makes the holder's
     * item view clickable and sets its background. Every kind does the same here.
     */
    @Override
    public final void onResourceReady(Object obj, Object obj2, ImageTarget imageTarget, int i) {
        switch (this.kind) {
            default: {
                Drawable drawable = (Drawable) obj;
                this.viewModel.refreshPage(StringUtils.concat("Template_", this.item.category));
                RecyclerView.ViewHolder templateViewHolder = this.holder;
                templateViewHolder.itemView.setClickable(true);
                templateViewHolder.itemView.setBackgroundResource(2131231981);
                return;
            }
            case 0: {
                Drawable drawable = (Drawable) obj;
                this.viewModel.refreshPage(StringUtils.concat("Template_", this.item.category));
                RecyclerView.ViewHolder templateViewHolder = this.holder;
                templateViewHolder.itemView.setClickable(true);
                templateViewHolder.itemView.setBackgroundResource(2131231981);
            }
        }
    }
}
