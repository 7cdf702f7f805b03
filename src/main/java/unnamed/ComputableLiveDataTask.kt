/*
 * Runs one of two jobs against a ComputableLiveData: a refresh loop guarded by its computing flag,
 * or an invalidation that schedules that refresh.
 */
package unnamed

import androidx.lifecycle.ComputableLiveData

/**
 * Type 0 recomputes the value of [liveData]; any other type invalidates it.
 */
class ComputableLiveDataTask : Runnable {
    val type: Int
    val liveData: ComputableLiveData<Any>

    constructor(liveData: ComputableLiveData<Any>, type: Int) {
        this.type = type
        this.liveData = liveData
    }

    override fun run() {
        when (type) {
            0 -> {
                while (true) {
                    // Only the thread that flips computing to true computes; any other thread
                    // breaks at once.
                    if (liveData.computing.compareAndSet(false, true)) {
                        var computed = false
                        var value: Any? = null
                        try {
                            // Clearing invalid before each compute means an invalidation during
                            // compute triggers another pass; only the last value is posted.
                            while (liveData.invalid.compareAndSet(true, false)) {
                                computed = true
                                value = liveData.compute()
                            }
                            if (computed) {
                                liveData.liveData.postValue(value)
                            }
                        } finally {
                            // release compute lock
                            liveData.computing.set(false)
                        }
                        // check it again
                        if (computed && liveData.invalid.get()) {
                            // Retries when invalid was set again after the lock was released,
                            // since a refresh scheduled meanwhile may have found the lock taken
                            // and quit.
                            continue
                        }
                    }
                    break
                }
            }
            else -> {
                val hasActiveObservers = liveData.liveData.hasActiveObservers()
                // Only the caller that flips invalid schedules the refresh, and only when there
                // are active observers, which are checked before the flip.
                if (liveData.invalid.compareAndSet(false, true)) {
                    if (hasActiveObservers) {
                        liveData.executor.execute(liveData.refreshRunnable)
                    }
                }
            }
        }
    }
}
