/*
 * Supplies the labels, item list and tap actions for one row of a challenge share screen,
 * switching on `variant`: 0 works on cropped photos in the challenge work directory, and any other
 * value works on pose files. The class overrides hooks of ChallengeShareBase and reads the
 * `context` and `dataClass` that the base class holds. Three request codes tell the launched
 * screens apart when they return results: 1001 for the photo flow, 1002 for recropping and 1003
 * for the pose picker. For poses, a selected item opens as a PhotoPreviewFragment dialog instead
 * of starting an activity.
 */
package challenge.ui

import app.dispatch3.AnalyticsLogger
import mobi.elmerio.selvolix.R
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.avatar4.ScreenUtils
import app.dispatch5.ChallengeShareBase
import app.photo.preview.PhotoPreviewFragment
import app.resource.meta.BackgroundImageItem
import sorting.ItemComparator
import challenge.photo.ChallengePhotoUtils
import java.io.File
import mobi.elmerio.selvolix.avatarshare.MineDexActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData

/**
 * `data` must be non-null, because the cast to the non-null ChallengeItemData type throws on null
 * while the object is being built.
 */
class ChallengeAction(activity: AppCompatActivity, data: ChallengeItemData?,
                      val variant: Int):
    ChallengeShareBase(activity, data as ChallengeItemData) {
    /**
     * Variant 0 sets the photo title and caption strings, and every other value sets the pose
     * strings.
     */
    override fun bindLabels(item_title: AppCompatTextView, item_sub_title: AppCompatTextView) {
        when (variant) {
            0 -> {
                (context as AppCompatActivity)?.apply {
                    item_title.text = this.getString(R.string.challenge_action_photo)
                    item_sub_title.text = this.getString(R.string.challenge_caption_photo)
                }
            }
            else -> {
                (context as AppCompatActivity)?.apply {
                    item_title.text = this.getString(R.string.challenge_action_pose)
                    item_sub_title.text = this.getString(R.string.challenge_caption_pose)
                }
            }
        }
    }

    override fun clearSelection() {
        when (variant) {
            0 -> {
                // Starts the photo flow for the current challenge with request code 1001, so the
                // result can be told apart from 1002 (recrop) and 1003 (pose picker).
                ScreenUtils.startForChallenge(context as AppCompatActivity, dataClass as ChallengeItemData?,
                    1001)
            }
            else -> {
                (context as AppCompatActivity)?.apply {
                    val i = Intent(this, MineDexActivity::class.java)
                    // These extras mark the picker as opened from a challenge and pass it the
                    // active challenge item.
                    i.putExtra("is_from_challenge", true)
                    i.putExtra("active_challenge_item", dataClass as ChallengeItemData?)
                    startActivityForResult(i, 1003)
                }
            }
        }
    }

    override fun getItems(): ArrayList<BackgroundImageItem> {
        when (variant) {
            0 -> {
                val items = ArrayList<BackgroundImageItem>()
                // Only files whose names start with "valid_" are listed. If the directory is
                // missing, or listFiles returns null, the list comes back empty.
                val workDir = File(ChallengePhotoUtils.workDir)
                if (workDir.exists() && workDir.isDirectory) {
                    val cachedList = workDir.listFiles()?.let { files ->
                        val validFiles = ArrayList<File>()
                        for (file in files) {
                            if (file.name.startsWith("valid_")) {
                                validFiles.add(file)
                            }
                        }
                        // sortedWith returns a new list, and ItemComparator defines the order.
                        validFiles.sortedWith(ItemComparator(5))
                    }
                    cachedList?.let {
                        for (f in it) {
                            // Each file becomes a file URI string; for example, /work/valid_1.jpg
                            // gives "file:/work/valid_1.jpg".
                            items.add(BackgroundImageItem(f.toURI().toString()))
                        }
                    }
                }

                return items
            }
            else -> {
                return ChallengePhotoUtils.listPoseFiles()
            }
        }
    }

    override fun setModel(imageItem: BackgroundImageItem) {
        when (variant) {
            0 -> {
                imageItem.let { item ->
                    if (!item.description.isNullOrEmpty()) {
                        AnalyticsLogger.logEvent("App_Challenge_Photoedit_Crop_Page_Show",
                            "Challenge",
                            (dataClass as ChallengeItemData?)?.competitionId)
                        // The description is passed as the image to recrop, and request code 1002
                        // marks this result.
                        ScreenUtils.startRecropForBackground(context as AppCompatActivity,
                            item.description, dataClass as ChallengeItemData?, false, true,
                            1002)
                    }
                }
            }
            else -> {
                // For poses, the thumbnail URL is used as the photo path for the preview.
                val imagePath: String = imageItem.thumbnailUrl
                with(PhotoPreviewFragment()) {
                    val b =  Bundle().apply {
                        putString("photo_path", imagePath)
                        putInt("origin", 1)
                        (dataClass as ChallengeItemData?)?.let {
                            // The challenge item is added to the bundle only when it is non-null.
                            putParcelable("challenge_path", it)
                        }
                    }

                    arguments = b
                    // Inside `with`, `this` is the fragment, so the labelled this@ChallengeAction
                    // is needed to reach the activity's fragment manager.
                    showDialog((this@ChallengeAction.context as AppCompatActivity).supportFragmentManager)
                }

            }
        }
    }

}
