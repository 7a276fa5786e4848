/*
 * Runs a single-argument callback whose work depends on mode. Modes 0 and 1 test whether an
 * EditableShape's UUID equals key. Mode 2 colours a StickerItemInfo white, tags it with key and
 * wraps it in a StickerEntry. Any other mode stores an ad user level in preferences, writing only
 * when AdManager.adConfig is set, and then returns Unit.
 */
package app.photoedit

import android.app.Application
import android.graphics.Color
import app.ads.AdManager
import app.ads2.AdsSdk
import app.codes.CodeValue
import app.codes.IntCode
import app.zalbetec.items.StickerEntry
import app.prefs.PreferenceUtils
import app.shape.EditableShape
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import adutil.AdUtils

// Matches shapes by UUID, builds sticker entries or stores the ad user level, chosen by [mode].
class StickerMatcher(
    val key: String,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(entry: Any?): Any {
        when (mode) {
            0, 1 -> {
                val shape = entry as EditableShape
                return shape.extras.shapeUuid == key
            }

            2 -> {
                val item = entry as StickerItemInfo
                // "#ffffff" parses to opaque white, which overwrites any colour the item already
                // had.
                item.color = Color.parseColor("#ffffff")
                item.tag = key
                return StickerEntry(item)
            }

            else -> {
                var code = entry as IntCode
                if (AdManager.adConfig != null) {
                    PreferenceUtils.putBoolean("base_ad_sp", "ad_user_level_today_update", true)
                }
                // Example: key "B" stores the value of CodeValue.ZERO, while any other key stores
                // the value of the code that was passed in.
                val nextCode = if (key == "B") CodeValue.ZERO else code
                if (AdManager.adConfig != null) {
                    PreferenceUtils.putInt(nextCode.value, "base_ad_sp", "ad_user_level_key")
                }
                val application: Application? = AdsSdk.application
                // The flag is cleared even when adConfig is null, so nothing is written but the
                // request flag still resets.
                AdUtils.isRequesting = false
                return Unit
            }
        }
    }

    // Always selects mode 3; the code argument is not kept.
    constructor(key: String, code: IntCode) : this(key, mode = 3)
}
