package titlebar

/** The title bar's icon (0) and coin centre (1) clicks. */
typealias TitleBarClickListener = TitleBarHomeCoinHandler
