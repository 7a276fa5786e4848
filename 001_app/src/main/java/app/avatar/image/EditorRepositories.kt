package app.avatar.image

import app.privario.EditorViewHolder
import app.sources.AvatarSources
import app.store.AvatarStore
import lazy.ResultListener

/**
 * The editor's shared config loaders, as the unlock and load chains call them
 * (EditorViewHolder.repositories): the merged clothes index of the suit configs, the avatar
 * format (art style templates), the face feature config and the sticker config.
 */
class EditorRepositories {
    fun interface Loader {
        fun load(listener: ResultListener)
    }

    private val sources get() = EditorViewHolder.getInstance().sources as AvatarSources

    val clothesIndexLoader = Loader { listener ->
        (sources.clothesSource as AvatarStore).loadSelected { listener.onSuccess(it) }
    }

    val formatLoader = Loader { listener -> (sources.artStyleSource as AvatarStore).loadArtStyle(listener) }

    /** The face feature config (a ClothesListResult) of the current avatar's gender. */
    val styleLoader = Loader { listener ->
        val holder = EditorViewHolder.getInstance()
        holder.getResources(holder.getSelectedAvatarInfo().isBoy).features.load(listener)
    }

    val stickerConfig = photo.loader.ResourceLoader(3)

    val stickerLoader = Loader { listener -> stickerConfig.load(listener) }
}
