package decoration.style

import app.databinding.BaseChildrenBinding
import app.databinding.PriceBindingBase

// The decoration style item's names for its binding's views (same constructor places, original
// ids in alphabetical order).
val PriceBindingBase.enableMask get() = emptyView
val PriceBindingBase.ivItem get() = iconStart
val PriceBindingBase.ivSelected get() = iconEnd
val PriceBindingBase.viewSelectedBackground get() = rootLayout

val BaseChildrenBinding.coin get() = imageStart
val BaseChildrenBinding.free get() = imageEnd
val BaseChildrenBinding.loading get() = divider
val BaseChildrenBinding.price get() = label
val BaseChildrenBinding.vip get() = imageExtra
