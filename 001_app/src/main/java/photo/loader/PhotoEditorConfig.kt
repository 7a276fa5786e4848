package photo.loader

import lazy.ResultListener

/**
 * The photo editor's config (the downloaded photo_editor.yaml, else the bundled one), loaded once
 * and handed as a map to each listener.
 */
object PhotoEditorConfig {
    @JvmField
    val loader = ResourceLoader(0)

    @JvmStatic
    fun whenReady(listener: ResultListener) {
        loader.whenReady(listener)
    }
}
