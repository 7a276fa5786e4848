package shape

/** A role of the merged binding holder that carries no members of its own. */
interface ShapeProvider
