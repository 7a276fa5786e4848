package app.coin.price

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.util3.UnitCache
import app.avatar.PurchaseQueryCallable
import mobi.elmerio.selvolix.coin.db.ProfileDbInfo
import mobi.elmerio.selvolix.coin.db.PurchaseDb

object PurchaseStore {
    private val purchaseCache = UnitCache(
        PurchaseStoreLambdas.PURCHASE_CACHE_INIT,
        UnitQueryFunction.PURCHASE_EXISTS_QUERY,
        UnitWriteFunction.PURCHASE_WRITE
    )

    private val videoUnlockCache = UnitCache(
        PurchaseStoreLambdas.VIDEO_UNLOCK_CACHE_INIT,
        UnitQueryFunction.VIDEO_UNLOCK_QUERY,
        UnitWriteFunction.VIDEO_UNLOCK_WRITE,
    )

    /**
     * The database is opened on first use, and the first use may be the first cache lookup.
     */
    private val database: PurchaseDb by lazy(PurchaseStoreLambdas.DATABASE_FACTORY)

    fun getDatabase(): PurchaseDb {
        return database
    }

    fun getAllPurchasesLiveData(): LiveData<*> {
        val dao = getDatabase().purchaseDao()
        // No arguments are bound, so the argument count is 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM purchase", 0)
        return Transformations.map(
            (dao.first as RoomDatabase).invalidationTracker.createLiveData(
                arrayOf("purchase"),
                PurchaseQueryCallable(dao, query, 1)
            ),
            PurchaseListMappers.ALL
        )
    }

    fun getPurchasedStickersLiveData(): LiveData<*> {
        val dao = getDatabase().purchaseDao()
        // Only rows whose unit_type is "sticker" are returned; the live data reruns whenever the
        // purchase table changes.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM purchase WHERE unit_type = ?", 1)
        query.bindString(1, "sticker")
        return Transformations.map(
            (dao.first as RoomDatabase).invalidationTracker.createLiveData(
                arrayOf("purchase"),
                PurchaseQueryCallable(dao, query, 0)
            ),
            PurchaseListMappers.STICKERS
        )
    }

    fun getStarCount(): Int {
        // A missing profile or a null balance both count as 0 stars.
        return (getDatabase().profileDao().getProfile() ?: ProfileDbInfo(0)).balance
            ?: 0
    }

    fun hasStars(): Boolean {
        // Checks level rather than balance, so a profile with stars but level 0 reports false.
        return ((getDatabase().profileDao().getProfile() ?: ProfileDbInfo(0)).level
            ?: 0) > 0
    }

    fun addStars(starCount: Int) {
        // With no stored profile a fresh one is saved, so the first call creates it; a negative
        // starCount lowers the balance.
        val profile = getDatabase().profileDao().getProfile()
            ?: ProfileDbInfo(0)
        profile.balance = (profile.balance ?: 0) + starCount
        getDatabase().profileDao().saveProfile(profile)
    }

    fun isPurchased(unitType: String, unitId: String): Boolean {
        return purchaseCache.getOrLoad(unitType, unitId, false) as Boolean
    }

    fun markPurchased(unitType: String, unitId: String) {
        // The check goes through the cache, so an already purchased unit never causes a second
        // insert.
        if (isPurchased(unitType, unitId)) {
            return
        }

        purchaseCache.put2(unitType, unitId, true)
    }

    // An unlock state of 1 means the unit was unlocked by a video.
    fun isVideoUnlocked(unitType: String, unitId: String): Boolean {
        // The default 0 is used when nothing is stored; any state other than 1 counts as locked.
        return (videoUnlockCache.getOrLoad(unitType, unitId, 0) as Number).toInt() == 1
    }

    fun unlockVideo(unitType: String, unitId: String) {
        if (isVideoUnlocked(unitType, unitId)) {
            return
        }

        // Stores state 1 through the cache, which also writes the row through the video unlock
        // write function.
        videoUnlockCache.put2(unitType, unitId, 1)
    }
}
