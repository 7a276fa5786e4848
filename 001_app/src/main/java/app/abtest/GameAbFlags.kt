package app.abtest

/**
 * The read-once flag of the dress-up game switch (issue-84rt00ds7): set once the enable_game flag
 * has been read; the same flag as ShopUtils.gameEnabled.
 */
object GameAbFlags {
    var checked: Boolean
        get() = app.core.ShopUtils.gameEnabled
        set(value) {
            app.core.ShopUtils.gameEnabled = value
        }
}
