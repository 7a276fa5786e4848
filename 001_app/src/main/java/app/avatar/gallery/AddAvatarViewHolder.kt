package app.avatar.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The gallery's "add avatar" cell; its click is set when it is created. */
class AddAvatarViewHolder(view: View) : RecyclerView.ViewHolder(view)
