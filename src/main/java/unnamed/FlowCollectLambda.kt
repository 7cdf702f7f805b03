package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector

/**
 * Collects [flow] into [collector] when invoked from a coroutine scope.
 */
@OptIn(InternalCoroutinesApi::class)
internal class FlowCollectLambda(private val flow: Flow<Any?>, private val collector: SendingCollector<Any?>) {
  /**
   * @see Flow.collect
   */
  suspend operator fun invoke(scope: CoroutineScope) = flow.collect(collector)
}
