/*
 * Runs one of two screen actions when called with no arguments. Type 0 triggers back navigation,
 * and any other type opens the coin center dialog. The call always returns Unit.
 */
package selvolix.select

import android.os.Bundle
import app.coin.CoinCenterDialog
import kotlin.jvm.internal.Lambda
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectFaceSelvolixActivity

class ActivityActionInvoker(
    private val activity: SelectFaceSelvolixActivity,
    private val type: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        when (type) {
            0 -> activity.onBackPressed()
            else -> {
                val coinCenterDialog = CoinCenterDialog()
                val args = Bundle()
                // The from argument tells the dialog which screen opened it.
                args.putString("from", "PhotoSelvolix")
                coinCenterDialog.setArguments(args)
                coinCenterDialog.show(activity.getSupportFragmentManager(), "CoinPreviewFragment")
            }
        }
        return Unit
    }
}
