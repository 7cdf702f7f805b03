/*
 * True for every sharing command except START, compared by identity.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

internal val SharingCommand.isNotStart: Boolean
    get() = this !== SharingCommand.START
