/*
 * Confirms a purchase in a bottom sheet. onCreate reads the goods type and change flag from the
 * arguments. onActivityCreated logs the alert-shown event, fills the title and both price fields
 * for that type, and binds the Pay button to ActionLambda kind 17. showPayResult later closes the
 * sheet and opens GoodPayResultDialog on the parent fragment. Because onCreate runs before
 * onActivityCreated, payType is already set when the texts are chosen.
 */
package app.selvolix.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.core.AnalyticsState
import app.dispatch.ActionLambda
import app.issue.IssueBridge
import base.BaseBottomSheet
import app.goods.GoodsConstants
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.CustomProgressView
import app.ui.util.ViewUtils

class PayConfirmSheet : BaseBottomSheet() {

    /**
     * Read from "type_key"; 0, which is also the value when the argument or the whole bundle is
     * missing, makes the sheet dismiss itself in onCreate.
     */
    private var payType: Int = 0
    var hasShown: Boolean = false
    /**
     * Read from "change_key", which FragmentAction fills from the dialog's taking-photo flag.
     */
    var changeFlag = false
    private lateinit var tv_pay_title: AppCompatTextView
    private lateinit var tv_good_price: AppCompatTextView
    private lateinit var tv_final_price: AppCompatTextView
    lateinit var tv_btn_pay: AppCompatTextView
    private lateinit var progressView: CustomProgressView
    private lateinit var descriptionView: AppCompatTextView
    // The pay click's loading state (ActionLambda kind 17): the spinner, the waiting text, and the view the payment step is posted on.
    val iv_loading: View get() = progressView
    val tv_waiting: View get() = descriptionView
    val handlerView: View get() = tv_btn_pay

    override fun bindViews(root: View) {
        tv_pay_title = root.findViewById(R.id.tv_pay_title)
        tv_good_price = root.findViewById(R.id.tv_good_price)
        tv_final_price = root.findViewById(R.id.tv_pay_price)
        tv_btn_pay = root.findViewById(R.id.button_pay)
        progressView = root.findViewById(R.id.progress_view)
        descriptionView = (root.findViewById(R.id.tv_payment_description))
    }

    override fun getSheetName(): String = "BottomCustomGoodPay"

    override fun getLayoutId(): Int = R.layout.fragment_sheet_custom_pay_confirm

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The item name is reported once before the first event
        if(!AnalyticsState.isInitialized()){
            AnalyticsState.setInitialized(true)
            IssueBridge.getStringFromIssue("issue-84rt037tv","item_name","Null")
        }
        IssueBridge.logValue("issue-84rt037tv","app_itemcart_alert_show",null)
        // Types 1 to 5 each set one title string and show the same GoodsConstants price as both
        // the goods price and the final price; any other type leaves the layout's texts unchanged.
        when (payType) {
            1 -> {
                tv_pay_title.setText(R.string.shop_buy_premium)
                tv_good_price.text = GoodsConstants.price1
                tv_final_price.text = GoodsConstants.price1
            }
            2 -> {
                tv_pay_title.setText(R.string.shop_buy_shape)
                tv_good_price.text = GoodsConstants.price2
                tv_final_price.text = GoodsConstants.price2
            }
            3 -> {
                tv_pay_title.setText(R.string.shop_buy_clothes)
                tv_good_price.text = GoodsConstants.price3
                tv_final_price.text = GoodsConstants.price3
            }
            4 -> {
                tv_pay_title.setText(R.string.shop_buy_props)
                tv_good_price.text = GoodsConstants.price4
                tv_final_price.text = GoodsConstants.price4
            }
            5 -> {
                tv_pay_title.setText(R.string.shop_buy_background)
                tv_good_price.text = GoodsConstants.price5
                tv_final_price.text = GoodsConstants.price5
            }
        }
        ViewUtils.setOnClick(tv_btn_pay, { ActionLambda(this, 17)() })
    }

    /**
     * The payment step (TaskRunnable kind 16, 800 ms after Pay): the sheet closes and the goods dialog that opened
     * it shows the payment's result (GoodPayResultDialog, which reads that dialog's models).
     */
    fun showPayResult() {
        // With no parent fragment the method returns before dismissing, so the sheet stays open
        // and no result dialog appears.
        val goodsDialog = parentFragment ?: return
        // Allowing state loss keeps this from throwing when the fragment state has already been
        // saved.
        dismissAllowingStateLoss()
        // Shown on the parent's child manager, so the result dialog belongs to the goods dialog
        // and not to this sheet, which is closing.
        GoodPayResultDialog().show(goodsDialog.childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments payType stays 0 and changeFlag stays false.
        arguments?.run {
            payType = getInt("type_key")
            changeFlag = getBoolean("change_key")
        }
        if(payType == 0) {
            dismissAllowingStateLoss()
        }
    }
}
