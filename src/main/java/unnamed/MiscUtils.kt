/*
 * Holds stateless helpers: code-to-name tables for integer codes, string building, protobuf size
 * sums and unsigned 64-bit modular multiplication. modularMultiply and modularSquare either use
 * direct Long arithmetic or go to the split-halves routines, which rely on shiftedRemainder and
 * Guava's unsigned remainder.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.ViewManager
import android.widget.TextView

import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment

import com.google.common.primitives.UnsignedLongs

import kotlin.math.min

import org.jetbrains.anko.internals.AnkoInternals

object MiscUtils {
fun logWarning(p: String, v: Int, t:String) {
    Log.w(t, "$p$v")
}

fun appendAll(sb:StringBuilder, a:String, b:String, c:String, d:String){
    sb.append(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
}

/**
 * Adds the varint byte count of v to three precomputed sizes. For example, v = 300 needs 2 bytes,
 * so computeSizeSum(300, 1, 2, 3) is 8.
 */
fun computeSizeSum(v:Int, a: Int, b: Int, c: Int)= CodedOutputStream.computeUInt32SizeNoTag(v) + a + b + c

/**
 * Codes outside 1 to 8 throw NullPointerException here, while anchorTypeNameOrNull returns the
 * text "null" for them.
 */
fun anchorTypeName(t:Int)=when(t){
    6-> "TOP"
    7-> "BOTTOM"
    4-> "LEFT"
    5-> "RIGHT"
    2-> "HORIZONTAL_DIMENSION"
    8-> "BASELINE"
    3-> "VERTICAL_DIMENSION"
    1-> "UNKNOWN"
    else-> throw NullPointerException()
}

fun runReasonName(r:Int)=when(r){
    1-> "INITIALIZE"
    2-> "SWITCH_TO_SOURCE_SERVICE"
    3-> "DECODE_DATA"
    else-> "null"
}

fun stageName(s:Int)=when(s){
    1-> "INITIALIZE"
    2-> "RESOURCE_CACHE"
    3-> "DATA_CACHE"
    4-> "SOURCE"
    5-> "ENCODE"
    6-> "FINISHED"
    else-> "null"
}

fun anchorTypeNameOrNull(t:Int)=when(t){
    6-> "TOP"
    7-> "BOTTOM"
    4-> "LEFT"
    5-> "RIGHT"
    2-> "HORIZONTAL_DIMENSION"
    8-> "BASELINE"
    3-> "VERTICAL_DIMENSION"
    1-> "UNKNOWN"
    else-> "null"
}

fun uriParseResultName(r:Int)=when(r){
    1-> "SUCCESS"
    2-> "MISSING_SCHEME"
    3-> "UNSUPPORTED_SCHEME"
    4-> "INVALID_PORT"
    5-> "INVALID_HOST"
    else-> "null"
}

/**
 * Mode 1 computes the product with signed Long arithmetic directly; every other mode goes through
 * mulModLong's split form.
 */
fun modularMultiply(mode:Int, a:Long, b:Long, m:Long): Long {
    return when(mode){
        1-> a*b%m
        else -> mulModLong(mode, a, b, m)
    }
}

fun modularSquare(mode:Int, a:Long, m:Long): Long {
    return when(mode){
        1-> a*a%m
        else -> squareModLong(mode, a, m)
    }
}

// (a * b) mod m for unsigned 64-bit values, working on 32-bit halves to avoid overflow
fun mulModLong(mode:Int, a:Long, b:Long, m:Long): Long {
    val a0 = a ushr 32
    val a1 = a and 4294967295L
    val b0 = b ushr 32
    val b1 = b and 4294967295L
    // With a = a0*2^32 + a1, the product is a0*b0*2^64 + (a0*b1 + a1*b0)*2^32 + a1*b1. The two
    // shiftedRemainder calls apply Horner's rule, so a0*b0 is scaled by 2^32 twice and the cross
    // terms once.
    var result = a0 * b1 + shiftedRemainder(a0 * b0, m)
    result = shiftedRemainder(b0 * a1 + if(result<0L) UnsignedLongs.remainder(result, m) else result, m)
    val y = UnsignedLongs.remainder(a1 * b1, m)
    val sum = result + y
    // Both addends are below m, so at most one m is subtracted. For example, with m = 10, result =
    // 7 and y = 5, 7 >= 5, so the answer is 12 - 10 = 2.
    return if (result >= m - y) sum - m else sum
}

// (a * a) mod m for unsigned 64-bit values, working on 32-bit halves to avoid overflow
fun squareModLong(mode:Int, a:Long, m:Long): Long {
    val a0 = a ushr 32
    val a1 = a and 4294967295L
    var result = shiftedRemainder(a0 * a0, m)
    val cross = a0 * a1 * 2L
    result = shiftedRemainder(result + if(cross<0L) UnsignedLongs.remainder(cross, m) else cross, m)
    val y = UnsignedLongs.remainder(a1 * a1, m)
    val sum = result + y
    return if (result >= m - y) sum - m else sum
}

// (n * 2^32) mod d, shifting only as far as the leading zeros allow each step
fun shiftedRemainder(n:Long, d:Long):Long{
    var rem = n
    var numberOfLeadingZeros = 32
    // After the first round, progress needs d below 2^63, so that each reduced rem has a free top
    // bit to shift into.
    do{
        // Shifting by no more than the leading zeros keeps every bit of rem, and the 32 shifts are
        // spread over as many rounds as needed. For example, n = 3 and d = 5 shift all 32 at once
        // and give 3, since 2^32 mod 5 is 1.
        val shift: Int = min(numberOfLeadingZeros, java.lang.Long.numberOfLeadingZeros(rem))
        rem = UnsignedLongs.remainder(rem shl shift, d)
        numberOfLeadingZeros -= shift
    }while(numberOfLeadingZeros > 0)
    return rem
}

/**
 * Codes 2 and 3 give true and codes 1 and 4 give false. Any other code throws
 * NullPointerException, as in the other three flag tables.
 */
fun isSpecialFlagA(t:Int)=when(t){
    1-> false
    2, 3-> true
    4-> false
    else-> throw NullPointerException()
}

fun isSpecialFlagB(t:Int)=when(t){
    1-> false
    2, 3-> true
    4-> false
    else-> throw NullPointerException()
}

fun isSpecialFlagC(t:Int)=when(t){
    1-> false
    2-> true
    3-> false
    4-> true
    else-> throw NullPointerException()
}

fun isSpecialFlagD(t:Int)=when(t){
    1, 2-> false
    3-> true
    4-> true
    else-> throw NullPointerException()
}

fun codeToLongValue(t:Int)=when(t){
    1-> 0L
    2-> 1L
    3-> 2L
    4-> 3L
    5-> 4L
    else-> throw NullPointerException()
}

/**
 * For example, v = 5, initialVal = 1, scale = 2 and offset = 10 give 10 + 4 * 2 = 18.
 */
fun scaleAndOffset(v: Float, initialVal: Float, scale: Float, offset: Float): Float {
    return offset + (v - initialVal) * scale
}

fun computeSizeSumShaded(v:Int, a: Int, b: Int, c: Int)=com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(v) + a + b + c

/**
 * Gets the context of res, lets wrapContextIfNeeded wrap it using aliasInt, and passes the result
 * to viewInitializer.
 */
fun invokeWithContext(instance:AnkoInternals, res:ViewManager, aliasInt:Int, viewInitializer: (Any?) -> Any?)= viewInitializer(instance.wrapContextIfNeeded(instance.getContext(res), aliasInt))

@JvmStatic fun concatInt(a:String, b:Int)="$a$b"

fun concatLong(a:String, b:Long)="$a$b"

fun concatFragment(a:String, b:Fragment, c:String)="$a$b$c"

fun concatThree(a:String, b:String, c:String)="$a$b$c"

/**
 * Returns the builder's whole contents, including anything appended before this call.
 */
fun appendIntAndString(sb:StringBuilder, a: Int, b:String):String{
    sb.append(a)
    sb.append(b)
    return sb.toString()
}

fun appendLongAndString(sb:StringBuilder, a: Long, b:String):String{
    sb.append(a)
    sb.append(b)
    return sb.toString()
}

fun appendThreeAndString(sb:StringBuilder, a: String, b:String, c:String):String{
    sb.append(a)
    sb.append(b)
    sb.append(c)
    return sb.toString()
}

fun newBuilderWith(a:String, b:String)=StringBuilder().append(a).append(b)

fun <T, R> iteratorOf(sequence: Sequence<T>, s:String, transform: (T) -> R, r:String) = sequence.iterator()

// noImpl is internal to kotlinx.coroutines
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun unsupportedNothing(): Nothing = kotlinx.coroutines.flow.noImpl()

fun appendStringResAndSetText(c:Context?, res:Int, sb:StringBuilder, suffix:String, tv:TextView){
    sb.append(c!!.getString(res))
    sb.append(suffix)
    tv.text=sb.toString()
}

fun throwIfNotNull(t:Any?){
    if(t!=null){
        throw ClassCastException()
    }
}
}
