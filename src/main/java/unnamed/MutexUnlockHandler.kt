/*
 * Completion handler that unlocks the mutex with the stored owner's token and ignores the cause.
 * Any nonzero kind first stores that token through MutexImpl.i on the mutex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.sync.MutexImpl

class MutexUnlockHandler(val mutex:MutexImpl, val owner: MutexOwner,
val kind:Int):Function1<Throwable?,Unit> {
    override fun invoke(cause: Throwable?) {
        when(kind)
        {
            0->{
                mutex.unlock(owner.owner)
            }
            else -> {
                MutexImpl.i.set(mutex, owner.owner)
                mutex.unlock(owner.owner)
            }
        }
    }
}
