package download

/**
 * The yaml configs the app fetches from its CDN, by kind: 0 and 1 the DIY clothes of boy and girl,
 * 2 and 3 the default art styles of boy and girl, 4 the photo editor, 5 the sticker list. Each has a
 * bundled copy under assets/yato that its readers fall back to.
 */
class ResourceSource(val kind: Int) : BaseItemAdapter(
    "yato/" + when (kind) {
        0 -> "ui_clothes_diy_boy.yaml"
        1 -> "ui_clothes_diy_girl.yaml"
        2 -> "ui_artstyle_boy.yaml"
        3 -> "ui_artstyle_girl.yaml"
        4 -> "photo_editor.yaml"
        else -> "sticker_list.yaml"
    }
)
