/*
 * Wraps a response made of a status code, a status description and a list of DropDown entries
 * under ResultData, and makes it Parcelable so the list can move between Android components. The
 * Parcel constructor must read the int, the string and the typed list in the same order
 * writeToParcel writes them.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VehicleByOrgM(
   @SerializedName("StatusCode")
   var statusCode: Int = 0,
   @SerializedName("StatusDescription")
   var statusDescription: String? = "",
   @SerializedName("ResultData")
   var dropDownML: List<DropDown>? = null
) : Parcelable {
   /**
    * statusDescription can come back null even though it defaults to an empty string, and a null
    * list stays null.
    */
   constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString(),
      parcel.createTypedArrayList(DropDown.CREATOR)) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(statusCode)
      parcel.writeString(statusDescription)
      parcel.writeTypedList(dropDownML)
   }

   override fun describeContents(): Int {
      return 0
   }

   override fun toString(): String {
      return "VehicleByOrgM(statusCode=$statusCode, statusDescription=$statusDescription, dropDownML=$dropDownML)"
   }


   companion object CREATOR : Parcelable.Creator<VehicleByOrgM> {
      override fun createFromParcel(parcel: Parcel): VehicleByOrgM {
         return VehicleByOrgM(parcel)
      }

      override fun newArray(size: Int): Array<VehicleByOrgM?> {
         return arrayOfNulls(size)
      }
   }
}
