/*
 * Turns avatar-editor group types into analytics labels and builds event parameter maps for tab
 * clicks, group clicks and the coin-shortage alert, with the branch chosen by currentTab.
 * currentTab is lateinit, so it must be set before any track method runs, or Kotlin throws
 * UninitializedPropertyAccessException. Three when-tables in the companion translate raw group
 * type strings, and the companion helpers fill maps from a ClothesSelectionState's unitMap and
 * clothesSelectMap. A click counter for facialhair and accessory is kept in PreferenceUtils, so it
 * survives across tracker instances.
 */
package app.avatar.tracking

import android.text.TextUtils
import app.ads.nativead.AdLoader
import app.dispatch3.AnalyticsLogger
import app.clothes2.ClothesSelectionState
import app.prefs.PreferenceUtils

class AvatarTracker {
    var hasPendingStats: Boolean = false
    var hasPendingUpload: Boolean = false
    lateinit var currentTab: EditCategory
    var isClothesPageItemShown: Boolean = false
    var isContainMakeupPageItemShown: Boolean = false

    /**
     * Builds a Tab/From/UnitID map, where z picks Style over Beauty, and then switches on
     * currentTab, which must already be set.
     */
    fun trackTabClick(tab: String, unitId: String, z: Boolean) {
        val event = HashMap<String, String>()
        event["Tab"] = tab
        event["From"] = if (z) "Style" else "Beauty"
        event["UnitID"] = unitId
        when (currentTab) {
            EditCategory.FIRST_FACE -> {}
            EditCategory.NON_FIRST_FACE, EditCategory.BEAUTY -> event.size
            else -> {}
        }
    }

    /**
     * One groupType can match several tables, and each match runs its own branch. For example,
     * "facialhair" maps to "Hair" in both mapBasicCategory and mapCategoryName, then also bumps
     * the click counter; "lefteyeshadow" matches only mapEyeCategory.
     */
    fun trackGroupClick(groupType: String, unitId: String, z: Boolean) {
        val strValue = mapBasicCategory(groupType)

        // Track basic avatar changes
        if (strValue != null) {
            when (currentTab) {
                EditCategory.FIRST_FACE,
                EditCategory.NON_FIRST_FACE, EditCategory.BEAUTY -> {
                    val params = HashMap<String, String>()
                    params[strValue] = unitId
                    params.size
                }
                else -> {}
            }
        }

        // Track eye category changes
        val eyeCategory = mapEyeCategory(groupType)
        if (eyeCategory != null) {
            when (currentTab) {
                EditCategory.FIRST_FACE,
                EditCategory.NON_FIRST_FACE, EditCategory.BEAUTY -> {
                    val params = HashMap<String, String>()
                    params[eyeCategory] = unitId
                    params.size
                }
                else -> {}
            }
        }

        // Track clothes changes
        val clothesCategory = mapCategoryName(groupType)
        if (clothesCategory != null) {
            when (currentTab) {
                // In the face and beauty tabs, only the Hair label, which comes from groupType
                // "facialhair", builds a map; other clothes labels do nothing here.
                EditCategory.NON_FIRST_FACE, EditCategory.BEAUTY -> {
                    if ("Hair" == clothesCategory) {
                        val params = HashMap<String, String>()
                        params["Hair_Content"] = unitId
                        params["type"] = if (z) "VIP" else "Common"
                        params.size
                    }
                }
                EditCategory.CLOTHES -> {
                    // The event name embeds the label. For example, "suit" becomes "Recommend",
                    // giving "App_Cloth_Recommend_Clicked", which is the only name that also gets
                    // a VIP/Common Type.
                    val event = "App_Cloth_${clothesCategory}_Clicked"
                    val params = HashMap<String, String>()
                    params[clothesCategory] = unitId
                    if (event == "App_Cloth_Recommend_Clicked") {
                        params["Type"] = if (z) "VIP" else "Common"
                    }
                    params.size
                }
                else -> {}
            }
        }

        // Special handling for certain categories: counts hair/accessory clicks and fires once on the third
        if (groupType == "facialhair" || groupType == "accessory") {
            // The count defaults to 0 under CreateAvatar/hairAndHairClickTimes. Because only the
            // value 3 matches, the event fires on the third click across sessions, and later
            // clicks keep counting without logging again.
            var clickCount = PreferenceUtils.getInt(0, "CreateAvatar", "hairAndHairClickTimes")
            clickCount += 1
            PreferenceUtils.putInt(clickCount, "CreateAvatar", "hairAndHairClickTimes")
            when (clickCount) {
                3 -> app.collect.MapUtils.logEvent("hair_and_hat_click3times")
            }
        }
    }

    /**
     * The event name depends on whether currentTab is an avatar tab or CLOTHES; any other tab logs
     * nothing.
     */
    fun trackInsufficientCoinAlert() {
        when (currentTab) {
            EditCategory.FIRST_FACE,
            EditCategory.NON_FIRST_FACE, EditCategory.BEAUTY -> AdLoader.logEvent("App_AvatarEdit_ShoppingCart_CoinInsufficient_Alert_Show")
            EditCategory.CLOTHES -> AdLoader.logEvent("App_ClothEdit_ShoppingCart_CoinInsufficient_Alert_Show")
            else -> {}
        }
    }

    companion object {
        /**
         * Null or empty input gives null, as do unknown types. This is the widest table and also
         * covers clothing, such as "coat" to "Jacket"; every entry of mapBasicCategory appears
         * here with the same label.
         */
        fun mapCategoryName(groupType: String?): String? {
            return if (TextUtils.isEmpty(groupType)) null else groupType.let {
                when (it) {
                    "lefteye" -> "Eyes"
                    "nose" -> "Nose"
                    "mouth" -> "Mouth"
                    "beard" -> "Beard"
                    "freckle" -> "Freckle"
                    "necklace" -> "Necklace"
                    "glasses" -> "Glasses"
                    "jumpsuits" -> "Dress"
                    "suit" -> "Recommend"
                    "facialhair" -> "Hair"
                    "tops" -> "Tops"
                    "pants" -> "Pants"
                    "shoes" -> "Shoes"
                    "face" -> "Face"
                    "lefteyebrow" -> "Eyebrows"
                    "accessory" -> "Accessory"
                    "coat" -> "Jacket"
                    else -> null
                }
            }
        }

        fun mapBasicCategory(groupType: String?): String? {
            return if (TextUtils.isEmpty(groupType)) null else groupType.let {
                when (it) {
                    "lefteye" -> "Eyes"
                    "nose" -> "Nose"
                    "mouth" -> "Mouth"
                    "beard" -> "Beard"
                    "freckle" -> "Freckle"
                    "glasses" -> "Glasses"
                    "facialhair" -> "Hair"
                    "face" -> "Face"
                    "lefteyebrow" -> "Eyebrows"
                    "accessory" -> "Accessory"
                    else -> null
                }
            }
        }

        /**
         * Covers makeup and piercing group types; none of its keys appear in the other two tables.
         */
        fun mapEyeCategory(groupType: String?): String? {
            return if (TextUtils.isEmpty(groupType)) null else groupType.let {
                when (it) {
                    "lefteyebrowpierced" -> "EyebrowPiercings"
                    "lipspierced" -> "MouthPiercings"
                    "nosepierced" -> "NosePiercings"
                    "lefteyeshadow" -> "Eyeshadow"
                    "lefteyeliner" -> "Eyeliner"
                    "lefteyelash" -> "Eyelashes"
                    "blush" -> "Blush"
                    "facesticker" -> "FaceSticker"
                    else -> null
                }
            }
        }

        /**
         * unitMap must be non-null, or the !! throws NullPointerException. A styleId of -1 adds
         * nothing; for example, "nose" with styleId 12 adds "Nose" to "12".
         */
        fun putItemId(map: HashMap<String, String>, selection: ClothesSelectionState, category: String) {
            val strValue = mapBasicCategory(category)
            if (strValue != null) {
                val unit = selection.unitMap!![category]
                if (unit != null) {
                    val styleId = unit.styleId
                    if (styleId != -1) {
                        map[strValue] = "$styleId"
                    }
                }
            }
        }

        /**
         * Uses the selected name from clothesSelectMap instead of a style id, and skips the names
         * "glasses000" and "accessory000". From the next line on, the local selection hides the
         * parameter and holds that String.
         */
        fun putItemName(map: HashMap<String, String>, selection: ClothesSelectionState, category: String) {
            val strValue = mapBasicCategory(category)
            if (strValue != null) {
                val selection = selection.clothesSelectMap[category]
                if (selection != null) {
                    if (selection == "glasses000" || selection == "accessory000") {
                        return
                    }
                    map[strValue] = selection
                }
            }
        }

        /**
         * Same as putItemId, but labels come from the eye table, so only makeup and piercing
         * categories are written.
         */
        fun putEyeItemId(map: HashMap<String, String>, selection: ClothesSelectionState, category: String) {
            val strValue = mapEyeCategory(category)
            if (strValue != null) {
                val unit = selection.unitMap!![category]
                if (unit != null) {
                    val styleId = unit.styleId
                    if (styleId != -1) {
                        map[strValue] = "$styleId"
                    }
                }
            }
        }

        /**
         * Returns "-1" when the category has no unit, which reads the same as a unit whose styleId
         * is -1. unitMap must be non-null.
         */
        fun getItemId(category: String, avatar: ClothesSelectionState): String {
            val unitForCategory = avatar.unitMap!![category]
            return if (unitForCategory == null) "-1" else "" + unitForCategory.styleId
        }

        /**
         * All eight ID keys are always present, holding "-1" when absent, and Type is Style when
         * hasChanges is set.
         */
        fun buildAvatarParams(state: ClothesSelectionState): HashMap<String, String> {
            val params = HashMap<String, String>()
            params["Type"] = if (state.hasChanges) "Style" else "Beauty"
            params["EyeshadowID"] = getItemId("lefteyeshadow", state)
            params["EyelinerID"] = getItemId("lefteyeliner", state)
            params["EyelashesID"] = getItemId("lefteyelash", state)
            params["BlushID"] = getItemId("blush", state)
            params["FaceStickerID"] = getItemId("facesticker", state)
            params["BrowPiercingID"] = getItemId("lefteyebrowpierced", state)
            params["MouthPiercingID"] = getItemId("lipspierced", state)
            params["NosePiercingID"] = getItemId("nosepierced", state)
            return params
        }
    }
}
