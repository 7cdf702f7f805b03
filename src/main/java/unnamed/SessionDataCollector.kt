/*
 * Collects the datastore's session data flow into a SessionDataLambda bound to it.
 */
package unnamed

import com.google.firebase.sessions.SessionDatastoreImpl

internal suspend fun SessionDatastoreImpl.collectSessionData() {
    firebaseSessionDataFlow.collect(SessionDataLambda(1, this))
}
