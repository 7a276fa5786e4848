/*
 * Serves as one callback with two modes, fixed by which constructor built it. Mode 0 holds the
 * bonus views and reacts to a Boolean by showing the gift as used up. Mode 1 holds LiveData flags
 * and an AvatarViewModel and publishes a result into the MutableLiveData passed as the parameter.
 * Each mode's fields are null in the other mode and are read with `!!`, so a handler must only
 * receive calls meant for the mode it was built in.
 */
package app.taskcenter

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.avatar.listener.AvatarViewModel
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.utils.TextFilterUtils
import mobi.elmerio.selvolix.R

class TaskCenterLiveDataHandler : Function1<Any?, Unit> {

    /**
     * 0 comes from the view constructor and 1 from the LiveData constructor; invoke branches on
     * it.
     */
    private val type: Int
    private val fragment: TaskCenterFragment?
    private val giftContainer: View?
    private val noGiftIcon: View?
    private val noGiftIconContainer: View?
    private val bonusLabel: TextView?
    private val readyFlag: MutableLiveData<Boolean>?
    private val blockedFlag: MutableLiveData<Boolean>?
    private val viewModel: AvatarViewModel?
    private val firstCondition: MutableLiveData<Boolean>?
    private val secondCondition: MutableLiveData<Boolean>?

    constructor(
        fragment: TaskCenterFragment,
        giftContainer: View,
        noGiftIcon: View,
        noGiftIconContainer: View,
        bonusLabel: TextView
    ) {
        type = 0
        this.fragment = fragment
        this.giftContainer = giftContainer
        this.noGiftIcon = noGiftIcon
        this.noGiftIconContainer = noGiftIconContainer
        this.bonusLabel = bonusLabel
        readyFlag = null
        blockedFlag = null
        viewModel = null
        firstCondition = null
        secondCondition = null
    }

    constructor(
        readyFlag: MutableLiveData<Boolean>,
        blockedFlag: MutableLiveData<Boolean>,
        viewModel: AvatarViewModel,
        firstCondition: MutableLiveData<Boolean>,
        secondCondition: MutableLiveData<Boolean>
    ) {
        type = 1
        fragment = null
        giftContainer = null
        noGiftIcon = null
        noGiftIconContainer = null
        bonusLabel = null
        this.readyFlag = readyFlag
        this.blockedFlag = blockedFlag
        this.viewModel = viewModel
        this.firstCondition = firstCondition
        this.secondCondition = secondCondition
    }

    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                // Only a true value with the flag on changes anything; false leaves the views and
                // preference untouched.
                val isNewPlayer = param as Boolean
                if (isNewPlayer) {
                    TextFilterUtils.functionLogged = true
                    if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)) {
                        // The gift container goes to 20% alpha and stops taking clicks, matching
                        // the claimed state in BonusVisibilityObserver.
                        giftContainer!!.alpha = 0.2f
                        giftContainer.isClickable = false

                        val newBonusText = fragment!!.resources.getString(R.string.dailybonus_tip2)
                        bonusLabel!!.text = newBonusText

                        noGiftIcon!!.visibility = View.VISIBLE
                        noGiftIconContainer!!.visibility = View.GONE
                        // From here on, BonusVisibilityObserver and the claim click both read this
                        // key as true, so they show the claimed state and skip the claim.
                        PreferenceUtils.putBoolean("CoinTask", "isGiftClaimedCurrentDay", true)
                    }
                }
            }

            else -> {
                // The parameter is the LiveData to publish into; the unchecked cast does not
                // verify the Boolean element type.
                val isRegistered = param as MutableLiveData<Boolean>
                // Requires readyFlag to be exactly true; a null blockedFlag counts as not blocked.
                // Ready true with blocked null passes, while ready null does nothing.
                if (readyFlag!!.value == true && blockedFlag!!.value != true) {
                    val viewModel = viewModel!!
                    // In the session that first created the avatar, the first qualifying call only
                    // marks it no longer first and publishes false; only later calls can publish true.
                    if (!viewModel.isNotFirstCreate) {
                        viewModel.isNotFirstCreate = true
                        isRegistered.value = false
                        return
                    }

                    // Publishes true only when both conditions are true; otherwise the current
                    // value is left as it was rather than set to false.
                    if (firstCondition!!.value == true && secondCondition!!.value == true) {
                        isRegistered.value = true
                    }
                }
            }
        }
    }
}
