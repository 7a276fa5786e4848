package app.avatar.tracking

/**
 * Which page the avatar editor shows: the face page while the first avatar is created, the face
 * page of a saved avatar, the beauty page, or the clothes page.
 */
enum class EditCategory {
    FIRST_FACE,
    NON_FIRST_FACE,
    BEAUTY,
    CLOTHES
}
