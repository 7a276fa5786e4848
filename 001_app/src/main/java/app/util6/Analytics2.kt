/*
 * Groups unrelated helpers under an abstract class whose three hooks, taking c_2, k_2 and g_2, do
 * nothing by default, so subclasses override only what they need. The companion's statics cover
 * several jobs: the price experiment group, event-logging wrappers, index checks that throw with
 * formatted messages, and builders for avatar and unit-preview image sources. They also cover JSON
 * reading and writing of ZalbeTecAvatar, a binding inflater and a check of a billing Bundle.
 * emitNext, emitComplete and emitError form one protocol: callers share one AtomicInteger and one
 * ErrorCollector across them. That way onNext calls never overlap and the observer gets at most
 * one terminal event.
 */
package app.util6

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.avatar.render.AvatarUtils
import app.avatar3.ImageOptions
import app.clothes2.ClothesSelectionState
import app.collect.MapUtils
import app.core.AppHelpers
import app.databinding.DualIconBinding
import selvolix.select.entry.PriceState as ElementType
import app.sticker.source.AvatarImageSource
import app.sticker.source.UnitPreviewImageSource
import app.ui.ShopItemHolder
import app.util3.BillingPurchases
import app.action2.DiamondStrategyProvider
import com.android.billingclient.api.BillingResult
import dimens.ViewDimens
import dimens.ViewDimensSmall
import zalbetec.ZalbeTecAvatar
import zalbetec.ZalbeTecAvatarComponent
import zalbetec.ZalbeTecRelativePosition
import com.bumptech.glide.Glide as c_2
import com.bumptech.glide.GlideBuilder as g_2
import com.bumptech.glide.Registry as k_2
import com.google.android.gms.internal.play_billing.zzb
import com.google.gson.JsonObject
import io.reactivex.internal.util.AtomicThrowable as ErrorCollector
import io.reactivex.Observer as CompletionListener
import result.BillingResultPair
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger

abstract class Analytics2 {

    open fun onConfigure(
        context: Context,
        staticConfig: c_2,
        dynamicConfig: k_2
    ) {

    }

    open fun onInitialize(context: Context, dynamicConfig: g_2) {

    }

    open fun onReset() {

    }

    companion object {
        /** The price experiment group: the diamond test's group (DiamondStrategyProvider), the default group when none. */
        @JvmStatic
        val group: experiment.Analytics2Type
            get() = DiamondStrategyProvider().let { name -> experiment.Analytics2Type.values().firstOrNull { it.name == name } }
                ?: experiment.Analytics2Type.Default

        /**
         * Same value as group. Each read constructs a new DiamondStrategyProvider and searches the
         * enum values again, since group is a getter with no backing field.
         */
        @JvmStatic
        fun getCurrentGroup(): experiment.Analytics2Type = group

        /** getCurrentGroup under the name the tier ranges read it by. */
        @JvmStatic
        fun getMode(): experiment.Analytics2Type = group

        /** Whether this install is in a diamond group of the price experiment (not the default group). */
        @JvmStatic
        fun isEnabled(): Boolean = group != experiment.Analytics2Type.Default

        /** The app's analytics event, with alternating key and value parameters. */
        @JvmStatic
        fun logEvent(event: String, vararg keysAndValues: String) = app.core.AppHelper.logEventVars(event, *keysAndValues)

        /** logEvent for parameter values that may be missing; a missing value is sent as "". */
        @JvmStatic
        fun logEventWithParams(event: String, vararg keysAndValues: String?) =
            logEvent(event, *Array(keysAndValues.size) { keysAndValues[it].orEmpty() })

        /**
         * Single-pair form: a null value is sent as the empty string, so the key still goes out.
         */
        @JvmStatic
        fun logEventWithParam(event: String, key: String, value: String?) = logEvent(event, key, value.orEmpty())

        @JvmStatic
        fun logKeyEvent(event: String, vararg keysAndValues: String) = app.core.AppHelper.logEventVars(event, *keysAndValues)

        /**
         * Called only once an index is known to be out of range. A negative index is reported
         * first, even with a negative size; otherwise a negative size throws
         * IllegalArgumentException instead of returning. For example, (7, 5, "end index") reaches
         * the last branch and fills the greater-than template with desc, 7 and 5.
         */
        fun badIndexMessage(index: Int, size: Int, desc: String?): String {
            if (index < 0) {
                return AvatarUtils.formatMessage("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else { // index > size
                return AvatarUtils.formatMessage(
                    "%s (%s) must not be greater than size (%s)", desc, index, size
                )
            }
        }

        /**
         * Valid element indexes run from 0 to size - 1, so checkIndex(4, 5) returns and
         * checkIndex(5, 5) throws IndexOutOfBoundsException with the less-than-size message. With
         * index 0 and size -1 the range test fails and IllegalArgumentException is thrown.
         */
        fun checkIndex(index: Int, size: Int) {

            if (index < 0 || index >= size) {
                var desc: String? = null
                if (index < 0) {
                    desc = AvatarUtils.formatMessage("%s (%s) must not be negative", "index", index)
                } else if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                } else { // index >= size
                    desc = AvatarUtils.formatMessage(
                        "%s (%s) must be less than size (%s)", "index", index, size
                    )
                }
                throw IndexOutOfBoundsException(desc)
            }
        }

        /**
         * Unlike checkIndex, a position may equal size: (5, 5) passes, while (6, 5) throws with
         * the greater-than message.
         */
        fun checkPositionIndex(index: Int, size: Int) {

            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badIndexMessage(index, size, "index"))
            }
        }

        /**
         * The start index is blamed first, then the end index, and the order of the two only when
         * both lie in 0..size. So (-1, 3, 5) blames start, while (2, 1, 5) passes both range
         * branches and gets the end-less-than-start message.
         */
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            var desc: String? = null
            if (start < 0 || end < start || end > size) {
                if (start < 0 || start > size) {
                    desc = badIndexMessage(start, size, "start index")
                } else if (end < 0 || end > size) {
                    desc = badIndexMessage(end, size, "end index")
                } else { // end < start
                    desc = AvatarUtils.formatMessage(
                        "end index (%s) must not be less than start index (%s)", end, start
                    )
                }
                throw IndexOutOfBoundsException(desc)
            }
        }
        /**
         * Uses the ViewDimensSmall frame and size. A null slotId throws NullPointerException at
         * the !!.
         */
        internal fun createBillingRequest(
            doItBillingBottomSheetViewModel: ClothesSelectionState,
            slotId: String?, placementId: Int
        ): UnitPreviewImageSource {
            val imageOptions = ImageOptions()
            imageOptions.setDimensions(
                ViewDimensSmall.frame,
                ViewDimensSmall.width,
                ViewDimensSmall.height
            )
            return UnitPreviewImageSource(
                doItBillingBottomSheetViewModel, slotId!!, placementId, imageOptions
            )
        }
        /** createBillingRequest under the name the clothes preview loader calls: a unit's preview. */
        internal fun buildPreviewSource(avatarInfo: ClothesSelectionState, unitType: String, unitId: Int) =
            createBillingRequest(avatarInfo, unitType, unitId)
        /**
         * Uses ViewDimens rather than the ViewDimensSmall values of the preview builder.
         */
        fun createSubscriptionListener(bottomSheetViewModel: ClothesSelectionState): AvatarImageSource {
            // 构造图片加载参数
            val options = ImageOptions()
            options.setCropEnabled(true)  // 启用裁剪
            options.setDimensions(
                ViewDimens.frame,
                ViewDimens.width,   // 目标宽度
                ViewDimens.height   // 目标高度
            )
            // 创建头像图片加载器
            return AvatarImageSource(bottomSheetViewModel, options)
        }
        /**
         * Whichever call first moves wip off 0 owns delivery. If an emitNext is inside onNext (wip
         * 1), this raises wip to 2 and returns, and that emitNext sends the terminal event
         * afterwards. Later calls see a non-zero count and do nothing. terminate() returns the
         * collected error, or null for a plain completion.
         */
        fun emitComplete(emitter: CompletionListener<Any>, wip: AtomicInteger, errors: ErrorCollector) {
            if (wip.getAndIncrement() == 0) {
                val ex: Throwable? = errors.terminate()
                if (ex != null) {
                    emitter.onError(ex)
                } else {
                    emitter.onComplete()
                }
            }
        }
        /**
         * The get() pre-check plus compareAndSet admit one caller. A value arriving while wip is
         * non-zero is dropped, not queued. If completion or an error raised wip during onNext,
         * decrementAndGet stays above 0, and this thread then sends the terminal event itself.
         */
        fun emitNext(emitter: CompletionListener<Any>, value: Any, wip: AtomicInteger, errors: ErrorCollector) {
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                emitter.onNext(value)
                if (wip.decrementAndGet() != 0) {
                    val ex: Throwable? = errors.terminate()
                    if (ex != null) {
                        emitter.onError(ex)
                    } else {
                        emitter.onComplete()
                    }
                }
            }
        }
        /**
         * Both "url" and "name" are required; if either is missing the result is null. toJson
         * writes these same two keys.
         */
        fun parseImageRef(imageRefElem: JsonObject): ZalbeTecAvatarComponent? {
            val remoteUrlElem = imageRefElem.get("url") ?: return null
            val localNameElem = imageRefElem.get("name") ?: return null
            return ZalbeTecAvatarComponent(
                localNameElem.asString, remoteUrlElem.asString
            )
        }
        /**
         * A late error goes to AppHelpers.reportUndeliverableError instead of the observer,
         * because addThrowable fails once the collector has terminated. If nothing is in flight
         * the error is delivered at once; otherwise the raised wip makes the running emitNext
         * deliver it.
         */
        fun emitError(emitter: CompletionListener<Any>, e: Throwable, wip: AtomicInteger, errors: ErrorCollector) {
            if (errors.addThrowable(e)) {
                if (wip.getAndIncrement() == 0) {
                    emitter.onError(errors.terminate())
                }
            } else {
                AppHelpers.reportUndeliverableError(e)
            }
        }
        /**
         * Reads the keys toJson writes. "pose" and a complete "relativePosition" are required.
         * "emotion" is optional: if it is absent, not an object, or lacks url or name, emotion is
         * just left null.
         */
        fun parseAvatarPose(poseElem: JsonObject): ZalbeTecAvatar? {
            val pose = (poseElem.get("pose") as? JsonObject)?.let {
                parseImageRef(
                    it
                )
            } ?: return null
            val emotion = (poseElem.get("emotion") as? JsonObject)?.let {
                parseImageRef(
                    it
                )
            }
            val zalbeTecRelativePosition =
                (poseElem.get("relativePosition") as? JsonObject)?.let { relPosElem ->
                    val xCenterElem = relPosElem.get("centerXPercent")
                    val yCenterElem = relPosElem.get("centerYPercent")
                    val maxLengthElem = relPosElem.get("maxLengthPercent")
                    val rotationElem = relPosElem.get("rotation")
                    // Since let is inline, this return exits parseAvatarPose itself, so any one
                    // missing field of the four makes the whole result null.
                    if (xCenterElem == null || yCenterElem == null || maxLengthElem == null || rotationElem == null) return null
                    ZalbeTecRelativePosition(
                        xCenterElem.asFloat,
                        yCenterElem.asFloat,
                        maxLengthElem.asFloat,
                        rotationElem.asFloat
                    )
                } ?: return null
            return ZalbeTecAvatar(pose, emotion, zalbeTecRelativePosition)
        }
        /**
         * A face sticker's price state (ElementType is selvolix.select.entry.PriceState): a null
         * state counts as active, like the two loading states; every other state is inactive.
         */
        fun isActiveState(adState: ElementType?): Boolean {
            return when (adState) {
                null -> true
                ElementType.PRICE_LOADING, ElementType.DEFAULT_LOADING -> true
                ElementType.DEFAULT, ElementType.PRICE_FREE -> false
                else -> false
            }
        }
        /**
         * No arguments give Kotlin's empty set, and one gives a singleton. Two or more go into a
         * LinkedHashSet that keeps first-seen order and drops repeats, so ("a", "b", "a") gives
         * [a, b]. A null counts as an element.
         */
        fun <K> setOf(vararg elements: K?): Set<K?> {
            return when (elements.size) {
                0 -> emptySet()
                1 -> java.util.Collections.singleton(elements[0])
                else -> elements.toCollection(LinkedHashSet<K?>(MapUtils.calculateCapacity(elements.size)))
            }
        }
        /**
         * Each level calls a different set of sinks: warning skips AnalyticsLogger, info skips
         * MapUtils, and verbose calls all three.
         */
        fun logWarning(tag: String, vararg msgs: String) {
            mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent(tag, *msgs)
            app.collect.MapUtils.logEvent(tag, *msgs)
        }

        fun logInfo(tag: String, vararg msgs: String) {
            app.dispatch3.AnalyticsLogger.logEvent(tag, *msgs)
            mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent(tag, *msgs)
        }

        fun logVerbose(tag: String, vararg msgs: String) {
            app.dispatch3.AnalyticsLogger.logEvent(tag, *msgs)
            mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent(tag, *msgs)
            app.collect.MapUtils.logEvent(tag, *msgs)
        }
        /**
         * When emotion is null, the "emotion" key is omitted rather than written as JSON null,
         * which parseAvatarPose also reads as no emotion.
         */
        fun ZalbeTecAvatar.toJson(): JsonObject {
            val avatarElem = JsonObject()

            // 序列化pose数据
            val poseElem = JsonObject().apply {
                addProperty("name", pose.name)
                addProperty("url", pose.remoteUrl)
            }
            avatarElem.add("pose", poseElem)

            // 序列化emotion数据（可选）
            emotion?.let { emotionValue ->
                val emotionElem = JsonObject().apply {
                    addProperty("name", emotionValue.name)
                    addProperty("url", emotionValue.remoteUrl)
                }
                avatarElem.add("emotion", emotionElem)
            }

            // 序列化relativePosition数据
            val relPosElem = JsonObject().apply {
                addProperty("centerXPercent", relativePosition.centerXPercent)
                addProperty("centerYPercent", relativePosition.centerYPercent)
                addProperty("maxLengthPercent", relativePosition.maxLengthPercent)
                addProperty("rotation", relativePosition.rotation)
            }
            avatarElem.add("relativePosition", relPosElem)

            return avatarElem
        }
        /**
         * attachToParent is false, so parent supplies only the context and layout params and the
         * view is not added to it.
         */
        fun inflateBinding(parent: ViewGroup): ShopItemHolder {
            val binding: DualIconBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                2131558556, parent, false, null
            )
            return ShopItemHolder(binding)
        }


        /**
         * Returns at the first failing step, each failure paired with its own number. A null
         * Bundle is checked first. Next, the value from zzb.zzb is treated as a response code, and
         * anything but 0 returns a BillingResult built from the bundle. After that the three keys
         * are required, and last each list must be non-null. Success carries only
         * BillingPurchases.SUCCESS and 1, not the lists.
         */
        fun parsePurchaseBundle(ownedItems: Bundle?, purchaseFunctionName: String): BillingResultPair {
            if (ownedItems == null) {
                zzb.zzk(
                    "BillingClient", "$purchaseFunctionName got null owned items list"
                )
                return BillingResultPair(BillingPurchases.FAILED, 54)
            }
            val responseCode = zzb.zzb(ownedItems, "BillingClient")
            val debugMessage = zzb.zzg(ownedItems, "BillingClient")
            val defaultBillingResult = BillingResult.newBuilder()
                .setResponseCode(responseCode)
                .setDebugMessage(debugMessage)
                .build()
            // This returns before the key checks, so a failing bundle that also lacks all three
            // lists yields 23, not 55.
            if (responseCode != 0) {
                zzb.zzk(
                    "BillingClient",
                    "$purchaseFunctionName failed. Response code: $responseCode"
                )
                return BillingResultPair(defaultBillingResult, 23)
            }
            // containsKey only proves the key exists. A key mapped to null, or to a value of
            // another type, passes here, and getStringArrayList then returns null for it, giving
            // 56 to 58 instead of 55.
            if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                || !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                || !ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")
            ) {
                zzb.zzk(
                    "BillingClient",
                    "Bundle returned from " + purchaseFunctionName + " doesn't contain required fields."
                )
                return BillingResultPair(BillingPurchases.FAILED, 55)
            }

            val skusList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
            val purchaseDataList =
                ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
            val signatureList =
                ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
            // The lists are checked in SKU, purchase data, signature order. When several are null,
            // the first in that order decides the number.
            if (skusList == null) {
                zzb.zzk(
                    "BillingClient",
                    "Bundle returned from " + purchaseFunctionName + " contains null SKUs list."
                )
                return BillingResultPair(BillingPurchases.FAILED, 56)
            }
            if (purchaseDataList == null) {
                zzb.zzk(
                    "BillingClient",
                    "Bundle returned from " + purchaseFunctionName + " contains null purchases list."
                )
                return BillingResultPair(BillingPurchases.FAILED, 57)
            }
            if (signatureList == null) {
                zzb.zzk(
                    "BillingClient",
                    "Bundle returned from " + purchaseFunctionName + " contains null signatures list."
                )
                return BillingResultPair(BillingPurchases.FAILED, 58)
            }
            return BillingResultPair(BillingPurchases.SUCCESS, 1)
        }
    }
}
