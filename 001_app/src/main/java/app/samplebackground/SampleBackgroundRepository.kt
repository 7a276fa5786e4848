package app.samplebackground

import app.resource.meta.BackgroundImageItem

/** The sample backgrounds last loaded, and the url of one found by its name. */
object SampleBackgroundRepository {
    var sampleBackgrounds: List<Any?> = emptyList()

    /** The url of the first sample background whose title is name, or null when none is. */
    fun findUrl(name: String): String? =
        sampleBackgrounds.filterIsInstance<BackgroundImageItem>().firstOrNull { it.title == name }?.thumbnailUrl
}
