/*
 * Keeps a task name and the clicked, played and shown flags in a SavedStateHandle, so they survive
 * the screen being recreated. Each getter reads the current LiveData value for its key and falls
 * back to false, or "" for the task, when nothing has been stored yet.
 */
package app.ads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class TaskStateViewModel(private val savedState: SavedStateHandle) : ViewModel() {
    /**
     * A setter writes under the same key its getter reads, so a stored value can be read back
     * straight away.
     */
    var isClicked: Boolean
        get() = savedState.getLiveData<Boolean>("clicked").value ?: false
        set(value) {
            savedState["clicked"] = value
        }
    var task: String
        get() = savedState.getLiveData<String>("task").value ?: ""
        set(value) {
            savedState["task"] = value
        }
    /**
     * This property has no setter; setShown is the only way to write the "shown" key.
     */
    val isShown: Boolean
        get() = savedState.getLiveData<Boolean>("shown").value ?: false
    fun setShown(shown: Boolean) {
        savedState["shown"] = shown
    }
    /** ToggleCallback's names for the two flags: the video's reward earned (clicked) and the video played to its close. */
    fun setDisabled(disabled: Boolean) {
        isClicked = disabled
    }
    fun setEnabled(enabled: Boolean) {
        isPlayed = enabled
    }
    /**
     * "played" is a key separate from "shown", so the two flags can differ.
     */
    var isPlayed: Boolean
        get() = savedState.getLiveData<Boolean>("played").value ?: false
        set(value) {
            savedState["played"] = value
        }
}
