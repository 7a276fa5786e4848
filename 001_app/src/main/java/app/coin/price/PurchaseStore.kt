/*
 * Keeps purchase, video-unlock and profile balance state for units in a Room database that is
 * opened lazily. Purchase and unlock flags are read and written by unitType and unitId through two
 * UnitCache instances, each built from a loader, a UnitQueryFunction and a UnitWriteFunction. The
 * LiveData methods query the purchase table directly and recompute whenever Room reports that
 * table changed. Several methods are aliases that delegate to one implementation.
 */
package app.coin.price

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.util3.UnitCache
import app.avatar.PurchaseQueryCallable
import mobi.elmerio.selvolix.coin.db.ProfileDbInfo
import mobi.elmerio.selvolix.coin.db.PurchaseDb

object PurchaseStore {
    private val purchaseCache = UnitCache(
        PurchaseQueryLoader.LOAD_PURCHASES,
        UnitQueryFunction.PURCHASE_EXISTS_QUERY,
        UnitWriteFunction.PURCHASE_WRITE
    )

    private val videoUnlockCache = UnitCache(
        PurchaseQueryLoader.LOAD_VIDEO_UNLOADS,
        UnitQueryFunction.VIDEO_UNLOCK_QUERY,
        UnitWriteFunction.VIDEO_UNLOCK_WRITE,
    )

    /**
     * The database is opened on first use from any method, so the cast to PurchaseDb runs once; a
     * loader returning another type throws ClassCastException there.
     */
    @get:JvmName("lazyDatabase")
    private val database: PurchaseDb by lazy { PurchaseQueryLoader.LOAD_DB() as PurchaseDb }

    fun getDatabase(): PurchaseDb {
        return database
    }

    fun getAllPurchasesLiveData(): LiveData<*> {
        val dao = getDatabase().purchaseDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM purchase", 0)
        // createLiveData reruns the callable each time the purchase table is invalidated, and map
        // then passes each result through PURCHASED_KEYS.
        return (dao.first as RoomDatabase).invalidationTracker.createLiveData(
            arrayOf("purchase"),
            PurchaseQueryCallable(dao, query, 1)
        ).map(PurchaseKeyMapper.PURCHASED_KEYS)
    }

    fun getPurchasedStickersLiveData(): LiveData<*> {
        val dao = getDatabase().purchaseDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM purchase WHERE unit_type = ?", 1)
        query.bindString(1, "sticker")
        return (dao.first as RoomDatabase).invalidationTracker.createLiveData(
            arrayOf("purchase"),
            PurchaseQueryCallable(dao, query, 0)
        ).map(PurchaseKeyMapper.PURCHASED_IDS)
    }

    fun getStarCount(): Int {
        // A missing profile and a null balance both yield 0.
        return (getDatabase().profileDao().getProfile() ?: ProfileDbInfo(0)).balance
            ?: 0
    }

    fun hasStars(): Boolean {
        // This tests the profile's level, not its balance: a missing profile or a null level
        // counts as 0 and gives false.
        return ((getDatabase().profileDao().getProfile() ?: ProfileDbInfo(0)).level
            ?: 0) > 0
    }

    fun coinBalance() = getStarCount()
    fun get() = getStarCount()

    fun hasVipSubscription() = hasStars()

    fun addStars(starCount: Int) {
        val profile = getDatabase().profileDao().getProfile()
            ?: ProfileDbInfo(0)
        // This is a read-add-write: a null balance counts as 0, so addStars(5) on a fresh profile
        // stores 5, and the profile is inserted even if it did not exist before.
        profile.balance = (profile.balance ?: 0) + starCount
        getDatabase().profileDao().insertProfile(profile)
    }

    fun isPurchased(unitType: String, unitId: String): Boolean {
        return purchaseCache.get(unitType, unitId, false) as Boolean
    }

    fun put(unitType: String, unitId: String) = markPurchased(unitType, unitId)

    fun markPurchased(unitType: String, unitId: String) {
        // The existence check keeps repeated calls from writing the same purchase again.
        if (isPurchased(unitType, unitId)) {
            return
        }

        purchaseCache.put(unitType, unitId, true)
    }

    // An unlock state of 1 means the unit was unlocked by a video.
    fun isVideoUnlocked(unitType: String, unitId: String): Boolean {
        return (videoUnlockCache.get(unitType, unitId, 0) as Number).toInt() == 1
    }

    fun unlockVideo(unitType: String, unitId: String) {
        if (isVideoUnlocked(unitType, unitId)) {
            return
        }

        videoUnlockCache.put(unitType, unitId, 1)
    }

    fun markVideoUnlocked(unitType: String, unitId: String) = unlockVideo(unitType, unitId)

    /** The raw unlock state of a unit, defaultValue when none is stored. */
    fun getVideoUnlockCache(unitType: String, unitId: String, defaultValue: Int): Int =
        (videoUnlockCache.get(unitType, unitId, defaultValue) as Number).toInt()

    /**
     * Unlike unlockVideo, this writes any state without checking what is already stored.
     */
    fun setVideoUnlockCache(unitType: String, unitId: String, state: Int) {
        videoUnlockCache.put(unitType, unitId, state)
    }
}
