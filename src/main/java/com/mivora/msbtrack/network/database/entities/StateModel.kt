/*
 * Maps a State row keyed by stateId and linked to its country through country_id, the column
 * StateDao filters on. The ignored constructor fields hold a Gson response's list, status code and
 * description. As a plain class it compares by identity, unlike the data-class city and country
 * models.
 */
package com.mivora.msbtrack.network.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "State")
class StateModel(
        @Ignore var stateModel : List<StateModel> ? = null,
        @Ignore var statusCode : Int? = null,
        @Ignore var description: String? = null
){

    @SerializedName("countryId")
    @ColumnInfo(name = "country_id")
    var countryId: Int? = null
    @PrimaryKey(autoGenerate = false)
    @SerializedName("stateId")
    var stateId: Int? = null
    @SerializedName("stateName")
    @ColumnInfo(name = "state_name")
    var stateName: String? = null

    override fun toString(): String {
        // A null name prints as "null".
        return stateName.toString()
    }

}
