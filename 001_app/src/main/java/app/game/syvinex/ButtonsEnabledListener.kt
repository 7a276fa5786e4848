/*
 * Callback taking two flags that enables or disables the activity's remove and save buttons. The
 * first flag controls remove and the second controls save.
 */
package app.game.syvinex

import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.removeButton
import mobi.elmerio.selvolix.game.saveButton

class ButtonsEnabledListener(
    private val activity: RenriMexActivity
) : Function2<Boolean, Boolean, Unit> {

    override fun invoke(isRemoveEnabled: Boolean, isSaveEnabled: Boolean) {
        val binding = activity.binding
        binding.removeButton.isEnabled = isRemoveEnabled
        binding.saveButton.isEnabled = isSaveEnabled
    }
}
