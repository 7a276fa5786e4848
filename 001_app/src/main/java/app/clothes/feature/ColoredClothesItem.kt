package app.clothes.feature

/** A color cell with gradients (app.feature.ColoredClothesItem) under the package ActionLambda imports it from. */
typealias ColoredClothesItem = app.feature.ColoredClothesItem
