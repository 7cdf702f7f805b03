/*
 * Collects helper functions: Int arithmetic and parity tests, string concatenation, map insertion,
 * Retrofit response reads, and Android dialog, canvas and parcel calls, plus the creation of cache
 * entries. In the cache part, newEntryByType maps a type number to an entry class. copyEntryByType
 * builds a replacement for src through the matching new* function, passing src's hash and key. It
 * then moves src's place in the access queue, the write queue or both onto the new entry with
 * linkEntries and linkWriteOrder. Apart from the two mutable sequence arrays, the object keeps no
 * state.
 */
package unnamed

import android.app.AlertDialog
import android.graphics.Canvas
import android.os.Parcel
import androidx.recyclerview.widget.RecyclerView
import com.esotericsoftware.kryo.KryoException
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.common.cache.d
import com.google.common.cache.e
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.navigation.LiveTrackingViewModel
import com.mivora.msbtrack.util.AppConstants
import java.util.logging.Logger
import retrofit2.Call
import retrofit2.Response

/**
 * Shared helpers for strings, maps, network responses and cache entry creation.
 */
internal object CacheUtils {
    /**
     * Returns `value * srcRange / dstRange + overlap` using only Int arithmetic.
     */
    fun scaleAndOffset(
        value: Int,
        srcRange: Int,
        dstRange: Int,
        overlap: Int,
    ): Int = value * srcRange / dstRange + overlap

    /**
     * Adds memo's String hash to initial and multiplies by prime, wrapping silently on Int
     * overflow; e.g. memo "a" (hash 97), initial 0 and prime 31 give 3007.
     */
    fun hashCombine(memo: String, initial: Int, prime: Int): Int =
        prime * (initial + memo.hashCode())

    /**
     * The zero check applies to lhs only, so isEqual(0, 0) throws instead of returning true, while
     * isEqual(5, 0) returns false.
     */
    fun isEqual(lhs: Int, rhs: Int): Boolean {
        // 0 stands for a null value.
        if (lhs == 0) throw NullPointerException()
        return lhs == rhs
    }

    /**
     * Being val fixes only the array reference; any caller can overwrite elements, which changes
     * what copyDefaultPrefix returns afterwards.
     */
    val DEFAULT_SEQUENCE = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
    val ALTERNATE_SEQUENCE = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
    /**
     * Returns a new array holding the first length values of DEFAULT_SEQUENCE, e.g. length 3 gives
     * [1, 2, 3]. Length 0 gives an empty array, a length above 8 makes arraycopy throw, and a
     * negative length fails in IntArray first.
     */
    fun copyDefaultPrefix(length: Int): IntArray {
        val copy = IntArray(length)
        System.arraycopy(DEFAULT_SEQUENCE, 0, copy, 0, length)
        return copy
    }

    /**
     * Returns the HTTP status code Retrofit recorded for the response, such as 200 or 404.
     */
    fun responseCode(call: Call<*>, callName: String, response: Response<*>, responseName: String): Int {
        return response.code()
    }

    /**
     * Retrofit reports success for status codes 200 through 299, so a 304 or 404 response yields
     * false.
     */
    fun isSuccessful(call: Call<*>, callName: String, response: Response<*>, responseName: String): Boolean {
        return response.isSuccessful
    }
    /**
     * Counts from the end, so n = 1 returns the last element (index size - 1); n = 0 or an n
     * greater than size throws IndexOutOfBoundsException.
     */
    fun ArrayList<*>.getFromEnd(n: Int): Any? = this[size - n]

    /**
     * Builds a Protobuf annotation carrying tag through AtProtobuf, attaches it to the descriptor
     * as a property and then builds the descriptor, so the proto encoder uses tag as the field
     * number.
     */
    fun withProtoTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor =
        builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()

    /**
     * Returns value minus one, so 1 gives 0 and Int.MIN_VALUE wraps to Int.MAX_VALUE.
     */
    fun decrement(value: Int): Int {
        // 0 stands for a null value.
        if (value == 0) throw NullPointerException()
        return value - 1
    }

    /* --- String builder utilities --- */

    fun newBuilderFrom(s: String): StringBuilder = StringBuilder().append(s)
    /**
     * Appends in argument order, e.g. ("id", 1, "-", 2, "!") produces "id1-2!"; the builder is
     * returned so more can be appended.
     */
    fun newBuilderMixed(p: String, n1: Int, m: String, n2: Int, s: String): StringBuilder =
        StringBuilder(p).append(n1).append(m).append(n2).append(s)
    fun concatWithInts(start: String, a: Int, sep: String, b: Int): String =
        StringBuilder(start).append(a).append(sep).append(b).toString()
    /**
     * capacity only presizes the buffer and does not limit the result; a negative capacity throws
     * NegativeArraySizeException.
     */
    fun concatTwoSized(capacity: Int, a: String, b: String): String =
        StringBuilder(capacity).append(a).append(b).toString()
    fun concatThreeSized(capacity: Int, a: String, b: String, c: String): String =
        StringBuilder(capacity).append(a).append(b).append(c).toString()
    fun concatThree(a: String, b: String, c: String): String = a + b + c
    /**
     * Joins all three strings in the order a, b, c and returns the builder itself, not a String.
     */
    fun concatTwoToBuilder(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)
    fun concatTwo(a: String, b: String): String = a + b
    /**
     * Mutates sb in place, so the caller's builder keeps s and c after the call; the returned
     * String is its whole content, including any text it held before.
     */
    fun appendStringAndChar(sb: StringBuilder, s: String, c: Char): String =
        sb.append(s).append(c).toString()
    fun appendBoth(builder: StringBuilder, a: String, b: String): String {
        builder.append(a).append(b)
        return builder.toString()
    }
    /**
     * As in appendBoth, the passed builder is changed in place, and the returned text includes
     * whatever it already held.
     */
    fun appendViewText(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view.u())
        return builder.toString()
    }
    /**
     * Lowercases with the fixed DEFAULT_LOCAL locale from AppConstants rather than the device
     * default, so the result does not vary with the user's language settings.
     */
    fun toLowerCaseDefault(companion: AppConstants.Companion, localeName: String, s: String, resultName: String): String =
        s.lowercase(companion.DEFAULT_LOCAL)

    /**
     * @see KryoException.addTrace
     */
    fun addTraceWithName(cls: Class<*>, sb: StringBuilder, suffix: String, exception: KryoException) {
        // The builder is changed in place: the trace becomes its prior content plus the class's
        // binary name and suffix, e.g. an empty sb, String::class.java and ".value" give
        // "java.lang.String.value".
        sb.append(cls.name).append(suffix)
        exception.addTrace(sb.toString())
    }

    /* --- Map utilities --- */

    fun putNewListInMap(
        into: MutableMap<Any, Any>,
        key: Any,
    ): ArrayList<Any> {
        // Any value already under key is replaced, not merged; the returned list is the same
        // instance that was stored, so the caller can fill it in place.
        val list = ArrayList<Any>()
        into[key] = list
        return list
    }

    fun putNewList(
        into: LinkedHashMap<Any, Any>,
        key: Any,
    ): ArrayList<Any> {
        // With a LinkedHashMap, replacing an existing key keeps that key's original iteration
        // position, while a new key goes last.
        val list = ArrayList<Any>()
        into[key] = list
        return list
    }

    /**
     * A null data throws NullPointerException without a message, and a null orgId throws one
     * carrying message; either way the map is left unchanged.
     */
    fun putOrgId(data: SessionModel?, message: String, into: HashMap<String, Any>, key: String) {
        into[key] = data!!.orgId ?: throw NullPointerException(message)
    }

    fun shareLinkAndDismiss(viewModel: LiveTrackingViewModel?, requestParam: HashMap<String, Any>, alertDialog: AlertDialog) {
        // The share request is issued first; if viewModel is null, the NullPointerException comes
        // before dismiss and the dialog stays open.
        viewModel!!.callShareLink(requestParam)
        alertDialog.dismiss()
    }

    /* --- Misc utilities --- */

    fun rangeIterator(from: Int, to: Int): IntIterator = IntRange(from, to).iterator()

    fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
        // Pops every save made after the save() call that returned saveCount, undoing its matrix
        // and clip changes in one step.
        canvas.restoreToCount(saveCount)
    }

    /**
     * The pair is written as two consecutive ints, a then b, and must be read back in that order;
     * a null b throws after a has already been written.
     */
    fun writeIntPair(p: Parcel, a: Int, b: Int?) {
        p.writeInt(a)
        p.writeInt(b!!)
    }

    /* --- Cache entry constant dispatch utilities --- */

    fun linkEntries(src: CacheEntry, dst: CacheEntry) {
        // Moves src's slot in the access-order queue onto dst. dst copies src's access time, and
        // src's neighbours are read and relinked to dst in both directions. Only then is src
        // detached by pointing both its links at the sentinel, because detaching earlier would
        // lose the neighbours.
        dst.setAccessTime(src.getAccessTime())
        val previous = src.getPreviousInAccessQueue()
        // Reading the logger initializes its owning class.
        val logger: Logger = e.w
        previous.setNextInAccessQueue(dst)
        dst.setPreviousInAccessQueue(previous)
        val next = src.getNextInAccessQueue()
        dst.setNextInAccessQueue(next)
        next.setPreviousInAccessQueue(dst)
        val sentinel = SentinelEntry.INSTANCE
        src.setNextInAccessQueue(sentinel)
        src.setPreviousInAccessQueue(sentinel)
    }

    /**
     * Same relinking as linkEntries, applied to the write-order queue and the write time instead.
     */
    fun linkWriteOrder(src: CacheEntry, dst: CacheEntry) {
        dst.setWriteTime(src.getWriteTime())
        val previous = src.getPreviousInWriteQueue()
        // Reading the logger initializes its owning class.
        val logger: Logger = e.w
        previous.setNextInWriteQueue(dst)
        dst.setPreviousInWriteQueue(previous)
        val next = src.getNextInWriteQueue()
        dst.setNextInWriteQueue(next)
        next.setPreviousInWriteQueue(dst)
        val sentinel = SentinelEntry.INSTANCE
        src.setNextInWriteQueue(sentinel)
        src.setPreviousInWriteQueue(sentinel)
    }

    /**
     * Creates a fresh AccessEntry with src's hash and key, chained to next, then hands it src's
     * access-queue position.
     */
    fun copyEntryWithAccess(
        type: Int,
        localCache: d,
        src: CacheEntry,
        next: CacheEntry,
    ): CacheEntry = newAccessEntry(2, src.getHash(), localCache, next, src.getKey()).also { linkEntries(src, it) }

    /**
     * The entries built here and in newWriteEntry are both AccessEntry and differ only in the last
     * constructor argument, 0 versus 1.
     */
    fun newAccessEntry(
        type: Int,
        hash: Int,
        localCache: d,
        next: CacheEntry,
        key: Any?,
    ): CacheEntry = AccessEntry(key, hash, next, 0)

    fun copyEntryWithWrite(
        type: Int,
        localCache: d,
        src: CacheEntry,
        next: CacheEntry,
    ): CacheEntry = newWriteEntry(3, src.getHash(), localCache, next, src.getKey()).also { linkWriteOrder(src, it) }

    fun newWriteEntry(
        type: Int,
        hash: Int,
        localCache: d,
        next: CacheEntry,
        key: Any?,
    ): CacheEntry = AccessEntry(key, hash, next, 1)

    /**
     * The new entry takes over src's place in both queues, access order first and write order
     * second.
     */
    fun copyEntryWithAccessAndWrite(
        type: Int,
        localCache: d,
        src: CacheEntry,
        next: CacheEntry,
    ): CacheEntry =
        newAccessWriteEntry(4, src.getHash(), localCache, next, src.getKey())
            .also { linkEntries(src, it); linkWriteOrder(src, it) }

    fun newAccessWriteEntry(
        type: Int,
        hash: Int,
        localCache: d,
        next: CacheEntry,
        key: Any?,
    ): CacheEntry {
        // A fresh entry starts with both timestamps at Long.MAX_VALUE and all four queue links on
        // the sentinel, so it sits in neither queue until it is linked, as
        // copyEntryWithAccessAndWrite does.
        val entry = AccessWriteEntry(key, hash, next)
        entry.accessTime = Long.MAX_VALUE
        // Reading the logger initializes its owning class.
        val logger: Logger = e.w
        val sentinel = SentinelEntry.INSTANCE
        entry.nextInAccessQueue = sentinel
        entry.previousInAccessQueue = sentinel
        entry.writeTime = Long.MAX_VALUE
        entry.nextInWriteQueue = sentinel
        entry.previousInWriteQueue = sentinel
        return entry
    }

    /**
     * Weak-key form of copyEntryWithAccess: the new entry also receives localCache.h, then takes
     * src's access-queue slot.
     */
    fun copyWeakKeyWithAccess(
        type: Int,
        localCache: d,
        src: CacheEntry,
        next: CacheEntry,
    ): CacheEntry = newWeakKeyAccessEntry(6, src.getHash(), localCache, next, src.getKey()).also { linkEntries(src, it) }

    fun newWeakKeyAccessEntry(
        type: Int,
        hash: Int,
        localCache: d,
        next: CacheEntry,
        key: Any?,
    ): CacheEntry =
        WeakKeyAccessEntry(localCache.h, key, hash, next, 0)

    fun copyWeakKeyWithWrite(
        type: Int,
        localCache: d,
        src: CacheEntry,
        next: CacheEntry,
    ): CacheEntry = newWeakKeyWriteEntry(7, src.getHash(), localCache, next, src.getKey()).also { linkWriteOrder(src, it) }

    fun newWeakKeyWriteEntry(
        type: Int,
        hash: Int,
        localCache: d,
        next: CacheEntry,
        key: Any?,
    ): CacheEntry =
        WeakKeyAccessEntry(localCache.h, key, hash, next, 1)

    fun copyWeakKeyWithAccessAndWrite(
        type: Int,
        localCache: d,
        src: CacheEntry,
        next: CacheEntry,
    ): CacheEntry =
        newWeakKeyAccessWriteEntry(8, src.getHash(), localCache, next, src.getKey())
            .also { linkEntries(src, it); linkWriteOrder(src, it) }

    fun newWeakKeyAccessWriteEntry(
        type: Int,
        hash: Int,
        localCache: d,
        next: CacheEntry,
        key: Any?,
    ): CacheEntry {
        // Starts in the same state as newAccessWriteEntry; note that this constructor takes hash,
        // next, key and then localCache.h, unlike AccessWriteEntry's key-first order.
        val entry = WeakKeyAccessWriteEntry(hash, next, key, localCache.h)
        entry.accessTime = Long.MAX_VALUE
        // Reading the logger initializes its owning class.
        val logger: Logger = e.w
        val sentinel = SentinelEntry.INSTANCE
        entry.nextInAccessQueue = sentinel
        entry.previousInAccessQueue = sentinel
        entry.writeTime = Long.MAX_VALUE
        entry.nextInWriteQueue = sentinel
        entry.previousInWriteQueue = sentinel
        return entry
    }

    /**
     * configType values 1 to 7 each select one predicate, and every other value, including 0 and
     * negatives, falls through to isMixedParity; e.g. configType 3 with type 9 returns true
     * because 9 % 3 == 0.
     */
    internal fun isTypeMatch(configType: Int, index: Int, type: Int): Boolean = when (configType) {
        1 -> isEvenSum(configType, index, type)
        2 -> isEven(configType, index, type)
        3 -> isDivisibleBy3(configType, index, type)
        4 -> isSumDivisibleBy3(configType, index, type)
        5 -> isHalfParity(configType, index, type)
        6 -> isDivisibleBy6(configType, index, type)
        7 -> isProductLowMod6(configType, index, type)
        else -> isMixedParity(configType, index, type)
    }

    /**
     * Types 2, 3, 4, 6, 7 and 8 copy src and carry over its queue positions. Types 1, 5 and any
     * other value only build a fresh entry from src's hash and key, so src keeps its queue
     * positions; an unlisted value such as 9 becomes a weak-key access-write entry with sentinel
     * links.
     */
    fun copyEntryByType(
        type: Int,
        localCache: d,
        src: CacheEntry,
        next: CacheEntry,
    ): CacheEntry = when (type) {
        2 -> copyEntryWithAccess(type, localCache, src, next)
        3 -> copyEntryWithWrite(type, localCache, src, next)
        4 -> copyEntryWithAccessAndWrite(type, localCache, src, next)
        6 -> copyWeakKeyWithAccess(type, localCache, src, next)
        7 -> copyWeakKeyWithWrite(type, localCache, src, next)
        8 -> copyWeakKeyWithAccessAndWrite(type, localCache, src, next)
        else -> newEntryByType(type, src.getHash(), localCache, next, src.getKey())
    }

    /**
     * Type 1 gives StrongEntry and 5 gives WeakKeyEntry. Types 2, 3 and 4 give access, write and
     * access-write entries, and 6 and 7 their weak-key access and write forms. Type 8 and any
     * value outside 1..7 give a weak-key access-write entry.
     */
    fun newEntryByType(
        type: Int,
        hash: Int,
        localCache: d,
        next: CacheEntry,
        key: Any?,
    ): CacheEntry = when (type) {
        1 -> StrongEntry(key, hash, next)
        2 -> newAccessEntry(type, hash, localCache, next, key)
        3 -> newWriteEntry(type, hash, localCache, next, key)
        4 -> newAccessWriteEntry(type, hash, localCache, next, key)
        5 -> newWeakKeyEntry(type, hash, localCache, next, key)
        6 -> newWeakKeyAccessEntry(type, hash, localCache, next, key)
        7 -> newWeakKeyWriteEntry(type, hash, localCache, next, key)
        else -> newWeakKeyAccessWriteEntry(type, hash, localCache, next, key)
    }

    fun newWeakKeyEntry(
        type: Int,
        hash: Int,
        localCache: d,
        next: CacheEntry,
        key: Any?,
    ): CacheEntry =
        WeakKeyEntry(hash, next, key, localCache.h)

    /**
     * In each predicate only b and c feed the test; e.g. isEvenSum(_, 3, 5) is true because 8 is
     * even.
     */
    internal fun isEvenSum(a: Int, b: Int, c: Int): Boolean = (b + c) % 2 == 0
    internal fun isEven(a: Int, b: Int, c: Int): Boolean = b % 2 == 0
    internal fun isDivisibleBy3(a: Int, b: Int, c: Int): Boolean = c % 3 == 0
    internal fun isSumDivisibleBy3(a: Int, b: Int, c: Int): Boolean = (b + c) % 3 == 0
    /**
     * Integer division truncates first: b = 5 and c = 7 give 2 + 2 = 4, which is even, so the
     * result is true.
     */
    internal fun isHalfParity(a: Int, b: Int, c: Int): Boolean = (b / 2 + c / 3) % 2 == 0
    /**
     * b * c can overflow and wrap before the modulo is taken.
     */
    internal fun isDivisibleBy6(a: Int, b: Int, c: Int): Boolean = (b * c) % 6 == 0
    /**
     * For example, b = 2 and c = 4 give 8 % 6 = 2, which is below 3, so the result is true; a
     * negative product leaves a negative remainder, which is always below 3.
     */
    internal fun isProductLowMod6(a: Int, b: Int, c: Int): Boolean = (b * c) % 6 < 3
    /**
     * For example, b = 2 and c = 2 give 4 % 3 = 1, then 2 + 2 + 1 = 5 is odd, so the result is
     * false.
     */
    internal fun isMixedParity(a: Int, b: Int, c: Int): Boolean = (b + c + (b * c) % 3) % 2 == 0
}
