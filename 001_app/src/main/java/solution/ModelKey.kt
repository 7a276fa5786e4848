package solution

/**
 * The base type TestSolutionProvider registers in Registry.modelViews, mapped to its
 * implementation ModelView.
 */
abstract class ModelKey
