package com.google.firebase.messaging

/** EnhancedIntentService under its shrunk name, as SwitchTask kind 10 (its processIntent lambda) casts to it. */
typealias h_2 = EnhancedIntentService
