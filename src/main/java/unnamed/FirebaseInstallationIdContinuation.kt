/*
 * Holds the suspended state of getFirebaseInstallationId on a publisher; resuming stores the
 * result and re-enters that function with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.sessions.SessionFirelogPublisherImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FirebaseInstallationIdContinuation(
    @JvmField val sessionFirelogPublisherImpl: SessionFirelogPublisherImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0
    override fun invokeSuspend(`object`: Result<Any?>): Any? {
        // Stores the raw result value rather than a boxed Result
        result = `object`.value
        // The sign bit marks this object as a resumed call, so the function continues from its
        // saved label instead of starting over.
        label = label or Int.MIN_VALUE
        return SessionFirelogPublisherImpl.`_access$getFirebaseInstallationId`(sessionFirelogPublisherImpl, this)
    }
}
