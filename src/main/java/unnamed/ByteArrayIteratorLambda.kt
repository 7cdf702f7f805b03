package unnamed

/**
 * Each call builds a new iterator, so iteration always starts at the first byte.
 */
class ByteArrayIteratorLambda(val array: ByteArray, val mode: Int) : () -> Any? {
    // Mode 0 iterates the bytes as signed values, any other mode as unsigned ones
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Any? {
        return when (mode) {
            0 -> array.iterator()
            else -> array.asUByteArray().iterator()
        }
    }
}
