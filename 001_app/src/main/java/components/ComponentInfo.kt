package components

/** A Firebase component as the startup cycle check reads it. */
typealias ComponentInfo = com.google.firebase.components.Component<*>
