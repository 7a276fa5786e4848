package privacy.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.config.ConfigLoader
import app.prefs.PreferenceUtils

/**
 * Shared helper for rendering the "grant privacy permission" text with
 * clickable Privacy Policy and Terms of Service links.
 */
object PrivacyTextHelper {

    /**
     * This is read once, when the object is first used, so later changes to the config are not
     * picked up.
     */
    val privacyPolicyUrl = ConfigLoader.config.getMap("Server").getString("PrivacyPolicy")
    val termsOfServiceUrl = ConfigLoader.config.getMap("Server").getString("TermsOfService")

    /**
     * Sets up the given [privacyTv] with styled privacy policy/terms links,
     * or hides it once the privacy permission has been granted.
     *
     * @param privacyTv  TextView to populate
     * @param btnText    The button text used inside the string resource
     * @param activity   Activity used to open the links
     */
    fun setupPrivacyText(privacyTv: TextView, btnText: String, activity: Activity) {
        // The text stays visible until the grant flag is stored. A missing flag counts as not
        // granted.
        if (!PreferenceUtils.getBoolean("pk_state_sp", "is_grant_privacy_permission", false)) {
            privacyTv.visibility = View.VISIBLE
            // Consent text; $1..$4 mark where the two links start and end
            val text1 = activity.getString(2131886852, btnText)
            // Each index is taken after the earlier markers are removed, so it points into the
            // final text. For example, "a$1PP$2 b" gives t1=1 and t2=3 in "aPP b".
            val t1 = text1.indexOf("\$1")
            val next1 = text1.replace("\$1", "")
            val t2 = next1.indexOf("\$2")
            val next2 = next1.replace("\$2", "")
            val t3 = next2.indexOf("\$3")
            val next3 = next2.replace("\$3", "")
            val t4 = next3.indexOf("\$4")
            val next4 = next3.replace("\$4", "")

            val ss = SpannableString(next4)
            // A missing marker gives -1, and a marker at the very start gives 0. Both cases skip
            // the link.
            if (t1 > 0 && t2 > 0) {
                ss.setSpan(PolicyLinkSpan(activity, 0), t1, t2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                ss.setSpan(ForegroundColorSpan(Color.parseColor("#50a6ff")), t1, t2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(StyleSpan(Typeface.BOLD), t1, t2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (t3 > 0 && t4 > 0) {
                ss.setSpan(PolicyLinkSpan(activity, 1), t3, t4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                ss.setSpan(ForegroundColorSpan(Color.parseColor("#50a6ff")), t3, t4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(StyleSpan(Typeface.BOLD), t3, t4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            privacyTv.text = ss
            // Clicks on the PolicyLinkSpan are not delivered without LinkMovementMethod.
            privacyTv.movementMethod = LinkMovementMethod.getInstance()
        } else {
            privacyTv.visibility = View.GONE
        }
    }
}
