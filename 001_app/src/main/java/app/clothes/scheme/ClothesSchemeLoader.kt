package app.clothes.scheme

/** The clothes colour scheme config loader; getData loads it on the calling thread. */
typealias ClothesSchemeLoader = lazy.AbstractLoader
