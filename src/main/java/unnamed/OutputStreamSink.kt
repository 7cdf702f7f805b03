/*
 * Adapts an OutputStream to an okio Sink. write drains the first byteCount bytes of the source
 * Buffer one segment at a time, copying each into the stream and recycling emptied segments.
 * flush, close and timeout pass straight through.
 */
package unnamed

import java.io.OutputStream
import okio.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

/** [Sink] that writes to an [OutputStream], checking [timeout] before each segment. */
internal class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout
) : Sink {

  override fun write(source: Buffer, byteCount: Long) {
    // Rejects a negative byteCount or one larger than source.size, so the loop never runs past the
    // last segment.
    checkOffsetAndCount(source.size, 0, byteCount)
    var remainingByteCount = byteCount

    while (remainingByteCount > 0L) {
      timeout.throwIfReached()
      val head = source.head!!
      // Copies no more than the bytes still readable in the head segment. For example, 100
      // remaining bytes with 30 readable in head copies 30, and the loop continues with the next
      // segment.
      val toCopy = minOf(remainingByteCount, (head.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remainingByteCount -= toCopy.toLong()
      source.size -= toCopy.toLong()

      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  override fun flush() {
    out.flush()
  }

  override fun close() {
    out.close()
  }

  override fun timeout() = timeout

  override fun toString() = "sink($out)"
}
