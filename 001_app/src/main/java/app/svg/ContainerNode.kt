package app.svg

/** A container that is not a group (svg, defs, switch...): its children are walked as layers. */
class ContainerNode(element: Any) : SaveStartedEvent(element)
