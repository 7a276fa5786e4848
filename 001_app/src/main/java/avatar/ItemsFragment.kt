package avatar

/**
 * The decoration cart's screen (app.cart.CartDialogFragment), whose item list toggles entries in
 * its view model's selected ids; held as a fragment, its CartViewModel is the one it owns.
 */
typealias ItemsFragment = androidx.fragment.app.Fragment
