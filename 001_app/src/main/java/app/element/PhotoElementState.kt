package app.element

/**
 * Holds a content adapter, which is always present, and a layout, which may be null.
 */
class PhotoElementState(val photoElementContent: BaseItemAdapter, val layout: FragmentObserver?) {

}
