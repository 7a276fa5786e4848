package app.home.popup

/**
 * The home popup items in slot order (binder), by key (lookup), and the round-robin cursor (size)
 * that MainActivityPromptTask advances as it offers the next item.
 */
class PopupQueue(
    val binder: ArrayList<HomePopupItem>,
    val lookup: HashMap<String, HomePopupItem>
) {
    var size = 0
}
