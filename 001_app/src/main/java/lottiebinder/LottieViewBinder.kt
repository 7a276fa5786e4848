package lottiebinder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import lottietext.LottieTextViewModel

/** Creates a Lottie text view inside a parent, binds it to its view model and pauses it when idle. */
interface LottieViewBinder {
    fun createView(viewGroup: ViewGroup): View?

    fun bind(lifecycleOwner: LifecycleOwner, viewModel: LottieTextViewModel?)

    fun pauseIfIdle()
}
