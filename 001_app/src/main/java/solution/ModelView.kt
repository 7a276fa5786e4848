package solution

/**
 * The implementation registered for ModelKey in Registry.modelViews.
 */
abstract class ModelView : ModelKey()
