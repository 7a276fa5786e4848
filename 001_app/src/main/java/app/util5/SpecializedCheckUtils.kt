package app.util5

/** An edge drawn as a marker (Material's MarkerEdgeTreatment): isSpecialized is true for it. */
open class SpecializedCheckUtils(kind: Int) : ResourceCheckUtils(kind)
