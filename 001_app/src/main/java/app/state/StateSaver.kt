package app.state

import android.os.Bundle

/** Saves a screen's state into [bundle] under [name] (SwitchTask kind 4). */
interface StateSaver {
    fun saveState(bundle: Bundle?, name: String?)
}
