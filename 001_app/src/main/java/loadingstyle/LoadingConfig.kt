package loadingstyle

/** The coin entry view model a loading view of the coin style binds to. */
typealias LoadingConfig = app.purchase2.CoinViewModel
