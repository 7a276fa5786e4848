package app.adapter

/** The list-backed pager adapter HomeUiAction (mode 2) fills: the face screen's page adapter. */
typealias SimpleListAdapter = app.decoration6.ClothesAdapter
