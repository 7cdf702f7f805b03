/*
 * Sets each received value on the mediator LiveData; setValue requires the main thread.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData

class LiveDataSetter(val data: MediatorLiveData<Any?>, val kind:Int):Function1<Any?,kotlin.Unit> {
    override fun invoke(value: Any?) {
        data.value = value
    }
}
