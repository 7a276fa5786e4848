package defaults

import app.clothes.ClothesListResult
import app.privario.EditorViewHolder

/** The avatar part styles the current feature configs still offer. */
object DefaultSets {
    /** Hands the photo editor's config map to the listener once it is loaded (the background lists' load). */
    @JvmStatic
    fun runAsync(listener: lazy.ResultListener) = photo.loader.PhotoEditorConfig.whenReady(listener)

    /**
     * The ids of the hair styles in the boy's and the girl's feature config: the cells of the hair group, or where hair
     * has no group of its own, of the group whose cells set its style (facialhair).
     */
    @JvmStatic
    fun availableHairStyleIds(): Set<Int> {
        val ids = HashSet<Int>()
        for (isBoy in listOf(true, false)) {
            val config = EditorViewHolder.getInstance().getResources(isBoy).features.getData() as ClothesListResult?
            app.avatar.render.AvatarUtils.findStyleGroup(config, "hair")?.items?.forEach { ids.add(it.id) }
        }
        return ids
    }
}
