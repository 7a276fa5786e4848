/*
 * Builds a notice screen once in onCreate: a description whose text from a placeholder onward
 * becomes a tappable, blue, bold PolicyLinkSpan, a preview image loaded from the "work_url" intent
 * extra, and a back view that closes the activity. The description needs its movement method
 * before its span can respond to taps.
 */
package mobi.elmerio.selvolix.pk.profile

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.avatar4.ScreenUtils
import privacy.ui.PolicyLinkSpan
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import app.ui2.ComponentActivity2
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R

class WorkNotApproveActivity : ComponentActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_work_not_approve)

        val rawString = resources.getString(R.string.w_not_approve_1)
        // The placeholder marks where the highlighted part begins
        val start = rawString.indexOf("\$1")
        // Removing the two-character placeholder moves the tail left, so start now points at the
        // tail's first character and end is the full length; for "Read $1rules", start is 5 and
        // the spans cover "rules" in "Read rules".
        val htmlString = rawString.replace("\$1", "")
        val end = htmlString.length
        val span = SpannableString(htmlString)
        // A missing placeholder gives -1 and one at index 0 gives 0, so in both cases the text is
        // shown without styling.
        if (start > 0 && end > 0) {
            span.setSpan(PolicyLinkSpan(this, 0), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#50a6ff")),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val htmlTextView: AppCompatTextView = findViewById(R.id.not_approve_des)
        // Taps reach the PolicyLinkSpan only through this movement method.
        htmlTextView.movementMethod = LinkMovementMethod.getInstance()
        htmlTextView.text = span



        val imageView: AppCompatImageView = findViewById(R.id.iv_w_preview)
        val workUrl = intent.getStringExtra("work_url")
        // Glide applies the transforms in order: first it crops the image to the view's bounds,
        // then it rounds the corners by 8dp converted to pixels.
        Glide.with(this@WorkNotApproveActivity)
            .load(workUrl)
            .apply(RequestOptions()
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        ScreenUtils.dpToPx(
                            8)))
            )
            .into(imageView)

        val backView: View = findViewById(R.id.iv_w_not_approve_back)
        ViewUtils.setClickListener(backView) {
            finish()
        }
    }
}
