package pairs

/** Lottie's reusable pair (the font asset manager's lookup key). */
typealias NamePair = com.airbnb.lottie.model.MutablePair<String>
