package decoration.style

class StyleListCallback(val adapter: DecorationStyleAdapter, val slotId: Int) : (List<DecorationStyleUIData>) -> Unit {

    override fun invoke(list: List<DecorationStyleUIData>) {
        // Every slot submits the list the same way.
        when (slotId) {
            else -> adapter.submitList(list)
        }
    }
}
