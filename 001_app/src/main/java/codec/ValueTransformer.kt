package codec

/** Data transport's payload Transformer as AvatarHelper implements it: a value in, its mapped value out. */
typealias ValueTransformer = com.google.android.datatransport.Transformer<Any, Any?>
