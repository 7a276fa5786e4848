/*
 * Full-screen dialog that can't be cancelled, shown when the avatar limit is reached. onCreate
 * reads the origin argument, and onCreateView picks one of two layouts from an experiment value.
 * onActivityCreated then logs a show event that matches the origin and wires the close button. The
 * dialog also closes when a result with request code 1 comes back.
 */
package app.mainpage

import mobi.elmerio.selvolix.R
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import app.avatar.render.AvatarUtils
import app.issue.IssueBridge
import app.photo.ui.DialogBuilder
import app.ui.util.setThrottledClickListener
import app.dispatch3.AnalyticsLogger
class AvatarLimitDialog : AppCompatDialogFragment() {
    private var closeButton: AppCompatImageView? = null
    private var origin: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_Fullscreen)
        isCancelable = false
        // Without arguments, origin stays null, so no show event is logged later.
        val arguments = arguments ?: return
        origin = arguments.getString("origin")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogBuilder(this, requireActivity(), theme, 8)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The v2 layout is used only when the bridge is enabled and the testgroup value equals
        // TestGroup7, with TestGroup1 passed as the default. Reading it here also sets
        // AvatarUtils.remoteConfigFetched, which AvatarUnlockDialog checks before it reads the
        // same value.
        val layout = if (IssueBridge.enabled) {
            AvatarUtils.remoteConfigFetched = true
            val flag = IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            if (flag.equals("TestGroup7")) {
                R.layout.avatar_limit_dialog_v2
            } else {
                R.layout.avatar_limit_dialog
            }
        } else {
            R.layout.avatar_limit_dialog
        }
        var view = inflater.inflate(layout, container)
        closeButton = view.findViewById(R.id.close)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Any origin other than Home or Sticker, including null, logs nothing.
        if (TextUtils.equals(origin, "Home")) {
            AnalyticsLogger.logEvent("App_AvatarGallery_AddAvatarMaxAlert_Show")
        } else if (TextUtils.equals(origin, "Sticker")) {
            AnalyticsLogger.logEvent("App_StickerPage_AddAvatarMaxAlert_Show")
        }
        closeButton?.setThrottledClickListener { dismissAllowingStateLoss() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 closes the dialog; other results go to super and are otherwise
        // ignored.
        if (requestCode == 1) {
            dismissAllowingStateLoss()
        }
    }
}
