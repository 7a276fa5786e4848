/*
 * Stores a loader result into a shared AtomicReference, casting it to ConfigHolder when index is 0
 * and to ClothesIndex for any other index.
 */
package app.sticker.source

import lazy.ResultListener
import app.clothes.data.ClothesIndex
import app.model2.ConfigHolder
import java.util.concurrent.atomic.AtomicReference

internal class ReferenceCallback(
    private val target2: AtomicReference<*>,
    private val index: Int
) : ResultListener {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (index) {
            0 -> (target2 as AtomicReference<Any?>).set(result as ConfigHolder?)
            else -> (target2 as AtomicReference<Any?>).set(result as ClothesIndex?)
        }
    }

}
