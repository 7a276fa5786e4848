package app.avatar.gallery

/**
 * One cell of the avatar gallery: the avatar's uuid and whether it is the current avatar. The
 * first cell, with an empty uuid, is the add cell.
 */
class GalleryItemInfo(var uuid: String = "", var selected: Boolean = false)
