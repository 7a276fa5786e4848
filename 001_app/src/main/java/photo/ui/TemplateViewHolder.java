/*
 * Photo view holder for template grid items; it adds nothing beyond passing its view to
 * PhotoViewHolder, and its three view-type constants all hold 0.
 */
package photo.ui;

import android.view.View;

import androidx.annotation.NonNull;

public final class TemplateViewHolder extends PhotoViewHolder {
    public static final int VIEW_TYPE_TEMPLATE = 0;
      public static final int VIEW_TYPE_LOADING = 0;
    public static final int VIEW_TYPE_FOOTER = 0;


    public TemplateViewHolder(@NonNull View view) {
        super(view);
    }
}
