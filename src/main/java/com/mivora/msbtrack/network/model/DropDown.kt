/*
 * Carries one id-and-name option plus status fields from a network response, and passes it between
 * Android components through a Parcel that is written and read in one fixed order.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DropDown constructor(var dropDown: DropDown? = null,
                                var statusCode: Int = 0,
                                var statusDescription: String? = ""): Parcelable {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore id and name.
     */
    @SerializedName("id")

    var id:Long=0
    @SerializedName("name")
    var name:String? = ""
    /**
     * Reads back in writeToParcel's exact order; reordering either side misaligns every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RelayVehicleM::class.java.classLoader),
        parcel.readInt(),
        parcel.readString()
    ) {
        id = parcel.readLong()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dropDown, flags)
        parcel.writeInt(statusCode)
        parcel.writeString(statusDescription)
        parcel.writeLong(id)
        parcel.writeString(name)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DropDown> {
        override fun createFromParcel(parcel: Parcel): DropDown {
            return DropDown(parcel)
        }

        override fun newArray(size: Int): Array<DropDown?> {
            return arrayOfNulls(size)
        }
    }

}
