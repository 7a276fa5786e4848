package com.google.firebase.messaging

import androidx.fragment.app.Fragment

/**
 * The app's merged runnable under a shrunk name in Firebase's package (not a Firebase class).
 * Kind 20: a page's show task (task) as a pending action of the page, run only while the page is
 * shown. The other callers' kinds take other targets and are theirs to add.
 */
class j_2(@JvmField val kind: Int, @JvmField val page: Fragment, @JvmField val task: Runnable) : Runnable {
    override fun run() {
        when (kind) {
            20 -> if (page.isAdded && !page.isHidden) task.run()
        }
    }
}
