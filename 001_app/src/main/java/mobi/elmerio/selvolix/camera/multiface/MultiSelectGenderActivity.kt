/*
 * Lets the user pick a gender, runs face capture, and passes the outcome to avatar creation. Each
 * gender button copies the incoming extras, stores the choice in isBoy and the is_boy_gender
 * extra, and opens FacialRecognizeActivity with request 101. When face capture returns, a cancel
 * keeps this page open, result 102 starts avatar creation from gender arguments alone, and any
 * other result starts it with the copied extras as camera input. A RESULT_OK from avatar creation
 * finishes this page with RESULT_OK as well.
 */
package mobi.elmerio.selvolix.camera.multiface

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import app.animation2.MultiFaceUtils
import com.safedk.android.utils.Logger
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.camera.FacialRecognizeActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity

class MultiSelectGenderActivity : SelectGenderActivity() {

    val facialRequestCode = 101
    /**
     * Holds the last gender button tapped and starts false. The skip path reads it after face
     * capture returns.
     */
    var isBoy = false
    /**
     * Set in onCreate, before any result can arrive, and replaced with "AI_Skip" when face capture
     * is skipped.
     */
    lateinit var origin: String

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This check runs before the facial request code is checked, so if galleryRequestCode were
        // 101, this branch would take face-capture results.
        if (requestCode == MultiFaceUtils.galleryRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK)
            finish()
            return
        }
        if (requestCode != facialRequestCode) {
            return
        }
        // A canceled face capture returns to this page so the user can choose again.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        // In the skip path the bundle holds only buildGenderArgs(isBoy), not this page's incoming
        // extras. For example, Boy tapped and capture skipped gives CreateAvatarActivity
        // buildGenderArgs(true), is_from_camera false and Origin "AI_Skip".
        if (resultCode == 102) {
            origin = "AI_Skip"
            val bundle = Bundle()
            bundle.putAll(buildGenderArgs(isBoy))
            bundle.putBoolean("is_from_camera", false)
            bundle.putString("Origin", origin)
            val nextIntent = Intent(this, CreateAvatarActivity::class.java)
            nextIntent.putExtras(bundle)
            // With galleryRequestCode 0, avatar creation starts without a request code. Its result
            // then never reaches the gallery check above, and this page stays open.
            if (MultiFaceUtils.galleryRequestCode == 0) {
                safedkStartActivity(
                    this,
                    nextIntent
                )
            } else {
                safedkStartActivityForResult(
                    this,
                    nextIntent, MultiFaceUtils.galleryRequestCode
                )
            }
        } else {
            // Every other result, RESULT_OK included, is treated as a capture. The incoming extras
            // go forward with is_from_camera true and Origin fixed to "AI_TakePhoto", whatever the
            // origin field holds.
            val bundle = Bundle()
            bundle.putAll(MultiFaceUtils.copyExtras(intent))
            bundle.putBoolean("is_from_camera", true)
            bundle.putString("Origin", "AI_TakePhoto")
            val nextIntent = Intent(this, CreateAvatarActivity::class.java)
            nextIntent.putExtras(bundle)
            if (MultiFaceUtils.galleryRequestCode == 0) {
                safedkStartActivity(
                    this,
                    nextIntent
                )
            } else {
                safedkStartActivityForResult(
                    this,
                    nextIntent, MultiFaceUtils.galleryRequestCode
                )
            }
        }

    }

    companion object {

        // Logs the call and skips a null intent.
        @JvmStatic
        fun safedkStartActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            activity.startActivity(intent)
        }

        // Logs the call and skips a null intent.
        @JvmStatic
        fun safedkStartActivityForResult(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) return
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onGirlClick(view: View) {
        // The click event is sent only while trackPending is true, and sending it clears the flag,
        // so repeat taps are not logged. The event name's prefix depends on whether an editing
        // session already exists.
        if (trackPending) {
            app.dispatch3.AnalyticsLogger.logEvent((if (app.privario.EditorViewHolder.hasActiveSessionStatic()) "App_NonFirstAvatarCreate" else "App_FirstAvatarCreate") + "_GenderSelectionPage_Girl_Clicked")
            trackPending = false
        }
        val bundle = MultiFaceUtils.copyExtras(intent)
        // These extras are set after the copy, so they override any is_show_photo or is_boy_gender
        // values that came with the incoming extras.
        bundle.putBoolean("is_show_photo", false)
        bundle.putBoolean("is_boy_gender", false)
        isBoy = false
        val intentGirl = Intent(
            this,
            FacialRecognizeActivity::class.java
        )
        intentGirl.putExtras(bundle)

        safedkStartActivityForResult(
            this,
            intentGirl, facialRequestCode
        )
    }

    override fun onBoyClick(view: View) {
        if (trackPending) {
            app.dispatch3.AnalyticsLogger.logEvent((if (app.privario.EditorViewHolder.hasActiveSessionStatic()) "App_NonFirstAvatarCreate" else "App_FirstAvatarCreate") + "_GenderSelectionPage_Boy_Clicked")
            trackPending = false
        }
        val bundle = MultiFaceUtils.copyExtras(intent)
        bundle.putBoolean("is_show_photo", false)
        bundle.putBoolean("is_boy_gender", true)
        isBoy = true
        val intentBoy = Intent(
            this,
            FacialRecognizeActivity::class.java
        )
        intentBoy.putExtras(bundle)

        safedkStartActivityForResult(
            this,
            intentBoy, facialRequestCode
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to "AI_TakePhoto" when the intent or its Origin extra is missing.
        origin = intent?.getStringExtra("Origin") ?: "AI_TakePhoto"

    }
}
