/*
 * Supplier that returns the standard empty list on every call.
 */
package unnamed

object EmptyListProvider : Function0<List<Nothing>> {

    override fun invoke(): List<Nothing> = emptyList()
}
