package app.base

import androidx.fragment.app.DialogFragment

/**
 * Base of the shopping cart dialog (ShoppingCartDialog): a plain DialogFragment whose subclass
 * sets its own style, dialog and view.
 */
abstract class BaseDialogFragment : DialogFragment()
