package app.dispatch5

import android.content.Context

/** Starts the screen [cls] from [context]; subclasses (glide.loader.ComponentLauncher) name particular uses. */
open class IntentLauncher(@JvmField val context: Context, @JvmField val cls: Class<*>)
