package loading

/** Told once an image or other resource has loaded. */
interface LoadListener {
    fun onLoaded()
}
