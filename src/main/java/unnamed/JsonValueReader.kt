/*
 * Reads the remaining items of the current JSON container from a Klaxon reader: kind 0 builds a
 * list, any other kind builds a JsonObject. Each value comes from the reader's a method, and
 * reading stops once hasNext reports no more items.
 */
package unnamed

import com.beust.klaxon.JsonObject
import com.beust.klaxon.JsonParsingException
import com.beust.klaxon.JsonReader

class JsonValueReader(val reader:com.beust.klaxon.JsonReader,
val kind:Int):Function0<Any> {
    override fun invoke(): Any {
        return  when(kind)
        {
            0->{
                var array = java.util.ArrayList<Any>()
                while(reader.hasNext()) {
                    val nextToken = reader.a()
                    val value = nextToken as? Any
                    // A null token fails the cast, so a JSON null raises JsonParsingException
                    // instead of being stored.
                    if (value != null) {
                        array.add(value)
                    } else {
                        throw JsonParsingException("Next token is not a ${Any::class.java.simpleName}: ${nextToken}")
                    }
                }
                array
            }
            else->{
                var map = JsonObject()
                while(reader.hasNext()) {
                    // Each entry reads its name before its value; a repeated key overwrites the
                    // earlier value in the map.
                    val key = reader.nextName()
                    val nextToken = reader.a()
                    val value = nextToken as? Any
                    if (value != null) {
                        map.put(key, value)
                    } else {
                        throw JsonParsingException("Next token is not a ${Any::class.java.simpleName}: ${nextToken}")
                    }
                }
                map
            }
        }
    }
}
