package app.avatar2

import app.config.loader.ConfigFactory

/**
 * The avatar templates of one template config (preview_template or avatartemplate_default), by
 * template name: "boy" and "girl" for the gender templates, "boy_<unitType>[_<style>]" and
 * "girl_..." for the templates of single parts. Null when the config had no avatar_template map.
 */
class AvatarFormat {
    var avatars: HashMap<String, AvatarPath>? = null

    /** The same map under the names callers look templates up by; empty when there is none. */
    val templates: Map<String, AvatarPath>
        get() = avatars ?: emptyMap()
    val paths: Map<String, AvatarPath>
        get() = templates
    @Suppress("UNCHECKED_CAST")
    val formatMap: Map<String?, AvatarPath>
        get() = templates as Map<String?, AvatarPath>

    companion object {
        /** Reads the bundled default avatar templates (avatartemplate_default.yaml). */
        @JvmStatic
        fun load(): AvatarFormat = ConfigFactory<AvatarFormat>(4).create()!!
    }
}
