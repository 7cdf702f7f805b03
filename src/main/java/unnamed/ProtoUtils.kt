/*
 * Small independent helpers: reading a protobuf field as string, UTF-8-checked string or bytes,
 * naming four work states, adding offsets to library-computed sizes, reading an object wrapper
 * from a parcel, building strings, and setting FrameLayout params. They share no state; only the
 * Parcel and View helpers change their receivers.
 */
package unnamed

import android.os.Parcel
import android.view.View
import android.widget.FrameLayout

import androidx.datastore.preferences.protobuf.CodedInputStream

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.auth.zzeu
import com.google.android.gms.internal.clearcut.zzbn
import com.google.android.gms.internal.measurement.zzjf
import com.google.android.gms.internal.vision.zzii
import com.google.android.libraries.places.internal.zzabf
import com.google.common.collect.o3

import java.io.IOException

import kotlin.jvm.internal.Intrinsics

@Throws(IOException::class)
fun readFieldValue(type: Int, input: CodedInputStream): Any = when (type) {
    1 -> input.readString()
    2 -> input.readStringRequireUtf8()
    else -> input.readBytes()
}

@Throws(IOException::class)
fun readFieldValueTink(type: Int, input: com.google.crypto.tink.shaded.protobuf.CodedInputStream): Any = when (type) {
    1 -> input.readString()
    2 -> input.readStringRequireUtf8()
    else -> input.readBytes()
}

/**
 * Values 1 to 4 map to names; anything else gives the text "null", not a null reference, so 0
 * returns "null".
 */
fun workStateName(state: Int): String = when (state) {
    1 -> "IDLE"
    2 -> "QUEUING"
    3 -> "QUEUED"
    4 -> "RUNNING"
    else -> "null"
}

fun workStateLabel(state: Int): String = when (state) {
    1 -> "IDLE"
    2 -> "QUEUING"
    3 -> "QUEUED"
    4 -> "RUNNING"
    else -> "null"
}

fun visionSizePlus(value: Int, first: Int, second: Int, third: Int): Int = zzii.zzg(value) + first + second + third

fun clearcutSizePlus(value: Int, first: Int, second: Int, third: Int): Int = zzbn.zzt(value) + first + second + third

fun placesSizePlus(value: Int, first: Int, second: Int): Int = zzabf.zzA(value) + first + second

fun placesSizePlus(value: Int, first: Int, second: Int, third: Int): Int = zzabf.zzA(value) + first + second + third

/**
 * toString on a null receiver gives "null", so null.stringSizePlus(2) returns 6.
 */
fun String?.stringSizePlus(increment: Int): Int = toString().length + increment

fun Parcel.readObjectWrapper(): IObjectWrapper? {
    val binder = IObjectWrapper.Stub.asInterface(readStrongBinder())
    // The parcel is recycled after the binder is read, so callers must not touch it afterwards.
    recycle()
    return binder
}

fun <R> CharSequence.applyToCharAt(index: Int, transform: (Char) -> R): R = transform(this[index])

/**
 * StringBuilder(Int) treats the receiver as initial capacity, not content: 5.concatViaBuilder("a",
 * 3) gives "a3", and a negative receiver throws NegativeArraySizeException.
 */
fun Int.concatViaBuilder(second: String?, third: Int): String = StringBuilder(this).append(second).append(third).toString()

fun Int.concatViaBuilder(second: String?, third: Int, fourth: String?): String = StringBuilder(this).append(second).append(third).append(fourth).toString()

fun Int.concatViaBuilder(second: String?, third: Int, fourth: String?, fifth: Int): String = StringBuilder(this).append(second).append(third).append(fourth).append(fifth).toString()

fun Int.concatViaBuilder(
    second: String?,
    third: String?,
    fourth: String?,
    fifth: String?,
): String = StringBuilder(this).append(second).append(third).append(fourth).append(fifth).toString()

/**
 * Here the String receiver is the initial content: "x".concatViaBuilder(1, "y") gives "x1y".
 */
fun String.concatViaBuilder(second: Int, third: String?): String = StringBuilder(this).append(second).append(third).toString()

/**
 * The Int receiver is again only a capacity and never appears in the text.
 */
fun Int.builderWithStrings(second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
    StringBuilder(this).append(second).append(third).append(fourth).append(fifth)

fun String.builderWithInt(second: Int, third: String?): StringBuilder = StringBuilder(this).append(second).append(third)

/**
 * Example: angle π/2, scale 2, offset 1 gives 1 × 2 + 1 = 3.
 */
fun sinScaleOffset(angle: Double, scale: Double, offset: Double): Double = Math.sin(angle) * scale + offset

/**
 * Any kind other than 1 returns 1 without reading entry; kind 1 needs a non-null entry or throws
 * NullPointerException.
 */
fun intValueFor(kind: Int, entry: o3?): Int = if (kind != 1) 1 else entry!!.b

/**
 * Kind 1 reads d, any other kind reads c; a null entry yields 0 either way.
 */
fun longValueFor(kind: Int, entry: o3?): Long = if (kind != 1) firstLongOrZero(kind, entry) else secondLongOrZero(kind, entry)

fun secondLongOrZero(kind: Int, entry: o3?): Long = if (entry == null) 0L else entry.d

fun firstLongOrZero(kind: Int, entry: o3?): Long = if (entry == null) 0L else entry.c

/**
 * Throws ClassCastException for any non-null receiver; null passes silently.
 */
fun zzeu?.rejectNonNullAuth() {
    if (this != null) {
        throw ClassCastException()
    }
}

fun zzjf?.rejectNonNullMeasurement() {
    if (this != null) {
        throw ClassCastException()
    }
}

fun View?.setFixedLayoutSize(paramName: String?, width: Int, height: Int) {
    // A null receiver throws here with paramName, before the layout params are replaced.
    Intrinsics.checkParameterIsNotNull(this, paramName)
    this!!.layoutParams = FrameLayout.LayoutParams(width, height)
}

fun View?.setFixedLayoutSizeGravity(paramName: String?, width: Int, height: Int, gravity: Int) {
    Intrinsics.checkParameterIsNotNull(this, paramName)
    this!!.layoutParams = FrameLayout.LayoutParams(width, height, gravity)
}

fun applySizedLayoutParams(width: Int, height: Int, block: FrameLayout.LayoutParams.() -> Unit, view: View) {
    val params = FrameLayout.LayoutParams(width, height)
    // The block runs before assignment, so its changes reach the view in one layoutParams set.
    params.block()
    view.layoutParams = params
}

fun applyGravityLayoutParams(
    width: Int,
    height: Int,
    gravity: Int,
    block: FrameLayout.LayoutParams.() -> Unit,
    view: View,
) {
    val params = FrameLayout.LayoutParams(width, height, gravity)
    // Same as applySizedLayoutParams, with gravity fixed in the constructor before the block can
    // change it.
    params.block()
    view.layoutParams = params
}
