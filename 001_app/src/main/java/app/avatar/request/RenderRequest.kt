package app.avatar.request

/** A render request: CoinPresenter kind 20, with the template layers and the unit parts to draw. */
typealias RenderRequest = app.coin.ui.CoinPresenter
