package adlevel

/**
 * The ad user level the server gives this device; DEFAULT until one is stored.
 */
enum class UserLevel { DEFAULT, LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3 }
