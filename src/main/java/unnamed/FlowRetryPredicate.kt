package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Retries while attempts remain and the predicate accepts the cause
public inline fun FlowRetryPredicate(retries: Long, 
        crossinline predicate: suspend (cause: Throwable) -> Boolean): 
        suspend FlowCollector<*>.(cause: Throwable, attempt: Long) -> Boolean = { cause, attempt ->
    if(attempt < retries) predicate(cause) else false
}
