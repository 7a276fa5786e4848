package app.view

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * A copy of the picture this view shows now (FeatureViewHolder keeps it as the error image of
 * the next load, so a failed reload leaves the same picture); null when it shows none.
 */
fun ImageView.toDrawable(): Drawable? = drawable?.constantState?.newDrawable(resources) ?: drawable
