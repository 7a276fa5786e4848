package ads.model

/**
 * An ad listener that is also told when its placement's ad stops or starts being available to
 * show (disable, enable). Both do nothing unless overridden.
 */
abstract class AdStateCallback : AdListener {
    open fun disable(adMeta: AdMeta) {}

    open fun enable(adMeta: AdMeta) {}
}
