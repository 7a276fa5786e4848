/*
 * Holds an edited work's id, submitted path and screen flags, and carries them between screens as
 * a Parcelable. The launching intent fills every field through readFromIntent; mergeFromIntent
 * then copies in a state parcel returned from another screen, and saveState and restoreState keep
 * it across recreation under the same keys. Merge and restore change the id and path only while
 * the work is not yet submitted. hasSaved and saveDisabled stay off the parcel and start false in
 * every new copy.
 */
package mobi.elmerio.selvolix.photoeditor.photoedit.data

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkStateInfo(
    var workId: String,
    var submitPath: String,
    var submitted: Boolean,
    var hasShownEntrance: Boolean,
    var hasClickedEntrance: Boolean,
    var isValidate: Boolean,
    var isSystemPhoto: Boolean,
    var isValidateRadio:Boolean
) : Parcelable {

    /**
     * Empty id and path with every flag false, ready for readFromIntent.
     */
    constructor() : this( "", "",false, false, false, false, false,  false)

    // The names the work-edit actions use: the submitted picture, and whether it was submitted
    // (uploaded).
    var imageUrl: String
        get() = submitPath
        set(value) { submitPath = value }
    /**
     * Gives the setter the Java name setIsSubmitted.
     */
    @set:JvmName("setIsSubmitted")
    var isSubmitted: Boolean
        get() = submitted
        set(value) { submitted = value }
    /**
     * Read-only alias of submitted.
     */
    val isUploaded: Boolean get() = submitted

    /** Set after the first save of this screen, so later saves update the same work. */
    @IgnoredOnParcel
    var hasSaved = false

    /** When set, the share screen does not save the work at all. */
    @IgnoredOnParcel
    var saveDisabled = false

    /**
     * Overwrites all eight fields; a missing extra becomes an empty string or false, and a null
     * intent changes nothing.
     */
    fun readFromIntent(intent: Intent?) {
        intent?.let {
            workId = it.getStringExtra("work_id") ?: ""
            submitPath = it.getStringExtra("image_path") ?: ""
            submitted = it.getBooleanExtra("work_submitted", false)
            hasShownEntrance = it.getBooleanExtra("has_shown", false)
            hasClickedEntrance = it.getBooleanExtra("has_clicked", false)
            isValidate = it.getBooleanExtra("is_validate", false)
            isSystemPhoto = it.getBooleanExtra("is_system_photo", false)
            isValidateRadio = it.getBooleanExtra("is_validate_radio", false)
        }
    }

    /**
     * Entrance and radio flags are copied from the parcel as they are, so they can also turn false
     * here.
     */
    fun mergeFromIntent(intent: Intent?, originWorkPath: String) {
        intent?.let {
            val stateInfo = intent.getParcelableExtra<WorkStateInfo>("work_state_info")
            if (stateInfo != null) {
                // 界面内保存状态的
                hasShownEntrance = stateInfo.hasShownEntrance
                hasClickedEntrance = stateInfo.hasClickedEntrance
                isValidateRadio = stateInfo.isValidateRadio
                // An already submitted work keeps its id and path; otherwise the parcel's id and
                // submitted flag are taken, and its path too when that path is not empty. When it
                // is empty, originWorkPath is used: a submitted parcel with path "" yields
                // originWorkPath.
                if (!submitted) {
                    workId = stateInfo.workId
                    submitted = stateInfo.submitted
                    if (submitted) {
                        submitPath = if (!TextUtils.isEmpty(stateInfo.submitPath))
                            stateInfo.submitPath else
                            originWorkPath
                    }
                }
            }
        }
    }

    /**
     * The boolean flags are OR-ed in, so restoring can turn them on but never off.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            hasShownEntrance = hasShownEntrance || savedInstanceState.getBoolean("has_shown")
            hasClickedEntrance = hasClickedEntrance || savedInstanceState.getBoolean("has_clicked")
            if (!submitted) {
                submitted = savedInstanceState.getBoolean("work_submitted")
                if (submitted) {
                    // Falls back to an empty string when the key is absent.
                    submitPath = savedInstanceState.getString("submitted_path", "")
                }
            }
            // A workId read from the intent wins over the saved one.
            if (TextUtils.isEmpty(workId)) {
                workId = savedInstanceState.getString("work_id") ?: ""
            }
            isValidateRadio = isValidateRadio || savedInstanceState.getBoolean("is_validate_radio", false)
        }
    }

    /**
     * Writes exactly the keys restoreState reads; isValidate and isSystemPhoto are not saved.
     */
    fun saveState(outState: Bundle) {
        outState.putString("work_id", workId)
        outState.putBoolean("work_submitted", submitted)
        outState.putString("submitted_path", submitPath)
        outState.putBoolean("has_shown", hasShownEntrance)
        outState.putBoolean("has_clicked", hasClickedEntrance)
        outState.putBoolean("is_validate_radio", isValidateRadio)
    }
}
