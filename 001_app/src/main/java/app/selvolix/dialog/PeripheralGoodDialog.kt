/*
 * Shows a promotional cover for one kind of goods, chosen by the integer passed as
 * "dialog_type_key", and opens the matching detail screen when the view button is tapped. onCreate
 * reads the type and logs the show event. onActivityCreated marks the promo as shown both in
 * memory and in preferences, fills the cover and title, and wires the close and view buttons. Type
 * 1 opens CustomTShirtFragment, type 5 opens KeyTagFragment, and any other value opens
 * GoodsDetailFragment with the type passed on as "type_key".
 */
package app.selvolix.dialog

import app.selvolix.dialog.CustomAvatarDialog as GoodsDetailFragment
import app.selvolix.dialog.GoodDetailDialog as KeyTagFragment
import app.issue.IssueBridge

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.core.AnalyticsState
import app.prefs.PreferenceUtils
import app.view.setOnClick
import app.goods.GoodsConstants
import base.BaseDialogFragment

class PeripheralGoodDialog : BaseDialogFragment() {
    /**
     * A value of 0 means no type was given. onCreate sets this field before any view exists.
     */
    var goodType = 0

    lateinit var ivGoodsCover: AppCompatImageView
    lateinit var tvCustomTitle: AppCompatTextView
    lateinit var tvViewBtn: AppCompatTextView
    lateinit var ivClose: AppCompatImageView

    override fun initViews(view: View) {
        ivGoodsCover = view.findViewById(R.id.ivGoodsCover)
        tvCustomTitle = view.findViewById(R.id.tvCustomTitle)
        tvViewBtn = view.findViewById(R.id.tvViewBtn)
        ivClose = view.findViewById(R.id.ivClose)
    }

    override fun getTitle(): String {
        return "PeripheralGoodCover"
    }

    override fun getLayoutId(): Int {
        return R.layout.peripheral_good_layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        GoodsConstants.peripheralGoodShown = true
        // Stored in preferences so the flag persists across launches, while GoodsConstants holds
        // the same flag for the current process only.
        PreferenceUtils.putBoolean("PeripheralGood", "hasShow", true)
        val typefaces = ResourcesCompat.getFont(tvCustomTitle.context, R.font.proxima_nova_alt_bold)
        tvCustomTitle.typeface = typefaces
        // the goods type selects the cover image and the title
        if (goodType == 1) {
            ivGoodsCover.setImageResource(R.drawable.good_custom_t_shirt_cover)
            tvCustomTitle.setText(R.string.create_your_own_custom_t_shirts)
        } else if (goodType == 2) {
            ivGoodsCover.setImageResource(R.drawable.good_custom_key_chain_cover)
            tvCustomTitle.setText(R.string.create_your_own_key_tag)
        } else if (goodType == 3) {
            ivGoodsCover.setImageResource(R.drawable.good_acrylic_stand_cover)
            tvCustomTitle.setText(R.string.create_your_own_acrylic_stand)
        } else if (goodType == 5) {
            ivGoodsCover.setImageResource(R.drawable.good_key_tag_cover)
            tvCustomTitle.setText(R.string.create_your_own_laser_engraving_key_tag)
        } else if (goodType == 4) {
            ivGoodsCover.setImageResource(R.drawable.good_phone_case_cover)
            tvCustomTitle.setText(R.string.create_your_own_phone_case)
        }
        ivClose.setOnClick {
            closeDialog()
        }

        tvViewBtn.setOnClick {
            // The same once-per-process item property is set on CustomTShirtFragment's creation,
            // and the property is set here only if no screen has set it yet.
            if (!AnalyticsState.itemPropertySet) {
                AnalyticsState.itemPropertySet = true
                IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
            }
            IssueBridge.logValue("issue-84rt037tv", "app_itemalert_view_click", null)
            // For example, with type 3 neither branch matches, so GoodsDetailFragment receives
            // type_key=3.
            if (goodType == 1) {
                val customTShirtFragment = CustomTShirtFragment()
                customTShirtFragment.show(parentFragmentManager)
            } else if (goodType == 5) {
                val fragment = KeyTagFragment()
                fragment.show(parentFragmentManager)
            } else {
                val goodsDetailFragment = GoodsDetailFragment()
                val bundle = Bundle()
                bundle.putInt("type_key", goodType)
                goodsDetailFragment.arguments = bundle
                goodsDetailFragment.show(parentFragmentManager)
            }
            // The promo closes itself only after the detail screen has been asked to show.
            closeDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both yield 0.
        goodType = arguments?.getInt("dialog_type_key", 0) ?: 0
        // nothing to show without a goods type
        if (goodType == 0) {
            // dismissAllowingStateLoss does not return from onCreate, so the analytics below still
            // run when the type is 0.
            dismissAllowingStateLoss()
        }
        if (!AnalyticsState.itemPropertySet) {
            AnalyticsState.itemPropertySet = true
            IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
        }
        IssueBridge.logValue("issue-84rt037tv", "app_item_alert_show", null)
    }
}
