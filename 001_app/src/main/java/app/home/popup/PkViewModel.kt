/*
 * Holds the PK repository and commitResult, which pkCommitCheck sets to whether the request
 * succeeded.
 */
package app.home.popup

import androidx.lifecycle.ViewModel
import app.ui2.EventLiveData
import network.pk.PkRepository

public class PkViewModel(
    public val pkApiRepository: PkRepository
) : ViewModel() {
    public val commitResult: EventLiveData = EventLiveData()
}
