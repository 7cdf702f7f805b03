/*
 * A two-argument function chosen by kind: 0 (PAIR) wraps both arguments in an ObjectPair, and any
 * other kind (IDENTITY) returns the first argument unchanged.
 */
package unnamed

class PairCreator<in A1, in A2, out R>(val kind: Int) : Function2<A1, A2, R> {

    override fun invoke(p1: A1, p2: A2): R {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> ObjectPair(p1, p2)
            else -> p1
        } as R
    }

    companion object {
        val PAIR = PairCreator<Any?, Any?, Any?>(0)
        val IDENTITY = PairCreator<Any?, Any?, Any?>(1)
    }
}
