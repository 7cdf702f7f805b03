/*
 * Static wrappers that write a boolean or a boolean array into a PersistableBundle under the given
 * key; @DoNotInline keeps each call in its own method.
 */
package unnamed

import android.os.PersistableBundle
import androidx.annotation.DoNotInline

object PersistableBundleHelper {

    @JvmStatic
    @DoNotInline
    fun putBoolean2(persistableBundle: PersistableBundle, key: String?, value: Boolean) {
        persistableBundle.putBoolean(key, value)
    }

    @JvmStatic
    @DoNotInline
    fun putBooleanArray2(persistableBundle: PersistableBundle, key: String?, value: BooleanArray) {
        persistableBundle.putBooleanArray(key, value)
    }
}
