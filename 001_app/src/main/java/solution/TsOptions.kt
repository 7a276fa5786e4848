package solution

import android.content.Context
import app.core2.AppContext

/**
 * A named store of the test-solution service's options (such as the signed-in "id_login"), kept in
 * the app's shared preferences of that name. A key never stored reads as null.
 */
class TsOptions(val name: String) {
    fun get(key: String): Any? =
        AppContext.appContext.getSharedPreferences(name, Context.MODE_PRIVATE).all[key]
}
