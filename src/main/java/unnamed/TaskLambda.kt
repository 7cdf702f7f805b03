/*
 * Packs many unrelated one-argument callbacks into one function class. The integer selector picks
 * a branch, and owner and payload hold the captured objects, which each branch casts back to the
 * type it expects. invoke(Any?) handles most selectors itself and hands the rest to helpers:
 * database inserts for 3 and 7 to 9, camera moves for 4 and 5, class-descriptor lookup for 14. Any
 * selector it doesn't list goes to the Throwable overload, which acts as a completion or
 * cancellation handler. If owner or payload has the wrong type for the selector, the first cast
 * throws.
 */
package unnamed

import android.content.DialogInterface
import android.location.Location
import androidx.arch.core.util.Function
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivora.msbtrack.network.database.entities.CityModel
import com.mivora.msbtrack.network.database.entities.CountryModel
import com.mivora.msbtrack.network.database.entities.StateModel
import com.mivora.msbtrack.network.model.LineChartModel
import com.mivora.msbtrack.ui.admin_dashboard.AdminDashboardViewModel
import com.mivora.msbtrack.ui.driver.LiveTrackingDriver
import com.mivora.msbtrack.ui.navigation.LiveTrackingGoogleMap
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.ui.navigation.NavigationViewModel
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.resolveAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.sequences.generateSequence
import kotlin.sequences.map
import kotlin.sequences.toMutableList
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.sync.MutexImpl
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Function object whose behaviour is chosen by [selector]; [owner] and [payload] are the captured values.
 */
class TaskLambda(
    @JvmField val selector: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Returns Unit from the side-effect branches and a computed value from branches 10 to 15, so
     * callers must pass the argument type that the selector expects.
     */
    override operator fun invoke(value: Any?): Any? {
        when (selector) {
            // Maps the incoming value through a Kotlin function and publishes the result as the
            // MediatorLiveData's value, which LiveData only allows on the main thread.
            0 -> {
                (owner as MediatorLiveData<Any?>).value =
                    (payload as (Any?) -> Any?).invoke(value)
                return Unit
            }

            // Same as selector 0, except payload is an androidx Function, so apply rather than
            // invoke computes the new value.
            1 -> {
                (owner as MediatorLiveData<Any?>).value =
                    (payload as Function<Any?, Any?>).apply(value)
                return Unit
            }

            // Selector 9 reaches the state-table branch of insertIntoDatabase through its else
            // case; the async context is cast but not otherwise used.
            3, 7, 8, 9 -> {
                insertIntoDatabase(value as AnkoAsyncContext<*>)
                return Unit
            }

            // Selector 4 drives the LiveTrackingDriver branch at zoom 8, and 5 falls to the
            // LiveTrackingGoogleMap branch at zoom 10.
            4, 5 -> {
                moveCameraToLocation(value as Location?)
                return Unit
            }

            // Fills an Anko alert with remote-config strings. Because it is not cancelable, back
            // presses and outside taps don't close it, and the update button, bound to the
            // NavigationActivity with code 2, remains the exit.
            6 -> {
                (value as AlertBuilder<DialogInterface>).run {
                    (owner as FirebaseRemoteConfig).run {
                        title = getString("welcome_message_title")
                        message = getString("welcome_message")
                        isCancelable = false
                        positiveButton(
                            getString("btn_update"),
                            DialogClickListener(payload as NavigationActivity, 2)
                        )
                    }
                }
                return Unit
            }

            // If the payload function already carries the requested name, it alone is returned.
            // Otherwise the result is the class's own methods of that name followed by those found
            // in supertypes.
            10 -> {
                val n = value as Name
                val f = payload as SimpleFunctionDescriptor
                return with(owner as LazyJavaClassMemberScope) {
                    if (f.name == n)
                        listOf(f)
                    else
                        searchMethodsByNameWithoutBuiltinMagic(n) +
                                searchMethodsInSupertypesWithoutBuiltinMagic(n)
                }
            }

            11 -> {
                val name = value as Name
                val context = payload as LazyJavaResolverContext
                return with(owner as LazyJavaClassMemberScope) {
                    when {
                        // A name outside k() is looked up in l(); a hit becomes a synthetic enum
                        // entry descriptor, and a miss yields null. A name inside k() is treated
                        // as a nested class, and classId!! throws when the owner has no class id.
                        name !in k() -> l()[name]?.let { field ->
                            EnumEntrySyntheticClassDescriptor.create(
                                context.storageManager,
                                ownerDescriptor,
                                name,
                                context.storageManager.createLazyValue(HmacDrbgRng(0, this@TaskLambda)),
                                context.resolveAnnotations(field),
                                context.components.sourceElementFactory.source(field)
                            )
                        }
                        else ->
                            context.components
                                .finder
                                .findClass(ownerDescriptor.classId!!.createNestedClassId(name))
                                ?.let { javaClass ->
                                    LazyJavaClassDescriptor(
                                        context,
                                        ownerDescriptor,
                                        javaClass
                                    ).apply {
                                        // Registers every newly built nested-class descriptor with
                                        // the tracker as soon as it is created.
                                        context.components.javaClassesTracker.reportClass(this)
                                    }
                                }
                    }
                }
            }

            // Resolves one top-level class of this package: it searches for a Kotlin binary class
            // first, by the known Java class if there is one, otherwise by class id, and then
            // falls back to a Java class descriptor.
            12 -> {
                val p = value as NamedJavaClass
                val s = owner as LazyJavaPackageScope
                val context = payload as LazyJavaResolverContext
                return with(context) {
                    val classId = ClassId(s.ownerDescriptor.fqName, p.name)
                    val knownClass = p.javaClass
                    val kotlinClass = if (knownClass != null)
                        components.kotlinClassFinder.findKotlinClass(knownClass)
                    else
                        components.kotlinClassFinder.findKotlinClass(classId)
                    val foundClassId = kotlinClass?.classId
                    // A Kotlin class that turns out to be nested or local is not a direct member
                    // of this package, so the lookup returns null instead of a descriptor.
                    if (foundClassId != null && (foundClassId.isNestedClass || foundClassId.isLocal)) {
                        null
                    } else when (val result = s.resolveKotlinBinaryClass(kotlinClass)) {
                        is LazyJavaPackageScope.KotlinClassLookupResult.Found -> result.descriptor
                        is LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass -> null
                        is LazyJavaPackageScope.KotlinClassLookupResult.NotFound -> {
                            // Falls back to the finder by class id only when the request did not
                            // already carry a Java class.
                            val javaClass = knownClass ?: components.finder.findClass(classId)
                            // A light class of binary origin must have a Kotlin binary behind it.
                            // Reaching this point means both Kotlin lookups failed, so it throws
                            // with both lookup results in the message.
                            if (javaClass != null && javaClass.lightClassOriginKind == LightClassOriginKind.BINARY) {
                                throw IllegalStateException(
                                    "Couldn't find kotlin binary class for light class created by kotlin binary file\n" +
                                            "JavaClass: $javaClass\n" +
                                            "ClassId: $classId\n" +
                                            "findKotlinClass(JavaClass) = " +
                                            components.kotlinClassFinder.findKotlinClass(javaClass) +
                                            "\nfindKotlinClass(ClassId) = " +
                                            components.kotlinClassFinder.findKotlinClass(classId) + "\n"
                                )
                            }
                            val fqName = javaClass?.fqName
                            // Accepts only a class whose parent package equals this scope's
                            // package. For example, in scope a.b the class a.b.C passes, while
                            // a.b.c.D or a root name gives null.
                            if (javaClass != null && fqName != null && !fqName.isRoot &&
                                fqName.parent() == s.ownerDescriptor.fqName
                            ) {
                                LazyJavaClassDescriptor(context, s.ownerDescriptor, javaClass)
                                    .apply {
                                        context.components.javaClassesTracker.reportClass(this)
                                    }
                            } else null
                        }
                    }
                }
            }

            // Returns the stored qualifiers for a type index, or the payload function's result
            // when the map has no entry. A stored null also falls through to the function.
            13 -> {
                val index = (value as Number).toInt()
                return (owner as TypeEnhancementInfo).map[index]
                    ?: ((payload as (Int) -> JavaTypeQualifiers?)(index))
            }

            // The value is an index into the deserializer's name table.
            14 -> return resolveClassDescriptor((value as Number).toInt())

            15 -> {
                // The BooleanRef is shared across calls, so only one element is dropped per ref.
                // Filtering [x, y, x] against x keeps [y, x].
                val r = owner as Ref.BooleanRef
                // Lets every element through except the first one equal to the payload.
                var keep = true
                if (!r.element && value == payload) {
                    r.element = true
                    keep = false
                }
                return keep
            }

            else -> {
                // All remaining selectors, including 2 and 16 and up, are handled as completion
                // callbacks taking a nullable Throwable.
                invoke(value as Throwable?)
                return Unit
            }
        }
    }

    /**
     * No branch reads the throwable; only the selector decides what runs.
     */
    fun invoke(throwable: Throwable?) {
        when (selector) {
            2 -> {
                (payload as Job).cancel()
            }

            16 -> (owner as HandlerContext).b.removeCallbacks(payload as Runnable)
            // The takeIf guard skips the cancel when the job is already completed or cancelled.
            17 -> (owner as CompletableJob)
                .takeIf(Job::isActive)
                ?.cancel(AbortFlowException(payload as FlowCollector<*>))
            18 -> {
                val future = owner as CompletableFuture<Any?>
                try {
                    // getCompleted throws if the Deferred failed or hasn't finished. The catch
                    // turns that into exceptional completion, so the future is settled on either
                    // path.
                    future.complete((payload as Deferred<Any?>).getCompleted())
                } catch (t: Throwable) {
                    future.completeExceptionally(t)
                }
            }
            // Cancels without interrupting, then clears cont on the payload so it no longer holds
            // a reference.
            19 -> {
                (owner as CompletableFuture<*>).cancel(false)
                (payload as Continuation2).cont = null
            }
            else -> (owner as MutexImpl).unlock(payload)
        }
    }

    /**
     * Asks notFoundClasses for the class at name index i, supplying one argument count per nesting
     * level of its class id.
     */
    fun resolveClassDescriptor(i: Int): ClassDescriptor {
        val deserializer = owner as TypeDeserializer
        val classId = deserializer.d.nameResolver.getClassId(i)
        // Starts at the payload type, steps through the chain that TypeStepLambda yields, and
        // records each step's argument count.
        val list = generateSequence(payload as ProtoBuf.Type, TypeStepLambda(1, this))
            .map(ProtoBuf.Type::getArgumentCount)
            .toMutableList()
        // Depth of the class id: the class itself plus all its outer classes.
        val it = generateSequence(classId, ClassId::outerClassId).iterator()
        var i = 0
        while (it.hasNext()) {
            it.next()
            i++
        }
        // Pads missing levels with zero. For class A.B.C the depth is 3, so counts [2] become [2,
        // 0, 0].
        while (list.size < i) list.add(0)
        return deserializer.d.components.notFoundClasses.getClass(classId, list)
    }

    /**
     * Stores the new location on the tracking screen and centres the map on it. A null location,
     * or an exception, moves the map to a fixed fallback coordinate instead.
     */
    fun moveCameraToLocation(location: Location?) {
        when (selector) {
            // Here the map is nullable, so when there is no map the camera move is simply skipped.
            4 -> try {
                if (location != null) {
                    (owner as LiveTrackingDriver).apply { this.lastLocation = location }
                    val update = location.run {
                        CameraUpdateFactory
                            .newLatLngZoom(LatLng(latitude, longitude), 8f)
                    }
                    (payload as GoogleMap?)?.moveCamera(update)
                } else CameraUpdateFactory.newLatLngZoom(LatLng(23.0268892, 72.5081456), 8f)
                    .run {
                        (payload as GoogleMap?)?.moveCamera(this)
                    }
            } catch (ex: Exception) {
                ex.toString()
                // Recovers from any failure above by moving to the same fallback coordinate at
                // zoom 8.
                CameraUpdateFactory.newLatLngZoom(LatLng(23.0268892, 72.5081456), 8f)
                    .run {
                        (payload as GoogleMap?)?.moveCamera(this)
                    }
            }
            else -> try {
                // Clears everything drawn on the map before moving, so each location update starts
                // from an empty map.
                if (location != null) {
                    (owner as LiveTrackingGoogleMap)
                        .apply { this.lastLocation = location }
                    (payload as GoogleMap).clear()
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(location.latitude, location.longitude),
                        10f
                    )
                        .run {
                            (payload as GoogleMap).moveCamera(this)
                        }
                } else CameraUpdateFactory.newLatLngZoom(LatLng(23.0268892, 72.5081456), 10f)
                    .run {
                        (payload as GoogleMap).moveCamera(this)
                    }
            } catch (ex: Exception) {
                ex.toString()
                // The catch path moves to the fallback coordinate at zoom 10, matching the
                // null-location case.
                CameraUpdateFactory.newLatLngZoom(LatLng(23.0268892, 72.5081456), 10f).run {
                    (payload as GoogleMap).moveCamera(this)
                }
            }
        }
    }

    /**
     * Writes the payload's rows through the DAO that the selector chooses; the async context
     * itself is not used.
     */
    fun insertIntoDatabase(context: AnkoAsyncContext<*>) {
        when (selector) {
            3 -> {
                // Selector 3 stores the line-chart entries in the distance chart table.
                val dao = (owner as AdminDashboardViewModel).vtsDatabase.distanceChartDao()
                val list = (payload as LineChartModel).lineChartModelList as MutableList?
                dao.insertAll(list!!)
            }
            // Selector 7 stores cities, 8 stores countries, and any other selector that reaches
            // here stores states.
            7 -> (owner as NavigationViewModel).vtsDatabase
                .cityDao().insertAll((payload as CityModel).cityModel)
            8 -> (owner as NavigationViewModel).vtsDatabase
                .countryDao().insertAll((payload as CountryModel).countryModel)
            else -> (owner as NavigationViewModel).vtsDatabase
                .stateDao().insertAll((payload as StateModel).stateModel)
        }
    }
}
