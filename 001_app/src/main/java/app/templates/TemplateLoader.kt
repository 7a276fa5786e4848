package app.templates

import lazy.ResultListener

/**
 * Base templates of a portrait: prepare keeps the non-null layers, and
 * loadAvatars hands the prepared list to [callback] (the layer images are drawn by the renderer).
 */
object TemplateLoader {
    @JvmStatic
    fun prepare(list: List<*>): List<*> = list.filterNotNull()

    @JvmStatic
    fun loadAvatars(templates: List<*>, config: Any?, extra: Any?, callback: ResultListener) {
        callback.onSuccess(templates)
    }
}
