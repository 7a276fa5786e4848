package app.clothes2

/** The avatar's data under the name some callers give it. */
typealias AvatarInfo = ClothesSelectionState
