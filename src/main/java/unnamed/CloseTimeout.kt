/*
 * An okio AsyncTimeout that, when its deadline passes, either cancels a framed stream or closes a
 * socket, the constructor fixing which through type. exit() reports whether the timeout fired
 * since the matching enter(), and exitAndThrowIfTimedOut turns that into a SocketTimeoutException.
 * timedOut runs on okio's background watchdog thread, so acting on the target is what stops the
 * blocked operation.
 */
package unnamed

import com.squareup.okhttp.internal.framed.ErrorCode
import com.squareup.okhttp.internal.framed.FramedStream
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger
import okio.AsyncTimeout
import okio.Okio

class CloseTimeout : AsyncTimeout {
    val type: Int
    val timedOutTarget: Any

    constructor(socket: Socket) : super() {
        this.type = 1
        this.timedOutTarget = socket
    }

    constructor(framedStream: FramedStream) : super() {
        this.type = 0
        this.timedOutTarget = framedStream
    }

    @Throws(IOException::class)
    fun exitAndThrowIfTimedOut() {
        if (exit()) {
            throw newTimeoutException(null)
        }
    }

    public override fun newTimeoutException(cause: IOException?): IOException {
        val socketTimeoutException: SocketTimeoutException
        // Both types build the same exception; type only changes what timedOut does.
        when (this.type) {
            0 -> socketTimeoutException = SocketTimeoutException("timeout")
            else -> socketTimeoutException = SocketTimeoutException("timeout")
        }
        val ioe: InterruptedIOException = socketTimeoutException
        // A given cause is chained so the underlying I/O failure stays in the stack trace;
        // exitAndThrowIfTimedOut passes null, so none is attached.
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    public override fun timedOut() {
        when (this.type) {
            0 -> {
                (this.timedOutTarget as FramedStream).closeLater(ErrorCode.CANCEL)
                return
            }
            else -> {
                try {
                    (this.timedOutTarget as Socket).close()
                    return
                } catch (e: Exception) {
                    val logger: Logger = Logging2.logger
                    val level = Level.WARNING
                    val append = StringBuilder().append("Failed to close timed out socket ")
                    val obj = this.timedOutTarget
                    logger.log(level, append.append(obj as Socket).toString(), e)
                    return
                } catch (e2: AssertionError) {
                    // Some Android versions throw an AssertionError from getsockname while
                    // closing; okio's check lets that case be logged like other close failures,
                    // and any other AssertionError is rethrown.
                    if (Okio.isAndroidGetsocknameError(e2)) {
                        val logger2: Logger = Logging2.logger
                        val level2 = Level.WARNING
                        val append2 = StringBuilder().append("Failed to close timed out socket ")
                        val obj2 = this.timedOutTarget
                        logger2.log(level2, append2.append(obj2 as Socket).toString(), e2)
                        return
                    }
                    throw e2
                }
            }
        }
    }
}
