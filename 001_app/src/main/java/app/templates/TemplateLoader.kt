package app.templates

import lazy.ResultListener

/**
 * Base templates of a portrait: prepare keeps the template layers that have a unit type, and
 * loadAvatars hands the prepared list to [callback] (the layer images are drawn by the renderer).
 */
object TemplateLoader {
    @JvmStatic
    fun prepare(list: List<*>): List<*> = list.filter { (it as app.avatar2.PreviewTemplateItem).unitType != null }

    @JvmStatic
    fun loadAvatars(templates: List<*>, config: Any?, extra: Any?, callback: ResultListener) {
        callback.onSuccess(templates)
    }
}
