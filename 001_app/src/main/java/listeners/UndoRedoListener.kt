package listeners

/** Told after each edit-history change: (undo possible, redo possible). */
typealias UndoRedoListener = (Boolean, Boolean) -> Unit
