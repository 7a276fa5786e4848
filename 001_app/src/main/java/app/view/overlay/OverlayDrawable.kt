package app.view.overlay

// Material's badge drawable, laid over a view (LayoutChangeListener kind 0)
typealias OverlayDrawable = com.google.android.material.badge.BadgeDrawable
