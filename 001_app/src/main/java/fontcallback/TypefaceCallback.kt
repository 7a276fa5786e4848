package fontcallback

import android.graphics.Typeface

/** Told when a requested typeface has been loaded. */
interface TypefaceCallback {
    fun onTypefaceReady(typeface: Typeface)
}
