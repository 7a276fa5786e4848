/*
 * Routes results that reach MineDexActivity to one of three branches, chosen by the fixed kind.
 * Kind 0 takes a permission Boolean and either continues through onPermissionGranted or shows a
 * toast. Kind 1 takes an ActivityResult and either finishes the activity with RESULT_OK or passes
 * the returned data to workState. Any other kind reloads an edited avatar by its "UUID" extra,
 * writes it into the view model's list and selection, redraws its adapter row and may post an
 * event. As an ItemListener, onError opens a share dialog for a ClothesSelectionState.
 */
package app.minedex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import app.resource.meta.ItemListener
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import app.ui.util.ViewUtils
import app.util7.ChallengeSelectionListener
import avatarlist.AvatarListAdapter
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatarshare.MineDexActivity
import events.EventBus
import app.coin.ThemedDialog

/**
 * Each instance serves one kind of result, so every launcher needs its own callback built with the
 * matching kind.
 */
internal class MineDexCallback(
    public val activity: MineDexActivity,
    public val kind: Int
) : ActivityResultCallback<Any?>, ItemListener {
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                // A null value makes this non-null cast throw.
                val booleanValue: Boolean = value as Boolean
                val i = MineDexActivity.bottomBarHeight
                if (booleanValue) {
                    activity.onPermissionGranted()
                } else {
                    ChallengeSelectionListener.getInstance().showToastText(activity.getString(R.string.no_camera_permission), false)
                }
            }
            1 -> {
                // The nullable cast lets a null result through, and a null result does nothing.
                val activityResult: ActivityResult? = value as ActivityResult?
                val i = MineDexActivity.bottomBarHeight
                if (activityResult != null) {
                    if (activityResult.resultCode != Activity.RESULT_OK) {
                        // Only a non-OK result reaches here; its data intent may be null and is
                        // passed on with an empty string.
                        activity.workState.handleResult(activityResult.data, "")
                    } else {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
            else -> {
                // Unlike kind 1, this cast is non-null, so a null result throws.
                val activityResult: ActivityResult = value as ActivityResult
                val i = MineDexActivity.bottomBarHeight
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = activityResult.data
                    if (intent != null) {
                        // Without a "UUID" extra nothing is refreshed and no event is posted.
                        val stringExtra: String? = intent.getStringExtra("UUID")
                        if (stringExtra != null) {
                            val recyclerViewA: RecyclerView? = activity.poseList
                            val recyclerViewAdapter: RecyclerView.Adapter<*>? = recyclerViewA?.adapter
                            // A missing poseList, a missing adapter or any other adapter type
                            // skips the whole refresh, including the event below.
                            if (recyclerViewAdapter is AvatarListAdapter) {
                                activity.run {
                                    AvatarRepository.getInstance().run {
                                        val a_ = AvatarDbMapper.avatarDataFromEntity(
                                            AvatarRepository.getAvatar(
                                            stringExtra)
                                        )
                                        val mineDexViewModelW: MineDexViewModel = activity.getPoseViewModel()

                                        val currentList = mineDexViewModelW.avatarListLiveData().value
                                        // The stored entry is matched by avatarName; a null list
                                        // gives a null index and no match gives -1, and both skip
                                        // the update.
                                        val index = currentList?.indexOfFirst {
                                            it.avatarName == a_.avatarName
                                        }

                                        if (index != null && index >= 0) {
                                            // Writing into the held list does not notify the
                                            // list's observers; the visible row is redrawn by
                                            // notifyItemChanged below.
                                            mineDexViewModelW.avatarListLiveData().value?.set(index, a_)

                                            if (a_.avatarName == mineDexViewModelW.selectedAvatarLiveData().value?.avatarName) {
                                                // The selection is replaced through setValue so its
                                                // observers receive the reloaded data.
                                                mineDexViewModelW.selectedAvatarLiveData().setValue(a_)
                                            }
                                        }
                                    }
                                }
                                val avatarListAdapter: avatarlist.AvatarListAdapter =
                                    recyclerViewAdapter as AvatarListAdapter

                                // Linear search that compares each adapter item's avatarName with
                                // the UUID string; with items [A, B, C] and a match on B, position
                                // becomes 1 and only row 1 is redrawn.
                                var position: Int = -1
                                for ((index, value) in avatarListAdapter.items.withIndex()) {
                                    if (value.avatarName == stringExtra) {
                                        position = index
                                        break
                                    }
                                }
                                if (position >= 0) {
                                    avatarListAdapter.notifyItemChanged(position)
                                }
                                // The event is posted only when the UUID equals the variant of the
                                // current avatar info.
                                if (stringExtra == EditorViewHolder.getInstance().getCurrentAvatarInfo().variant) {
                                    Bundle().apply {
                                        putString("UUID", stringExtra)
                                        // The Bundle repeats the UUID under the same key that the
                                        // result intent used.
                                        EventBus.post(
                                            this,
                                            "avatar_feature_updated")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * The value must be a ClothesSelectionState, or the cast throws.
     */
    override fun onError(value: Any?) {
        val a_ = value as ClothesSelectionState
        val i = MineDexActivity.bottomBarHeight
        val h_: ThemedDialog = ThemedDialog(
            activity, R.style.ThemeDialog)
        val iE: View = View.inflate(activity, R.layout.dialog_avatar_share_v2, null)
        with(iE.findViewById<View>(R.id.v_adjust)!!) {
            // Both clickable areas share the same dialog and state; v_adjust gets
            // AvatarGridAdapter kind 0 and v_avatar gets kind 1, and !! throws if the layout lacks
            // either view.
            ViewUtils.setThrottledClickListener(this, AvatarGridAdapter(h_, a_, activity,0))
        }
        with(iE.findViewById<View>(R.id.v_avatar)!!) {
            ViewUtils.setThrottledClickListener(this,AvatarGridAdapter(h_,a_, activity, 1)
            )
        }
        iE.findViewById<View>(R.id.smart).visibility = View.GONE
        iE.findViewById<View>(R.id.btn_adjust).visibility = View.GONE
        // The inflated view is set as content before show, so the dialog opens with this layout.
        h_.setContentView(iE)
        h_.show()
    }
}

/** The avatar dialog's plain themed dialog (no owner kind). */
private fun ThemedDialog(context: android.content.Context, theme: Int) = app.coin.ThemedDialog(context, theme, 0)
