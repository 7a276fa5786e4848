package app.dispatch5

/** Where a photo share goes: an app's share target, the gallery (a save) or the system chooser. */
enum class ShareMethodMapping {
    INSTGRAM,
    SNAPCHAT,
    FACEBOOK,
    WHATSAPP,
    MESSENGER,
    GALLERY,
    MORE,
    /** The dialog listing the installed apps to share to. */
    INSTALL_APPS
}
