package mobi.elmerio.selvolix.photoeditor.privario.list

/** The event banner row at the head of the photo template list (a list item with no data). */
class NativeAdHolder
