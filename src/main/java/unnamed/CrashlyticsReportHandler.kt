/*
 * Decodes pieces of Crashlytics reports from JSON, turns objects into bytes for data transport,
 * finishes Task continuations and listens for activity results and failures, with the integer id
 * choosing the branch in each of these callbacks. Because id is fixed at construction and never
 * changes, one instance keeps the same behaviour in every method. In read, ids 0, 4, 5 and 6 build
 * report objects field by field, while the other ids pass the reader to the transform's helpers;
 * id 5 creates a second instance with id 7 for its frames.
 */
package unnamed

import android.util.Base64
import android.util.JsonReader
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.io.IOException
import java.nio.charset.Charset

class CrashlyticsReportHandler(val id: Int) :
    BindingFactory,
    Transformer<Any?, Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    OnFailureListener,
    ActivityResultCallback<ActivityResult> {
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): Any? {
        // Ids 1 and 2 share one helper, and any id not listed here, say 8, reads through the same
        // helper as 7.
        when (id) {
            7 -> return CrashlyticsReportJsonTransform.a(jsonReader)
            1 -> return CrashlyticsReportJsonTransform.b(jsonReader)
            5 -> {
                // Builds one thread from a JSON object; the reader must be positioned at that
                // object's opening brace, since beginObject comes first.
                val builder: CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder =
                    CrashlyticsReport.Session.Event.Application.Execution.Thread.builder()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    // Each known key consumes its value with the matching next call and every
                    // other key is skipped, so nextName always meets a name; a repeated key just
                    // calls its setter again. For frames, a new instance with id 7 is handed to
                    // the helper along with the reader.
                    when (jsonReader.nextName()) {
                        "frames" -> builder.setFrames(
                            CrashlyticsReportJsonTransform.d(
                                jsonReader,
                                CrashlyticsReportHandler(7)
                            )
                        )
                        "name" -> builder.setName(jsonReader.nextString())
                        "importance" -> builder.setImportance(
                            jsonReader.nextInt()
                        )
                        else -> jsonReader.skipValue()
                    }
                }
                // Consuming the closing brace leaves the reader on the token after this object,
                // where the caller continues.
                jsonReader.endObject()
                return builder.build()
            }
            2 -> return CrashlyticsReportJsonTransform.b(jsonReader)
            6 -> {
                val builder: CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.Builder =
                    CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    // The uuid is a Base64 string decoded with flag 2, Base64.NO_WRAP, so a
                    // malformed string makes decode throw IllegalArgumentException out of read;
                    // size and baseAddress are read as longs, so a non-numeric value throws
                    // NumberFormatException.
                    when (jsonReader.nextName()) {
                        "name" -> builder.setName(jsonReader.nextString())
                        "size" -> builder.setSize(jsonReader.nextLong())
                        "uuid" -> builder.setUuidFromUtf8Bytes(
                            Base64.decode(
                                jsonReader.nextString(),
                                2
                            )
                        )
                        "baseAddress" -> builder.setBaseAddress(
                            jsonReader.nextLong()
                        )
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                return builder.build()
            }
            0 -> {
                // A rollout assignment holds one nested object, rolloutVariant, which is read
                // inline with its own builder.
                val builder: CrashlyticsReport.Session.Event.RolloutAssignment.Builder =
                    CrashlyticsReport.Session.Event.RolloutAssignment.builder()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "parameterKey" -> builder.setParameterKey(jsonReader.nextString())
                        "templateVersion" -> builder.setTemplateVersion(jsonReader.nextLong())
                        "rolloutVariant" -> {
                            val variantBuilder: CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant.Builder =
                                CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant.builder()
                            jsonReader.beginObject()
                            while (jsonReader.hasNext()) {
                                when (jsonReader.nextName()) {
                                    "variantId" -> variantBuilder.setVariantId(
                                        jsonReader.nextString()
                                    )
                                    "rolloutId" -> variantBuilder.setRolloutId(
                                        jsonReader.nextString()
                                    )
                                    else -> jsonReader.skipValue()
                                }
                            }
                            // Closing the nested object here keeps the outer loop aligned; without
                            // it the outer hasNext would see the variant's end, stop early and
                            // leave later outer keys unread.
                            jsonReader.endObject()
                            builder.setRolloutVariant(
                                variantBuilder.build()
                            )
                        }
                        "parameterValue" -> builder.setParameterValue(jsonReader.nextString())
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                return builder.build()
            }
            3 -> return CrashlyticsReportJsonTransform.g(jsonReader)
            4 -> {
                // Per-architecture build id mapping, read with the same loop; all three fields are
                // strings.
                val builder: CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.Builder =
                    CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.builder()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "libraryName" -> builder.setLibraryName(
                            jsonReader.nextString()
                        )
                        "arch" -> builder.setArch(
                            jsonReader.nextString()
                        )
                        "buildId" -> builder.setBuildId(
                            jsonReader.nextString()
                        )
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                return builder.build()
            }
            else -> return CrashlyticsReportJsonTransform.a(jsonReader)
        }
    }

    /**
     * Id 9 turns a CrashlyticsReport into JSON through reportToJson on the object in the sender's
     * c and returns it as UTF-8 bytes; any other id expects a MessagingClientEventExtension and
     * returns its toByteArray result. Passing the wrong type for the id throws ClassCastException.
     */
    override fun apply(`object`: Any?): Any? {
        return if (id == 9) {
            DataTransportCrashlyticsReportSender.c.reportToJson(`object` as CrashlyticsReport)
                .toByteArray(Charset.forName("UTF-8"))
        } else (`object` as MessagingClientEventExtension).toByteArray()
    }

    /**
     * All branches return an already completed Task holding null. The casts only check the type
     * expected for the id: a mismatched non-null result throws ClassCastException, while null
     * passes because the target types are nullable.
     */
    override fun then(result: Any?): Task<Any?> {
        when (id) {
            13 -> {
                result as ConfigFetchHandler.FetchResponse?
                return Tasks.forResult(null)
            }
            12 -> {
                result as ConfigContainer?
                return Tasks.forResult(null)
            }
            else -> {
                result as ConfigFetchHandler.FetchResponse?
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * The task is not inspected; this continuation always yields 403.
     */
    override fun then(task: Task<Any?>): Any? {
        return 403
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // -1 is Activity.RESULT_OK, so only a successful result has its Intent logged at error
        // level under the tag Testing; other codes are ignored.
        if (activityResult.getResultCode() == -1) {
            Log.e("Testing", activityResult.getData().toString())
        }
    }

    override fun onFailure(exception: Exception) {
        // Failures are ignored.
    }
}
