package unnamed

import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.`SingleProcessDataStore$data$1$invokeSuspend$$inlined$map$1`

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll

class DataStoreDataFlow(private val store: SingleProcessDataStore<Any?>) {

    suspend fun collectTo(collector: FlowCollector<Any?>) {
        val value = store.h.value as State
        // Request a read unless the current state already holds Data.
        if (value !is Data) {
            store.j.offer(SingleProcessDataStore.Message.Read(value))
        }
        // Unless it is Data or Final, the very instance read above is dropped, by identity, so
        // collection starts at the state produced by the read request.
        val flow = store.h.dropWhile { value !is Data && value !is Final && it === value }

        collector.emitAll(`SingleProcessDataStore$data$1$invokeSuspend$$inlined$map$1`(flow))
    }
}
