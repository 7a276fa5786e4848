package app.bundle

/** The unit parts of one avatar, in draw order, as the renderer reads them (AvatarUnitState). */
typealias PartsBundle = List<*>
