/*
 * Shows the launch screen for three seconds and then sends the user on. onCreate records a
 * one-time new-user event with the subscription price test group, logs the first-day ad event and
 * posts goToNextScreen to the handler. goToNextScreen opens MainActivity when an editor session is
 * active and otherwise opens gender selection for a first avatar; either way it then finishes this
 * activity. The back key is swallowed, so the splash cannot be left early.
 */
package mobi.elmerio.selvolix.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.avatar4.ScreenUtils
import app.di.BaseApplication
import app.config.ConfigLoader
import app.selrodex.ForegroundTracker
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.config.LazyJsonMap
import app.ui2.ComponentActivity2
import app.util6.Analytics2
import adutil.AdUtils
import com.safedk.android.utils.Logger
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity

class SplashActivity : ComponentActivity2() {

    companion object {
        const val ZERO = 0

        /**
         * Writes a log line first, then starts the activity; a null intent is ignored after the
         * log.
         */
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored flag, which defaults to true, and ScreenUtils.isNewUser must both hold; the
        // flag is cleared afterwards, so the event is logged on the first qualifying launch only.
        if (PreferenceUtils.getBoolean("Splash", "is_new_user", true)
            && ScreenUtils.isNewUser()
        ) {
            val subscriptionPriceTest: LazyJsonMap =
                ConfigLoader.config.getMap("SubscriptionPriceTest")
            // Uses default when the config map has no Group key.
            val subGroup: String =
                if (subscriptionPriceTest.containsKey("Group")) subscriptionPriceTest.getString("Group") else "default"
            Analytics2.logVerbose("App_NewUser", "Subscription_Price_Test_group", subGroup)
            PreferenceUtils.putBoolean("Splash", "is_new_user", false)
        }


        AdUtils.logFirstDayPassedEvent()

        setContentView(R.layout.activity_splash)

        // Delay in milliseconds before routing.
        handler.postDelayed(::goToNextScreen, 3000L)

        ForegroundTracker.getInstance().isForeground = true
    }

    fun goToNextScreen() {
        // Both branches end in finish, so returning from the next screen does not come back to the
        // splash.
        val inEditor = EditorViewHolder.hasActiveSessionStatic()
        val newUser = ScreenUtils.isNewUser()
        if (inEditor) {
            if (newUser) Analytics2.logInfo("App_NewUser_Splash_To_Home")
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("from", "App_Open")
            ScreenUtils.startActivityWithAnimation(
                this, R.anim.slide_in_left_from_right, intent, R.anim
                    .slide_in_left_from_right
            )
        } else {
            if (newUser) Analytics2.logInfo("App_NewUser_Splash_To_Gender")
            val goToGenderIntent =
                Intent(BaseApplication.instance, SelectGenderActivity::class.java)
                    .putExtra("is_create_first_avatar", true)
            safedkStartActivity(this, goToGenderIntent)
        }
        finish()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Consumes every back key event, down and up alike, so none reaches the default handling
        // that would close the activity.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.dispatchKeyEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 runs the routing again when a launched screen returns.
        if (requestCode == 100) {
            goToNextScreen()
        }
    }

}
