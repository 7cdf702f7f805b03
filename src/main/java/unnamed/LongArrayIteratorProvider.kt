/*
 * Supplies an iterator over the array: signed Longs for id 0, otherwise the same bits read as
 * ULongs.
 */
package unnamed

class LongArrayIteratorProvider(val array:LongArray, val id:Int): Function0<Iterator<*>> {
    override fun invoke(): Iterator<*> {
        return when(id) {
            0->{
                array.iterator()
            }
            else -> {
                array.asULongArray()
                    .iterator()
            }
        }
    }
}
