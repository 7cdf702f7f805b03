/*
 * Exposes a BufferedReader's lines as a lazy Sequence. hasNext reads one line ahead and caches it,
 * and next hands that line out and clears the cache. Once readLine returns null, finished stops
 * further reads. Every iterator() reads from the same reader, so each line is consumed only once.
 */
package unnamed

import java.io.BufferedReader

/**
 * A sequence of lines read from a [BufferedReader].
 */
internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextLine: String? = null
        private var finished = false

        override fun hasNext(): Boolean {
            if (nextLine == null && !finished) {
                nextLine = reader.readLine()
                if (nextLine == null) finished = true
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext()) throw NoSuchElementException()
            val line = nextLine!!
            nextLine = null
            return line
        }
    }
}
