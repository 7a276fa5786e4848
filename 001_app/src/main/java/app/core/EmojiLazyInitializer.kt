package app.core

import app.avatar.mapping.ModelCreator
import app.avatar.render.AvatarUtils
import app.avatar2.AvatarFormat
import app.avatar2.PreviewTemplateItem
import app.privario.EditorViewHolder
import app.push.YamlLoader
import app.utils.TextFilterUtils
import registry.TypeAdapterRegistry

/**
 * The two lazy values of a sticker/emoji render request (EditorViewHolder variant 5, whose root
 * holds the yaml name and container the remote emoji url). Index 0 reads the bundled yaml config
 * named by the request: its own avatar templates (the avatar_template map, read as the template
 * configs are), which place the avatar's layers in the sticker; null when there is no such yaml.
 * Index 1 gives the local cache file path of the remote emoji url (null when there is no url).
 */
class EmojiLazyInitializer(private val holder: EditorViewHolder, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> YamlLoader.loadMap(TextFilterUtils.application, holder.root as String, true)?.let { templates(it) }
        else -> (holder.container as String?)?.takeIf { it.isNotEmpty() }
            ?.let { AvatarUtils.getTempFilePath(AvatarUtils.getHashedFileName(it)) }
    }

    companion object {
        /** The avatar templates of a yaml read as a map (its avatar_template map); null when it has none. */
        @JvmStatic
        fun templates(yaml: Map<*, *>): AvatarFormat? {
            val templateAdapters = TypeAdapterRegistry()
            templateAdapters.register(PreviewTemplateItem::class.java, ModelCreator(templateAdapters, 18))
            return (ModelCreator(templateAdapters, 17).map(yaml) as AvatarFormat).takeIf { it.avatars != null }
        }
    }
}
