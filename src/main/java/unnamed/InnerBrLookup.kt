package unnamed

import android.util.SparseArray

/**
 * Data binding's BR id to name table for DataBinderMapperImpl.convertBrIdToString. The app's BR
 * declares only _all (id 0).
 */
object InnerBrLookup {
    @JvmField
    val sKeys: SparseArray<String> = SparseArray<String>(1).apply {
        put(0, "_all")
    }
}
