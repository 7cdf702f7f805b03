package unnamed

/** Exposes the underlying map. */
interface MapAccessor : Map<Any, Any> {
  val map: Map<Any, Any>

  /**
   * The result is nullable, so callers must handle a key with no value.
   */
  fun find(key: Any): Any?
}
