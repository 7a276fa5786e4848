package panel

import app.ratealert.RateAlertDialog

/** The rate alert's feedback panel: a reason list with a submit button and an "other" input. */
typealias SelectPanel = RateAlertDialog

