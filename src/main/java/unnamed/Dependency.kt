package unnamed

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

/** Represents a dependency between a mutex and an optional subscriber. */
internal data class Dependency(
  val mutex: Mutex,
  var subscriber: SessionSubscriber? = null,
)
