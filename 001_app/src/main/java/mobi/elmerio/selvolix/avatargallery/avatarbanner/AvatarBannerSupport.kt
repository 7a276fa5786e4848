package mobi.elmerio.selvolix.avatargallery.avatarbanner

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.avatar4.AvatarSession
import app.avatar4.EventObserver
import app.avatar5.AvatarGalleryBaseInfo
import app.avatar5.AvatarGalleryDataInfo
import app.billing.PurchaseResult
import app.core.ShopUtils
import app.prefs.PreferenceUtils
import app.sticker.ui.AvatarRepository

// The avatar banner's names for its events, arguments, storage and analytics.

/** A one-shot payload of the banner's LiveData events. */
typealias Event<T> = app.avatar4.Event<T>

/** The uuid argument of the avatar dialogs and purchase requests. */
const val KEY_UUID = "KEY_UUID"

/** The status onPurchaseResult reports for a completed purchase. */
const val RESULT_SUCCESS = 0
const val RESULT_FAILED = 1

/** Event-bus keys the banner posts. */
object BaseEvents {
    const val AVATAR_COUNT_CHANGED = "avatar_count_changed"
    const val OPEN_COIN_SHOP_IAP = "open_coin_shop_iap"
    const val OPEN_COIN_SHOP_OFFERWALL = "open_coin_shop_offerwall"
    const val SHOW_COIN_SHOP_DIALOG = "show_coin_shop_dialog"
}

/** Bundle keys of the bus events: the avatar's uuid, as the "avatar_*" events carry it. */
object Args {
    const val UUID = "UUID"
}

/** Avatar uuid prefixes: avatars bought with diamonds, avatars made from a photo. */
object Avatar {
    const val PREFIX_DIAMONDS = "diamonds_"
    const val PREFIX_PHOTO = "photo_"
}
const val PREFIX_DIAMONDS = Avatar.PREFIX_DIAMONDS

/** The stored avatars, by uuid. */
class DatabaseManager private constructor() {
    /** 1 when an avatar with this uuid is stored, else 0. */
    fun getAvatarCountByUuid(uuid: String): Int = if (AvatarRepository.getAvatar(uuid) != null) 1 else 0

    /** Deletes the avatar with its files and name; true when one was stored. */
    fun removeAvatarBy(uuid: Any?): Boolean {
        val id = (uuid as? AvatarGalleryDataInfo)?.uuid ?: uuid as String
        if (AvatarRepository.getAvatar(id) == null) return false
        AvatarSession.removeAvatar(id)
        return true
    }

    companion object {
        @JvmStatic
        val instance: DatabaseManager? = DatabaseManager()
    }
}

/** The banner's counters, kept in preferences. */
class AvatarProfile private constructor() {
    var renameAvatarUIShowCount: Int = PreferenceUtils.getInt(0, STORE, "renameAvatarUIShowCount")

    companion object {
        private const val STORE = "AvatarProfile"

        @JvmStatic
        val singleton = AvatarProfile()

        /** Stores the counters. */
        @JvmStatic
        fun apply() = PreferenceUtils.putInt(singleton.renameAvatarUIShowCount, STORE, "renameAvatarUIShowCount")
    }
}

/** The banner's analytics: an event name (category) with its action, label and value. */
object Analytics {
    class EventAction(val category: String, val action: String, val label: String, val value: String = "")

    @JvmStatic
    fun logNebulaEvent(event: EventAction) =
        app.dispatch3.AnalyticsLogger.logEvent(event.category, "action", event.action, "label", event.label, "value", event.value)
}

/** Requests to buy an avatar (a Bundle with KEY_UUID), answered by LifecyclePurchaser. */
class AvatarPurchaseRequests {
    val purchaseRequested = MutableLiveData<Event<Bundle>>()
}

object PurchaseViewModel {
    @JvmStatic
    fun getInstance(): PurchaseViewModel = this

    val purchaseViewModel = AvatarPurchaseRequests()
}

/**
 * Runs an avatar purchase for a fragment: each request is announced (onFetchRequest,
 * onPurchaseRequest), bought through the app's billing client (ShopUtils.purchaseSku) and its
 * outcome reported (onPurchaseResult with the package id, a status and a message).
 */
class LifecyclePurchaser private constructor(private val owner: Fragment) {
    private var fetch: () -> Unit = {}
    private var request: (Bundle) -> Unit = {}
    private var result: (String, Int, String?) -> Unit = { _, _, _ -> }

    fun onFetchRequest(block: () -> Unit) = apply { fetch = block }

    fun onPurchaseRequest(block: (Bundle) -> Unit) = apply { request = block }

    fun onPurchaseResult(block: (String, Int, String?) -> Unit) = apply { result = block }

    fun bindPurchaseViewModel() {
        PurchaseViewModel.getInstance().purchaseViewModel.purchaseRequested.observe(owner, EventObserver<Bundle> { args ->
            val packageId = "avatar_" + (args.getString(KEY_UUID) ?: "")
            fetch()
            request(args)
            ShopUtils.purchaseSku(owner.requireActivity(), owner, packageId) { status, _ ->
                result(packageId, if (status == PurchaseResult.SUCCESS) RESULT_SUCCESS else RESULT_FAILED, null)
            }
        })
    }

    companion object {
        @JvmStatic
        fun with(owner: Fragment) = LifecyclePurchaser(owner)
    }
}

// The banner reads an avatar event's uuid as first and whether the avatar is new (has no name
// yet) as second. EventObserver passes only non-null payloads.
val AvatarGalleryDataInfo?.first: String get() = this!!.uuid
val AvatarGalleryDataInfo?.second: Boolean get() = this!!.name.isEmpty()
val AvatarGalleryBaseInfo?.first: String get() = this!!.uuid
val AvatarGalleryBaseInfo?.second: Boolean get() = app.avatar5.AvatarNames.getAvatarName(this!!.uuid).isEmpty()
