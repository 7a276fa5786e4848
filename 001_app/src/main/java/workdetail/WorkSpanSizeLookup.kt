package workdetail

import androidx.recyclerview.widget.GridLayoutManager
import app.challenge.adapter.WorkItemAdapter

/** The recommendation grid's spans: a work takes one column, a row past the works (a footer) the whole row. */
class WorkSpanSizeLookup(@JvmField val adapter: WorkItemAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position < adapter.items.size) 1 else 2
}
