/*
 * Holds an avatar's selection state and service data, and starts background loads that redraw the
 * avatar. loadClothes and loadFeature work out which units changed and hand only those to an
 * AvatarLayerTask, while loadAll hands the whole avatar to an AvatarLoadTask. Each load runs on
 * EventBus.executor after setRefreshing(true), which also notifies the listener on the main
 * thread. data and avatarInfo must be set before any load, or the load methods return without
 * running their callback.
 */
package mobi.elmerio.selvolix.avatar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import avatarloader.AvatarActivityRef
import avatarloader.AvatarLayerTask
import avatarloader.AvatarLoadTask
import avatarloader.AvatarUiTask
import app.clothes2.ClothesSelectionState
import dimens.ViewDimens
import app.dispatch4.DispatchRunnable
import app.clothes2.UnitSelection
import app.feature.FeatureCellInfo
import app.feature.FeatureGroup
import app.livedata.ServiceBundle
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.avatar.render.EventBus
import app.ads.util.MainThreadUtils

class AvatarView : RelativeLayout {
	companion object {
		@JvmField
		val DEFAULT_WIDTH: Int = ViewDimens.defaultWidth

		@JvmField
		val DEFAULT_HEIGHT: Int = ViewDimens.defaultHeight

		@JvmField
		val DEFAULT_SCALE: Float = ViewDimens.defaultScale

		/** The display mode a new avatar view starts in. */
		@JvmField
		val defaultMode: Int = 0

		/**
		 * Static path that clears refreshing and sends code 2 to the listener; refreshing and
		 * setRefreshing are private, so this is the only way from outside an instance back to the
		 * idle state.
		 */
		@JvmStatic
		fun resetRefreshing(view: AvatarView) {
			view.setRefreshing(false)
		}
	}

	var listener: AvatarActivityRef? = null
	var data: ServiceBundle? = null
	/**
	 * A non-null assignment posts DispatchRunnable code 6 with the value if a listener is already
	 * attached; assigning null only clears the field, and attaching a listener later posts nothing
	 * for the value held.
	 */
	var avatarInfo: ClothesSelectionState? = null
		set(value) {
			field = value
			if (value != null) {
				val listener: AvatarActivityRef? = this.listener
				if (listener != null) {
					EventBus.post(DispatchRunnable(6, listener, value))
				}
			}
		}

	private var refreshing: Boolean = false

	/** True once an avatar is set and no load of it is running. */
	val isLoaded: Boolean
		get() = avatarInfo != null && !refreshing

	/** True while a load is running. */
	val isBusy: Boolean
		get() = refreshing

	constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context, attrs, defStyleAttr
	) {
		setClipChildren(false)
	}

	/**
	 * The flag is stored first, so isBusy and isLoaded see it at once, and it changes even with no
	 * listener; the listener gets AvatarUiTask with 1 for started and 2 for finished, on the main
	 * thread.
	 */
	private fun setRefreshing(refreshing: Boolean) {
		this.refreshing = refreshing
		val listener: AvatarActivityRef? = this.listener
		if (listener != null) {
			MainThreadUtils.runOnMainThread(AvatarUiTask(listener, if (refreshing) 1 else 2))
		}
	}

	fun loadClothes(clothesInfo: ClothesUIUnitInfo, colorId: String?, callback: (() -> Unit)?) {
		// Missing avatarInfo or data ends the call silently; callback is not run then.
		val avatarInfo: ClothesSelectionState = this.avatarInfo ?: return
		val data: ServiceBundle = this.data ?: return
		// Ordered map that collectChanges and, given a colour, selectColor fill; null entries are
		// dropped before the task gets the list.
		val clothes: LinkedHashMap<String, UnitSelection?> = LinkedHashMap()
		avatarInfo.collectChanges(clothes, clothesInfo, data.client, data.preferences, data.cache)
		if (colorId != null) {
			// The cast only widens the key type for selectColor; it is the same map, so its
			// additions count in the emptiness check below.
			@Suppress("UNCHECKED_CAST")
			avatarInfo.selectColor(clothesInfo, data.preferences, colorId, clothes as LinkedHashMap<String?, UnitSelection?>)
		}
		// No change: callback runs at once on the calling thread and no refresh starts. callback
		// must be non-null here and whenever a task is queued.
		if (clothes.isEmpty()) {
			callback!!.invoke()
			return
		}
		val listener: AvatarActivityRef? = this.listener
		if (listener != null) {
			EventBus.post(DispatchRunnable(6, listener, avatarInfo))
		}
		// Set before the task is queued, so the view reports busy before any work runs off this
		// thread.
		setRefreshing(true)
		// 0L fills the slot that loadFeature passes its layers argument in.
		val task: AvatarLayerTask = AvatarLayerTask(
			this,
			avatarInfo,
			data,
			clothes.values.filterNotNull(),
			0L,
			callback!!
		)
		EventBus.executor.execute(task)
	}

	fun loadFeature(
		feature: FeatureGroup,
		cell: FeatureCellInfo,
		layers: Long,
		callback: (() -> Any?)?
	) {
		val avatarInfo: ClothesSelectionState = this.avatarInfo ?: return
		val data: ServiceBundle = this.data ?: return
		// An empty result short-circuits exactly like loadClothes.
		val clothes = avatarInfo.findAffectedUnits(feature, cell, true)
		if (clothes.isEmpty()) {
			callback!!.invoke()
			return
		}
		val listener: AvatarActivityRef? = this.listener
		if (listener != null) {
			EventBus.post(DispatchRunnable(6, listener, avatarInfo))
		}
		setRefreshing(true)
		// The wrapper adapts the nullable callback and dereferences it only when the task invokes
		// it.
		val task: AvatarLayerTask = AvatarLayerTask(
			this,
			avatarInfo,
			data,
			clothes.filterNotNull(),
			layers,
			{ callback!!.invoke() }
		)
		EventBus.executor.execute(task)
	}

	fun loadAll(callback: (() -> Unit)?) {
		val avatarInfo: ClothesSelectionState = this.avatarInfo ?: return
		val data: ServiceBundle = this.data ?: return
		// No emptiness check: once avatarInfo and data exist, a full AvatarLoadTask is always
		// queued.
		setRefreshing(true)
		val task: AvatarLoadTask = AvatarLoadTask(
			this,
			avatarInfo,
			data,
			callback!!
		)
		EventBus.executor.execute(task)
	}

	/** loadClothes, loadFeature and doOnAvatarLoaded under the names the editor uses. */
	fun applyClothes(clothesInfo: ClothesUIUnitInfo, colorId: String?, callback: () -> Any?) =
		loadClothes(clothesInfo, colorId) { callback() }

	/**
	 * delay is passed on as loadFeature's layers argument.
	 */
	fun applyFeature(feature: FeatureGroup, cell: FeatureCellInfo, delay: Long, callback: () -> Any?) =
		loadFeature(feature, cell, delay, callback)

	/**
	 * Starts a full loadAll and runs action when that task invokes its callback.
	 */
	fun setExitCallback(action: () -> Any?) = doOnAvatarLoaded(action)

	/** Loads the avatar that was set and runs [action] once it is shown. */
	fun doOnAvatarLoaded(action: () -> Any?) {
		loadAll { action() }
	}
}
