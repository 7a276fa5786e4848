package app.avatar2

/**
 * One avatar template: the parts it is drawn from, each with its place, size and state.
 */
class AvatarPath {
    var previewItems: List<PreviewTemplateItem> = emptyList()

    /** The same list under the other names callers use. */
    var units: List<PreviewTemplateItem> by ::previewItems
    var avatarUnitLayerInfoList: List<PreviewTemplateItem> by ::previewItems

    companion object {
        /** The gender template of [format]: "boy" or "girl"; an empty template when it has none. */
        @JvmStatic
        fun create(isBoy: Boolean, format: AvatarFormat): AvatarPath =
            format.templates[if (isBoy) "boy" else "girl"] ?: AvatarPath()
    }
}
