package print

/** A printable item; its rendered preview is saved at [previewPath]. */
class PrintItem(val id: String, val previewPath: String)
