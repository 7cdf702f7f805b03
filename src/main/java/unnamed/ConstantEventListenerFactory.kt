/*
 * Gives OkHttp the same shared EventListener instance for every call.
 */
package unnamed

import okhttp3.Call
import okhttp3.EventListener

class ConstantEventListenerFactory(val listener: EventListener) :
  EventListener.Factory {
  override fun create(call: Call): EventListener = listener
}
