/*
 * Serves as both a Room City row and a Gson response envelope. The constructor fields carry the
 * list, status code and description, and @Ignore keeps them out of the table, while the body
 * properties map JSON keys to columns. Because it is a data class, equals, hashCode and copy use
 * only the three constructor fields, not cityId, cityName or stateId.
 */
package com.mivora.msbtrack.network.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "City")
data class CityModel  (
        @Ignore var cityModel : List<CityModel> ? = null,
        @Ignore var statusCode : Int? = null,
        @Ignore @SerializedName("description") var statusDescription: String? = null
){
   @PrimaryKey(autoGenerate = false)
   @SerializedName("cityId")
   var cityId: Int? = null
   @SerializedName("cityName")
   @ColumnInfo(name = "city_name")
   var cityName: String? = null
   @SerializedName("stateId")
   @ColumnInfo(name = "state_id")
   var stateId: Int? = null

   override fun toString(): String {
      // A null name yields the text "null".
      return cityName.toString()
   }
}
