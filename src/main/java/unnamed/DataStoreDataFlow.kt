package unnamed

import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.`SingleProcessDataStore$data$1$invokeSuspend$$inlined$map$1`

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll

class DataStoreDataFlow(private val store: SingleProcessDataStore<Any?>) {

    suspend fun collectTo(collector: FlowCollector<Any?>) {
        val value = store.h.value as State
        // Request a read unless the current state is UnInitialized.
        if (value !is UnInitialized) {
            store.j.offer(SingleProcessDataStore.Message.Read(value))
        }
        // States are dropped until the very instance read above appears, by identity, so
        // collection starts at that snapshot.
        val flow = store.h.dropWhile { it !== value }

        collector.emitAll(`SingleProcessDataStore$data$1$invokeSuspend$$inlined$map$1`(flow))
    }
}
