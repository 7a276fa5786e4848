/*
 * Builds the ordered home-screen recommendation popups on first use, and records when one is
 * shown. Initialization reads a display timeout and six slot functions from IssueBridge
 * experiments, falling back to fixed defaults when IssueBridge is disabled. It then creates one
 * HomePopupItem for each distinct function that is not "null", with limits taken from the
 * Popup/Home config. onPopupShown saves an item's exposure so that its isAvailable turns false,
 * and logs a show event for four named functions. Every experiment read in this object sets
 * AbTestFlags.issueTested first.
 */
package app.home.popup

import app.avatar.util.AbTestFlags
import app.config.ConfigLoader
import app.core.AnalyticsState
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.sticker2.JsonMap

public object HomePopupManager {
    var lastShownTime: Long = 0L
    private val itemMap: HashMap<String, HomePopupItem> = HashMap()
    /**
     * The experiment value is in seconds and is truncated before scaling, so 5.0 gives 5000 ms and
     * 2.5 gives 2000 ms; the value is 5000 ms when IssueBridge is disabled.
     */
    val timeoutMillis: Long
    /**
     * binder keeps items in slot order and lookup finds them by function key; both start empty and
     * only the loop below fills them.
     */
    val itemsState: PopupQueue

    /** The screens registered for each popup key (MainActivity registers itself). */
    val entranceTargets: HashMap<String, EntranceTarget> = HashMap()
    var pendingPage: String = ""

    public var pendingKey: String
    public var pendingName: String

    /**
     * These steps run on first access to the object, and the queue must exist before the slot loop
     * adds to it.
     */
    init {
        timeoutMillis =
            if (!IssueBridge.enabled) {
                5_000L
            } else {
                AbTestFlags.issueTested = true
                AnalyticsState.getDoubleFromIssue(
                    "issue-84rszyrhu",
                    "homepage_function_time",
                    5.0
                ).toLong() * 1_000L
            }

        itemsState = PopupQueue(ArrayList(), HashMap())
        pendingKey = ""
        pendingName = ""

        // Per-function limits come from the Home object inside the Popup config; a missing
        // sessionMax or totalMax becomes -1, which means no limit.
        val configMap =
            JsonMap(ConfigLoader.config.getMap("Popup")).getObject("Home")

        // Called once, while the list is built, to fill the second slot.
        val pickKey = {
            if (!IssueBridge.enabled) {
                "avatar"
            } else {
                AbTestFlags.issueTested = true
                IssueBridge.getStringFromIssue(
                    "issue-84rszyrhu",
                    "homepage_second_time_recommend_function",
                    "avatar"
                )
            }
        }

        // Recommended functions in display order; "null" disables a slot.
        val entries = listOf(
            if (!IssueBridge.enabled) {
                "clothes"
            } else {
                AbTestFlags.issueTested = true
                IssueBridge.getStringFromIssue(
                    "issue-84rszyrhu",
                    "homepage_first_time_recommend_function",
                    "clothes"
                )
            },
            pickKey(),
            if (!IssueBridge.enabled) {
                "photo"
            } else {
                AbTestFlags.issueTested = true
                IssueBridge.getStringFromIssue(
                    "issue-84rszyrhu",
                    "homepage_third_time_recommend_function",
                    "photo"
                )
            },
            if (!IssueBridge.enabled) {
                "challenge"
            } else {
                AbTestFlags.issueTested = true
                IssueBridge.getStringFromIssue(
                    "issue-84rszyrhu",
                    "homepage_forth_time_recommend_function",
                    "challenge"
                )
            },
            if (!IssueBridge.enabled) {
                "vote"
            } else {
                AbTestFlags.issueTested = true
                IssueBridge.getStringFromIssue(
                    "issue-84rszyrhu",
                    "homepage_fifth_time_recommend_function",
                    "vote"
                )
            },
            if (!IssueBridge.enabled) {
                "game"
            } else {
                AbTestFlags.issueTested = true
                IssueBridge.getStringFromIssue(
                    "issue-84rszyrhu",
                    "homepage_sixth_time_recommend_function",
                    "game"
                )
            }
        )

        // For example, if the slots return clothes, clothes, photo, then two items are made,
        // clothes and photo, in that order; a slot returning "null" adds nothing.
        for (entry in entries) {
            if ("null" != entry) {
                configMap.getObject(entry)
                val state = itemsState
                if (!state.lookup.containsKey(entry)) {
                    val json = configMap.getObject(entry)
                    // The constructor reads the saved total count and exposure flag, so an item
                    // shown in an earlier run starts out unavailable.
                    val item = HomePopupItem(
                        entry,
                        json.getInt("sessionMax", -1),
                        json.getInt("totalMax", -1)
                    )
                    state.binder.add(item)
                    state.lookup.put(entry, item)
                }
            }
        }
    }

    /**
     * A key found in lookup is marked exposed in memory and saved under its prefsKey, so its
     * isAvailable stays false across restarts; an unknown key skips this step but still reaches
     * the logging below.
     */
    public fun onPopupShown(key: String) {
        val state = itemsState
        state.lookup[key]?.let { item ->
            item.setExposed(true)
            PreferenceUtils.putBoolean(item.prefsKey, "exposure", true)
        }

        // Only these four keys log a show event; avatar, challenge or any other configured
        // function logs nothing.
        when (key) {
            "clothes" -> {
                // Initialization sets issueTested whenever IssueBridge is enabled, so this read
                // runs only if that flag was cleared afterwards.
                if (!AbTestFlags.issueTested && IssueBridge.enabled) {
                    AbTestFlags.issueTested = true
                    IssueBridge.getBooleanFromIssue(
                        "issue-84rszyrhu",
                        "enable_homepage_test",
                        false
                    )
                }
                IssueBridge.logValue("issue-84rszyrhu", "clothes_show", null)
            }

            "photo" -> {
                if (!AbTestFlags.issueTested && IssueBridge.enabled) {
                    AbTestFlags.issueTested = true
                    IssueBridge.getBooleanFromIssue(
                        "issue-84rszyrhu",
                        "enable_homepage_test",
                        false
                    )
                }
                IssueBridge.logValue("issue-84rszyrhu", "photo_show", null)
            }

            "vote" -> {
                if (!AbTestFlags.issueTested && IssueBridge.enabled) {
                    AbTestFlags.issueTested = true
                    IssueBridge.getBooleanFromIssue(
                        "issue-84rszyrhu",
                        "enable_homepage_test",
                        false
                    )
                }
                IssueBridge.logValue("issue-84rszyrhu", "vote_show", null)
            }

            "game" -> {
                if (!AbTestFlags.issueTested && IssueBridge.enabled) {
                    AbTestFlags.issueTested = true
                    IssueBridge.getBooleanFromIssue(
                        "issue-84rszyrhu",
                        "enable_homepage_test",
                        false
                    )
                }
                IssueBridge.logValue("issue-84rszyrhu", "game_show", null)
            }
        }
    }
}
