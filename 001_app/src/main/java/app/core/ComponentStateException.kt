package app.core

/** Thrown when ComponentHost dispatches a component in a rejected state (1 or 2). */
class ComponentStateException : Exception()
