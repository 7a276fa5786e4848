/*
 * Copies a float array into a direct, native-order buffer of four bytes per float, rewound to
 * position 0, ready for graphics calls.
 */
package app.gfx.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class FloatVertexBuffer(data: FloatArray) {

    val buffer: FloatBuffer

    init {
        val byteBuffer = ByteBuffer.allocateDirect(data.size * 4) // 4 bytes per float
        byteBuffer.order(ByteOrder.nativeOrder())

        buffer = byteBuffer.asFloatBuffer()
        buffer.clear()
        buffer.put(data)
        buffer.position(0)
    }
}
