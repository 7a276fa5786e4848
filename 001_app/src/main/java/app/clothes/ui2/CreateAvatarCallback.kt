/*
 * Handles the avatar editor's callbacks for a CreateAvatarActivity. When the loaded selection
 * arrives, onResult stores a copy as the activity's current avatar, logs a show event shaped by
 * the editor's tab and entry source, and records the baseline for change checks. onBitmapReady
 * keeps the snapshot and opens the question dialog once per activity. It reads rawAvatarInfo with
 * a non-null assertion, so it relies on onResult having set it. As a function, the class re-picks
 * the worn suit.
 */
package app.clothes.ui2

import app.issue.IssueBridge
import app.experiments.ExperimentToggleTask
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import app.di.BaseApplication
import com.appsflyer.AppsFlyerLib
import app.avatar.util.AbTestFlags
import app.avatar.render.AvatarUtils
import java.util.HashMap
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import app.clothes2.ClothesSelectionState
import app.prefs.PreferenceUtils
import app.question.QuestionDialogFragment
import app.avatar4.AvatarListener
import app.core.DialogHelper
import app.avatar8.OutfitPicker

class CreateAvatarCallback(@JvmField val activity: CreateAvatarActivity) : DisposableListener, AvatarListener, (Any?) -> Any? {
    @JvmField
    var kind: Int = -1

    /** As an observer: kind 0 follows the editor's selection and re-picks the worn suit. */
    constructor(activity: CreateAvatarActivity, kind: Int) : this(activity) {
        this.kind = kind
    }

    /**
     * Only a non-null value re-picks the suit, and only once the activity has a clothes config;
     * anything else is ignored. The method always returns Unit to fit the (Any?) -> Any?
     * signature.
     */
    override fun invoke(value: Any?): Any? {
        if (value != null && activity.clothesConfig != null) {
            activity.refreshSuitSelection(false)
        }
        return Unit
    }

    override fun onResult(avatarInfo: ClothesSelectionState, mutatedAvatarInfo: ClothesSelectionState?) {
        // The activity and OutfitPicker.currentAvatar share this one copy, while the argument
        // itself stays available below as the change-check baseline.
        val copy = ClothesSelectionState.copy(avatarInfo)
        activity.currentAvatarInfo = copy
        OutfitPicker.currentAvatar = copy
        if (copy != null) {
            // Origin is read from the launch intent and cached on the activity; without an intent
            // it stays null and the event maps leave it out.
            val intent = activity.intent
            val origin: String?
            if (intent != null) {
                origin = intent.getStringExtra("Origin")
                activity.origin = origin
            } else {
                origin = null
            }
            val source: String = activity.getSourceName()
            val info = activity.currentAvatarInfo!!
            // The Gender value follows hasChanges: true gives "Male", false gives "Female".
            val isMale = info.hasChanges
            val hasAvatarId = !TextUtils.isEmpty(info.avatarName)
            val editorState = activity.getPageState()
            val map = HashMap<String, Any>()
            map["Gender"] = if (isMale) "Male" else "Female"
            // The tab ordinal chooses what is logged: 0 sends the new-avatar page show with Gender
            // and Origin to AppsFlyer and Flurry; 1 adds Source and runs the face-edit experiment
            // steps; 2 and 3 queue the cloth and beauty show toggles. Any other ordinal logs
            // nothing here.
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
                            // The homepage test flag is looked up at most once per process, and
                            // only while IssueBridge is enabled, because homepageTestChecked is
                            // set before the lookup.
                            if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                                AbTestFlags.homepageTestChecked = true
                                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                            }
                            IssueBridge.logValue("issue-84rszyrhu", "face_edit_show", null)
                        }
                    }
                    // Only an avatar with a non-empty avatarName queues the face-show toggle.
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
            // Entry from the "Dialog" source marks the activity as opened from home; test group
            // level 2 also reports the origin-home face show.
            if ("Dialog" == source) {
                activity.isFromHome = true
                if (AvatarUtils.getTestGroupLevel() == 2) {
                    AvatarUtils.reportTestGroupEvent("originhome_face_show")
                }
            }
            // The starting state, when given, is the baseline of the change checks instead of the
            // loaded one; the view shows and edits the activity's copy.
            if (mutatedAvatarInfo == null) {
                activity.rawAvatarInfo = avatarInfo
            } else {
                activity.rawAvatarInfo = mutatedAvatarInfo
            }
            activity.avatarView!!.avatarInfo = activity.currentAvatarInfo
        }
    }

    fun refreshUi() {
        // Posts CreateAvatarFinishTask with kind 0 to the activity's main thread, so this can be
        // called from any thread.
        activity.runOnUiThread(CreateAvatarFinishTask(0, activity))
    }

    /**
     * The snapshot is stored on every call, but the dialog is gated by isQuestionShown. The
     * DialogHelper labels are filled before the fragment is shown, and the preference flag is
     * written after it.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        activity.snapshot = bitmap
        if (!activity.isQuestionShown) {
            activity.questionDialogShowing = true
            DialogHelper.facialRecognitionLabel = if (activity.isAiSource()) "Facial Recognition" else "Manual Creation"
            DialogHelper.gender = if (activity.rawAvatarInfo!!.hasChanges) "Male" else "Female"
            activity.isQuestionShown = true
            val dialogFragment = QuestionDialogFragment()
            val bundle = Bundle()
            bundle.putInt("dialog_type_key", 1)
            dialogFragment.arguments = bundle
            dialogFragment.showDialogFragment(activity.supportFragmentManager)
            PreferenceUtils.putBoolean("similar_question", "question_show", true)
        }
    }
}
