package unnamed

class OutPrefixMatcher : (String, String) -> Boolean {
  /**
   * Only a leading "out " on second is removed before comparing; a second of "*" matches any
   * first.
   */
  override operator fun invoke(
    first: String,
    second: String
  ) = first == second.removeOutPrefix() || second == "*"

  private fun String.removeOutPrefix() = removePrefix("out ")

  companion object {
    /** Returns true if [first] equals [second] without its "out " prefix, or if [second] is "*". */
    fun matches(
      first: String,
      second: String
    ) = first == second.removeOutPrefix() || second == "*"

    private fun String.removeOutPrefix() = removePrefix("out ")

    val INSTANCE: OutPrefixMatcher = OutPrefixMatcher()
  }
}
