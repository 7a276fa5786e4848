package work

/** Told two loaded lists together (MultiCallback: the sticker list presenter's lists). */
interface ListsCallback {
    fun average(list: ArrayList<*>, otherList: ArrayList<*>)
}
