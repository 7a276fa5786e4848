/*
 * Holds the three image views of an avatar cell, looked up once when the holder is created so that
 * each bind reuses them.
 */
package app.avatar.gallery

import mobi.elmerio.selvolix.R
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class AvatarViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    companion object{
        const val VIEW_TYPE_AVATAR = 0
    }

    val avatarImage: ImageView = itemView.findViewById<ImageView>(R.id.image_avatar)
    val checkBadge: ImageView = itemView.findViewById<ImageView>(R.id.image_check)
    val deleteButton: ImageView = itemView.findViewById<ImageView>(R.id.btnDeleteAvatar)
}
