package app.challenge

import androidx.lifecycle.Observer
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData

/** The works list page's observer of the fetched works (kind 5): the list or the empty view. */
class ChallengeWorksObserver(private val fragment: ChallengeListFragment2, private val kind: Int) :
    Observer<ArrayList<WorkItemData>?> {
    override fun onChanged(value: ArrayList<WorkItemData>?) = fragment.showWorks(value)
}
