package solution

/**
 * The base type TestSolutionProvider registers in Registry.holderViews, mapped to its
 * implementation app.core.AbstractBaseView.
 */
abstract class BaseViewHolder
