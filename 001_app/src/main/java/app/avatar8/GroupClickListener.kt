/*
 * Click actions for the recommendation group screen, chosen by kind. Kind 0 finishes with
 * RESULT_OK, 1 just finishes, 2 reloads the background, 3 starts the one-click beautify flow, and
 * any other value opens the shopping cart sheet. Kind 3 and the cart kind log an analytics event.
 * Before logging, they read the test group once, but only while the shared analyticsInitialized
 * flag is false and IssueBridge is enabled. RecommendImageListener wires kind 2 to the load-fail
 * view as its retry.
 */
package app.avatar8

import app.issue.IssueBridge

import android.app.Activity
import app.privario.EditorViewHolder
import mobi.elmerio.selvolix.clothesrecommend.RecommendGroupActivity
import app.clothes2.AvatarInfo
import app.core.AnalyticsState
import java.util.UUID

class GroupClickListener(
    private val activity: RecommendGroupActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val activity = activity
        when (kind) {
            0 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                activity.loadBackground()
            }

            3 -> {
                // This is read before the flag is reset below, so the icon and preview work only
                // runs when the screen had shown loading before this click.
                val hadLoading: Boolean = activity.hasShownLoading
                activity.viewModel.stateLive.value = GroupState.LOADING
                if (!AnalyticsState.analyticsInitialized && IssueBridge.enabled) {
                    AnalyticsState.analyticsInitialized = true
                    IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "defaultGroup")
                }
                IssueBridge.logValue("issue-84rt004m5", "oneclickbeautify_clicked", null)
                activity.hasShownLoading = false
                if (hadLoading) {
                    // Item icons are requested again only if the decoration or the background is
                    // not loaded yet. RecommendImageListener sets these flags.
                    if (!activity.decorationLoaded || !activity.backgroundLoaded) {
                        activity.showItemIcons(
                            activity.recommendBackground,
                            activity.decoration
                        )
                    }
                    if (!activity.tagsLoaded) {
                        // The current avatar is cached in OutfitPicker on first use. The preview
                        // is shown from the result of cloneAvatarInfo, which is kept in
                        // emptyAvatar and renamed with a random UUID.
                        if (OutfitPicker.currentAvatar == null) {
                            OutfitPicker.currentAvatar =
                                EditorViewHolder.getInstance().getCurrentAvatarInfo()
                        }
                        OutfitPicker.currentAvatar?.let { current ->
                            val clone = AvatarInfo.cloneAvatarInfo(current)
                            OutfitPicker.emptyAvatar = clone
                            clone.avatarName = UUID.randomUUID().toString()
                        }
                        OutfitPicker.emptyAvatar?.let { avatar ->
                            activity.loadAvatarPreview(
                                avatar
                            )
                        }
                    }
                }
            }

            else -> {
                val presenter = activity.presenter
                ShopOwner().show(
                    (presenter.activity as RecommendGroupActivity).supportFragmentManager,
                    "ShoppingCart"
                )
                if (!AnalyticsState.analyticsInitialized && IssueBridge.enabled) {
                    AnalyticsState.analyticsInitialized = true
                    IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "defaultGroup")
                }
                IssueBridge.logValue("issue-84rt004m5", "afterbeautifypage_purchase_clicked", null)
            }
        }
    }
}
