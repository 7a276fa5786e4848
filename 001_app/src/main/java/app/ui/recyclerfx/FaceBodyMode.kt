package app.ui.recyclerfx

/**
 * Which part of the avatar the editor camera shows; INITIALIZE until the first mode is applied.
 */
enum class FaceBodyMode {
    INITIALIZE,
    FACE,
    BODY
}
