/*
 * Wraps the request-body sink of an HTTP exchange, counting the bytes that reach the delegate and
 * checking them against the declared length. Write, flush and close failures go through
 * completeWithError, which reports the body as complete to the exchange at most once.
 */
package unnamed

import java.io.IOException
import java.net.ProtocolException
import okhttp3.internal.connection.Exchange
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class ExchangeSink(
  /** The exchange that carries this request. */
  val exchange: Exchange,
  delegate: Sink,
  /** The exact number of bytes to be written, or -1L if that is unknown. */
  val expectedLength: Long,
) : ForwardingSink(delegate) {
  /** Sum of bytes successfully written for this request. */
  var bytesSent = 0L

  var completed = false
  var closed = false

  override fun write(
    source: Buffer,
    byteCount: Long,
  ) {
    check(!closed) { "closed" }
    // Checks the limit before anything reaches the delegate: with expectedLength 10 and bytesSent
    // 8, a 3-byte write throws because 11 > 10.
    if (expectedLength != -1L && bytesSent + byteCount > expectedLength) {
      throw ProtocolException("expected $expectedLength bytes but received ${bytesSent + byteCount}")
    }
    try {
      super.write(source, byteCount)
      // Counted only after the delegate accepts the bytes, so a failed write leaves bytesSent
      // unchanged.
      bytesSent += byteCount
    } catch (e: IOException) {
      throw completeWithError(e)
    }
  }

  override fun flush() {
    try {
      super.flush()
    } catch (e: IOException) {
      throw completeWithError(e)
    }
  }

  override fun close() {
    if (closed) return
    closed = true
    // closed is already true here, so after this exception a second close returns quietly instead
    // of throwing again.
    if (expectedLength != -1L && bytesSent != expectedLength) {
      throw ProtocolException("unexpected end of stream")
    }
    try {
      super.close()
      // A normal close reports completion with a null error.
      completeWithError(null)
    } catch (e: IOException) {
      throw completeWithError(e)
    }
  }

  fun <E : IOException?> completeWithError(e: E): E {
    // Once completed, later calls return e unchanged without notifying the exchange again.
    if (completed) return e
    completed = true
    return exchange.bodyComplete(bytesSent, requestDone = true, responseDone = false, e = e)
  }
}
