/*
 * Wraps one of several targets as an RxJava Action, the integer type choosing whether run() waits
 * on a Future, sends an onComplete notification, completes a Subscriber or Observer, or invokes a
 * function.
 */
package unnamed

import io.reactivex.Notification
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.Future
import org.reactivestreams.Subscriber

class ActionRunner(val type: Int, val target: Any) : Action {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // A target whose class doesn't fit its type's branch throws ClassCastException when run.
        when (this.type) {
            0 -> (this.target as Future<*>).get()
            1 -> (this.target as Consumer<Notification<Any>>).accept(Notification.createOnComplete())
            2 -> (this.target as Subscriber<*>).onComplete()
            3 -> (this.target as Observer<*>).onComplete()
            else -> (this.target as () -> Any?).invoke()
        }
    }
}
