/*
 * Wraps a call to handler.onError(item) as a zero-argument function object; kind 1, 2 or any other
 * value makes the same call.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import kotlin.jvm.internal.Lambda
import app.resource.meta.ItemListener
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem

class PrivaRioItemAction(private val handler: ItemListener, private val item: PrivaRioItem, private val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (this.kind) {
            1 -> this.handler.onError(this.item)
            2 -> this.handler.onError(this.item)
            else -> this.handler.onError(this.item)
        }
    }
}
