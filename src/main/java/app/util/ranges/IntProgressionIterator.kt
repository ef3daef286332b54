package app.util.ranges

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    val finalElement = last
    /**
     * The progression is empty when first is already past last in the step direction, e.g. (1, 0,
     * 1) yields nothing.
     */
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Iteration ends only when the value equals last exactly, so last must be reachable from
        // first by whole steps.
        if (value == finalElement) {
            // Next stays on the final element, so any later call throws here.
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
