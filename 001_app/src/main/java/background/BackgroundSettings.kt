package background

/** How a photo-booth background shows its sticker; a default instance is used when none is set. */
class BackgroundSettings
