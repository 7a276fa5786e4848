/*
 * Dialog reporting a failed challenge join, in one of two forms picked by the "is_validate"
 * argument. onCreate reads the arguments, and onActivityCreated fills the views that onViewReady
 * binds, so both must have run first. With is_validate true, which is also the default when it is
 * absent, a fixed validation message shows. Otherwise the title changes and the rule list is built
 * from "rule_desc".
 */
package app.challenge

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.util.ViewUtils
import app.ui2.BaseDialogFragment
import mobi.elmerio.selvolix.pk.challenge.utils.RuleDescItemView

class ChallengeInfoFragment : BaseDialogFragment() {

    // Argument "is_validate"
    private var isValidate: Boolean = true

    // Argument "rule_desc"
    private var ruleDesc: ArrayList<String> = ArrayList()

    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvDesc: AppCompatTextView
    private lateinit var layoutRuleDesc: LinearLayout
    private lateinit var tvButton: AppCompatTextView

    override fun getFragmentTag(): String =
        "challenge_join_fail"

    override fun getLayoutResId(): Int =
        R.layout.fragment_challenge_info

    override fun onViewReady(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvDesc = view.findViewById(R.id.tv_desc)
        layoutRuleDesc = view.findViewById(R.id.layout_rule_desc)
        tvButton = view.findViewById(R.id.tv_button)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Dismiss on click
        ViewUtils.setClickListener(tvButton, object : Function0<Unit> {
            override fun invoke() {
                dismissWithoutState()
                return
            }
        })

        // The two forms toggle tvDesc and layoutRuleDesc oppositely, so exactly one of them is
        // visible.
        if (isValidate) {
            tvTitle.text = getString(R.string.challenge_title_join_failed)
            tvDesc.visibility = View.VISIBLE
            layoutRuleDesc.visibility = View.GONE
            tvDesc.text = getString(R.string.challenge_validate_error)
        } else {
            tvTitle.text = getString(R.string.challenge_title_join_illegla)
            tvDesc.visibility = View.GONE
            layoutRuleDesc.visibility = View.VISIBLE

            // Null and empty strings are skipped. For example, ["a", "", "b"] adds two rows. Rows
            // are appended to whatever layoutRuleDesc already holds.
            if (ruleDesc.isNotEmpty()) {
                var i = 0
                while (i < ruleDesc.size) {
                    val text = ruleDesc[i]
                    if (!TextUtils.isEmpty(text)) {
                        val descView = RuleDescItemView(requireContext(), text, 0)
                        layoutRuleDesc.addView(descView)
                    }
                    i++
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle and a missing key both give true.
        isValidate = arguments?.getBoolean("is_validate", true) ?: true
        val list = arguments?.getStringArrayList("rule_desc")
        // Without "rule_desc" the default empty list remains, so the rule area shows no rows.
        if (list != null) {
            ruleDesc = list
        }
    }
}
