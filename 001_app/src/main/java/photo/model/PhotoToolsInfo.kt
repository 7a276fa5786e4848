/*
 * Pairs a photo map with a background map, both untyped.
 */
package photo.model

data class PhotoToolsInfo(val photoMap: Map<*, *>, val backgroundMap: Map<*, *>)
