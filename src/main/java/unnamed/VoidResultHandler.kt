package unnamed

/** Ignores the result it is given. */
object VoidResultHandler : (Void?) -> Unit {

    /**
     * Null and non-null results are both accepted and discarded.
     */
    override fun invoke(result: Void?) {
    }
}
