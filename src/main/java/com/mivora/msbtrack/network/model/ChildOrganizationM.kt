/*
 * Describes one organization with id, name and logo as Gson reads them from JSON, plus an optional
 * list of child organizations of the same type, so a tree of organizations can be held and passed
 * between Android components as a Parcelable.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName

data class ChildOrganizationM(
    @Ignore
    var childOrganizationMList: List<ChildOrganizationM>? = null,
) : Parcelable {
    @SerializedName("orgId")
    var orgId: Long = 0

    @SerializedName("orgName")
    var orgName: String? = ""

    @SerializedName("orgLogo")
    var orgLogo: String? = ""

    /**
     * Reads in exactly the order writeToParcel writes: the child list first, rebuilt recursively
     * through CREATOR, then name, logo and id.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CREATOR)
    ) {
        orgName = parcel.readString()
        orgLogo = parcel.readString()
        orgId = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(childOrganizationMList)
        parcel.writeString(orgName)
        parcel.writeString(orgLogo)
        parcel.writeLong(orgId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildOrganizationM> {
        override fun createFromParcel(parcel: Parcel): ChildOrganizationM {
            return ChildOrganizationM(parcel)
        }

        override fun newArray(size: Int): Array<ChildOrganizationM?> {
            return arrayOfNulls(size)
        }
    }
}
