/*
 * Holds the state of one avatar-editing screen or task in six untyped slots, whose contents depend
 * on the constructor used and on `variant`. The layout constructor inflates one of two photo-edit
 * layouts and wraps their sections in bar, title and loading controllers. The avatar constructors
 * keep an avatar selection, format data and a format key, from which `getEditedAvatarInfo` builds
 * and caches an edited copy. A process-wide instance, created by `getInstance`, serves the gender
 * assets, the current avatar, default loading and persistence. The typed getters and `build` cast
 * the slots back, so each one works only on a holder whose constructor filled that slot with the
 * matching type.
 */
package app.privario

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.room.RoomDatabase
import app.avatar.assets.UiDelegateHolder
import app.avatar.callback.PartLoadCallback
import app.privario.AvatarLoadListener as LoadStepCallback
import common.MapCallback as PartsLoadListener
import app.feature.FeatureCellInfo as FeatureCellInfoHolder
import app.feature.FeatureGroup as FeatureGroupHolder
import app.avatar2.AvatarFormat as AvatarFormatHolder
import app.avatar2.AvatarPath as FormatGroup
import app.avatar2.PreviewTemplateItem as FormatUnit
import app.avatar.loader.GenderAssets
import app.clothes2.ClothesSelectionState as AvatarInfo
import app.clothes2.UnitSelection as AvatarUnit
import app.clothes2.GradientClothesItem as ExtendedAvatarUnit
import app.avatar.parts.PartResourceLoader
import app.avatar.preset.DefaultAvatarLoader
import app.sticker.ui.AvatarDbProvider2 as AvatarDatabaseHolder
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import app.sticker.ui.AvatarEntityAdapter as ExtraDbInfoUpdateAdapter
import app.sticker.ui.AvatarRepository2
import app.bottombar.EditBottomBar
import app.core.AppUtils
import app.avatar.render.AvatarUtils
import app.core.EmojiLazyInitializer
import app.databinding.PhotoEditBaseBinding
import app.databinding.PhotoEditBindingBase
import app.db.adapter.ExtraDbInfoInsertAdapter
import app.editbar.EditBarController
import app.editcore.TitleBarHolder
import app.filterbar.FilterBarController
import com.google.android.datatransport.runtime.EventInternal as h_2
import com.google.android.datatransport.runtime.EncodedPayload as l_2
import mobi.elmerio.selvolix.R
import mobi.elmerio.libmoji.db.ExtraDbInfo
import java.util.UUID

class EditorViewHolder {

    /**
     * Set by every constructor: 2 selects the old layout, 3 and 5 are the avatar constructors, 4
     * leaves every slot empty, and any other layout value selects the new layout.
     */
    @JvmField
    val variant: Int

    // Slots shared by all variants; what each one holds depends on [variant].
    @JvmField
    var root: Any? = null
    @JvmField
    var container: Any? = null
    @JvmField
    var titleBar: Any? = null
    @JvmField
    var bottomBar: Any? = null
    /**
     * Holds a TitleBarHolder for the layout constructor, the format key string for variant 3, and
     * a Lazy for variant 5; `build` instead expects a Long.
     */
    private var editCore: Any? = null
    @JvmField
    var metadata: Any? = null

    /**
     * Inflates with a null parent and attachToParent false, so the returned root view is not yet
     * attached anywhere; the caller must add `root` to its window.
     */
    constructor(inflater: LayoutInflater, variant: Int) {
        this.variant = variant
        when (variant) {
            2 -> {
                val binding = DataBindingUtil.inflate<PhotoEditBindingBase>(
                    inflater, R.layout.activity_photo_edit_old, null, false, null
                )

                this.root = binding.root

                val main = binding.loadingBinding2
                this.container = main.root as ConstraintLayout

                // Both layout variants put an EditBarController in `titleBar`, which `getTitleBar`
                // casts back.
                this.titleBar = EditBarController(binding.bottomBarBinding)

                val editControls = binding.toolbarBinding
                // The old layout gets an EditBarController wired to its toolbar views;
                // `getBottomBar` relies on variant 2 pairing with this class.
                val buttons = EditBarController()
                buttons.selvolixClick = editControls.rootLayout
                buttons.backgroundImage = editControls.avatarView
                buttons.backgroundText = editControls.nameText
                buttons.backgroundClick = editControls.headerLayout
                buttons.textClick = editControls.thirdPanel
                buttons.stickerClick = editControls.secondPanel
                this.bottomBar = buttons

                val progress = binding.titleBarBinding
                this.editCore = TitleBarHolder(progress)

                val loadingLayout = binding.coreBinding
                this.metadata = AvatarRepository2(loadingLayout)
            }
            else -> {
                val binding = DataBindingUtil.inflate<PhotoEditBaseBinding>(
                    inflater, R.layout.activity_photo_edit_new, null, false, null
                )

                this.root = binding.root

                val main = binding.loadingLayout
                this.container = main.root as ConstraintLayout

                this.titleBar = EditBarController(binding.bottomBarLayout)

                val editControls = binding.titleBarLayout
                // Unlike the old layout, the new one has a filter panel, so it uses
                // FilterBarController with the extra `filterClick` view.
                val buttons = FilterBarController()
                buttons.selvolixClick = editControls.leftLayout
                buttons.backgroundImage = editControls.iconImage
                buttons.backgroundText = editControls.nameText
                buttons.backgroundClick = editControls.rightLayout
                buttons.textClick = editControls.footerLayout
                buttons.stickerClick = editControls.bottomLayout
                buttons.filterClick = editControls.midLayout
                this.bottomBar = buttons

                val progress = binding.navigationLayout
                this.editCore = TitleBarHolder(progress)

                val loadingLayout = binding.coreLayout
                this.metadata = AvatarRepository2(loadingLayout)
            }
        }
    }

    /**
     * An editing context for one feature cell: `root` is the group, `container` the cell,
     * `titleBar` the base avatar and `metadata` the format table that `getEditedAvatarInfo` reads.
     */
    constructor(avatarInfo: AvatarInfo, format: AvatarFormatHolder?, group: FeatureGroupHolder?,
                cell: FeatureCellInfoHolder?
    ) {
        this.variant = 3
        this.root = group
        this.container = cell

        AvatarUtils.ensureInitialized()

        this.titleBar = avatarInfo
        this.metadata = format

        val isBoy = avatarInfo.isBoy
        val name = cell?.name
        val subName = cell?.subName
        // Builds the format key from gender and cell names, e.g. boy, "hair", "long" gives
        // "boy_hair_long". A null or empty subName gives "boy_hair", and a null cell yields
        // "boy_null", because Kotlin string concatenation prints null.
        var result = (if (isBoy) "boy_" else "girl_") + name

        if (!TextUtils.isEmpty(subName)) {
            result = result + "_" + subName
        }

        this.editCore = result
    }

    /**
     * `editCore` and `metadata` hold Lazy objects here, so their EmojiLazyInitializer values, each
     * given this holder and an index of 0 or 1, are computed on first access.
     */
    constructor(avatarInfo: AvatarInfo, yamlName: String, remoteEmojiUrl: String) {
        this.variant = 5
        this.titleBar = avatarInfo
        this.root = yamlName
        this.container = remoteEmojiUrl
        this.editCore = lazy(EmojiLazyInitializer(this, 0))
        this.metadata = lazy(EmojiLazyInitializer(this, 1))
    }

    /**
     * Variant 4 leaves all slots null. Any other value gives `root` a UiDelegateHolder, which
     * `getImageByGender` needs, and `container` an AvatarRepository2. The singleton uses 0.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            4 -> { /* empty */ }
            else -> {
                this.root = UiDelegateHolder()
                this.container = AvatarRepository2(4)
            }
        }
    }

    /**
     * Only works once `metadata` holds a mutable String map; otherwise it throws
     * IllegalStateException, and a map of another type fails the cast.
     */
    fun putMetadata(s: String, s1: String) {
        val autoMetadata = this.metadata as MutableMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        autoMetadata[s] = s1
    }

    /**
     * Reads the slots as event fields: `root` is the transport name, `container` the optional
     * code, `titleBar` the payload, `bottomBar` and `editCore` the event and uptime millis, and
     * `metadata` the metadata map.
     */
    fun build(): h_2 {
        var missing = ""

        // Every missing field appends its name, so with `root` and `bottomBar` null the message
        // reads "Missing required properties: transportName eventMillis"; `container` is not
        // checked because the code may be null.
        if (root == null) missing += " transportName"
        if (titleBar == null) missing += " encodedPayload"
        if (bottomBar == null) missing += " eventMillis"
        if (editCore == null) missing += " uptimeMillis"
        if (metadata == null) missing += " autoMetadata"

        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }

        val builder = h_2.builder()
            .setTransportName(root as String?)
            .setCode(container as Int?)
            .setEncodedPayload(titleBar as l_2?)
            .setEventMillis(bottomBar as Long)
            .setUptimeMillis(editCore as Long)
        // Each metadata entry is added to the builder one at a time before the event is built.
        for ((key, value) in metadata as Map<String, String>) builder.addMetadata(key, value)
        return builder.build()
    }

    /**
     * Throws NullPointerException when there is no current avatar, because of the `!!`.
     */
    fun getGenderImage(): GenderAssets? {
        return getImageByGender(getCurrentAvatarInfo()!!.isBoy)
    }

    /**
     * Requires `root` to be a UiDelegateHolder, which only the single-Int constructor with a value
     * other than 4 provides, such as the singleton.
     */
    fun getImageByGender(z: Boolean): GenderAssets {
        val images = this.root as UiDelegateHolder?
        return if (z) images!!.boyAssets else images!!.girlAssets
    }

    /**
     * Computes the edited avatar once and caches it in `bottomBar`; later calls return that cache
     * until it is replaced.
     */
    fun getEditedAvatarInfo(): AvatarInfo? {
        if (bottomBar == null) {
            val format = metadata as AvatarFormatHolder?
            val formatMap = format?.formatMap
            // Looks up the format group under the key built by the avatar constructor, e.g.
            // "boy_hair_long"; a missing table or key leaves `group` null.
            val group: FormatGroup? = if (format != null && formatMap != null) {
                formatMap[editCore as String?] as FormatGroup?
            } else {
                null
            }

            var info = titleBar as AvatarInfo?
            if (group != null) {
                val iterator = group.units.iterator()
                // Advances to the "face" unit; the iterator is not used afterwards.
                while (iterator.hasNext() && !TextUtils.equals((iterator.next() as FormatUnit).unitType, "face")) {
                }
                // Edits a copy, so the base avatar in `titleBar` keeps its units.
                val copy = AvatarInfo.copyOf(info)
                for (unit in group.units as List<FormatUnit>) {
                    val unitType = unit.unitType
                    // Unit types the base avatar already has keep their own unit; only absent
                    // types are added.
                    if (copy.unitMap!!.keys.contains(unitType)) {
                        continue
                    }
                    val edited = this.bottomBar as AvatarInfo?
                    var avatarUnit: AvatarUnit?
                    if (edited != null) {
                        val existing = edited.unitMap!![unitType] as AvatarUnit?
                        if (existing != null) {
                            if (existing is ExtendedAvatarUnit) {
                                avatarUnit = ExtendedAvatarUnit.copy(existing)
                            } else {
                                avatarUnit = AvatarUnit()
                                avatarUnit.unitType = existing.unitType
                                avatarUnit.itemId = existing.itemId
                                avatarUnit.layer = existing.layer
                                avatarUnit.extra = existing.extra
                                avatarUnit.color = existing.color
                            }
                        } else {
                            avatarUnit = null
                        }
                    } else {
                        avatarUnit = null
                    }
                    // An added unit with no prior edit is a placeholder with itemId -1 and layer
                    // 1.
                    if (avatarUnit == null) {
                        avatarUnit = AvatarUnit()
                        avatarUnit.unitType = unitType
                        avatarUnit.itemId = -1
                        avatarUnit.layer = 1
                    }
                    copy.unitMap!![unitType!!] = avatarUnit
                }
                // Needs `root` and `container` to be the group and cell given to the avatar
                // constructor; another holder fails these casts.
                copy.findAffectedUnits(root as FeatureGroupHolder, container as FeatureCellInfoHolder, false)
                info = copy
            }

            // With no matching group the cached result is the base avatar object itself, not a
            // copy. If both are null, nothing is cached and the next call repeats the work.
            this.bottomBar = info
        }
        return this.bottomBar as AvatarInfo?
    }

    /**
     * The typed getters `getContainer`, `getEditCore`, `getLoading`, `getRoot2` and `getTitleBar`
     * match only what the layout constructor stores; they throw ClassCastException on other
     * holders.
     */
    fun getContainer(): ConstraintLayout = container as ConstraintLayout

    /** The renderer's caches of the face category's units, per feature config (girl / boy). */
    @JvmField
    var primaryFaceUnits: Any? = null
    @JvmField
    var secondaryFaceUnits: Any? = null

    /** The config loaders of one gender (getImageByGender), as the renderer reads them. */
    fun getDataSource(isBoy: Boolean): GenderAssets = getImageByGender(isBoy)

    /** The shared sources of the portrait pipeline (layers, art style, selected clothes). */
    val sources: Any by lazy { app.sources.AvatarSources() }

    /** One gender's config loaders (DIY clothes index, face features) for the unlock chains. */
    fun getResources(isBoy: Boolean): GenderAssets = getImageByGender(isBoy)

    /** The default avatar selection of one gender, handed to [listener] once loaded. */
    fun requestSelection(isBoy: Boolean, listener: LoadStepCallback) =
        (getImageByGender(isBoy).avatarLoader as DefaultAvatarLoader).load(AvatarInfoCallbackAdapter(listener, 1))

    /** The shared config loaders of the load chains. */
    val repositories by lazy { app.avatar.image.EditorRepositories() }

    /** The render entry (parts source) of the avatar with this uuid. */
    fun getAvatarEntry(name: String?): app.parts.AvatarPartsEntry = app.parts.AvatarPartsEntry(name)

    fun getBottomBar(): EditBottomBar {
        return when (variant) {
            // Only variant 2 returns EditBarController. Any other variant, the filter layout,
            // casts to FilterBarController here.
            2 -> bottomBar as EditBarController
            else -> bottomBar as FilterBarController
        }
    }

    /** fetchBitmap under the name the challenge screens use. */
    fun fetchImage(z: Boolean, listener: PartsLoadListener) = fetchBitmap(z, listener)

    /**
     * Each call builds a fresh map and hands it, with the listener, to the gender's part loader
     * through PartLoadCallback mode 3.
     */
    fun fetchBitmap(z: Boolean, listener: PartsLoadListener) {
        val map = HashMap<Any?, Any?>()
        (getImageByGender(z)!!.resourceLoader as PartResourceLoader).load(PartLoadCallback(3, map, listener))
    }

    fun getEditCore(): TitleBarHolder = editCore as TitleBarHolder
    fun getLoading(): AvatarRepository2 = metadata as AvatarRepository2
    fun getRoot2(): View = root as View

    /**
     * Loads the selected avatar from the repository on first use and caches it in `titleBar`. If
     * the mapping yields null, the load repeats on every call.
     */
    fun getCurrentAvatarInfo(): AvatarInfo? {
        if (titleBar == null) {
            AvatarRepository.getInstance()
            titleBar = AvatarDbMapper.avatarDataFromEntity(AvatarRepository.getSelectedAvatar())
        }
        return titleBar as AvatarInfo?
    }

    /** The selected avatar, as getCurrentAvatarInfo loads it. */
    fun getSelectedAvatarInfo(): AvatarInfo = getCurrentAvatarInfo()!!

    val selectedAvatarInfo: AvatarInfo
        @JvmName("selectedAvatarInfoValue") get() = getSelectedAvatarInfo()

    /** getCurrentAvatarInfo under the property name the home and task screens read. */
    val currentAvatarInfo: AvatarInfo
        @JvmName("currentAvatarInfoValue") get() = getSelectedAvatarInfo()

    fun getTitleBar(): EditBarController = titleBar as EditBarController

    /** Hands a copy of the current avatar to [l] once it is loaded (requestAvatarInfo). */
    fun addCallback(l: LoadStepCallback) = requestAvatarInfo(l)

    fun loadDefaultAvatar(z: Boolean, callback: LoadStepCallback) {
        (getImageByGender(z)!!.avatarLoader as DefaultAvatarLoader).load(AvatarInfoCallbackAdapter(callback, 1))
    }

    /** requestAvatarInfo under the name ClothesRunnable 0 calls: a copy of the current avatar. */
    fun requestSelection(listener: LoadStepCallback) = requestAvatarInfo(listener)

    /**
     * A cached avatar is delivered at once, on the calling thread, as a copy, so the listener
     * cannot change the cached instance. Otherwise AvatarInfoLoadTask is handed to
     * AppUtils.execute.
     */
    fun requestAvatarInfo(l: LoadStepCallback) {
        val current = titleBar as AvatarInfo?
        if (current != null) {
            l.onLoaded(AvatarInfo.copy(current))
            return
        }
        AppUtils.execute(AvatarInfoLoadTask(this, l, 1))
    }

    /**
     * Stores the avatar's uuid in a single ExtraDbInfo row, inserting it when none exists and
     * updating it otherwise, then makes the avatar the cached current one.
     */
    fun updateAvatarInfo(avatarInfo: AvatarInfo) {
        AvatarRepository.getInstance()
        val uuid = avatarInfo.uuid

        // `getExtraDbInfo` takes no key, so whatever row it returns decides between insert and
        // update.
        val dbInfo = ExtraDbInfo("uuid", uuid)
        val existing: ExtraDbInfo? = AvatarDatabaseHolder.getDatabase().extraDbInfoDao().getExtraDbInfo()

        if (existing == null) {
            val dao = AvatarDatabaseHolder.getDatabase().extraDbInfoDao()
            val database = dao.database as RoomDatabase
            database.assertNotSuspendingTransaction()
            // If the insert throws, the transaction is never marked successful and
            // `endTransaction` in `finally` rolls it back.
            database.beginTransaction()
            try {
                (dao.insertionAdapter as ExtraDbInfoInsertAdapter).insert(dbInfo)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } else {
            // Reusing the stored id makes the update overwrite that row instead of adding another
            // one.
            dbInfo.id = existing.id
            val dao = AvatarDatabaseHolder.getDatabase().extraDbInfoDao()
            val database = dao.database as RoomDatabase
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                (dao.updateAdapter as ExtraDbInfoUpdateAdapter).handle(dbInfo)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        // The cache is replaced only after the database write finishes; a failing write leaves the
        // previous avatar cached.
        titleBar = avatarInfo
    }

    /** True while an avatar is being edited or has been saved as the current one. */
    fun hasActiveSession(): Boolean = hasActiveSessionStatic()

    companion object {
        @Volatile
        @JvmField
        var instance: EditorViewHolder? = null

        /** getInstance under the name the editor screens use. */
        @JvmStatic
        fun with(): EditorViewHolder = getInstance()

        @JvmStatic
        fun getInstance(): EditorViewHolder {
            // Double-checked locking: the volatile field lets most calls skip the lock, and the
            // second null check inside the lock stops two threads from each creating an instance.
            return instance ?: synchronized(EditorViewHolder::class.java) {
                instance ?: EditorViewHolder(0).also { instance = it }
            }
        }

        // True when the repository has a selected avatar, whether or not any holder has cached it.
        @JvmStatic
        fun hasActiveSessionStatic(): Boolean {
            AvatarRepository.getInstance()
            return AvatarRepository.getSelectedAvatar() != null
        }

        // Three cases: an avatar without uuid is new, one whose uuid is not stored is imported,
        // and a stored one is written only when its content changed.
        @JvmStatic
        fun saveAvatarInfo(info: AvatarInfo) {
            // A new avatar gets a random uuid and the same time as both its creation and update
            // time.
            if (TextUtils.isEmpty(info.uuid)) {
                info.uuid = UUID.randomUUID().toString()
                val now = System.currentTimeMillis()
                info.updateTime = now
                info.createTime = now
                val record = AvatarDbMapper.entityFromAvatarData(info)
                AvatarRepository.getInstance().saveAvatar(record)
                return
            }
            AvatarRepository.getInstance()
            val uuid = info.uuid
            val stored = AvatarRepository.getAvatar(uuid)
            if (stored == null) {
                // An imported avatar keeps its update time if it is positive; 0 or a negative
                // value is replaced by now.
                if (info.updateTime <= 0L) {
                    info.updateTime = System.currentTimeMillis()
                }
                val record = AvatarDbMapper.entityFromAvatarData(info)
                AvatarRepository.getInstance().saveAvatar(record)
                return
            }
            // Mapped before the update time changes, so only the four JSON fields decide whether
            // anything differs.
            val current = AvatarDbMapper.entityFromAvatarData(info)
            val sameUnits = AvatarUtils.isSame(stored.unitsJson, current.unitsJson)
            val sameStyle = AvatarUtils.isSame(stored.clothesJson, current.clothesJson)
            val sameExtra = AvatarUtils.isSame(stored.clothesColorJson, current.clothesColorJson) && AvatarUtils.isSame(stored.unitClothesColorJson, current.unitClothesColorJson)
            // When units, clothes and both color sets all match, nothing is written and
            // `updateTime` stays as it was.
            if (sameUnits && sameStyle && sameExtra) {
                return
            }
            // The avatar is mapped again after the time is bumped, so the saved record carries the
            // new update time.
            info.updateTime = System.currentTimeMillis()
            val record = AvatarDbMapper.entityFromAvatarData(info)
            AvatarRepository.getInstance().saveAvatar(record)
        }
    }
}
