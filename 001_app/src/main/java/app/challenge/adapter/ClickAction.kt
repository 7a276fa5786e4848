/*
 * Packs one list tap into a no-argument function object. A kind number picks one of nine branches
 * in invoke, and target and payload are cast to the types that branch expects. A mismatched
 * constructor call therefore fails with ClassCastException only when the tap runs. Kinds 0 and 1
 * pass a list's items and the position to a callback. The other kinds update selection state in
 * various adapters, publish choices to LiveData, start or finish activities, or load clothes
 * resources. Private extensions at the end give adapter and view-model members the names that
 * invoke uses.
 */
package app.challenge.adapter

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.EventBus
import app.avatar4.ScreenUtils
import app.avatar8.RecommendMultiTypeAdapter
import app.avatar2.AvatarPath
import app.selvolix.dialog.AvatarListSheet
import app.clothes.ClothesItem
import app.clothes.ui3.TextListAdapter
import app.clothes2.ClothesSelectionState
import app.clothes.ui.ClothesViewHolder
import app.clothes.ui4.ClothesAdapter as ClothesGridAdapter
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import app.dailybonus.ClothesAdapter
import app.dailybonus.ItemViewHolder
import app.decoration.TaskRunnable
import app.resource.meta.BackgroundImageItem
import app.model.ColorItem
import app.model2.ConfigHolder
import app.avatarpicker.AvatarListAdapter
import app.avatarpicker.ColorAdapter
import app.avatarpicker.StickerAdapter
import sato.ResourceLoader
import app.game.level.ClothesInfo
import com.safedk.android.utils.Logger
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.camera.CameraActivity
import mobi.elmerio.selvolix.peripheral.CustomSystemPhotoActivity
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class ClickAction : () -> Unit {

    /**
     * Selects the branch in invoke. Values 0 to 7 have their own branch, and any other value takes
     * the price-check branch.
     */
    private val kind: Int
    /**
     * Holds a callback, an adapter or a ClothesItem depending on kind, and invoke casts it without
     * checking.
     */
    private val target: Any?
    private val position: Int
    /**
     * Holds the second argument for the chosen kind: the adapter for kinds 0 and 1, then an image
     * view, picked item or view holder, and the RecommendMultiTypeAdapter in the last branch.
     */
    private val payload: Any?

    // generic form: target and payload depend on kind
    constructor(position: Int, target: Any?, payload: Any?, kind: Int) {
        this.position = position
        this.target = target
        this.payload = payload
        this.kind = kind
    }

    // 2: ClothesAdapter
    constructor(target: ClothesAdapter, position: Int, holder: ItemViewHolder, payload: AppCompatImageView) {
        // Fixes kind to 2, so the tap runs the ClothesAdapter toggle with the tapped image view as
        // payload.
        this.target = target
        this.position = position
        this.payload = payload
        this.kind = 2
    }

    // adapter as target
    constructor(target: RecyclerView.Adapter<*>, position: Int, payload: Any?, kind: Int) {
        this.target = target
        this.position = position
        this.payload = payload
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Hands the rank list's current items and the tapped position to the callback, such as
            // RankListAdapter's onItemBound. The callback's return value is dropped.
            0 -> {
                (target as (Any?, Any?) -> Any?).invoke(
                    (payload as RankListAdapter).items,
                    position,
                )
            }

            1 -> {
                (target as (Any?, Any?) -> Any?).invoke(
                    (payload as WorkItemAdapter).items,
                    position,
                )
            }

            // Toggles a single selection. Tapping the selected item clears it to -1 and tells the
            // dialog host. Tapping another item selects it and asks the dialog to show that
            // clothes group.
            2 -> {
                val host = target as ClothesAdapter
                val oldPosition = host.selectedPosition
                if (host.selectedPosition == position) {
                    host.selectedPosition = -1
                    host.updateCheckState(false)
                    host.dialogHost?.onDeselected()
                } else {
                    host.selectedPosition = position
                    host.updateCheckState(true)
                    val container = payload as AppCompatImageView
                    val bounds = ScreenUtils.getBitmapDrawable(container)
                    val group = host.items[host.selectedPosition] as ClothesUIUnitInfo
                    val currentPos = host.selectedPosition
                    val start = host.pendingPosition
                    // The temporary suit applies only when pendingPosition is above 0 and the tap
                    // is at or after it. With pendingPosition 5, tapping 7 uses tempSuitInfo and
                    // tapping 3 uses mainSuitInfo. With 0 the main suit is always used, and a null
                    // chosen suit throws at the !! below.
                    val anchor = if (start > 0 && currentPos >= start) {
                        host.tempSuitInfo
                    } else {
                        host.mainSuitInfo
                    }
                    (host.dialogHost as app.dailybonus.DailyBonusDialog).showSelectedClothes(
                        bounds,
                        group,
                        anchor!!,
                        container.getWidth(),
                        container.getHeight(),
                    )
                }
                // The range check skips the -1 left when nothing was selected. The payload name
                // lets the old row rebind only in part.
                if (oldPosition >= 0 && oldPosition < host.items.size) {
                    host.notifyItemChanged(oldPosition, host.payloadName)
                }
            }

            // Single color selection. Only when the position changes is the old item unflagged and
            // the new one flagged; the old one is touched only if in range, so the initial -1 is
            // skipped. The listener hears every tap, repeats included.
            3 -> {
                val host = target as ColorAdapter
                if (position != host.selectedPosition) {
                    // deselect the old position
                    val size = host.itemCount
                    if (host.selectedPosition >= 0 && host.selectedPosition < size) {
                        (host.getItem(host.selectedPosition) as ColorItem).selected = false
                        host.notifyItemChanged(host.selectedPosition)
                    }
                    // select the new position
                    host.selectedPosition = position
                    (host.getItem(host.selectedPosition) as ColorItem).selected = true
                    host.notifyItemChanged(host.selectedPosition)
                }
                host.listener?.onItemSelected(payload as ColorItem, position)
            }

            // Moves the avatar highlight and rebinds both rows. It then publishes the chosen state
            // and index through LiveData setValue, which must run on the main thread, and closes
            // the sheet even if its state was already saved.
            4 -> {
                val host = target as AvatarListAdapter
                val old = host.selectedPosition
                if (position != old) {
                    host.selectedPosition = position
                    host.notifyItemChanged(host.selectedPosition)
                    host.notifyItemChanged(old)
                }
                val fragment = host.itemClickListener as AvatarListSheet
                val info = payload as ClothesSelectionState
                fragment.getAvatarViewModel().selectedAvatar.l(info)
                fragment.getAvatarViewModel().selectedIndex.l(host.selectedPosition)
                fragment.dismissAllowingStateLoss()
            }

            // Position 0 opens CameraActivity with request code 101 and the photo-background extra
            // set to false. Other positions return the item's previewUrl under system_photo_key as
            // an OK result and finish the activity.
            5 -> {
                val host = target as StickerAdapter
                val listener = host.itemClickListener
                if (position == 0) {
                    val tmp = listener as CustomSystemPhotoActivity
                    val intent = Intent(tmp, CameraActivity::class.java)
                    intent.putExtra("is_from_photo_background", false)
                    startActivityForResultWithLog(tmp, intent, 101)
                } else {
                    val tmp = listener as CustomSystemPhotoActivity
                    val previewUrl = (payload as BackgroundImageItem).previewUrl

                    val intent = Intent()
                    intent.putExtra("system_photo_key", previewUrl)
                    tmp.setResult(Activity.RESULT_OK, intent)
                    tmp.finish()
                }
            }

            // Flips the tapped flag, tells the listener, then swaps the row's icon to match. The
            // last row also reports onOtherSelected or onOtherDeselected according to its new
            // flag.
            6 -> {
                val host = target as TextListAdapter
                host.selectedFlags[position] = !(host.selectedFlags[position])
                host.itemListener?.onSelectionChanged()
                if (host.selectedFlags[position]) {
                    (payload as app.clothes.ui3.TextItemViewHolder).iconView.setImageResource(R.drawable.group_fill_clothes)
                } else {
                    (payload as app.clothes.ui3.TextItemViewHolder).iconView.setImageResource(R.drawable.shape_oval_stroke_white)
                }
                if (position == host.items.size - 1) {
                    if (host.selectedFlags[position]) {
                        host.itemListener?.onOtherSelected()
                    } else {
                        host.itemListener?.onOtherDeselected()
                    }
                }
            }

            7 -> {
                val host = target as ClothesGridAdapter
                // A null isSaving counts as not saving.
                val isSavingFlag = host.viewModel.isSaving.value as Boolean?
                val savingTask = isSavingFlag != null && isSavingFlag
                val holder = payload as ClothesViewHolder
                // Taps are ignored while a save is running or when the holder's downloading flag
                // is false.
                if (savingTask || !holder.downloading) return
                host.selectedItem = host.items.get(position) as ClothesInfo
                val clothes = host.items.get(position) as ClothesInfo
                val userProfile = host.viewModel.getUserProfile()
                val clothesGroup = userProfile?.itemsById?.get(clothes.id)
                val holderData = host.viewModel.errorState.value as ConfigHolder?
                val path = host.viewModel.resultState.value as AvatarPath?
                if (clothesGroup != null && holderData != null && path != null) {
                    val units =
                        ResourceLoader.collectUnits(
                            clothesGroup,
                            holderData,
                            path,
                        )
                    // When every unit is already loaded, the clothes are marked and applied at
                    // once. Otherwise a TaskRunnable carrying the units, config, adapter and
                    // clothes is posted to EventBus.
                    if (ResourceLoader.allLoaded(
                            units,
                            holderData,
                        )
                    ) {
                        host.markSelected(clothes)
                        host.applyClothes(clothes)
                    } else {
                        EventBus.post(
                            TaskRunnable(
                                units,
                                holderData,
                                host,
                                clothes,
                                16,
                            ),
                        )
                    }
                }
            }

            else -> {
                // Free items are ignored. For a priced item the view model learns whether it was
                // at the first position and which item was tapped, so a tap at 0 sets
                // isFirstSelected to true.
                val item = target as ClothesItem
                val price = CoinViewModel.getInstance().getPrice(item)
                if (!PriceUtils.isFree(price)) {
                    val host = payload as RecommendMultiTypeAdapter
                    host.viewModel?.isFirstSelected?.l(position == 0)
                    host.viewModel?.sourceItem?.l(
                        host.getItem(position) as ClothesItem,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Starts the activity for a result after logging a fixed line. A null intent is logged,
         * but nothing starts.
         */
        @JvmStatic
        fun startActivityForResultWithLog(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

// The color picker's listener is told the picked color.
private fun listener.ItemListener<ColorItem>.onItemSelected(item: ColorItem, position: Int) = onItemClick(item)

// The avatar list's selection and its sheet under the names the click step uses.
private var AvatarListAdapter.selectedPosition: Int
    get() = selectedIndex
    set(value) { selectedIndex = value }
/**
 * This is the avatar list's tap listener, which kind 4 casts to AvatarListSheet.
 */
private val AvatarListAdapter.itemClickListener get() = sheetListener
private fun AvatarListSheet.getAvatarViewModel() = customAvatarViewModel

// The recommendation's first-item flag (the discounted price) and the item whose card opens.
private val app.avatar8.RecommendViewModel.isFirstSelected get() = discountLive
private val app.avatar8.RecommendViewModel.sourceItem get() = selectionLive

// LiveData's setValue under its shrunk name.
private fun <T> androidx.lifecycle.MutableLiveData<T>.l(value: T) { this.value = value }
