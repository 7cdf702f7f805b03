package unnamed

import java.lang.ref.WeakReference

/** Key that weakly holds a class loader and compares it by identity. */
class ClassLoaderKey(classLoader: ClassLoader) {
    @JvmField
    val loaderRef: WeakReference<ClassLoader> = WeakReference(classLoader)

    @JvmField
    val identityHash: Int = System.identityHashCode(classLoader)

    /**
     * Once both loaders are collected, any two such keys compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()

    /**
     * Fixed at construction, so the hash stays stable after the loader is collected.
     */
    override fun hashCode(): Int = identityHash

    override fun toString(): String = loaderRef.get()?.toString() ?: "<null>"
}
