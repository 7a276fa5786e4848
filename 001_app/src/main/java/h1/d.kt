package h1

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** Firebase's component factory with create under its shrunk name [i]. */
interface d : ComponentFactory<Any?> {
    fun i(container: s_2): Any?

    override fun create(container: ComponentContainer): Any? = i(container)
}
