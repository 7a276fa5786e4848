/*
 * Gathers static helpers for the shop and outfit screens: lenient JSON readers that print the
 * stack trace and return null instead of throwing, an outfit scorer, Material end-icon tinting,
 * tab and pager wiring for animation tabs, billing launches, and the coin task list. The object's
 * mutable fields are shared state. purchaseSku writes pendingSku and purchaseObserver, and
 * billingDataSource is lateinit, so it must be assigned before purchaseSku or getSkuLiveData runs.
 * recordHelpClick uses sessionFlag to query IssueBridge only on its first call, and several later
 * members are plain aliases that forward to the scoring helpers.
 */
package app.core

import mobi.elmerio.selvolix.R
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.WeakReference
import java.util.Arrays
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.billing.BillingDataSource
import app.billing.SkuList
import mobi.elmerio.selvolix.game.data.GameClothesGradingInfo as OwnedItem
import app.coin.task.UpdateCoinTask
import app.di.BaseApplication
import app.editor.AnimationTabBinding
import app.editor.ViewAnimationInfoSet
import app.issue.IssueBridge
import app.common.IntPair
import sorting.ItemComparator
import app.collect.AnimationDefaults
import app.collect.MapUtils
import app.game.level.ClothesInfo
import app.game.level.LevelGradeInfo as LevelSparseData
import app.ads.AdManager
import app.functional.ViewIdBinder
import app.lifecycle.DefaultSets
import app.avatar.render.AvatarUtils as StringChecks

object ShopUtils {

    /**
     * Copies each key in iteration order into a LinkedHashMap, keeping only values for which
     * getValueOrNull is non-null. A JSON null is kept as the JSONObject.NULL sentinel, because get
     * returns that object. Nested objects and arrays are stored as they are, not converted. Null
     * input returns null, and an empty object returns an empty map.
     */
    @JvmStatic
    fun jsonObjectToMap(jsonObject: JSONObject?): LinkedHashMap<String, Any?>? {
        if (jsonObject == null) return null
        val mutableMap = linkedMapOf<String, Any?>()
        jsonObject.keys().forEach { key ->
            getValueOrNull(jsonObject, key)?.let { mutableMap[key] = it }
        }
        return mutableMap
    }

    /**
     * Returns null when the object is null, or when get throws, for example on an absent key. The
     * exception is only printed, so callers cannot tell a missing key from a failure.
     */
    fun getValueOrNull(jsonObject: JSONObject?, key: String?): Any? {
        return try {
            (jsonObject?.get(key) as? Any)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only JSONException is caught, so malformed text gives null. A null string returns null
     * before any parsing.
     */
    @JvmStatic
    fun parseJsonObject(json: String?): JSONObject? {
        if (json == null) return null
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getStringOrNull(jsonObject: JSONObject?, key: String?): String? {
        // isNull is true for both an absent key and a JSON null. Comparing with false also catches
        // a null object, because the safe call then yields null rather than false.
        if (jsonObject?.isNull(key) != false) {
            return null
        }
        return try {
            (jsonObject?.getString(key) as? String)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A null object short-circuits to null without an exception. A missing or unconvertible value
     * throws inside getInt and is logged and turned into null.
     */
    @JvmStatic
    fun getIntOrNull(jsonObject: JSONObject?, key: String?): Int? {
        return try {
            jsonObject?.getInt(key)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getDoubleOrNull(jsonObject: JSONObject?, key: String?): Double? {
        return try {
            jsonObject?.getDouble(key)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same contract as getIntOrNull: null object, absent key and non-array values all end as null.
     */
    @JvmStatic
    fun getJsonArrayOrNull(jsonObject: JSONObject?, key: String?): JSONArray? {
        return try {
            (jsonObject?.getJSONArray(key) as? JSONArray)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike its siblings, this uses !!, so a null object raises NullPointerException. The catch
     * block turns that into a printed stack trace and a null result.
     */
    @JvmStatic
    fun getJsonObjectOrNull(jsonObject: JSONObject?, key: String?): JSONObject? {
        return try {
            (jsonObject!!.getJSONObject(key) as? JSONObject)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Throws NullPointerException carrying the given message only when p is null, and otherwise
     * returns without effect.
     */
    fun checkNotNull(p: Any?, message: String) {
        if (p != null) return
        throw NullPointerException(message)
    }

    /**
     * Copies elements in index order. Any JSONException discards the partial list and returns null
     * rather than a truncated one.
     */
    @JvmStatic
    fun jsonArrayToList(jSONArray: JSONArray?): ArrayList<Any?>? {
        if (jSONArray == null) return null
        ArrayList<Any?>().let { mutableList ->
            val length = jSONArray.length() - 1
            if (length >= 0) {
                var i = 0
                while (true) {
                    try {
                        mutableList.add(jSONArray.get(i))
                        i++
                        if (i > length) {
                            break
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        return null
                    }
                }
            }
            return mutableList
        }
    }

    /**
     * Treats 0 as "no limit" and otherwise keeps the smaller value. For example, (5, 3) gives 3,
     * (0, 3) gives 3, (2, 0) gives 2, (2, 3) gives 2, and (0, 0) gives 0.
     */
    fun clampToLimit(currentLimit: Float, newLimit: Float): Float {
        return if (newLimit == 0f || (currentLimit != 0f && !(currentLimit > newLimit))) {
            currentLimit
        } else {
            newLimit
        }
    }

    /**
     * Keeps only the entries of the keyed list that are OwnedItem with selected set. A missing key
     * or no selected entry returns null.
     */
    fun getSelectedItemPair(itemKey: String, clothesInfoMap: Map<String, List<ClothesInfo>>): IntPair? {
        val selectedItems = ArrayList<ClothesInfo>()
        val itemList = clothesInfoMap[itemKey]
        if (itemList != null) {
            for (item in itemList) {
                if (item is OwnedItem && item.selected) {
                    selectedItems.add(item)
                }
            }
        }
        if (selectedItems.isEmpty()) {
            return null
        }
        if (selectedItems.size > 1) {
            // After sorting with ItemComparator(11), first and last are the two ends of that
            // order. When exactly one item is selected, both halves of the pair are that same
            // item.
            selectedItems.sortWith(ItemComparator(11))
        }
        return IntPair(selectedItems.first(), selectedItems.last())
    }

    /**
     * Needs billingDataSource to be assigned, since reading the lateinit field first throws. A
     * non-null value that is not LiveData makes the cast throw.
     */
    fun getSkuLiveData(sku: String): LiveData<*>? {
        return billingDataSource.skuLiveData[sku] as LiveData<*>?
    }

    fun getItemCount(itemKey: String, clothesInfoMap: Map<String, ClothesInfo>): Int {
        // Values under the key must be OwnedItem or absent, because any other ClothesInfo makes
        // this hard cast throw ClassCastException. An absent key yields a count of 0.
        val ownedItem = clothesInfoMap[itemKey] as OwnedItem?
        return ownedItem?.count ?: 0
    }

    fun hasPositiveValue(itemKey: String, visibilityMap: Map<String, Double>): Boolean {
        // An absent key counts as 0.0, so it is false. Only strictly positive values return true.
        return (visibilityMap[itemKey] ?: 0.0) > 0.0
    }

    fun isItemSelected(itemKey: String, clothesInfoMap: Map<String, ClothesInfo>): Boolean {
        // Same cast rule as getItemCount. An absent key returns false.
        val ownedItem = clothesInfoMap[itemKey] as OwnedItem?
        return ownedItem?.selected ?: false
    }

    fun findValidItem(itemKey: String, clothesInfoMap: Map<String, ClothesInfo>): OwnedItem? {
        val selectedItem = clothesInfoMap[itemKey]
        // This is a safe cast, so a non-OwnedItem value gives null here instead of throwing. An
        // item whose id passes StringChecks.isCommonId is also treated as absent.
        val ownedItem = selectedItem as? OwnedItem
        return ownedItem?.let { item ->
            if (StringChecks.isCommonId(item.id)) null else item
        }
    }

    /**
     * Returns 0 when any of the three inputs is null. Otherwise it returns a weighted sum of
     * garment counts, chosen by which slots are visible, plus the clamped accessory score.
     */
    fun computeOutfitScore(bodyItems: Map<String, ClothesInfo>?, customInfo: LevelSparseData?, itemVisibility: Map<String, Double>?, key: String): Float {
        if (bodyItems == null || customInfo == null || itemVisibility == null) {
            return 0.0f
        }
        // Each accessory adds +100 when required and selected, -100 when worn wrongly; the sum is clamped to [-200, 200]
        var socialScore = 0
        // When an accessory is required, the selected item adds 100, an owned but unselected item
        // subtracts 100, and an absent item adds 0. When it is not required, any valid item
        // present subtracts 100 regardless of selection. For example: glasses required and
        // selected is +100, a necklace present but not required is -100, and no accessory is 0,
        // for a total of 0.
        val glasses = findValidItem("glasses", bodyItems)
        if (customInfo.requiredAccessories.containsKey("glasses")) {
            socialScore += if (glasses?.selected == true) 100 else if (glasses?.selected == false) -100 else 0
        } else {
            socialScore += if (glasses == null) 0 else -100
        }
        val necklace = findValidItem("necklace", bodyItems)
        if (customInfo.requiredAccessories.containsKey("necklace")) {
            socialScore += if (necklace?.selected == true) 100 else if (necklace?.selected == false) -100 else 0
        } else {
            socialScore += if (necklace == null) 0 else -100
        }
        val accessory = findValidItem("accessory", bodyItems)
        if (customInfo.requiredAccessories.containsKey("accessory")) {
            socialScore += if (accessory?.selected == true) 100 else if (accessory?.selected == false) -100 else 0
        } else {
            socialScore += if (accessory == null) 0 else -100
        }
        // With three accessories, the raw sum ranges over [-300, 300]. Three wrong accessories
        // give -300, which becomes -200.
        val finalSocialScore = if (socialScore < -200) -200 else socialScore
        val limitedSocialScore = if (finalSocialScore > 200) 200 else finalSocialScore
        // These counts use the hard cast in getItemCount, so entries under these five keys must be
        // OwnedItem. A missing key counts as 0.
        val topsCount = getItemCount("tops", bodyItems)
        val coatCount = getItemCount("coat", bodyItems)
        val pantsCount = getItemCount("pants", bodyItems)
        val jumpsuitsCount = getItemCount("jumpsuits", bodyItems)
        val shoesCount = getItemCount("shoes", bodyItems)

        val hasTops = hasPositiveValue("tops", itemVisibility)
        val hasCoat = hasPositiveValue("coat", itemVisibility)
        val hasPants = hasPositiveValue("pants", itemVisibility)
        val hasJumpsuits = hasPositiveValue("jumpsuits", itemVisibility)
        // Shoes take part only when they are visible and the level also sets shoesRequired.
        // Otherwise every branch drops the shoe weight.
        val hasShoes = hasPositiveValue("shoes", itemVisibility) && customInfo.shoesRequired

        val socialScoreFloat = limitedSocialScore.toFloat()
        // Visibility picks the outfit shape, but the when blocks pick the garment by which key
        // bodyItems contains, checking tops before coat before jumpsuits. For example, with tops,
        // pants and shoes visible and tops present: 2 tops, 1 pants and 1 shoes give 0.8 + 0.4 +
        // 0.2 = 1.4.
        val totalScore = if ((hasTops && hasPants) || (hasCoat && hasPants) || hasJumpsuits) {
            if (hasShoes) {
                when {
                    bodyItems.containsKey("tops") -> {
                        MapUtils.mapOfPairs(
                            IntPair("accessory", socialScoreFloat),
                            IntPair("tops", 0.4f),
                            IntPair("pants", 0.4f),
                            IntPair("shoes", 0.2f)
                        )
                        (topsCount * 0.4f) + (pantsCount * 0.4f) + (shoesCount * 0.2f)
                    }
                    bodyItems.containsKey("coat") -> {
                        MapUtils.mapOfPairs(
                            IntPair("accessory", socialScoreFloat),
                            IntPair("coat", 0.4f),
                            IntPair("pants", 0.4f),
                            IntPair("shoes", 0.2f)
                        )
                        (coatCount * 0.4f) + (pantsCount * 0.4f) + (shoesCount * 0.2f)
                    }
                    else -> {
                        MapUtils.mapOfPairs(
                            IntPair("accessory", socialScoreFloat),
                            IntPair("jumpsuits", 0.8f),
                            IntPair("shoes", 0.2f)
                        )
                        (jumpsuitsCount * 0.8f) + (shoesCount * 0.2f)
                    }
                }
            } else {
                // Without shoes, the shoe weight is spread so that the two garments weigh 0.5
                // each, or a lone jumpsuit weighs 1.0.
                when {
                    bodyItems.containsKey("tops") -> {
                        MapUtils.mapOfPairs(
                            IntPair("accessory", socialScoreFloat),
                            IntPair("tops", 0.5f),
                            IntPair("pants", 0.5f)
                        )
                        (topsCount * 0.5f) + (pantsCount * 0.5f)
                    }
                    bodyItems.containsKey("coat") -> {
                        MapUtils.mapOfPairs(
                            IntPair("accessory", socialScoreFloat),
                            IntPair("coat", 0.5f),
                            IntPair("pants", 0.5f)
                        )
                        (coatCount * 0.5f) + (pantsCount * 0.5f)
                    }
                    else -> {
                        MapUtils.mapOfPairs(
                            IntPair("accessory", socialScoreFloat),
                            IntPair("jumpsuits", 1.0f)
                        )
                        jumpsuitsCount.toFloat()
                    }
                }
            }
        } else if (hasPants && !hasTops && !hasCoat && bodyItems.containsKey("pants")) {
            if (hasShoes) {
                MapUtils.mapOfPairs(
                    IntPair("accessory", socialScoreFloat),
                    IntPair("pants", 0.8f),
                    IntPair("shoes", 0.2f)
                )
                (pantsCount * 0.8f) + (shoesCount * 0.2f)
            } else {
                MapUtils.mapOfPairs(
                    IntPair("accessory", socialScoreFloat),
                    IntPair("pants", 1.0f)
                )
                pantsCount.toFloat()
            }
        } else if (hasTops && !hasPants && bodyItems.containsKey("tops")) {
            if (hasShoes) {
                MapUtils.mapOfPairs(
                    IntPair("accessory", socialScoreFloat),
                    IntPair("tops", 0.8f),
                    IntPair("shoes", 0.2f)
                )
                (topsCount * 0.8f) + (shoesCount * 0.2f)
            } else {
                MapUtils.mapOfPairs(
                    IntPair("accessory", socialScoreFloat),
                    IntPair("tops", 1.0f)
                )
                topsCount.toFloat()
            }
        } else if (hasCoat && !hasPants && bodyItems.containsKey("coat")) {
            if (hasShoes) {
                MapUtils.mapOfPairs(
                    IntPair("accessory", socialScoreFloat),
                    IntPair("coat", 0.8f),
                    IntPair("shoes", 0.2f)
                )
                (coatCount * 0.8f) + (shoesCount * 0.2f)
            } else {
                MapUtils.mapOfPairs(
                    IntPair("accessory", socialScoreFloat),
                    IntPair("coat", 1.0f)
                )
                coatCount.toFloat()
            }
        } else if (hasJumpsuits && bodyItems.containsKey("jumpsuits")) {
            if (hasShoes) {
                MapUtils.mapOfPairs(
                    IntPair("accessory", socialScoreFloat),
                    IntPair("jumpsuits", 0.8f),
                    IntPair("shoes", 0.2f)
                )
                (jumpsuitsCount * 0.8f) + (shoesCount * 0.2f)
            } else {
                MapUtils.mapOfPairs(
                    IntPair("accessory", socialScoreFloat),
                    IntPair("jumpsuits", 1.0f)
                )
                jumpsuitsCount.toFloat()
            }
        } else if (hasShoes && bodyItems.containsKey("shoes")) {
            MapUtils.mapOfPairs(
                IntPair("accessory", socialScoreFloat),
                IntPair("shoes", 1.0f)
            )
            shoesCount.toFloat()
        } else {
            0.0f
        }

        // For example, an accessory score of 100 plus a garment part of 1.4 returns 101.4.
        return totalScore + socialScoreFloat
    }

    /**
     * Appends the button's drawable state after the text field's, so the list can match combined
     * states such as a focused field with a checked button. It resolves one color and applies it
     * as a fixed tint on a mutated wrapper, so other users of the drawable are not affected.
     * Because the color is fixed, the method must be called again when either state changes. A
     * null drawable, a null list or a non-stateful list leaves the button unchanged.
     */
    fun tintButtonStateful(textInputLayout: TextInputLayout, checkableImageButton: CheckableImageButton, colorStateList: ColorStateList?) {
        val drawableState = checkableImageButton.drawable
        if (drawableState == null || colorStateList == null || !colorStateList.isStateful) {
            return
        }
        val textFieldBackgroundState = textInputLayout.drawableState
        val buttonState = checkableImageButton.drawableState
        val combinedState = Arrays.copyOf(textFieldBackgroundState, textFieldBackgroundState.size + buttonState.size)
        System.arraycopy(buttonState, 0, combinedState, textFieldBackgroundState.size, buttonState.size)
        val color = colorStateList.getColorForState(combinedState, colorStateList.defaultColor)
        val mutableDrawable = DrawableCompat.wrap(drawableState).mutate()
        DrawableCompat.setTintList(mutableDrawable, ColorStateList.valueOf(color))
        checkableImageButton.setImageDrawable(mutableDrawable)
    }

    /**
     * The listener argument only decides the flags and is never attached here. The button is
     * focusable if it has a click listener or a long-click listener was passed, but clickable and
     * pressable only with click listeners. Accessibility importance is set to yes (1) when
     * interactive and no (2) otherwise.
     */
    fun setButtonInteractive(checkableImageButton: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
        val isClickable = ViewCompat.hasOnClickListeners(checkableImageButton)
        val shouldBeClickable = isClickable || onLongClickListener != null
        checkableImageButton.setFocusable(shouldBeClickable)
        checkableImageButton.setClickable(isClickable)
        checkableImageButton.setPressable(isClickable)
        checkableImageButton.setLongClickable(onLongClickListener != null)
        ViewCompat.setImportantForAccessibility(checkableImageButton, if (shouldBeClickable) 1 else 2)
    }

    /**
     * For a stateful list, this resolves one color from the merged states as in
     * tintButtonStateful. Otherwise it applies the whole list, or clears the tint when the list is
     * null. A non-null mode is applied after the tint in either case.
     */
    fun tintButton(textInputLayout: TextInputLayout, checkableImageButton: CheckableImageButton, colorStateList: ColorStateList?, mode: PorterDuff.Mode?) {
        var drawable = checkableImageButton.drawable
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable).mutate()
            var tintApplied = false
            if (drawable != null && colorStateList != null && colorStateList.isStateful) {
                val textFieldBackgroundState = textInputLayout.drawableState
                val buttonState = checkableImageButton.drawableState
                val combinedState = Arrays.copyOf(textFieldBackgroundState, textFieldBackgroundState.size + buttonState.size)
                System.arraycopy(buttonState, 0, combinedState, textFieldBackgroundState.size, buttonState.size)
                val color = colorStateList.getColorForState(combinedState, colorStateList.defaultColor)
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
                tintApplied = true
            }
            if (!tintApplied) {
                drawable?.let { DrawableCompat.setTintList(it, colorStateList) }
            }
            if (mode != null) {
                drawable?.let { DrawableCompat.setTintMode(it, mode) }
            }
        }
        // wrap may return a different instance than the one the button holds, so the image is
        // replaced only in that case. When the same instance comes back, no redundant set is made.
        if (checkableImageButton.drawable != drawable) {
            checkableImageButton.setImageDrawable(drawable)
        }
    }

    /**
     * Set by the first recordHelpClick call and never reset here, so the IssueBridge query happens
     * once per process.
     */
    var sessionFlag: Boolean = false
    var workerThread: Thread? = null
    /**
     * Must be assigned before getSkuLiveData or purchaseSku runs, since both read it directly.
     */
    lateinit var billingDataSource: BillingDataSource
    /**
     * Holds the lifecycle-bound observer from the latest purchaseSku. A new purchase replaces it
     * along with pendingSku, so only one pending purchase is tracked.
     */
    var purchaseObserver: ((Any?, Any?) -> Any?)? = null
    var pendingSku: String? = null
    var gameEnabled: Boolean = false
    var appListenerInfo: ((Any?, Any?) -> Any?)? = null
    /** Set when a bought product was credited in the current purchase flow. */
    var purchaseSucceeded: Boolean = false

    /**
     * The first call marks sessionFlag and queries the enable_game value through IssueBridge
     * before logging. Later calls only log the target.
     */
    fun recordHelpClick(target: String) {
        if (!ShopUtils.sessionFlag) {
            ShopUtils.sessionFlag = true
            IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
        }
        IssueBridge.logValue("issue-84rt00ds7", target, null)
    }

    /** The game screens' name for recordHelpClick: logs a game event. */
    fun logGameEvent(target: String) = recordHelpClick(target)

    /** The game screen's names for the scoring helpers above. */
    var abTestAccessed: Boolean
        get() = gameEnabled
        set(value) {
            // Writes through to gameEnabled, so abTestAccessed, gameChecked and isGameEnabled
            // always read one shared value.
            gameEnabled = value
        }
    /**
     * Another alias of recordHelpClick, with the same first-call behavior as logGameEvent.
     */
    fun logEvent(target: String) = recordHelpClick(target)
    /**
     * These forwarders add no logic of their own. Note that isCorrect checks only selection and
     * isRequired checks only a positive visibility value.
     */
    fun isCorrect(itemKey: String, clothesInfoMap: Map<String, ClothesInfo>) = isItemSelected(itemKey, clothesInfoMap)
    fun isRequired(itemKey: String, visibilityMap: Map<String, Double>) = hasPositiveValue(itemKey, visibilityMap)
    fun findScoreRange(itemKey: String, clothesInfoMap: Map<String, List<ClothesInfo>>) = getSelectedItemPair(itemKey, clothesInfoMap)
    fun combineScores(currentLimit: Float, newLimit: Float) = clampToLimit(currentLimit, newLimit)
    /**
     * The map cast is unchecked at runtime, so a value that is not ClothesInfo is not caught here.
     * It fails only where computeOutfitScore's helpers use it.
     */
    @Suppress("UNCHECKED_CAST")
    fun computeScore(bodyItems: Map<String, *>?, customInfo: LevelSparseData?, itemVisibility: Map<String, Double>?, key: String) =
        computeOutfitScore(bodyItems as Map<String, ClothesInfo>?, customInfo, itemVisibility, key)

    /** Set once the enable_game flag (issue-84rt00ds7) has been read; the same flag as gameEnabled. */
    var gameChecked by ::gameEnabled

    /** The game screens' name for gameEnabled. */
    @set:JvmName("setIsGameEnabled")
    var isGameEnabled: Boolean
        get() = gameEnabled
        set(value) {
            // The JvmName annotation gives Java callers the setter setIsGameEnabled while still
            // writing gameEnabled.
            gameEnabled = value
        }

    /**
     * Builds a new AnimationTabBinding and attaches it to this TabLayout and the given pager. The
     * caller owns the returned binding, and its listeners stay registered on both views.
     */
    fun TabLayout.setupAnimationTabWithViewPager(
        viewPager: ViewPager,
        viewIdAnimationInfoSet: ViewAnimationInfoSet,
        binder: ViewIdBinder
    ): AnimationTabBinding {
        val animationBinding = AnimationTabBinding(viewIdAnimationInfoSet, binder)

        // Any views the new binding already references are unhooked first, so its listeners are
        // never registered twice. setupWithViewPager(null) also detaches that old layout from its
        // pager.
        val oldLayout = animationBinding.tabLayoutRef?.get() as TabLayout?
        if (oldLayout != null) {
            oldLayout.removeOnTabSelectedListener(animationBinding.tabSelectedListener)
            oldLayout.setupWithViewPager(null)
        }

        val oldViewPager = animationBinding.viewPagerRef?.get() as ViewPager?
        if (oldViewPager != null) {
            oldViewPager.removeOnPageChangeListener(animationBinding.postTabPageListener)
            oldViewPager.removeOnPageChangeListener(animationBinding.preTabPageListener)
            oldViewPager.removeOnAdapterChangeListener(animationBinding.adapterChangeListener)
            oldViewPager.getAdapter()?.unregisterDataSetObserver(animationBinding.adapterDataObserver)
        }

        // The binding holds views only through weak references, so clearing and replacing them
        // drops old views without keeping them alive. cachedViews is reset so no views from the
        // old pair survive.
        animationBinding.tabLayoutRef?.clear()
        animationBinding.tabLayoutRef = null
        animationBinding.viewPagerRef?.clear()
        animationBinding.viewPagerRef = null
        animationBinding.cachedViews = AnimationDefaults.EMPTY

        animationBinding.tabLayoutRef = WeakReference(this)
        animationBinding.viewPagerRef = WeakReference(viewPager)

        // ViewPager notifies page listeners in the order they were added. Registering
        // preTabPageListener before setupWithViewPager makes it run before TabLayout's own page
        // listener.
        viewPager.addOnPageChangeListener(animationBinding.preTabPageListener)
        viewPager.getAdapter()?.registerDataSetObserver(animationBinding.adapterDataObserver)

        this.setupWithViewPager(viewPager)
        this.addOnTabSelectedListener(animationBinding.tabSelectedListener)
        // Added after setupWithViewPager, so postTabPageListener runs after TabLayout has reacted
        // to the page change.
        viewPager.addOnPageChangeListener(animationBinding.postTabPageListener)
        viewPager.addOnAdapterChangeListener(animationBinding.adapterChangeListener)

        // Runs last, once both views and all listeners are in place.
        animationBinding.refresh()

        return animationBinding
    }

    /**
     * The SKU and observer go into shared fields before the flow starts, so a second call replaces
     * the earlier pending purchase. DefaultSets.bindToLifecycle wraps the observer with the given
     * owner.
     */
    fun purchaseSku(activity: Activity, lifecycleOwner: LifecycleOwner, sku: String, observer: (Any?, Any?) -> Any?) {
        ShopUtils.pendingSku = sku
        ShopUtils.purchaseObserver = DefaultSets.bindToLifecycle(observer, lifecycleOwner)

        val subscriptionSkus = SkuList.subscriptionSkus
        // For a subscription, the other subscription SKUs are passed as extra arguments. For
        // example, with subscriptionSkus a, b, c and sku b, the extras are a and c. A
        // non-subscription SKU is passed again as its own single extra.
        val purchaseSkuList: ArrayList<String> = if (subscriptionSkus.contains(sku)) {
            ArrayList(subscriptionSkus).also { it.remove(sku) }
        } else {
            arrayListOf(sku)
        }

        // This is empty only when the SKU is the sole subscription SKU, and then no extras are
        // passed.
        if (purchaseSkuList.isEmpty()) {
            ShopUtils.billingDataSource.launchBillingFlow(activity, sku)
        } else {
            val skusArray = purchaseSkuList.toTypedArray()
            ShopUtils.billingDataSource.launchBillingFlow(activity, sku, *skusArray)
        }
    }

    /**
     * Builds a new list on each call from BaseApplication.instance resources, which must already
     * exist. Each task gets an id, a name, a shared empty map, a description, a coin reward and a
     * target count.
     */
    fun buildPromoList(): ArrayList<UpdateCoinTask> {
        val updateCoinTaskList = ArrayList<UpdateCoinTask>()
        val context = BaseApplication.instance
        val resources = context.getResources()
        val emptyNameArray = emptyMap<Int, Int>()

        val task1Name = resources.getString(R.string.create_female_avatar_play)
        // The number formatted into each description equals the target passed as the task's last
        // argument, here 2. Changing one without the other makes the text disagree with the goal.
        val task1Desc = resources.getString(R.string.create_female_avatar, 2)
        val task1Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("CreateFemaleAvatar", task1Name, emptyNameArray, task1Desc, task1Coins, 2))

        val task2Name = resources.getString(R.string.try_high_heels_play)
        val task2Desc = resources.getString(R.string.try_high_heels, 3)
        val task2Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("TryHighHeels", task2Name, emptyNameArray, task2Desc, task2Coins, 3))

        val task3Name = resources.getString(R.string.try_black_item_play)
        val task3Desc = resources.getString(R.string.try_black_item, 3)
        val task3Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("TryBlackItem", task3Name, emptyNameArray, task3Desc, task3Coins, 3))

        val task4Name = resources.getString(R.string.try_sport_shoes_play)
        val task4Desc = resources.getString(R.string.try_sport_shoes, 3)
        val task4Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("TrySportShoes", task4Name, emptyNameArray, task4Desc, task4Coins, 3))

        val task5Name = resources.getString(R.string.try_long_sleeve_play)
        val task5Desc = resources.getString(R.string.try_long_sleeve, 3)
        val task5Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("TryLongSleeve", task5Name, emptyNameArray, task5Desc, task5Coins, 3))

        val task6Name = resources.getString(R.string.try_denim_item_play)
        val task6Desc = resources.getString(R.string.try_denim_item, 3)
        val task6Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("TryDenimItem", task6Name, emptyNameArray, task6Desc, task6Coins, 3))

        val task7Name = resources.getString(R.string.try_christmas_item_play)
        val task7Desc = resources.getString(R.string.try_christmas_item, 3)
        val task7Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("TryChristmasItem", task7Name, emptyNameArray, task7Desc, task7Coins, 3))

        // From here, the entries keep the same pattern: targets run 2, 1, 3, 1 and 2. All twelve
        // tasks use AdManager.coinReward(200).
        val task8Name = resources.getString(R.string.buy_rings_play)
        val task8Desc = resources.getString(R.string.buy_rings, 2)
        val task8Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("BuyRingsItem", task8Name, emptyNameArray, task8Desc, task8Coins, 2))

        val task9Name = resources.getString(R.string.try_face_color_play)
        val task9Desc = resources.getString(R.string.try_face_color, 1)
        val task9Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("TryFaceColor", task9Name, emptyNameArray, task9Desc, task9Coins, 1))

        val task10Name = resources.getString(R.string.try_glasses_play)
        val task10Desc = resources.getString(R.string.try_glasses, 3)
        val task10Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("TryGlasses", task10Name, emptyNameArray, task10Desc, task10Coins, 3))

        val task11Name = resources.getString(R.string.buy_dog_decoration_play)
        val task11Desc = resources.getString(R.string.buy_dog_decoration, 1)
        val task11Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("BuyDogDecoration", task11Name, emptyNameArray, task11Desc, task11Coins, 1))

        val task12Name = resources.getString(R.string.buy_new_year_sticker_play)
        val task12Desc = resources.getString(R.string.buy_new_year_sticker, 2)
        val task12Coins = AdManager.coinReward(200)
        updateCoinTaskList.add(UpdateCoinTask("BuyNewYearSticker", task12Name, emptyNameArray, task12Desc, task12Coins, 2))

        // List order is insertion order, so callers see the twelve tasks in the sequence written
        // above.
        return updateCoinTaskList
    }
}
