package ui

/** Receives an avatar's rendered bitmap for a FaceAvatarView (BindingCallback with the view and the avatar). */
typealias RenderCallback = app.core.BindingCallback
