package app.avatar.render

import android.graphics.Bitmap

/**
 * One rendered part of an avatar: the unit it belongs to, its picture (null when rendering
 * failed) and how far it is shifted from the centre of the layer.
 */
class PlacedBitmap(val unitType: String?, val bitmap: Bitmap?, val x: Float, val y: Float)
