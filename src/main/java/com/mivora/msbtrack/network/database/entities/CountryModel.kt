/*
 * Maps one Country row and doubles as the Gson envelope for a country list with a status code and
 * description, which @Ignore keeps out of the table. The data-class equals and hashCode use only
 * countryModel, the single primary-constructor field.
 */
package com.mivora.msbtrack.network.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "Country")
   data class CountryModel (
        @Ignore var countryModel : List<CountryModel> ? = null
) {
    @PrimaryKey(autoGenerate = false)
    @SerializedName("countryId")
    var countryId: Int? = null
    @SerializedName("countryName")
    @ColumnInfo(name = "country_name")
    var countryName: String? = null
    @Ignore var statusCode : Int? = null
    @Ignore @SerializedName("description") var statusDescription: String? = null

    /**
     * Delegates to the primary constructor, then sets all three wrapper fields. Status values left
     * out default to 0 and an empty description here, while the field initializers above leave
     * them null.
     */
    constructor(
        countryModel: List<CountryModel>? = null,
        statusCode: Int? = 0,
        statusDescription: String? = ""
    ) : this(countryModel) {
        this.countryModel = countryModel
        this.statusCode = statusCode
        this.statusDescription = statusDescription
    }

    override fun toString(): String {
        // Prints "null" when countryName is unset.
        return countryName.toString()
    }

}
