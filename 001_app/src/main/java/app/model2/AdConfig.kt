package app.model2

/** The art style (avatar template) config the portrait pipeline renders with. */
typealias AdConfig = app.avatar2.AvatarFormat
