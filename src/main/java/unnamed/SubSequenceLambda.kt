package unnamed

/** Passes the window of [size] characters starting at the given index, clipped to the end, to [transform]. */
class SubSequenceLambda(
    @JvmField val sequence: CharSequence,
    @JvmField val size: Int,
    @JvmField val transform: Function1<CharSequence, Any?>,
) : Function1<Number, Any?> {

    override fun invoke(p1: Number): Any? {
        val start = p1.toInt()
        val end = size + start
        // A negative end means start plus size overflowed. With length 10, start 8 and size 5, end
        // 13 is clipped to 10 and two characters are passed.
        val limit = if (end < 0 || end > sequence.length) sequence.length else end
        return transform.invoke(sequence.subSequence(start, limit))
    }
}
