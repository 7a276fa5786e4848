package download

/** The photo tools config (yato/photo_tools.yaml on the CDN), built on first use by ProviderLambda. */
class LazyResourceSource : BaseItemAdapter("yato/photo_tools.yaml")
