package app.viewmodel

import androidx.lifecycle.ViewModel

/** A content screen's model that reloads its data when an awaited action is performed (DispatchingCallback.notifyPerformed). */
abstract class ContentViewModel : ViewModel() {
    abstract fun reload()
}
