/*
 * A LiveData observer that copies each Boolean it receives into the enabled state of one of three
 * CardBaseBinding buttons, chosen once by type.
 */
package app.exitdialog

import androidx.lifecycle.Observer
import app.databinding.CardBaseBinding

// 按 type 切换 binding 中某一个视图的 enabled 状态 —— type=0→doneButton、type=1→undoButton、其余→redoButton
class ButtonEnableObserver(private val binding: CardBaseBinding, private val type: Int) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        // Only Boolean values work here; any other value makes this cast throw ClassCastException.
        val visible = value as Boolean
        when (type) {
            0 -> binding.doneButton.isEnabled = visible
            1 -> binding.undoButton.isEnabled = visible
            else -> binding.redoButton.isEnabled = visible
        }
    }
}
