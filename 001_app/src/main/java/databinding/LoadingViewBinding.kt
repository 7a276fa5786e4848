package databinding

import app.databinding.ImageItemBaseBinding

/** The binding of layout_coin_new_style, the coin-style loading view. */
typealias LoadingViewBinding = ImageItemBaseBinding

