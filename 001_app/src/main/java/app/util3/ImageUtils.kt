/*
 * Offers two graphics helpers and also acts as a datatransport Transformer. copyPaths deep-copies
 * a sparse array of paths, and findOpaqueBlocks scans a bitmap in 30-pixel tiles; neither keeps
 * state between calls.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.Path
import android.util.SparseArray
import com.google.android.gms.internal.play_billing.zzhe
import kotlin.math.ceil

object ImageUtils : com.google.android.datatransport.Transformer<Any?, Any?> {
    @JvmStatic
    fun copyPaths(paths: SparseArray<Path>): SparseArray<Path> {
        val pathsCopy = SparseArray<Path>()
        for (i in 0 until paths.size()) {
            val key = paths.keyAt(i)
            val oldPath = paths.valueAt(i)
            // Each Path is copied, so changing a path in the result leaves the source array
            // untouched; keys stay the same.
            val newPath = Path(oldPath)
            pathsCopy.put(key, newPath)
        }
        return pathsCopy
    }

    // One entry per 30x30 block, row by row: true if every pixel of the block is 0
    @JvmStatic
    fun findOpaqueBlocks(source: Bitmap): ArrayList<Boolean> {
        val ret = ArrayList<Boolean>()

        val width = source.width
        val height = source.height

        val partitionSize = 30

        // Rounding up adds one narrower block for any remainder: width 70 gives xCount 3 with a
        // last column 10 pixels wide (70 % 30), while width 60 gives 2 full columns.
        val xCount = ceil(width.toDouble() / partitionSize.toDouble()).toInt()
        val yCount = ceil(height.toDouble() / partitionSize.toDouble()).toInt()

        for (y in 0 until yCount) {
            for (x in 0 until xCount) {
                val partitionWidth = if (x == xCount - 1 && width % partitionSize != 0) {
                    width % partitionSize
                } else {
                    partitionSize
                }
                val partitionHeight = if (y == yCount - 1 && height % partitionSize != 0) {
                    height % partitionSize
                } else {
                    partitionSize
                }
                val blockSize = partitionWidth * partitionHeight
                val blockPixels = IntArray(blockSize)
                // The stride equals the block width, so the block's rows sit packed one after
                // another in blockPixels.
                source.getPixels(blockPixels, 0, partitionWidth, x * partitionSize, y * partitionSize, partitionWidth, partitionHeight)
                // A pixel value of 0 is fully transparent black; the block counts as true only if
                // no pixel differs from it.
                val firstOpaque = blockPixels.firstOrNull { it != 0 }
                ret.add(firstOpaque == null)
            }
        }
        return ret
    }

    /**
     * Casts the input to zzhe and returns its zzc() result; an input of any other type throws
     * ClassCastException.
     */
    override fun apply(obj: Any?): Any? {
        return (obj as zzhe).zzc()
    }
}
