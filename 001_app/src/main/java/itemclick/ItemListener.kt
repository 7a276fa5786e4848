package itemclick

/** Told which list item was tapped. */
typealias ItemListener = listener.ItemListener<Any?>
