/*
 * Wraps a mutable map and forwards every map call to it; find falls back to defaultValueFunction
 * for an absent key without storing the result.
 */
package unnamed

class DefaultValueMap<K : Any, V>( override val map: MutableMap<K, V>,
                                   val defaultValueFunction: (K) -> V ) : MutableMap<K, V> by map, MapAccessor<K, V>
{
    override fun find( name: K ): V
    {
        val value = map[ name ]
        // A key stored with a null value returns null; only a key that is absent reaches the
        // default.
        return if( value == null && name !in map )
        {
            defaultValueFunction( name )
        }
        else
        {
            @Suppress("UNCHECKED_CAST")
            value as V
        }
    }

    override fun equals( other: Any? ): Boolean = map.equals( other )

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()
}
