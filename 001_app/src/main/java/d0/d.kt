package d0

/** Firebase transport's event transformer under its shrunk name. */
typealias d = com.google.android.datatransport.Transformer<Any?, Any?>
