package property

import anim.ui.MultiProperty

/** A view attribute an animation changes (MultiProperty; kind picks the attribute, e.g. 11 a text colour). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ViewProperty(name: String, kind: Int, cls: Class<*>): MultiProperty = MultiProperty(name, kind, cls as Class<Any>)
