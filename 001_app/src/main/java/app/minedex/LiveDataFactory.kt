/*
 * Returns a fresh starting value on each call, chosen by mode: Unit for modes 0 and 1, an empty
 * MutableLiveData of a nullable pair for 2, 5 and 6, a MutableLiveData already holding false for 3
 * and 4, and an empty MutableLiveData of ClothesSelectionState for 7 or any other mode. The
 * companion keeps one shared instance per mode, so callers such as SavePhotoTask hand those over
 * instead of building their own, yet every invoke still creates a new object.
 */
package app.minedex

import androidx.lifecycle.MutableLiveData
import app.clothes2.ClothesSelectionState

class LiveDataFactory(
    private val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                Unit
            }
            1 -> {
                Unit
            }
            2 -> {
                MutableLiveData<Pair<Int?, Any?>?>()
            }
            3 -> {
                MutableLiveData<Boolean>(false)
            }
            4 -> {
                MutableLiveData<Boolean>(false)
            }
            5 -> {
                MutableLiveData<Pair<Int?, Any?>?>()
            }
            6 -> {
                MutableLiveData<Pair<Int?, Any?>?>()
            }
            else -> {
                MutableLiveData<ClothesSelectionState?>()
            }
        }
    }

    companion object {
        val unitFactoryA = LiveDataFactory(0)
        val unitFactoryB = LiveDataFactory(1)
        val liveDataFactoryA = LiveDataFactory(2)
        val booleanLiveDataFactory = LiveDataFactory(3)
        val falseLiveDataFactory = LiveDataFactory(4)
        val liveDataFactoryB = LiveDataFactory(5)
        val liveDataFactoryC = LiveDataFactory(6)
        val liveDataFactoryD = LiveDataFactory(7)
    }
}
