package app.avatar8

import android.view.View
import app.databinding.ListScreenBinding
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.StretchTextView

/**
 * Views of the cart sheet (dialog_recommend_shopping_cart) that ListScreenBinding keeps no field
 * for: the close button (binding slot 2), the selected-count text (slot 8) and the purchase
 * button (slot 21).
 */
internal val ListScreenBinding.closeShoppingCart: View get() = root.findViewById(R.id.close_button_5)
internal val ListScreenBinding.stretchText: StretchTextView get() = root.findViewById(R.id.stretch_text_view)
internal val ListScreenBinding.purchaseBtn: View get() = root.findViewById(R.id.action_layout)
