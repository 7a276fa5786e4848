package app.bundle

/** The clothes list of an avatar's art style, as the renderer reads it (render request binding). */
typealias PartsBundle = app.clothes.ClothesListResult
