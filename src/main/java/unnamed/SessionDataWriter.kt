/*
 * Stores one session id in the sessions preferences DataStore as a coroutine. Label 0 resolves the
 * store and starts the edit, and label 1 is the resumption after the edit finishes.
 * SessionIdEditLambda carries the id into the edit transform.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.sessions.SessionDatastoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the session id into the sessions preferences data store.
 */
class SessionDataWriter(
  @JvmField val datastore: SessionDatastoreImpl,
  @JvmField val sessionId: String,
  continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField
  public var label: Int = 0

  /**
   * The copy keeps the same datastore and sessionId but gets a new completion and label 0.
   */
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return SessionDataWriter(datastore, sessionId, completion as Continuation<Any?>)
  }

  /**
   * The scope passed in is only cast and never used. The run starts with a successful Unit result.
   */
  public override operator fun invoke(p1: Any?, p2: Any?): Any? {
      return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SessionDataWriter).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    val state = this.label
    // Any label besides 0 and 1 means resume was called without invoke.
    if (state != 0) {
      if (state != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      // After resumption this rethrows any failure raised by the edit.
      result.throwOnFailure()
    } else {
      result.throwOnFailure()
      val context: Context = datastore.a
      // The DataStore comes from the delegate on SessionDatastoreImpl, with the first entry of
      // SessionDatastoreCompanion.delegatedProperties passed as the property.
      val dataStore = SessionDatastoreImpl.f.getValue(context, SessionDatastoreCompanion.delegatedProperties[0]) as DataStore<Preferences>
      val transform = SessionIdEditLambda(sessionId, null)
      // Setting label before edit means a resumed call enters state 1 instead of starting a second
      // edit.
      this.label = 1
      // Calls the suspending DataStore.edit with this lambda as its continuation.
      if ((DataStore<Preferences>::edit as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(dataStore, transform, this) == suspended) {
        return suspended
      }
    }
    // Reached both when edit finishes without suspending and after resumption.
    return Unit
  }
}
