package app.core

import app.avatar.render.AvatarUtils
import app.privario.EditorViewHolder
import app.push.YamlLoader
import app.utils.TextFilterUtils

/**
 * The two lazy values of a sticker/emoji render request (EditorViewHolder variant 5, whose root
 * holds the yaml name and container the remote emoji url). Index 0 reads the bundled yaml config
 * named by the request; index 1 gives the local cache file path of the remote emoji url (null when
 * there is no url).
 */
class EmojiLazyInitializer(private val holder: EditorViewHolder, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> YamlLoader.loadMap(TextFilterUtils.application, holder.root as String, true)
        else -> (holder.container as String?)?.takeIf { it.isNotEmpty() }
            ?.let { AvatarUtils.getTempFilePath(AvatarUtils.getHashedFileName(it)) }
    }
}
