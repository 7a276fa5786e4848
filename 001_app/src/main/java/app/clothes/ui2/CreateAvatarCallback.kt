package app.clothes.ui2

import app.issue.IssueBridge
import app.experiments.ExperimentToggleTask
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import app.di.BaseApplication
import com.appsflyer.AppsFlyerLib
import experiment.FaceEditExperiment
import experiment.HomeExperiment
import java.util.HashMap
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import app.clothes2.ClothesSelectionState
import app.prefs.PreferenceUtils
import app.question.QuestionDialogFragment
import uiutil.BitmapCallback
import app.core.DialogHelper

class CreateAvatarCallback(@JvmField val activity: CreateAvatarActivity) : DisposableListener, BitmapCallback {
    override fun onResult(avatarInfo: ClothesSelectionState, mutatedAvatarInfo: ClothesSelectionState?) {
        // The activity and its avatar holder share one copy, so edits there do not touch the
        // caller's state.
        val copy = ClothesSelectionState.copy(avatarInfo)
        activity.currentAvatarInfo = copy
        activity.avatarHolder.avatarInfo = copy
        if (copy != null) {
            val intent = activity.intent
            val origin: String?
            if (intent != null) {
                // The Origin extra is kept on the activity as well as used for the show events
                // below.
                origin = intent.getStringExtra("Origin")
                activity.origin = origin
            } else {
                origin = null
            }
            val source: String = activity.getSourceName()
            val info = activity.currentAvatarInfo!!
            val isMale = info.hasChanges
            val hasAvatarId = !TextUtils.isEmpty(info.avatarId)
            val editorState = activity.getPageState()
            val map = HashMap<String, Any>()
            map["Gender"] = if (isMale) "Male" else "Female"
            // The editor tab ordinal selects the show event; ordinals beyond 3 log nothing here.
            when (editorState.currentTab.ordinal) {
                0 -> {
                    if (!TextUtils.isEmpty(origin)) {
                        map["Origin"] = origin as String
                    }
                    map.size
                    val application = BaseApplication.instance
                    AppsFlyerLib.getInstance().logEvent(application, "App_FirstAvatarCreate_NewAvatarPage_Show", map)
                    mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap("App_FirstAvatarCreate_NewAvatarPage_Show", map)
                }
                1 -> {
                    if (!TextUtils.isEmpty(origin)) {
                        map["Origin"] = origin as String
                    }
                    if (!TextUtils.isEmpty(source)) {
                        map["Source"] = source
                    }
                    map.size
                    when (source) {
                        "StickerEdit", "Face", "PoseEdit" -> {
                            // The experiment flag is recorded once per process, and only when
                            // tracking is enabled; the show event is recorded each time.
                            if (!FaceEditExperiment.flagRecorded && IssueBridge.enabled) {
                                FaceEditExperiment.flagRecorded = true
                                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                            }
                            IssueBridge.logValue("issue-84rszyrhu", "face_edit_show", null)
                        }
                    }
                    // The face show event is only sent for an avatar that already has an id.
                    if (hasAvatarId) {
                        IssueBridge.runOrQueue(ExperimentToggleTask("app_face_show", 5))
                    }
                }
                2 -> {
                    IssueBridge.runOrQueue(ExperimentToggleTask("app_cloth_show", 5))
                    if (!TextUtils.isEmpty(source)) {
                        map["Source"] = source
                    }
                    map.size
                }
                3 -> {
                    IssueBridge.runOrQueue(ExperimentToggleTask("app_beauty_show", 5))
                }
            }
            if ("Dialog" == source) {
                activity.fromDialog = true
                if (HomeExperiment.variant() == 2) {
                    HomeExperiment.logEvent("originhome_face_show")
                }
            }
            // A mutated state, when given, is shown instead of the loaded one; the stored
            // avatarInfo stays the unmutated copy.
            if (mutatedAvatarInfo == null) {
                activity.displayInfo = avatarInfo
            } else {
                activity.displayInfo = mutatedAvatarInfo
            }
            activity.avatarView!!.avatarInfo = activity.displayInfo
        }
    }

    fun refreshUi() {
        activity.runOnUiThread(ActivityRunnable(activity, 0))
    }

    override fun onBitmapReady(bitmap: Bitmap) {
        activity.snapshot = bitmap
        // questionShown is set before the dialog opens, so a second bitmap callback cannot show it
        // twice.
        if (!activity.isQuestionShown) {
            activity.questionRequested = true
            DialogHelper.creationMode = if (activity.isAiSource()) "Facial Recognition" else "Manual Creation"
            DialogHelper.gender = if (activity.displayInfo.isMale) "Male" else "Female"
            activity.isQuestionShown = true
            val dialogFragment = QuestionDialogFragment()
            val bundle = Bundle()
            bundle.putInt("dialog_type_key", 1)
            dialogFragment.arguments = bundle
            dialogFragment.showDialog(activity.supportFragmentManager)
            // Persists that the question was shown.
            PreferenceUtils.putBoolean("similar_question", "question_show", true)
        }
    }
}
