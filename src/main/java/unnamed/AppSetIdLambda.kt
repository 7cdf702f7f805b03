/*
 * Suspending lambda that ignores its scope and returns the app set ID from the wrapper's manager.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AppSetIdLambda(val wrapper: AppSetIdManagerWrapper) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return wrapper.appSetIdManager.getAppSetId()
    }
}
