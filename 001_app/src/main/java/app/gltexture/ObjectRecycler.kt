/*
 * Runs one render pass on the owning GL thread, then returns that thread's framebuffers to its
 * pool. The source's bitmap texture becomes a render target, the processor transforms it unless
 * recycled is set, and the result goes to the sink or is recycled. The companion's thread-local
 * points at the running recycler during execute(), so a failure can name its processor.
 */
package app.gltexture

import java.lang.ref.SoftReference

class ObjectRecycler {
    var source: Source? = null
    var processor: Transformer? = null
    val sink: ResultListener?
    @Volatile
    var recycled: Boolean = false
    /**
     * The pool binds lazily, without synchronization, to the GlThreadManager current on the thread
     * that first reads it, which is execute()'s first line.
     */
    val pool: GlThreadManager by lazy(LazyThreadSafetyMode.NONE) { GlThreadManager.current() }

    constructor(source: Source?, processor: Transformer?, sink: ResultListener?) {
        this.source = source
        this.processor = processor
        this.sink = sink
    }

    fun execute() {
        GlThreadManager.checkThread(pool)
            .also { currentHolder.set(this) }
        var result: RenderTarget? = source?.let {
            // source must be a BitmapTexture, or the cast throws.
            val renderResult = it as BitmapTexture
            renderResult.texture.createTexture()
        }
        if (result != null && processor != null && !recycled) {
            result = processor?.transform(result)
        }
        if (sink != null) {
            sink.onResult(result)
        } else if (result != null) {
            result.recycle()
        }
        GlThreadManager.checkThread(pool)

        // Active framebuffers go back to the soft-reference cache
        val activeFramebuffers = pool.activeFramebuffers
        val activeIterator = activeFramebuffers.iterator()
        while (activeIterator.hasNext()) {
            val framebuffer = activeIterator.next()
            // SoftReference lets the garbage collector drop cached framebuffers under memory
            // pressure.
            pool.cachedFramebuffers.add(SoftReference(framebuffer))
        }

        activeFramebuffers.clear()
        val usedFramebuffers = pool.usedFramebuffers
        val iterator = usedFramebuffers.iterator()
        while (iterator.hasNext()) {
            val renderTarget = iterator.next()
            // A framebuffer still in use (state 1) was never recycled; one holding an uploaded
            // bitmap (state 2) stays. This throws, and because it throws first, usedFramebuffers
            // and the thread-local are not cleared.
            if ((renderTarget as Framebuffer).state == 1) {
                var logBuilder = StringBuilder()
                    .append("Must call recycle before finalize.\n")
                var processor = currentHolder.get()?.processor
                if (processor != null) {
                    throw RuntimeException(logBuilder.append(processor.toString()).toString())
                }
                throw NullPointerException()
            }
        }
        usedFramebuffers.clear()
        currentHolder.set(null)
    }

    companion object {
        val currentHolder: ThreadLocal<ObjectRecycler?> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ThreadLocal<ObjectRecycler?>()
        }
    }
}
