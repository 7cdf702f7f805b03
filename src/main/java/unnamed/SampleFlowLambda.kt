/*
 * Samples an upstream flow at a fixed period and emits the newest value seen since the previous
 * tick. Once the upstream closes, the ticker is cancelled and the loop stops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.fixedPeriodTicker
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.selects.select

// Emits the latest upstream value once per period until the upstream channel closes.
fun sampleFlow(period: Long, flow: Flow<Any?>): suspend CoroutineScope.(FlowCollector<Any?>) -> Unit =
    { collector ->
        val upstreamValues = produce(capacity = -1) {
            // A conflated producer keeps only the newest upstream value.
            flow.collect { send(it) }
        }
        val lastValue = Ref.ObjectRef<Any?>()
        val tickerChannel = fixedPeriodTicker(period)
        while (lastValue.element !== DONE) {
            // Each select handles whichever comes first, a new value or a tick.
            select<Unit> {
                upstreamValues.onReceiveCatching { result ->
                    result.onSuccess { lastValue.element = it }
                        .onClosed {
                            // Closing stops the ticker, and the DONE marker ends the while loop.
                            tickerChannel.cancel()
                            lastValue.element = DONE
                        }
                }
                tickerChannel.onReceive {
                    // Null means nothing new since the last emission, so that tick is skipped. A
                    // null upstream value is therefore never emitted. With values a and b arriving
                    // before one tick, only b is emitted, and the next tick with no new value
                    // emits nothing.
                    val value = lastValue.element ?: return@onReceive
                    lastValue.element = null
                    collector.emit(value)
                }
            }
        }
    }
