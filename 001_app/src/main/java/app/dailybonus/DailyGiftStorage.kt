/*
 * Keeps two in-memory key sets, stores each through PreferenceUtils as one comma-joined string,
 * and reads the daily gift limit from remote issue config or 4.
 */
package app.dailybonus

import app.avatar.mapping.StringUtils
import app.avatar.render.AvatarUtils
import app.issue.IssueBridge
import app.prefs.PreferenceUtils

object DailyGiftStorage {
  val clothesKeys = hashSetOf<String>()
  val featureKeys = hashSetOf<String>()

  /**
   * Only when IssueBridge is enabled is quantity_freeavatar read and the remote config marked
   * fetched; a non-numeric value makes toInt throw.
   */
  fun getDailyGiftLimit(): Int {
    val limit = if (IssueBridge.enabled) {
      AvatarUtils.isRemoteConfigFetched = true
      IssueBridge.getStringFromIssue("issue-84rt02f3m", "quantity_freeavatar", "4").toInt()
    } else {
      4
    }
    return PreferenceUtils.getInt(limit, "daily_gift_item", "daily_gift_header_limit_key")
  }

  /** The number of free avatar slots (quantity_freeavatar): getDailyGiftLimit under that name. */
  fun getAvatarCountLimit(): Int = getDailyGiftLimit()

  /**
   * Joins in HashSet iteration order, so stored order can vary between saves; one trailing comma
   * is dropped.
   */
  fun saveClothesKeys() {
    var result = ""

    for (string in clothesKeys) {
      val separator = ","
      result = StringUtils.appendWithSeparator(result, string, separator)
    }

    if (result.endsWith(",")) {
      result = result.substring(0, result.length - 1)
    }

    PreferenceUtils.putString("daily_gift_item", "daily_gift_clothes_key", result)
  }

  fun saveFeatureKeys() {
    var result = ""

    for (s in featureKeys) {
      val separator = ","
      result = StringUtils.appendWithSeparator(result, s, separator)
    }

    if (result.endsWith(",")) {
      result = result.substring(0, result.length - 1)
    }

    PreferenceUtils.putString("daily_gift_item", "daily_gift_feature_key", result)
  }
}
