/*
 * Clickable text span that opens the privacy policy URL when linkIndex is 0 and the terms of
 * service URL for any other index.
 */
package privacy.ui

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.avatar4.ScreenUtils

/**
 * Clickable span for the Privacy Policy and Terms of Service links.
 */
class PolicyLinkSpan(
    val activity: Activity,
    val linkIndex: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (linkIndex) {
            0 -> ScreenUtils.openUrl(activity, PrivacyTextHelper.privacyPolicyUrl)
            else -> ScreenUtils.openUrl(activity, PrivacyTextHelper.termsOfServiceUrl)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Because the base call is skipped, only the underline is removed and the text colour is
        // left unchanged.
        ds.setUnderlineText(false)
    }
}
