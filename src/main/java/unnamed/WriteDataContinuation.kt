/*
 * Suspends while the single-process DataStore writes null as its new data.
 */
package unnamed

import androidx.datastore.core.SingleProcessDataStore

suspend fun writeDataOnce(store: SingleProcessDataStore<Any?>) {
    store.writeData(null)
}
