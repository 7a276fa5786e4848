package app.core2

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The preferences that AppContext keeps the first launch time, user token and user id in, and
 * the format of the stored launch time.
 */
object Prefs {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("app_context_prefs", Context.MODE_PRIVATE)
}
