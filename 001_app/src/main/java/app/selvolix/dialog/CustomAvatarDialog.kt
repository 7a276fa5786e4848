/*
 * Shows a purchasable item in a dialog whose content depends on the integer "type_key" argument:
 * types 2, 3 and 4 each fill in a picture, title, price, hint and tips, and any other value
 * dismisses the dialog. onCreate reads the type, onViewReady binds the views, and
 * onActivityCreated then wires click actions, two view-model observers and the content, so the
 * views must be bound before it runs. Choosing a photo goes through a permission result with
 * request code 1, which launches CustomSystemPhotoActivity with request code 999. onActivityResult
 * then loads the returned path into selectedImage with Glide.
 */
package app.selvolix.dialog

import app.avatar4.PortraitLoader
import app.avatar4.ScreenUtils
import app.ui2.BaseDialogFragment
import app.core.AnalyticsState
import app.goods.GoodsConstants
import app.issue.IssueBridge
import app.photo.picker.PermissionDialog
import app.ui.util.ViewUtils
import viewmodel.AlertViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.safedk.android.utils.Logger
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.peripheral.CustomSystemPhotoActivity

class CustomAvatarDialog : BaseDialogFragment() {

    /**
     * All these views are assigned in onViewReady; reading any of them before that throws
     * UninitializedPropertyAccessException, so nothing may touch them earlier in the lifecycle.
     */
    lateinit var buyButton: AppCompatTextView
    lateinit var goodPhoto: AppCompatImageView
    lateinit var goodTitle: AppCompatTextView
    lateinit var goodPrice: AppCompatTextView
    lateinit var selectHint: AppCompatTextView
    lateinit var tipText1: AppCompatTextView
    lateinit var tipText2: AppCompatTextView
    lateinit var tipText3: AppCompatTextView
    lateinit var tipText4: AppCompatTextView
    lateinit var tipIcon4: AppCompatImageView
    lateinit var selectedImage: AppCompatImageView
    lateinit var closeLayout: FrameLayout
    lateinit var layoutSelect: FrameLayout

    /**
     * Stays 0 when no type was passed, and 0 makes onCreate dismiss the dialog; only 2, 3 and 4
     * have content.
     */
    var type: Int = 0
    /**
     * Set to true right before the photo picker is launched from the permission result, so it
     * records that a pick is in progress.
     */
    var awaitingPhoto = false

    // The actions' and observers' names: the photo flag, the chosen-avatar image and closing.
    fun setTakingPhoto(value: Boolean) { awaitingPhoto = value }
    fun getTakingPhoto(): Boolean = awaitingPhoto
    val iv_selected_img: AppCompatImageView get() = selectedImage
    /**
     * Refreshing means closing: the dialog is dismissed rather than redrawn.
     */
    fun refreshContent() = dismissAllowingStateLoss()

    override fun getFragmentTag(): String = "CustomAvatarDialog"

    override fun getThemeResId(): Int = R.style.PopupDialogTheme

    override fun getLayoutResId(): Int = R.layout.dialog_avatar_custom

    override fun onViewReady(view: View) {
        selectedImage = view.findViewById(R.id.selected_image)
        buyButton = view.findViewById(R.id.buy_button)
        closeLayout = view.findViewById(R.id.close_layout)
        goodPhoto = view.findViewById(R.id.photo)
        goodTitle = view.findViewById(R.id.title)
        goodPrice = view.findViewById(R.id.price)
        selectHint = view.findViewById(R.id.select_hint)
        tipText1 = view.findViewById(R.id.tip_text1)
        tipText2 = view.findViewById(R.id.tip_text2)
        tipText3 = view.findViewById(R.id.tip_text3)
        tipText4 = view.findViewById(R.id.tip_text4)
        tipIcon4 = view.findViewById(R.id.tip_icon4)
        layoutSelect = view.findViewById(R.id.layout_select)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Bundle.getInt returns 0 for a missing key, so a null bundle and a bundle without
        // "type_key" both end up as type 0.
        type = args?.getInt("type_key") ?: 0
        if (0 == type) dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The item name property is set once before the first event is logged
        if (!AnalyticsState.itemPropertySet) {
            AnalyticsState.itemPropertySet = true
            // Only the first page shown in the process does this lookup, and its result is not
            // used here; "Null" is the default value passed in.
            IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
        }
        // Logged each time the activity is created, after the item property has been handled.
        IssueBridge.logValue("issue-84rt037tv", "app_itemdetails_page_show", null)
        ViewUtils.setClickAction(buyButton, FragmentAction(this, 2))
        val viewModel = ViewModelProvider(this).get(AlertViewModel::class.java)
        // Both observers are tied to viewLifecycleOwner, so they stop receiving events once the
        // dialog's view is destroyed.
        viewModel.dismissEvent.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel.photoEvent.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        ViewUtils.setClickAction(closeLayout, FragmentAction(this, 3))
        // For example, type 4 reuses the hand hint string, sets only three tips and hides the
        // fourth tip's text and icon, while types 2 and 3 fill all four.
        when (type) {
            2 -> {
                goodPhoto.setImageResource(R.drawable.kv_hand_frame)
                goodTitle.setText(R.string.pip_custom_hand)
                goodPrice.text = GoodsConstants.price2
                selectHint.setText(R.string.pip_custom_hand_hint)

                tipText1.setText(R.string.pip_custom_hand_tip_1)
                tipText2.setText(R.string.pip_custom_hand_tip_2)
                tipText3.setText(R.string.pip_custom_hand_tip_3)
                tipText4.setText(R.string.pip_custom_hand_tip_4)
            }
            3 -> {
                goodPhoto.setImageResource(R.drawable.kv_avatar_frame)
                goodTitle.setText(R.string.pip_custom_avatar)
                goodPrice.text = GoodsConstants.price3
                selectHint.setText(R.string.pip_custom_avatar_hint)

                tipText1.setText(R.string.pip_custom_avatar_tip_1)
                tipText2.setText(R.string.pip_custom_avatar_tip_2)
                tipText3.setText(R.string.pip_custom_avatar_tip_3)
                tipText4.setText(R.string.pip_custom_avatar_tip_4)
            }
            4 -> {
                goodPhoto.setImageResource(R.drawable.kv_anlmt_brush)
                goodTitle.setText(R.string.pip_animal_trace)
                goodPrice.text = GoodsConstants.price4
                selectHint.setText(R.string.pip_custom_hand_hint)

                tipText1.setText(R.string.pip_animal_trace_tip1)
                tipText2.setText(R.string.pip_animal_trace_tip2)
                tipText3.setText(R.string.pip_animal_trace_tip3)

                tipText4.visibility = View.GONE
                tipIcon4.visibility = View.GONE
            }
            else -> {
                // Unknown types leave the views unfilled and dismiss without state loss checks.
                dismissAllowingStateLoss()
            }
        }

        // Only type 3 shows an existing portrait in selectedImage and gets action 0 on the select
        // area; types 2 and 4 get action 1.
        if (type == 3) {
            PortraitLoader.loadPortrait(selectedImage)
            ViewUtils.setClickAction(layoutSelect, FragmentAction(this, 0))
        } else {
            ViewUtils.setClickAction(layoutSelect, FragmentAction(this, 1))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 999 matches the request code used when CustomSystemPhotoActivity is started below.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                val image = data?.getStringExtra("system_photo_key")
                // TextUtils.isEmpty treats null as empty, so missing data, a missing extra and an
                // empty path are all ignored.
                if (!TextUtils.isEmpty(image)) {
                    Glide.with(selectedImage).load(image).into(selectedImage)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results with any other request code are ignored here.
        if (requestCode == 1) {
            if (ScreenUtils.hasPermission(requireActivity())) {
                if (ScreenUtils.hasPermission(requireActivity())) {
                    // The flag is raised before the picker starts, so it is already true when the
                    // result comes back.
                    awaitingPhoto = true
                    safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(
                        this,
                        Intent(context, CustomSystemPhotoActivity::class.java),
                        999
                    )
                }
            } else {
                // When the permission is missing, a PermissionDialog created with false is shown
                // through the parent fragment manager instead of the picker.
                PermissionDialog.newInstance(false).show(parentFragmentManager, "Dialog")
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(
            receiver: Fragment,
            intent: Intent?,
            requestCode: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) return
            receiver.startActivityForResult(intent, requestCode)
        }
    }
}

/** The goods type under the name FragmentAction reads. */
fun CustomAvatarDialog.getType(): Int = type
