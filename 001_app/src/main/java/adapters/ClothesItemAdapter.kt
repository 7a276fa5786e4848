package adapters

/** The config item adapter under the package SyviNexClothesLoader imports it from. */
typealias ClothesItemAdapter = app.adapter.ClothesItemAdapter
