package tagging

/** Tags kept for [owner] (CoinPresenter tag 7), by name. */
class TagRegistry(val owner: Any) {
    val tags = HashMap<String, Any?>()
}
