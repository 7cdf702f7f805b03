/*
 * Accepts any argument and returns null, doing nothing else.
 */
package unnamed

public object NoOpLambda : Function1<kotlin.Any?, kotlin.Unit?> {
  const val ZERO: kotlin.Int = 0

  public override operator fun invoke(argument: kotlin.Any?): kotlin.Unit? {
    return null
  }
}
