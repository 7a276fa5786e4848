package app.decoration2

/**
 * Home style chosen by StyleResolver. Callers pick layouts and delegates by ordinal: 3 is the
 * tab style (activity_main_tab), 4 the function entry, 5 the function tab, 6 the app style and
 * 7 the game style; 0 to 2 use the default home.
 */
enum class AppStyleType {
    DefaultStyle,
    DefaultStyleWithRoomBg,
    DefaultStyleWithPkRoomBg,
    TabStyle,
    FunctionEntryStyle,
    FunctionTabStyle,
    AppStyle,
    GameStyle,
}
