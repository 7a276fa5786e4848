/*
 * Settings screen with feedback, privacy, terms, rate and push rows, plus optional sound rows.
 * newInstance stores isFromProfile in the arguments and onCreate reads it back. onCreateView uses
 * it to choose between the profile variant, with user name, back button and unlock tips, and the
 * plain variant, with a title and a show event. Experiment values decide whether the background
 * music and sound effect rows appear, and config decides the push row. Row clicks are wired in
 * onActivityCreated, most of them through SettingsAction with an index per row.
 */
package app.mainpage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.coin.ClothesColorModel
import app.coin.ColorStateProvider
import app.config.ConfigLoader
import app.decoration2.AppStyleType
import app.decoration2.StyleResolver
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.ui.util.setClickListener
import app.ui.util.setThrottledClickListener
import app.ui2.BaseFragment
import app.dispatch3.AnalyticsLogger
import mobi.elmerio.selvolix.R
open class SettingsFragment : BaseFragment(), ColorStateProvider {
    companion object {
        @JvmStatic
        fun newInstance(isFromProfile: Boolean): SettingsFragment {
            return SettingsFragment().also {
                val bundle = Bundle()
                bundle.putBoolean("is_from_profile", isFromProfile)
                it.arguments = bundle
            }
        }
    }

    /**
     * Read from the Server config map when each fragment instance is constructed, not when the
     * view is created.
     */
    val feedbackEmail: String? = ConfigLoader.config.getMap("Server").getString("FeedbackEmail")
    val privacyPolicyUrl = ConfigLoader.config.getMap("Server").getString("PrivacyPolicy")
    val termsOfServiceUrl = ConfigLoader.config.getMap("Server").getString("TermsOfService")
    lateinit var feedback: TextView
    lateinit var privacyPolicy: TextView
    lateinit var termsOfService: TextView
    lateinit var rate: TextView
    lateinit var userName: TextView
    lateinit var pushEnableContainer: View
    lateinit var pushEnableDivider: View
    lateinit var pushEnableSwitch: SwitchCompat
    /**
     * False unless newInstance put true in the arguments, so a fragment created any other way gets
     * the plain variant.
     */
    var isFromProfile = false

    /**
     * Builds the page's model from the settings title, the settings_page color and the VIP click
     * event. isFromProfile is passed through, so it reflects the value read in onCreate.
     */
    override fun getColorState(): ClothesColorModel =
        ClothesColorModel.create(
            getString(R.string.settings), true, isFromProfile, R.color.settings_page, "App_SettingsPage_VIP_Clicked",
            "Settings"
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isFromProfile = it.getBoolean("is_from_profile")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        run {
            // Changes the color of the whole activity window, not only this fragment's view.
            if (StyleResolver.resolveStyle() == AppStyleType.GameStyle) {
                requireActivity().window.statusBarColor = Color.WHITE
            }
        }
        feedback = view.findViewById(R.id.feedback)
        privacyPolicy = view.findViewById(R.id.privacy_policy)
        termsOfService = view.findViewById(R.id.terms_of_service)
        rate = view.findViewById(R.id.rate)
        pushEnableContainer = view.findViewById(R.id.push_enable_container)
        pushEnableDivider = view.findViewById(R.id.push_enable_divider)
        pushEnableSwitch = view.findViewById(R.id.push_enable_switch)
        // Must come after the three push lookups above, since it sets their visibility and the
        // switch state.
        updatePushSettings()
        if (isFromProfile) {
            val userNick = PreferenceUtils.getString("avatar_user_sp", "user_name", "")
            // userName is bound only in the profile variant; in the plain variant it stays
            // uninitialized, and reading it throws.
            userName = view.findViewById(R.id.user_name)
            userName.text = userNick
            view.findViewById<View>(R.id.background).visibility = View.GONE
            view.findViewById<View>(R.id.page_title).let {
                it.visibility = View.VISIBLE
                it.findViewById<View>(R.id.back).setThrottledClickListener(SettingsAction(this, 4))
            }
            view.findViewById<View>(R.id.unlock_tips).let {
                it.visibility = View.VISIBLE
                it.setThrottledClickListener(SettingsAction(this, 5))
            }
        } else {
            // Here the show event is logged only in the plain variant; onHiddenChanged logs it
            // again each time the fragment is unhidden, in either variant.
            view.findViewById<TextView>(R.id.page_title_text_view).text = resources.getString(R.string.settings)
            AnalyticsLogger.logEvent("App_SettingsPage_Show")
        }
        // Shown only when the bridge is enabled and bg_music is anything other than off; a
        // disabled bridge counts as off.
        val shouldShowBgMusicUI= (if (!IssueBridge.enabled) "off" else IssueBridge.getStringFromIssue("issue-84rt000t3", "bg_music", "off")) != "off"

        if (shouldShowBgMusicUI) {
            val bgMusic = view.findViewById<TextView>(R.id.background_music)
            val toggleSound = view.findViewById<SwitchCompat>(R.id.music_switch)
            val line = view.findViewById<View>(R.id.setting_page_line)

            bgMusic.visibility = View.VISIBLE
            toggleSound.visibility = View.VISIBLE
            line.visibility = View.VISIBLE

            // Defaults to on when nothing is saved.
            toggleSound.isChecked = PreferenceUtils.getBoolean("sound_setting", "music_enable", true)

            // The label row gets a SoundToggleListener bound to this switch.
            bgMusic.setOnClickListener(SoundToggleListener(toggleSound, 0))
        }

        // The sound effect row appears if any one of the five effect keys is not off, and a
        // disabled bridge makes every key off. Example: with only coins_fly set to something other
        // than off, the result is true.
        val soundEffect = (if (!IssueBridge.enabled) "off" else IssueBridge.getStringFromIssue("issue-84rt000t3", "click_sound", "off")) != "off" ||
                (if (!IssueBridge.enabled) "off" else IssueBridge.getStringFromIssue("issue-84rt000t3", "check_out", "off")) != "off" ||
                (if (!IssueBridge.enabled) "off" else IssueBridge.getStringFromIssue("issue-84rt000t3", "coins_fly", "off")) != "off" ||
                (if (!IssueBridge.enabled) "off" else IssueBridge.getStringFromIssue("issue-84rt000t3", "get_coins", "off")) != "off" ||
                (if (!IssueBridge.enabled) "off" else IssueBridge.getStringFromIssue("issue-84rt000t3", "save_sound", "off")) != "off"

        if (soundEffect) {
            val soundEffect = view.findViewById<TextView>(R.id.sound_effect)
            val toggleSound = view.findViewById<SwitchCompat>(R.id.sound_switch)
            val line = view.findViewById<View>(R.id.animation_page_line)

            soundEffect.visibility = View.VISIBLE
            toggleSound.visibility = View.VISIBLE
            line.visibility =View.VISIBLE

            // Uses a key separate from music_enable, so the two switches are stored independently;
            // the default is on.
            toggleSound.isChecked = PreferenceUtils.getBoolean("sound_setting", "sound_enable", true)

            soundEffect.setOnClickListener(SoundToggleListener(toggleSound, 1))
        }

        return view
    }

    /**
     * Config controls only visibility. The switch state comes from the stored preference, which
     * defaults to on, and it is set even when the row is hidden.
     */
    fun updatePushSettings() {
        if (ConfigLoader.config.getMap("Push").getBoolean("PushEnabled")) {
            pushEnableContainer.visibility = View.VISIBLE
            pushEnableDivider.visibility = View.VISIBLE
            pushEnableSwitch.visibility = View.VISIBLE
        } else {
            pushEnableContainer.visibility = View.GONE
            pushEnableDivider.visibility = View.GONE
            pushEnableSwitch.visibility = View.GONE
        }
        if (PreferenceUtils.getBoolean("Push", "SETTING_PUSH_ENABLE", true)) {
            pushEnableSwitch.isChecked = true
        } else {
            pushEnableSwitch.isChecked = false
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The push row uses setClickListener rather than the throttled listener that the other
        // rows use.
        pushEnableContainer.setClickListener(SettingsAction(this, 0))
        feedback.setThrottledClickListener(SettingsAction(this, 1))
        privacyPolicy.setThrottledClickListener(SettingsAction(this, 2))
        termsOfService.setThrottledClickListener(SettingsAction(this, 3))
        // Rate is the only row not routed through SettingsAction.
        rate.setThrottledClickListener { app.avatar4.ScreenUtils.openRatePage(requireContext()) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            AnalyticsLogger.logEvent("App_SettingsPage_Show")
        }
    }
}

// The settings clicks run SettingsAction, whose result is not used.
private fun View.setThrottledClickListener(action: SettingsAction) = setThrottledClickListener { action() }
private fun View.setClickListener(action: SettingsAction) = setClickListener { action() }
