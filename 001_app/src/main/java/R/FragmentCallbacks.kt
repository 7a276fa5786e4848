package R

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

/** A request manager's place in the fragment tree; an empty node has no descendants. */
interface FragmentCallbacks : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}
