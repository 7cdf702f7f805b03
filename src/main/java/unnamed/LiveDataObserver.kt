package unnamed

import androidx.lifecycle.Observer

/**
 * Observer that hands each value to [handler]. kind only tags the call site (11 QR details, 16
 * trip edit, 17 vehicle controls); every kind delivers the same way.
 */
class LiveDataObserver<T>(private val kind: Int, private val handler: (T) -> Unit) : Observer<T> {

    constructor(handler: (T) -> Unit) : this(0, handler)

    override fun onChanged(value: T) {
        when (kind) {
            else -> handler.invoke(value)
        }
    }
}
