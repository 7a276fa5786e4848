package testing

import org.robolectric.shadows.ShadowLooper

/** Idles the main looper while the app's threads work, until [done] holds; fails after 15 s. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}
