/*
 * A dialog offering one-tap answers in a grid, of two types chosen by the dialog_type_key
 * argument. Type 0 shows three answers in three columns, and type 1 shows two answers in two
 * columns. onCreate reads the type and logs the matching show event. onViewReady binds the views.
 * onActivityCreated wires the adapter, shows the new avatar bitmap of a CreateAvatarActivity host
 * and fills the title and answers. onPostDismiss tells that activity the dialog is gone and runs
 * its pending action.
 */
package app.question

import mobi.elmerio.selvolix.R
import app.dispatch3.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils
import app.ui2.BaseDialogFragment
import app.core.DialogHelper
import app.guide.ActionLambda
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity

class QuestionDialogFragment : BaseDialogFragment(), QuestionHost {

    var isHandled = false
    lateinit var question_list: RecyclerView
    lateinit var iv_avatar: AppCompatImageView
    lateinit var iv_close: AppCompatImageView
    lateinit var tv_title: AppCompatTextView

    /**
     * Starts with no items. onActivityCreated fills it through replaceItems once the dialog type
     * is known.
     */
    val adapter: QuestionAdapter = QuestionAdapter(R.layout.common_question_item, null, 6)
    var dialogType = 0;

    override fun getFragmentTag(): String {
        return "SimilarQuestion"
    }

    /**
     * onActivityCreated reads these lateinit views, so they must be bound here first; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    override fun onViewReady(view: View) {
        question_list = view.findViewById(R.id.question_list)
        iv_avatar = view.findViewById(R.id.avatar_view)
        iv_close = view.findViewById(R.id.btn_close1)
        tv_title = view.findViewById(R.id.title)
    }

    override fun getLayoutResId(): Int {
        return R.layout.common_question_dlg
    }

    /**
     * The pending action runs at most once per dismissal, because the flag is cleared right after
     * it. A host that is not a CreateAvatarActivity is left untouched.
     */
    override fun onPostDismiss() {
        super.onPostDismiss()
        val activity = activity
        if (activity is CreateAvatarActivity) {
            activity.questionDialogShowing = false
            if (activity.hasPendingAction) {
                activity.runPendingAction()
                activity.hasPendingAction = false
            }
        }
    }

    /**
     * The adapter's host is set here, so rows bound before this point have no host to report to.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        question_list.adapter = adapter
        adapter.host = this
        val activity = activity
        if (activity is CreateAvatarActivity) {
            val newAvatarBitmap = activity.newAvatarBitmap
            if (newAvatarBitmap != null) {
                iv_avatar.setImageBitmap(newAvatarBitmap)
            }
        }
        // Each QuestionItem takes a string, then the icon and selected icon that QuestionAdapter
        // shows, then the label. A type other than 0 or 1 leaves the title and the list empty.
        if (dialogType == 0) {
            tv_title.text = getString(R.string.quietquestionfirst)
            question_list.layoutManager = GridLayoutManager(question_list.context, 3)
            val questionTypeList = ArrayList<QuestionItem>()
            questionTypeList.add(QuestionItem("Alot", R.drawable.selvolix_like_deepblue, R.drawable.selvolix_like_lightblue, getString(R.string.option_yes)))
            questionTypeList.add(QuestionItem("Somewhat", R.drawable.selvolix_dislik_deepblue, R.drawable.selvolix_dislik_lightblue, getString(R.string.maybe)))
            questionTypeList.add(QuestionItem("Notatall", R.drawable.selvolix_dislike_deepgray, R.drawable.selvolix_dislike_lightgray, getString(R.string.option_no)))
            adapter.replaceItems(questionTypeList)
        } else if (dialogType == 1) {
            tv_title.text = getString(R.string.questionhappy)
            question_list.layoutManager = GridLayoutManager(question_list.context, 2)
            question_list.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).also {
                    it.marginStart = ScreenUtils.dpToPx(40)
                    it.marginEnd = ScreenUtils.dpToPx(40)
                }
            }
            val questionTypeList = ArrayList<QuestionItem>()
            questionTypeList.add(QuestionItem("Yes", R.drawable.selvolix_happy_deepred, R.drawable.selvolix_happy_pink, getString(R.string.happy)))
            questionTypeList.add(QuestionItem("No", R.drawable.selvolix_sad_deepgrey, R.drawable.selvolix_sad_gray, getString(R.string.not_really)))
            adapter.replaceItems(questionTypeList)
        }
        ViewUtils.setOnClick(iv_close, ActionLambda(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give type 0. Any non-zero type logs the satisfied
        // event, even though onActivityCreated fills the list only for types 0 and 1.
        dialogType = arguments?.getInt("dialog_type_key", 0) ?: 0
        if (dialogType == 0) {
            AnalyticsLogger.logEvent("App_LikeOrNot_Alert_Show", "gender", DialogHelper.gender, "Createway", DialogHelper.facialRecognitionLabel)
        } else {
            AnalyticsLogger.logEvent("App_SatisfiedOrNot_Alert_Show", "gender", DialogHelper.gender, "Createway", DialogHelper.facialRecognitionLabel)
        }
    }
}
