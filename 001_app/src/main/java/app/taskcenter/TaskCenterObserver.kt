/*
 * Serves as one observer whose three constructor slots mean different things for each kind. Kind 0
 * fills a progress bar and its label, using the fragment for string lookup. Kind 1 swaps an
 * indicator view for a spinner and gives a button a rotation animation. Any other kind turns a
 * works list into adapter labels, using the scroll view as the empty state. The casts follow the
 * kind, so a mismatched constructor throws on the first change.
 */
package app.taskcenter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.photo.preview.PreviewHelper
import app.photo.preview.StickerTabFragment
import app.ui.adapter.GradientLabelAdapter
import challenge.profile.LabelItem
import app.avatar4.RotationAnimation
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData

class TaskCenterObserver(
    private val view: View,
    private val target: Any?,
    private val owner: Any?,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val pair = data as Pair<*, *>
                // The Pair holds two Numbers: (3, 5) sets max 5 and progress 3, and the label is
                // formatted with 3 and 5.
                val current = (pair.first as Number).toInt()
                val total = (pair.second as Number).toInt()

                val progressBar = view as ProgressBar
                // Max is set before progress because ProgressBar clamps progress to the current
                // max. With an old max of 2, setting progress 3 first would stick at 2.
                progressBar.max = total
                progressBar.progress = current

                val context = owner as TaskCenterFragment
                val labelText = context.getString(R.string.taskcenter_progress, current, total)
                val labelView = target as TextView
                labelView.text = labelText
            }

            1 -> {
                val isChecking = data as Boolean
                // While checking, the indicator becomes INVISIBLE and keeps its layout space while
                // the spinner shows. Otherwise the indicator shows and the spinner is GONE.
                val indicatorVisible = if (isChecking) View.INVISIBLE else View.VISIBLE
                view.visibility = indicatorVisible

                val spinner = target as View
                spinner.visibility = if (isChecking) View.VISIBLE else View.GONE

                val button = owner as View
                // The rotation is assigned only once, whatever the checking state, so later
                // changes keep the existing animation.
                if (button.animation == null) {
                    button.animation = RotationAnimation.create()
                }
            }

            else -> {
                val items = data as ArrayList<WorkItemData>
                val adapter = target as GradientLabelAdapter
                val fragment = owner as StickerTabFragment

                val scrollView = view as NestedScrollView
                // A non-empty list hides the scroll view and rebuilds the labels. An empty list
                // shows the scroll view and leaves the adapter's old items in place.
                if (items.size > 0) {
                    scrollView.visibility = View.GONE

                    val labels = items.map { item ->
                        val selected = fragment.challengeViewModel!!.workCache.isSameWork(item)
                        LabelItem(selected, item.title, item.subtitle, item.imageUrl, item.description, item.index)
                    }

                    // True when at least one label is not selected yet
                    val hasUnselected = labels.find { !it.isSelected } != null
                    // With one label matching the newest work and two others, this passes true. It
                    // passes false only when every label matches.
                    PreviewHelper.setHasSelection(hasUnselected)

                    adapter.replaceItems(labels)
                    // The whole list is redrawn after the items are replaced.
                    adapter.notifyDataSetChanged()
                } else {
                    scrollView.visibility = View.VISIBLE
                }
            }
        }
    }
}

// Kind 2: the works cache of the challenge view model; the selected label (LabelItem's isRead) is
// the newest cached work; a label carries the work's title, picture, challenge and state.
private val app.avatar.listener.ChallengeViewModel.workCache get() = pkWorkCache
private fun app.work.WorkCacheRepository.isSameWork(item: WorkItemData) = latestWork()?.worksId == item.worksId
/**
 * The subtitle reuses the title, so each label carries the work's title twice.
 */
private val WorkItemData.subtitle get() = title
private val WorkItemData.description get() = challengeId
private val WorkItemData.index get() = state
private val LabelItem.isSelected get() = isRead
