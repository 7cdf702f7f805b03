/*
 * Keeps the two given hash maps, uncopied, as read-only Map fields exposed directly to Java.
 */
package unnamed

class PropertyMetadata(memberAnnotations: HashMap<*, *>, propertyConstants: HashMap<*, *>) {
    @JvmField
    val memberAnnotations: Map<*, *> = memberAnnotations

    @JvmField
    val propertyConstants: Map<*, *> = propertyConstants
}
