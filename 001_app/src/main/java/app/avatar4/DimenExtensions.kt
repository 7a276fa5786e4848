package app.avatar4

/** This many dp in pixels, rounded. */
fun Int.dp(): Int = ScreenUtils.dpToPx(this)

/** This many dp in pixels. */
fun Float.dp(): Float = ScreenUtils.dpToPx(this)

/** The status bar's height in pixels. */
fun getStatusBarHeight(): Int = ScreenUtils.getStatusBarHeight()
