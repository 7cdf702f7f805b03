/*
 * Holds the state of a completed continuation: its result, an optional cancel handler and
 * cancellation callback, an idempotent resume token and a cancellation cause. Instances compare
 * and hash by all five fields, and copy builds a variant in which a bit mask chooses which fields
 * survive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancelHandler

/**
 * Bit 1 has no effect in the masked constructor, which always keeps result; in copy, setting bit 1
 * is the only way to keep it.
 */
internal class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler?,
    @JvmField val onCancellation: ((Throwable) -> Unit)?,
    @JvmField val idempotentResume: Any?,
    @JvmField val cancelCause: Throwable?,
) {

    /** Arguments whose bit is set in [mask] (2, 4, 8, 16) are replaced by null. */
    constructor(
        result: Any?,
        cancelHandler: CancelHandler?,
        onCancellation: ((Throwable) -> Unit)?,
        idempotentResume: Any?,
        cancelCause: Throwable?,
        mask: Int,
    ) : this(
        result,
        if ((mask and 2) != 0) null else cancelHandler,
        if ((mask and 4) != 0) null else onCancellation,
        if ((mask and 8) != 0) null else idempotentResume,
        if ((mask and 16) != 0) null else cancelCause,
    )

    /**
     * Value equality over all five fields, each compared with equals, with null equal only to
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CompletedContinuation) {
            return false
        }
        return result == other.result &&
            cancelHandler == other.cancelHandler &&
            onCancellation == other.onCancellation &&
            idempotentResume == other.idempotentResume &&
            cancelCause == other.cancelCause
    }

    /**
     * Standard 31-multiplier hash over the fields in declaration order, with nulls counting as 0;
     * with only result set and hashing to 5, the value is 5·31⁴ = 4617605.
     */
    override fun hashCode(): Int {
        var hash = result?.hashCode() ?: 0
        hash = hash * 31 + (cancelHandler?.hashCode() ?: 0)
        hash = hash * 31 + (onCancellation?.hashCode() ?: 0)
        hash = hash * 31 + (idempotentResume?.hashCode() ?: 0)
        hash = hash * 31 + (cancelCause?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String =
        "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler + ", onCancellation=" + onCancellation +
            ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ")"

    companion object {
        /**
         * Copies [original]. Fields whose bit is set in [mask] keep the original value; otherwise
         * cancelHandler and cancelCause take the given values and the other fields become null.
         */
        @JvmStatic
        fun copy(
            original: CompletedContinuation,
            cancelHandler: CancelHandler?,
            cancelCause: Throwable?,
            mask: Int,
        ): CompletedContinuation {
            // Example: mask 17 (bits 1 and 16) keeps the original result and cancelCause, takes
            // cancelHandler from the argument, and nulls onCancellation and idempotentResume.
            val result = if ((mask and 1) != 0) original.result else null
            val handler = if ((mask and 2) != 0) original.cancelHandler else cancelHandler
            val onCancellation = if ((mask and 4) != 0) original.onCancellation else null
            val idempotentResume = if ((mask and 8) != 0) original.idempotentResume else null
            val cause = if ((mask and 16) != 0) original.cancelCause else cancelCause
            return CompletedContinuation(result, handler, onCancellation, idempotentResume, cause)
        }
    }
}
