package app.decoration2

/**
 * The background behind the avatar on the home page (AppUtils.getHomeBgStyle picks it from the
 * remote "background" value; AppHelper.loadBackgroundDrawable draws it).
 */
enum class AvatarBackground {
    DEFAULT,
    ROOM,
    PHOTO_STUDIO,
    HIGH_T_SHOW,
    SIMPLE_T_SHOW;

    companion object {
        /** The names getHomeBgStyle gives them, after the remote values ("GreenhouseBg" is the room). */
        @JvmField val DefaultStyle = DEFAULT
        @JvmField val RoomStyle = ROOM
        @JvmField val PhotographyStyle = PHOTO_STUDIO
        @JvmField val HighlevelhouseStyle = HIGH_T_SHOW
        @JvmField val TshowStyle = SIMPLE_T_SHOW
    }
}
