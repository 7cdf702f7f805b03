/*
 * Runs block inside a Room database transaction, holding the coroutine context's
 * TransactionElement the whole time.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlinx.coroutines.CoroutineScope

suspend fun <R> CoroutineScope.RoomTransactionLambda(database: RoomDatabase, block: suspend () -> R): R {
    val transactionElement =
        coroutineContext[TransactionElement]!!
    transactionElement.acquire()
    try {
        database.beginTransaction()
        try {
            val result = block()
            // This is reached only if block returns normally. If block throws, endTransaction runs
            // without it, so the transaction is rolled back.
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    } finally {
        transactionElement.release()
    }
}
