/*
 * Runs one settings-page click chosen by actionId: it toggles the push preference, composes a
 * feedback mail, opens the privacy or terms link, pops the back stack, or shows the rename dialog.
 * The URLs, mail address and strings come from the SettingsFragment, and the feedback, privacy and
 * terms paths each log an analytics event. The feedback path first targets a single mail app
 * package. If starting that throws, MailFallback opens a chooser for any app that takes a mailto
 * address. Both paths go through startActivitySafely, which logs a fixed debug line before
 * starting the activity.
 */
package app.mainpage

import app.dispatch3.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.avatar4.ScreenUtils
import app.avatar5.RenameAvatarDialog
import app.core.DiaCoinHolder
import app.prefs.PreferenceUtils
import com.safedk.android.utils.Logger

/**
 * actionId values 0 to 4 select fixed actions, and any other value, including a negative one,
 * opens the rename dialog; invoke always returns null.
 */
class SettingsAction(val fragment: SettingsFragment, val actionId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (actionId) {
            0 -> { // onPushClick
                // An unset preference reads as true, so the first click stores false.
                val pushEnable = PreferenceUtils.getBoolean("Push", "SETTING_PUSH_ENABLE", true)
                PreferenceUtils.putBoolean("Push", "SETTING_PUSH_ENABLE", !pushEnable)
                fragment.updatePushSettings()
            }
            1 -> { // onFeedbackClick
                val context = fragment.getContext()
                if (context != null) {
                    // Runs when the mail intent cannot be started
                    val fallback = MailFallback(fragment, context)
                    val mailToUri = Uri.parse(
                        "mailto:" + fragment.feedbackEmail + "?subject=" + String.format(
                            fragment.getString(2131887106),
                            fragment.getString(2131886827),
                            "1.7.6"
                        ) + "&body=" + fragment.getString(2131887105)
                    )
                    val emailIntent = Intent()
                    // With a package set, startActivity throws when no matching activity exists,
                    // and the catch below then runs the chooser fallback.
                    emailIntent.setPackage("com.google.android.gm")
                    emailIntent.setData(mailToUri)
                    try {
                        startActivitySafely(context, emailIntent)
                    } catch (e: Exception) {
                        fallback.run()
                    }
                }
                AnalyticsLogger.logEvent("App_SettingsPage_Feedback_Clicked")
            }
            2 -> { // onPrivacyPolicyClick
                ScreenUtils.openLink(fragment.requireActivity(), fragment.privacyPolicyUrl)
                AnalyticsLogger.logEvent("App_SettingsPage_Privacy_Clicked")
            }
            3 -> { // onTermsOfServiceClick
                ScreenUtils.openLink(fragment.requireActivity(), fragment.termsOfServiceUrl)
                AnalyticsLogger.logEvent("App_SettingsPage_TermsOfService_Clicked")
            }
            4 -> { // onBackClick
                val fm = fragment.getParentFragmentManager()
                // popBackStack throws an IllegalStateException after the manager has saved its
                // state, so in that case the click is ignored.
                if (!fm.isStateSaved) {
                    fm.popBackStack()
                }
            }
            else -> { // onNameClick
                // An unset name reaches the dialog as an empty string.
                val name = PreferenceUtils.getString("avatar_user_sp", "user_name", "")
                val dialog = RenameAvatarDialog()
                val args = Bundle()
                args.putString("KEY_NAME", name)
                args.putString("KEY_ORIGIN", "settings")
                dialog.setArguments(args)
                dialog.renameListener =
                    DiaCoinHolder(
                        fragment,
                        name,
                        8
                    )
                dialog.nameChangeListener = androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(app.avatar.listener.ChallengeViewModel::class.java)

                val childFragmentManager = fragment.getChildFragmentManager()
                val transaction = childFragmentManager.d()
                // Container id 0 adds the dialog without placing it in a view container, and h
                // ignores its last argument.
                transaction.h(0, dialog, "RenameAvatarDialog", 1)
                transaction.e()
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(context: Context?, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns without doing anything, but a null context with a non-null
            // intent throws at the !!.
            if (intent == null) return
            context!!.startActivity(intent)
        }
    }
}

// The fragment manager's transaction calls under their shrunk names: begin, add (op 1), commit.
private fun androidx.fragment.app.FragmentManager.d() = beginTransaction()
private fun androidx.fragment.app.FragmentTransaction.h(containerViewId: Int, fragment: androidx.fragment.app.Fragment, tag: String, @Suppress("UNUSED_PARAMETER") op: Int) =
    add(containerViewId, fragment, tag)
private fun androidx.fragment.app.FragmentTransaction.e() = commit()

/** The feedback mail when Gmail cannot take it: any mail app, chosen by the user. */
private class MailFallback(val fragment: SettingsFragment, val context: Context) : Runnable {
    override fun run() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail addresses;
        // unlike the first intent, this one carries no subject or body.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.feedbackEmail))
        SettingsAction.startActivitySafely(context, Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
