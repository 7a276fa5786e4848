package app.factories

import app.syvinex.SyviNexClothesLoader
import app.syvinex.SyviNexMapLoader
import app.syvinex.SyviNexStructureLoader
import kotlin.jvm.internal.Lambda

class SyviNexLoaderFactory(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {

    override operator fun invoke(): Any? {
        // Every call builds a new loader. Kinds 0 and 1 differ only in the flag passed, and any
        // kind other than 0–2 yields SyviNexMapLoader.
        return when (kind) {
            0 -> SyviNexClothesLoader(true)
            1 -> SyviNexClothesLoader(false)
            2 -> SyviNexStructureLoader()
            else -> SyviNexMapLoader()
        }
    }

    companion object {
        val CLOTHES_TRUE = SyviNexLoaderFactory(0, 0)

        val CLOTHES_FALSE = SyviNexLoaderFactory(0, 1)

        val STRUCTURE = SyviNexLoaderFactory(0, 2)

        val MAP = SyviNexLoaderFactory(0, 3)
    }
}
