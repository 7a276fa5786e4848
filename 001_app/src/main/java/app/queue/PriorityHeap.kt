package app.queue

import app.queue.heap.HeapNode
import app.queue.heap.HeapOwner
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A min-heap implementation of a priority queue for managing [HeapNode] elements.
 *
 * This class is intended for efficient management and retrieval of heap nodes
 * based on their priorities. It provides methods to add, remove, and peek at the
 * highest priority element in the heap.
 *
 * The heap is backed by an array that dynamically resizes as needed.
 */
open class PriorityHeap {
    /**
     * Read and written only through SIZE_UPDATER, which requires the field to be a volatile Int;
     * the name passed to the updater must match this field.
     */
    @Volatile
    private var _size = 0

    var items: Array<HeapNode?>? = null

    /**
     * Adds a new [HeapNode] to the heap.
     *
     * This method inserts the given node into the heap and adjusts the
     * internal structure to maintain the heap property. The node becomes
     * associated with the current heap instance.
     *
     * @param node The [HeapNode] to be added to the heap.
     */
    fun add(node: HeapNode) = synchronized(this) {
        node.setHeap(this as HeapOwner)

        // Storage is created lazily with four slots, so an unused heap holds no array.
        if (items == null) items = arrayOfNulls(0x4)
        if (SIZE_UPDATER.get(this) >= items!!.size) {
            // Capacity doubles when full, e.g. 4 to 8 to 16, so slots below the size are never
            // lost.
            val newSize = (0x2 * SIZE_UPDATER.get(this))
            items = items!!.copyOf(newSize)
        }

        // The slot taken is the old size; the size goes up before the sift, so siftUp sees the new
        // node as part of the heap.
        val size = SIZE_UPDATER.getAndIncrement(this)
        items!![size] = node
        node.index = size

        // Restore the heap order from the new position
        siftUp(size)
    }

    /**
     * Retrieves the highest priority [HeapNode] from the heap without removing it.
     *
     * This method ensures thread safety by synchronizing access to the heap. If the
     * heap is empty, it returns `null`.
     *
     * @return The highest priority [HeapNode] in the heap, or `null` if the heap is empty.
     */
    fun peek(): HeapNode? = synchronized(this) {
        items?.get(0)
    }

    /**
     * Removes the given [HeapNode] from the heap.
     *
     * This method ensures thread safety by synchronizing access to the heap.
     * If the specified node is attached to a heap, it is removed and the
     * internal structure is adjusted to maintain the heap property.
     *
     * @param node The [HeapNode] to be removed from the heap.
     */
    fun remove(node: HeapNode) = synchronized(this) {
        /// Check if node in Heap.
        if (node.getHeap() != null) removeAt(node.index)
    }

    /**
     * Removes the [HeapNode] at the specified index in the heap.
     *
     * This method ensures that the heap property is maintained after the removal
     * by either sifting up or down as necessary. The removed node is disassociated
     * from the heap.
     *
     * @param index The index of the [HeapNode] to be removed from the heap.
     * @return The [HeapNode] that was removed.
     */
    fun removeAt(index: Int): HeapNode {
        val arr = items!!
        // After the decrement, j is both the new size and the index of the last node, which is the
        // one returned once the swap moves the target there.
        val j = SIZE_UPDATER.decrementAndGet(this)
        var i = index
        // if it was the last element of the heap, then don't move anything
        // otherwise take the last element and sift down
        if (i < j) {
            swap(i, j)
            // check if newly placed item goes up
            val p = (i - 1) / 2
            // The moved-in last node may be smaller than its new parent, and then it only needs to
            // go up, so the downward pass is skipped.
            if (i > 0 && arr[i]!! < arr[p]!!) {
                swap(i, p)
                // And sift up from here
                siftUp(p)
                // Detach the removed node
                val heapNode = arr[j]!!
                // Clearing the owner and setting index to -1 lets remove() treat the node as no
                // longer in the heap.
                heapNode.setHeap(null)
                heapNode.index = -1
                arr[j] = null
                return heapNode
            }
            while (true) {
                val firstChild = 2 * i + 1
                // Children at or beyond j are outside the shrunken heap, including the detached
                // node at j.
                if (firstChild >= j) break
                // select smallest child
                var smallestChild = firstChild
                val secondChild = firstChild + 1
                if (secondChild < j && arr[secondChild]!! < arr[firstChild]!!) {
                    smallestChild = secondChild
                }
                // if parent is not greater than the smallest child then we are done
                if (arr[i]!! <= arr[smallestChild]!!) break
                // otherwise swap parent with the smallest child and continue
                swap(i, smallestChild)
                i = smallestChild
            }
        }
        // Detach the removed node
        val heapNode = arr[j]!!
        heapNode.setHeap(null)
        heapNode.index = -1
        arr[j] = null
        return heapNode
    }

    fun siftUp(start: Int) {
        var i = start
        while (i > 0) {
            val parent = (i - 1) / 2
            val item = items!![i]!!
            val parentItem = items!![parent]!!
            // Equal priorities stop the climb, so an equal new node stays below the older one.
            if (parentItem <= item) break
            swap(i, parent)
            i = parent
        }
    }

    fun swap(i: Int, j: Int) {
        val arr = items!!
        val tmp = arr[i]!!
        arr[i] = arr[j]
        arr[j] = tmp
        // Update the stored positions of both nodes
        tmp.index = j
        // Both nodes must learn their new slots, since removeAt finds a node by its stored index.
        arr[i]!!.index = i
    }

    companion object {
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<PriorityHeap> = AtomicIntegerFieldUpdater.newUpdater(
            PriorityHeap::class.java, "_size"
        )
    }
}
