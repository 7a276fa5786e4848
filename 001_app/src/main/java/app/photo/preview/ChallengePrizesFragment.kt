package app.photo.preview

/** The profile's challenge prizes tab (LabelTabFragment, the reward items list) as CallbackAdapter's claim branch names it. */
typealias ChallengePrizesFragment = LabelTabFragment
