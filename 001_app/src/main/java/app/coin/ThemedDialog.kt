package app.coin

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * The dialog that the dialog fragments build in onCreateDialog with the theme they set in onCreate.
 * kind names the owning fragment (0 coin center, 4 guide, 5 style, 7 rate gift); the callers give
 * it no behaviour of its own.
 */
class ThemedDialog(context: Context, theme: Int, val kind: Int) : AppCompatDialog(context, theme)
