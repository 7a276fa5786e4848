/*
 * Dialog that shows the no-ads tips layout and closes when its ivTipClose image is tapped.
 */
package app.ads3

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ui2.BaseDialogFragment
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R

class NoAdsTipsDialog : BaseDialogFragment() {
    @JvmField
    var imageView: AppCompatImageView? = null

    override fun onViewReady(view: View) {
        imageView = view.findViewById(R.id.ivTipClose)
    }

    override fun getFragmentTag(): String = "NO_ADS_TIPS"

    override fun getLayoutResId(): Int {
        return R.layout.no_ads_tips_dialog_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewReady may leave imageView null if the layout lacks ivTipClose, so no click is bound
        // then.
        imageView?.let {
            ViewUtils.bindClick(
                it,
                {
                    // Allowing state loss lets a tap close the dialog even after the host has
                    // saved its state, where a plain dismiss would throw.
                    dismissAllowingStateLoss()
                })
        }
    }
}
