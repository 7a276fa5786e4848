package app.view.window

// The tooltip-style drawable that tracks its anchor's screen x and the window's visible frame
// (LayoutChangeListener kind 1, BadgeDrawable.stateListener)
typealias WindowPosition = ui.badge.BadgeDrawable
