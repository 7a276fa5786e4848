package recommendation

/**
 * Source of a home recommendation. Its name keys the per-type preferences in
 * "recommendation_sp" (such as "recommendationValidCount_PHOTO"); UNKNOWN is the stored default.
 */
enum class RecommendationType {
    UNKNOWN,
    CLOTHES,
    GALLERY,
    PHOTO,
    WALL_POST,
}
