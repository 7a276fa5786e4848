package viewclick

/** The app's click helpers (ViewUtils), under the name the vote list's menu uses. */
typealias ViewClicks = app.ui.util.ViewUtils
