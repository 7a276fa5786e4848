package app.element

import task.ui.BaseItemAdapter

/** The layout part: a binding fragment of any binding type. */
typealias FragmentObserver = app.guide.FragmentObserver<*>

/**
 * Holds a content adapter, which is always present, and a layout, which may be null.
 */
class PhotoElementState(val photoElementContent: BaseItemAdapter, val layout: FragmentObserver?) {

}
