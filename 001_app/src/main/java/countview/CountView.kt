package countview

/** A view showing a count. */
interface CountView {
    fun updateCount(count: Int)
    fun refresh()
}
