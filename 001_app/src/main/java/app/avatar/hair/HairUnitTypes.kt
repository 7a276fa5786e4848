package app.avatar.hair

/** The editor reads the hair unit table under this package. */
typealias HairUnitTypes = app.hair.HairUnitTypes
