/*
 * Packs two unrelated click actions into one no-argument function object chosen by an integer
 * type. Each public constructor fixes the type and stores its arguments in four untyped slots in a
 * set order. invoke casts the slots back in that same order, so changing either side means
 * changing the other, or the cast fails at click time. Type 0 opens a report dialog for one vote
 * work and closes the popup it came from. Type 1 animates a tapped answer row and, once per
 * question dialog, logs the answer and schedules the dialog to close.
 */
package app.vote

import app.dispatch3.AnalyticsLogger
import app.core.DialogHelper
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.config.ConfigLoader
import app.avatar.render.AvatarUtils
import mobi.elmerio.selvolix.R
import app.question.QuestionAdapter
import app.question.QuestionDialogFragment
import app.question.QuestionItem
import app.avatar4.ScreenUtils
import app.sticker2.JsonMap

class ActionLambda private constructor(
    private val type:Int,
    private val data1: Any?,
    private val data2: Any?,
    private val data3: Any?,
    private val data4: Any?,
    private val position:Int) : ()->Unit {

    /**
     * Type 1 puts the text view in data1, the two image views in data2 and data3, and the adapter
     * in data4.
     */
    constructor(
        view: AppCompatTextView,
        scaleView: AppCompatImageView,
        rotateView: AppCompatImageView,
        adapter: QuestionAdapter,
        position: Int
    ) : this(1, view, scaleView, rotateView, adapter, position)

    /**
     * Type 0 puts workId and battleId in data1 and data2, the fragment in data3 and the popup in
     * data4, matching the casts in invoke.
     */
    constructor(
        workId: String,
        battleId: String,
        position: Int,
        fragment: VoteFragment,
        window: PopupWindow
    ) : this(0, workId, battleId, fragment, window, position)

    override fun invoke() {
        when(type){
            0 -> {
                val workId = data1 as String
                val battleId = data2 as String
                val reportFragment = ReportDialogFragment()
                val bundle = Bundle()
                bundle.putString("key_work_id", workId)
                bundle.putString("key_battle_id", battleId)
                bundle.putInt("key_position", position)
                // The list position travels with the two ids, and the "from" value marks the vote
                // screen as the caller.
                bundle.putString("from", "Vote")
                reportFragment.arguments = bundle
                val fragment = data3 as VoteFragment
                // The dialog is shown through the fragment's child manager, then the popup is
                // dismissed so it does not stay over the dialog.
                reportFragment.showDialogFragment(fragment.childFragmentManager)
                (data4 as PopupWindow).dismiss()
            }
            else -> {
                val view = data1 as AppCompatTextView
                // Fades the answer text from translucent black to opaque black over 250 ms.
                val colorAnim =
                    ObjectAnimator.ofInt(
                        view, "textColor",
                        Color.parseColor("#66000000"), Color.parseColor("#000000")
                    )
                colorAnim.duration = 250
                // textColor is a packed ARGB int; without ArgbEvaluator the animator would step
                // the raw integer and pass through unrelated colours.
                colorAnim.setEvaluator(ArgbEvaluator())
                colorAnim.start()
                val view2 = data2 as AppCompatImageView
                val animScale =
                    AnimationUtils.loadAnimation(view2.context, R.anim.click_anim_scale)
                view2.startAnimation(animScale)
                val view3 = data3 as AppCompatImageView
                val animAlpha =
                    AnimationUtils.loadAnimation(view3.context, R.anim.click_anim_rotate)
                view3.startAnimation(animAlpha)
                val adapter = data4 as QuestionAdapter
                // Without a host only the animations run; nothing is logged and nothing is
                // dismissed.
                if(adapter.host!=null){
                    val questionType = (adapter.items[position] as QuestionItem).id
                    val host = adapter.host as QuestionDialogFragment
                    // isHandled makes the logging, feedback and dismiss happen once per dialog;
                    // later taps on any row still animate but stop here.
                    if(!host.isHandled){
                        host.isHandled = true
                        val config = ConfigLoader.config
                        val questionnaire = JsonMap(config.getMap("Questionnaire"))
                        // Feedback needs Questionnaire's Enabled and ServerData both true and
                        // ScreenUtils reporting the feature on; any false leaves sendFeedback
                        // false.
                        val hasFeat = questionnaire.getBoolean("Enabled")&&ScreenUtils.isFeatureOn()
                        val feedback = questionnaire.getBoolean("ServerData")
                        val sendFeedback = hasFeat && feedback
                        // Each known id logs its own event with gender and creation way. Only
                        // Somewhat and Notatall also send feedback. An unknown id logs nothing but
                        // still reaches the dismiss below.
                        if (questionType == "Alot") {
                            AnalyticsLogger.logEvent(
                                "App_LikeOrNot_Alert_Alot_Clicked",
                                "gender", DialogHelper.gender,
                                "Createway", DialogHelper.facialRecognitionLabel
                            )
                        } else if (questionType == "Somewhat") {
                            AnalyticsLogger.logEvent(
                                "App_LikeOrNot_Alert_Somewhat_Clicked",
                                "gender", DialogHelper.gender,
                                "Createway", DialogHelper.facialRecognitionLabel
                            )
                            if (sendFeedback) {
                                AvatarUtils.sendFeedback("somewhat")
                            }
                        } else if (questionType == "Notatall") {
                            AnalyticsLogger.logEvent(
                                "App_LikeOrNot_Alert_Notatall_Clicked",
                                "gender", DialogHelper.gender,
                                "Createway", DialogHelper.facialRecognitionLabel
                            )
                            if (sendFeedback) {
                                AvatarUtils.sendFeedback("not_at_all")
                            }
                        } else if (questionType == "Yes") {
                            AnalyticsLogger.logEvent(
                                "App_SatisfiedOrNot_Alert_Yes_Clicked",
                                "gender", DialogHelper.gender,
                                "Createway", DialogHelper.facialRecognitionLabel
                            )
                        } else if (questionType == "No") {
                            AnalyticsLogger.logEvent(
                                "App_SatisfiedOrNot_Alert_No_Clicked",
                                "gender", DialogHelper.gender,
                                "Createway", DialogHelper.facialRecognitionLabel
                            )
                        }
                        // The 700 ms delay gives the 250 ms colour fade and the click animations
                        // time to play before the dismiss task runs.
                        host.handler.postDelayed(QuestionDismissTask(host, 19), 700)
                    }
                }
            }
        }
    }
}
