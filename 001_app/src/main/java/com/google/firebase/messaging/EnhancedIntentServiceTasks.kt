package com.google.firebase.messaging

import android.content.Intent

/**
 * EnhancedIntentService's private finishTask under its shrunk name (MultiCallback's completion of a
 * processed intent): releases the intent's wake lock and stops the service when no task is left.
 * The method is private, so it is called by reflection.
 */
fun EnhancedIntentService.b(intent: Intent?) {
    val finish = EnhancedIntentService::class.java.getDeclaredMethod("finishTask", Intent::class.java)
    finish.isAccessible = true
    finish.invoke(this, intent)
}
