package app.avatar.util

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feature.ui.ClothesSaleViewHolder
import mobi.elmerio.selvolix.R

/** Builds the cell of a feature sale list; compact picks the smaller variant. */
object SaleItemInflater {
    @JvmStatic
    fun inflateItemView(parent: ViewGroup, compact: Boolean): ClothesSaleViewHolder =
        ClothesSaleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_clothes_sale_cell, parent, false), compact)
}
