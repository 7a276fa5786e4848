package app.clothes.catalogsource

/** A face feature config loader (AvatarDefaults kind 0); getData loads it on the calling thread. */
typealias ClothesListLoader = lazy.AbstractLoader
