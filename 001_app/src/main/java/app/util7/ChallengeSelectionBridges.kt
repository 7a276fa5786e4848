package app.util7

import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleCoroutineScope
import app.jobs.DispatchTask
import com.google.android.material.appbar.CollapsingToolbarAccess
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.microsoft.appcenter.crashes.Crashes

/* Members ChallengeSelectionListener's branches call under shrunk or other names. */

/** CollapsingToolbarLayout's lastInsets. */
internal var CollapsingToolbarLayout.A: WindowInsetsCompat?
    get() = CollapsingToolbarAccess.getLastInsets(this)
    set(value) = CollapsingToolbarAccess.setLastInsets(this, value)

@Suppress("DEPRECATION")
internal fun WindowInsetsCompat.c(): WindowInsetsCompat = consumeSystemWindowInsets()

/**
 * Crashes.post(Runnable) runs a task on AppCenter's handler; it is protected, so the nearest
 * public behaviour runs the task here.
 */
internal fun Crashes.m(task: Runnable) = task.run()

/** An ad load task: the cache it fills (target) and its request (extra). */
internal val DispatchTask.host: Any? get() = target
internal val DispatchTask.request: Any? get() = extra

/** Runs the block once the lifecycle is at least started. */
internal fun LifecycleCoroutineScope.e(block: () -> Unit) = launchWhenStarted { block() }
