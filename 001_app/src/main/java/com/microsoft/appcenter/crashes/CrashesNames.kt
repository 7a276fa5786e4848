package com.microsoft.appcenter.crashes

/** The crashes listener (Crashes.mCrashesListener), under its shrunk name. */
val Crashes.m: CrashesListener get() = CrashesAccess.listener(this)
