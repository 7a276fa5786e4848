package app.mainactivity.tasks

import androidx.fragment.app.Fragment

/** Told when the fragment over the main screen changes (a dialog or the task center). */
interface TaskCenterListener {
    fun onFragmentChanged(fragment: Fragment)
}
