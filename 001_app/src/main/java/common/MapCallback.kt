package common

/** Told once a map of loaded resources is ready. */
interface MapCallback {
    fun onMapReady(map: HashMap<*, *>)
}
