/*
 * Handles the user actions and state changes of the share popup for one SharePopupFragment:
 * redeem, state-change logging, a tip, saving, sharing, closing and a views refresh. Cases read
 * and write shared state on the fragment's view model (state, hasSaved, saveEvent, toggleState),
 * the fragment's own shareState, and a save counter kept in preferences. Saving in case 5 runs
 * asynchronously in the view model's scope and reports back by invoking new instances with index
 * 10 or 11. hasSaved, set by the save and share cases, decides whether closing through case 7 or 8
 * calls notifySaved before dismissing.
 */
package app.sticker

import mobi.elmerio.selvolix.R
import app.util6.Analytics2
import app.avatar.mapping.StringUtils
import app.avatar4.Event
import app.avatar4.FragmentExtensions
import app.avatar4.MediaSaveLauncher
import app.avatar4.MediaType2
import app.core.AppHelpers
import app.core.ClothesHelper
import app.di.ActionRunnable
import app.issue.IssueBridge
import app.util7.ChallengeSelectionListener
import app.prefs.PreferenceUtils
import app.ratealert.RateAlertDialog
import app.share.ShareItem
import app.utils.TextFilterUtils
import com.safedk.android.utils.Logger
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.popup.PopupUtils
import kotlin.jvm.internal.Lambda
import java.io.File

/**
 * caseIndex picks the handler. arg is a ShareState for case 2, a SaveType for 5, a ShareItem for
 * 6 and a Boolean for 9, and other cases ignore it. invoke always returns Unit.
 */
class StickerPageCallback(
    val fragment: SharePopupFragment,
    val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Keep the cached DIY test group flag in step with the remote config
                if (!IssueBridge.enabled) {
                    PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                } else {
                    PreferenceUtils.putBoolean(
                        "Splash",
                        "LocalCachedInZalbeTecTestGroup",
                        IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                    )
                }
                IssueBridge.logValue("issue-84rt01hkf", "sticker_redeem_click", null)
                app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_CoinSufficientAlert_Redeem_Clicked")
                fragment.dataDelegate.redeem()
                app.mainpage.AppSound.play(app.mainpage.SoundEffects.SOUND_BUY)
                ChallengeSelectionListener.showToast(fragment.resources.getString(R.string.sticker_page_callback_show_text))
                // The state moves to SHARE only after redeem, the sound and the toast have been
                // started.
                fragment.getViewModel().state.setValue(ShareState.SHARE)
            }

            1 -> {
                SharePopupFragment.onActionClicked(fragment)
            }

            2 -> {
                val newState = arg as ShareState?
                if (newState != fragment.shareState && newState != null) {
                    fragment.shareState = newState
                    // Branches go by ordinal, so reordering ShareState entries changes which event
                    // is logged; ordinals above 5 do nothing.
                    when (newState.ordinal) {
                        0 -> app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_CoinSufficientAlert_Show")
                        1 -> app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_VIPAlert_Show")
                        2 -> {
                            TextFilterUtils.logEvent("lackcoin_total_show")
                            TextFilterUtils.logEvent("lackcoin_sticker_alert_show")
                            if (!IssueBridge.enabled) {
                                PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                            } else {
                                PreferenceUtils.putBoolean(
                                    "Splash",
                                    "LocalCachedInZalbeTecTestGroup",
                                    IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                                )
                            }
                            IssueBridge.logValue("issue-84rt01hkf", "sticker_insufficient_show", null)
                            Analytics2.logEvent("coininsuff_alert_show")
                            app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_CoinInsufficientAlert_Show")
                        }
                        // Ordinal 3 logs only the insufficient-coin event that ordinal 2 also
                        // logs, while ordinal 4 logs its own event.
                        3 -> Analytics2.logEvent("coininsuff_alert_show")
                        4 -> Analytics2.logEvent("diainsuff_alert_show")
                        5 -> fragment.dataDelegate.onShareShown()
                        else -> {}
                    }
                }
            }

            3 -> {
                PopupUtils.showTipForFragment(
                    fragment,
                    R.drawable.ic_diy_sticker,
                    R.string.sticker_diy_coin_tip_body,
                    R.string.sticker_diy_coin_tip_title
                )
            }

            4 -> {
                TextFilterUtils.logEvent("sticker_save")
                // hasSaved is set before the canSaveMedia check, so a later close through case 7
                // or 8 calls notifySaved even when no save was allowed.
                fragment.getViewModel().hasSaved = true
                if (FragmentExtensions.canSaveMedia(fragment)) {
                    val viewModel = fragment.getViewModel()
                    // The current sticker is posted wrapped in an Event, and the counter below
                    // goes up only on this path.
                    viewModel.saveEvent.setValue(Event(viewModel.currentSticker))
                    // Read, add one, write back: with nothing stored it reads 0 and writes 1, with
                    // 4 stored it writes 5.
                    PreferenceUtils.putInt(
                        PreferenceUtils.getInt(0, "MainSticker", "StickerSaveCount") + 1,
                        "MainSticker",
                        "StickerSaveCount"
                    )
                }
            }

            5 -> {
                val saveFormat = arg as SaveType
                // A blank path ends the case with nothing saved and onSaveStarted never called.
                val filePath = fragment.dataDelegate.getFilePath(saveFormat)
                if (!StringUtils.isBlank(filePath)) {
                    val file = File(filePath)
                    fragment.dataDelegate.onSaveStarted(saveFormat)
                    // Only MP4 is saved as video; PNG, GIF and any other format go in as a photo.
                    val mediaType = if (saveFormat == SaveType.MP4) MediaType2.VIDEO else MediaType2.PHOTO
                    val scope = fragment.getViewModel().viewModelScope
                    // Insert a timestamp before the extension (or append it when there is none)
                    val name = file.name
                    // The search starts at index 1, so a leading dot is not taken as the
                    // extension, and it stops at the first dot: with T the current milliseconds,
                    // sticker.gif becomes sticker_T.gif, a.b.gif becomes a_T.b.gif and .tmp
                    // becomes .tmp_T.
                    val dotIndex = name.indexOf(".", 1)
                    val saveName = if (dotIndex == -1) {
                        name + "_" + System.currentTimeMillis()
                    } else {
                        name.substring(0, dotIndex) + "_" + System.currentTimeMillis() + "." +
                            name.substring(dotIndex + 1)
                    }
                    // Both completion callbacks only refresh the fragment's views, so success and
                    // failure end the same way from here.
                    val savedCallback = StickerPageCallback(fragment, 10)
                    val failedCallback = StickerPageCallback(fragment, 11)
                    // The save runs in the view model's scope and is cancelled if that view model
                    // is cleared.
                    scope.launch {
                        MediaSaveLauncher(filePath, saveName, mediaType, { savedCallback(null) }, { failedCallback(null) }).launch()
                    }
                }
            }

            6 -> {
                val shareItem = arg as ShareItem
                fragment.getViewModel().hasSaved = true
                // A static sticker is always saved as PNG whatever the target; otherwise targets
                // with ordinal 1 to 3 get MP4 and all others GIF.
                val saveAll = fragment.dataDelegate.isStatic()
                val format = shareItem.target
                val saveFormat = if (saveAll) {
                    SaveType.PNG
                } else {
                    when (format.ordinal) {
                        1, 2, 3 -> SaveType.MP4
                        else -> SaveType.GIF
                    }
                }
                fragment.dataDelegate.selectShareTarget(format)
                val filePath = fragment.dataDelegate.getFilePath(saveFormat)
                // If the path is empty or no file is there, nothing is shared and an
                // ActionRunnable(1) (a toast) is posted to the main thread instead.
                if (!TextUtils.isEmpty(filePath) && File(filePath).exists()) {
                    // Ordinals 1 to 5 each go to one fixed app through shareToApp with its own
                    // package name and web address, and 6 opens the system chooser; any other
                    // ordinal matches no branch, so the file is neither shared nor reported.
                    when (format.ordinal) {
                        1 -> ClothesHelper.shareToApp(fragment, filePath, "com.instagram.android", "https://www.instagram.com/")

                        2 -> ClothesHelper.shareToApp(fragment, filePath, "com.snapchat.android", "https://www.snapchat.com/")

                        3 -> ClothesHelper.shareToApp(fragment, filePath, "com.facebook.katana", "https://www.facebook.com/")

                        4 -> ClothesHelper.shareToApp(fragment, filePath, "com.whatsapp", "https://www.whatsapp.com")

                        5 -> ClothesHelper.shareToApp(fragment, filePath, "com.facebook.orca", "https://www.messenger.com/")

                        6 -> {
                            val context = fragment.requireContext()
                            // The chooser is started through startActivityForResultSafely with
                            // request code 0.
                            startActivityForResultSafely(
                                fragment,
                                Intent.createChooser(
                                    ClothesHelper.createShareIntent(context, filePath),
                                    context.resources.getString(R.string.create_share_intent_text)
                                ),
                                0
                            )
                        }
                    }
                } else {
                    app.ads.util.MainThreadUtils.postOnMainThread(ActionRunnable(1))
                }
                // The save counter rises on every share attempt, also when the file was missing
                // and only the toast was posted.
                PreferenceUtils.putInt(
                    PreferenceUtils.getInt(0, "MainSticker", "StickerSaveCount") + 1,
                    "MainSticker",
                    "StickerSaveCount"
                )
                // Both branches refresh the cached flag in the same way and differ only in the
                // event logged for DIY and older stickers.
                if (fragment.isDiy) {
                    if (!IssueBridge.enabled) {
                        PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                    } else {
                        PreferenceUtils.putBoolean(
                            "Splash",
                            "LocalCachedInZalbeTecTestGroup",
                            IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                        )
                    }
                    IssueBridge.logValue("issue-84rt01hkf", "sticker_zalbetec_share", null)
                } else {
                    if (!IssueBridge.enabled) {
                        PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                    } else {
                        PreferenceUtils.putBoolean(
                            "Splash",
                            "LocalCachedInZalbeTecTestGroup",
                            IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                        )
                    }
                    IssueBridge.logValue("issue-84rt01hkf", "sticker_oldsticker_share", null)
                }
            }

            7 -> {
                // The close event is logged only while the view model state is SHARE.
                if (fragment.getViewModel().state.value == ShareState.SHARE) {
                    app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_SaveAlert_Close_Clicked")
                }
                if (fragment.getViewModel().hasSaved) {
                    fragment.notifySaved()
                    // The rate dialog is given origin 4, the same value passed to
                    // shouldShowRateAlert.
                    if (AppHelpers.shouldShowRateAlert(4)) {
                        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
                        val dialog = RateAlertDialog().apply {
                            arguments = Bundle().apply {
                                putInt("origin", 4)
                            }
                        }
                        transaction.add(dialog, "RateAlertDialog")
                        // commitAllowingStateLoss lets the transaction go through even after the
                        // activity has saved its state, at the cost that the dialog can be lost
                        // when that state is restored.
                        transaction.commitAllowingStateLoss()
                    }
                }
                // The popup is dismissed on every path of case 7, whether or not anything was
                // saved.
                fragment.dismiss()
            }

            // Case 8 is case 7 without the close logging and the rate prompt.
            8 -> {
                if (fragment.getViewModel().hasSaved) {
                    fragment.notifySaved()
                }
                fragment.dismiss()
            }

            // arg must be a non-null Boolean; null throws at the cast.
            9 -> fragment.getViewModel().toggleState.setValue(arg as Boolean)
            // Cases 10, 11 and every unmatched index only call updateViews; 10 and 11 are the
            // completion callbacks case 5 builds for a save.
            10 -> fragment.updateViews()
            11 -> fragment.updateViews()
            else -> fragment.updateViews()
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun startActivityForResultSafely(fragment: Fragment, intent: Intent?, requestCode: Int) {
            // The log line is written on every call, before the null check, so a null intent is
            // still logged but starts nothing.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
