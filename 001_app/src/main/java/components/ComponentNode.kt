package components

/** A component in the dependency graph, linked both ways to the components it needs and that need it. */
class ComponentNode(val info: ComponentInfo) {
    val dependencies = HashSet<ComponentNode>()
    val dependents = HashSet<ComponentNode>()
}
