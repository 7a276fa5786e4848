package selection

import app.clothes.ui3.Lifecycle2

/** The report-reason list adapter. */
typealias SelectionAdapter = app.clothes.ui3.TextListAdapter

/**
 * Report-reason list callbacks: any toggle; the last row ("other") shows or hides the text
 * input; single rows checked or unchecked.
 */
interface SelectionCallback : Lifecycle2 {
    fun showOverlay()
    fun hideOverlay()
    fun onItemSelected(index: Int)
    fun onItemUnselected(index: Int)

    override fun onOtherSelected() = showOverlay()
    override fun onOtherDeselected() = hideOverlay()
}
