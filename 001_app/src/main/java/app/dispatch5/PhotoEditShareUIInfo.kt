package app.dispatch5

/**
 * One entry of a share page's list: its icon and label resources and the share target it stands
 * for (0 none, 6 the gallery, the others an app or an editor shortcut).
 */
class PhotoEditShareUIInfo(val iconRes: Int, val label: Int, val target: Int)
