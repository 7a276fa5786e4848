package photo.model

/**
 * Each background has a category plus separate preview and full-size URLs.
 */
data class BackgroundItem(val id: String, val category: String, val previewUrl: String, val url: String) {
    /** The entry kind: "capture" and "photoGallery" are the picker entries, whose id names them. */
    val type: String get() = id
}
