/*
 * Bundles many unrelated single-method callbacks into one class, and picks each call's behaviour
 * from the kind fixed at construction, so the same kind means different things depending on which
 * interface method runs. The callbacks follow redirects on transport retries, read Crashlytics
 * file JSON, turn SQLite cursors and databases into event-store values, read app and device facts
 * from a Context, evaluate easing curves and create data-binding listeners. kind is the only state
 * and is never reassigned. Kinds a method does not list fall to that method's else branch. In
 * apply, kind 13 builds its own kind 19 instance to read the cursor it opens.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader

import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.RetryStrategy
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.LibraryVersionComponent

import java.lang.ref.ReferenceQueue
import java.util.ArrayList

class CompositeDispatcher(val kind: Int) : Interpolator, JsonTransform, RetryStrategy<Any, Any>,
    TransportScheduleCallback, ObservableSource, LibraryVersionComponent.VersionExtractor<Any?>,
    ComponentRegistrarProcessor, Deferred.DeferredHandler<Any?>, BindingFactory {
    override fun shouldRetry(
        _httpRequest: Any,
        _response: Any
    ): Any? {
        // Both casts throw ClassCastException if the retry machinery passes other types.
        val httpRequest = _httpRequest as CctRequest
        val response = _response as BackendResponse
        val redirect = response.redirectUrl
        // With a redirect, returns a new request aimed at the redirect URL that keeps the original
        // body and API key; without one, returns null and no new request is produced.
        return if (redirect != null) {
            Logging.d(
                "CctTransportBackend", "Following redirect to: %s", redirect
            )
            CctRequest(response.redirectUrl, httpRequest.requestBody, httpRequest.apiKey)
        } else null
    }

    /**
     * Scheduling failures are ignored; the exception is neither logged nor rethrown.
     */
    override fun onSchedule(e: Exception?) {}

    /**
     * Kind 28 hands the whole reader to CrashlyticsReportJsonTransform.e; every other kind reads a
     * single file entry object itself.
     */
    override fun parseJson(reader: JsonReader): Any? {
        return when (kind) {
            28 -> CrashlyticsReportJsonTransform.e(reader)
            else -> {
                val encoder = CrashlyticsReportJsonTransform.a
                val builder: CrashlyticsReport.FilesPayload.File.Builder =
                    CrashlyticsReport.FilesPayload.File.builder()

                // Keys may come in any order: filename is taken as text, contents is Base64 text
                // decoded to bytes, and unknown keys are skipped, so
                // {"filename":"log","contents":"…","size":3} keeps only the first two fields.
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> builder.setFilename(
                            reader.nextString()
                        )
                        "contents" -> builder.setContents(
                            Base64.decode(
                                reader.nextString(), 2
                            )
                        )
                        else -> reader.skipValue()
                    }
                }
                // endObject consumes the closing brace, so the reader is positioned after this
                // object before the file is built.
                reader.endObject()
                builder.build()
            }
        }
    }

    /**
     * Each kind expects one input type (a database, a cursor or a Throwable), and the !!
     * dereferences throw NullPointerException on null input.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            12 -> {
                val db = t as SQLiteDatabase?
                val encoding = SQLiteEventStore.f
                // A null where clause deletes every row, so both tables are emptied and the result
                // is always null.
                db!!.delete("events", null, emptyArray<String>())
                db.delete("transport_contexts", null, emptyArray<String>())
                null
            }
            13 -> {
                val db = t as SQLiteDatabase
                val encoding = SQLiteEventStore.f
                // The join keeps only contexts referenced by at least one event, and distinct
                // removes repeats when a context has many events.
                val rawQuery = db.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    emptyArray<String>()
                )
                // The cursor is passed along with a kind 19 instance, whose apply branch reads
                // exactly this column layout into TransportContext objects.
                SQLiteEventStore.f(rawQuery, CompositeDispatcher(19))
            }
            // Kinds 14 and 16 never return a value; each wraps the incoming Throwable as the cause
            // of a SynchronizationException with a timeout message.
            14 -> {
                val encoding = SQLiteEventStore.f
                throw SynchronizationException(
                    "Timed out while trying to open db.", t as Throwable?
                )
            }
            15 -> {
                val cursor = t as Cursor?
                val encoding = SQLiteEventStore.f
                // Reads column 0 of the first row only; an empty cursor yields 0, whereas kind 20
                // yields null in the same case.
                if (cursor!!.moveToNext()) {
                    cursor.getLong(0)
                } else 0L
            }
            16 -> {
                val encoding = SQLiteEventStore.f
                throw SynchronizationException(
                    "Timed out while trying to acquire the lock.", t as Throwable?
                )
            }
            17 -> {
                val cursor = t as Cursor?
                val encoding = SQLiteEventStore.f
                // True when the cursor holds any row; the cursor position is not moved.
                cursor!!.count > 0
            }
            // Advances one row and reports whether a row was there, so an empty cursor gives
            // false.
            18 -> {
                val cursor = t as Cursor?
                cursor!!.moveToNext()
            }
            19 -> {
                val cursor = t as Cursor?
                val encoding = SQLiteEventStore.f
                val arrayList = ArrayList<TransportContext>()
                // Columns follow the kind 13 query: 1 is backend_name, 2 is priority and 3 is
                // extras; column 0, the id, is never read.
                while (cursor!!.moveToNext()) {
                    val priority1 = cursor.getInt(2)
                    // The stored int is mapped back to a priority value through PriorityMapping.
                    val priority2 = PriorityMapping.valueOf(priority1)
                    val builder: TransportContext.Builder =
                        TransportContext.builder().setBackendName(
                            cursor.getString(1)
                        ).setPriority(priority2)
                    // A null extras column stays null instead of being decoded, so contexts
                    // without extras are built with none.
                    val string = cursor.getString(3)
                    arrayList.add(
                        builder.setExtras(
                            if (string == null) null else Base64.decode(
                                string, 0
                            )
                        ).build()
                    )
                }
                arrayList
            }
            20 -> {
                val cursor = t as Cursor?
                val encoding = SQLiteEventStore.f
                if (cursor!!.moveToNext()) {
                    cursor.getLong(0)
                } else null
            }
            else -> {
                // Concatenates the blob in column 0 of every row, in cursor order. The first pass
                // collects the blocks and totals their size, and the second copies each block at a
                // running offset. With blocks of 3 and 5 bytes the result holds 8 bytes and the
                // second block starts at offset 3; an empty cursor gives an empty array.
                val cursor = t as Cursor?
                val encoding = SQLiteEventStore.f
                var offset = 0
                val blocks: MutableList<ByteArray> = ArrayList()
                var numBytes = 0
                while (cursor!!.moveToNext()) {
                    val bs = cursor.getBlob(0)
                    blocks.add(bs)
                    numBytes += bs.size
                }
                val joinedBlock = ByteArray(numBytes)
                for (i in 0 until blocks.size) {
                    val block = blocks[i]
                    System.arraycopy(
                        block, 0, joinedBlock, offset, block.size
                    )
                    offset += block.size
                }
                joinedBlock
            }
        }
    }

    /**
     * Each kind reads one fact from a Context and returns an empty string when that fact is
     * unavailable; a null source throws.
     */
    override fun extract(source: Any?): String? {
        return when (kind) {
            24 -> {
                // Features are tested in the order television, watch, automotive, embedded, and
                // the first match wins, so a device reporting both watch and automotive yields
                // watch.
                val context = source as Context?
                if (context!!.packageManager.hasSystemFeature("android.hardware.type.television")) "tv" else if (context.packageManager.hasSystemFeature(
                        "android.hardware.type.watch"
                    )
                ) "watch" else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto" else if (context.packageManager.hasSystemFeature(
                        "android.hardware.type.embedded"
                    )
                ) "embedded" else ""
            }
            23 -> {
                // The SDK level becomes decimal text, for example 21 becomes "21"; kind 22 does
                // the same with targetSdkVersion.
                val applicationInfo: ApplicationInfo? = (source as Context?)!!.applicationInfo
                if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }
            22 -> {
                val applicationInfo: ApplicationInfo? = (source as Context?)!!.applicationInfo
                if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            else -> {
                // With no recorded installer the result is empty; otherwise the installer name
                // passes through FirebaseCommonRegistrar.a before it is returned.
                val context = source as Context?
                val installerPackageName = context!!.packageManager.getInstallerPackageName(
                    context.packageName
                )
                if (installerPackageName != null) FirebaseCommonRegistrar.a(
                    installerPackageName
                ) else ""
            }
        }
    }

    override fun processRegistrar(
        registrar: ComponentRegistrar?
    ): List<Component<*>> {
        // Every kind returns the registrar's own component list unchanged; a null registrar
        // throws.
        return when (kind) {
            else -> registrar!!.components
        }
    }

    override fun handle(provider: Provider<Any?>) {}

    /**
     * Kinds 2 to 7 select a named curve and every other kind uses a fixed spline; the fraction is
     * evaluated in double precision and narrowed back to Float.
     */
    override fun getInterpolation(f: Float): Float {
        return when (kind) {
            2 -> Easing.getInterpolator("standard").get(f.toDouble()).toFloat()
            3 -> Easing.getInterpolator("accelerate").get(f.toDouble()).toFloat()
            4 -> Easing.getInterpolator("decelerate").get(f.toDouble()).toFloat()
            5 -> Easing.getInterpolator("linear").get(f.toDouble()).toFloat()
            6 -> Easing.getInterpolator("anticipate").get(f.toDouble()).toFloat()
            7 -> Easing.getInterpolator("overshoot").get(f.toDouble()).toFloat()
            else -> Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)")
                .get(f.toDouble()).toFloat()
        }
    }

    override fun createListener(binding: ViewDataBinding, localFieldId: Int, referenceQueue: ReferenceQueue<ViewDataBinding>): ListenerHolder {
        // Ignores kind: each call builds a new StateFlowListener and returns only its listener.
        return ViewDataBindingKtx.StateFlowListener(binding, localFieldId, referenceQueue).listener
    }
}
