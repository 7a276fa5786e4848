package app.clothes.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R

/**
 * A clothing group row of the dress-up game: the group icon.
 */
class ClothesGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val groupIcon: ImageView = view.findViewById(R.id.dress_up_category_icon)
}
