package model

/** An avatar template (the parts of one gender's avatar). */
typealias AvatarTemplate = app.avatar2.AvatarPath
