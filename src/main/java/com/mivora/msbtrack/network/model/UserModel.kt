/*
 * Holds a user's profile and organization settings, read from the JSON keys named in the
 * annotations, and makes it Parcelable so Android components can pass it along. Only the three
 * constructor properties take part in the data-class equality, hash and copy. Every other field
 * lives in the body. A Parcel has no field names, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. CREATOR rebuilds an instance from that stream.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * userModel nests another instance of the same type, so parceling recurses through it. The
 * no-argument form leaves all three constructor values null.
 */
data class UserModel(
        var userModel: UserModel? = null,
        var statusCode: Int? = null,
        var description: String? = null
) : Parcelable {
    /**
     * studentId is declared first but parceled second to last, just before isOTPVerification; its
     * slot in the stream is fixed by writeToParcel, not by where it is declared.
     */
    @SerializedName("StudentId")
    var studentId: String? = null

    @SerializedName("isOTPVerification")
    var isOTPVerification: Boolean = false

    @SerializedName("userId")
    var userID: String? = null

    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("bearerToken")
    var token: String? = null

    @SerializedName("URL")
    var url: String? = null

    @SerializedName("organizationName")
    var organizationName: String? = null

    @SerializedName("organizationLogo")
    var organizationLogo: String? = null

    @SerializedName("userLogo")
    var userLogo: String? = null

    @SerializedName("role")
    var role: Int = 2

    @SerializedName("privacyPolicy_URL")
    var privacyPolicyUrl: String? = null

    @SerializedName("About_URL")
    var aboutUrl: String? = null

    @SerializedName("Statistics_URL")
    var statisticsUrl: String? = null

    @SerializedName("terms_URL")
    var termsofservice: String? = null

    @SerializedName("organizationId")
    var orgId: Int = 0

    @SerializedName("History_URL")
    var historyTrackingUrl: String? = null

    @SerializedName("Tips_URL")
    var tips_URL: String? = null

    @SerializedName("News_URL")
    var news_URL: String? = null

    /**
     * This is a nullable Boolean, so it is parceled with writeValue rather than as a byte, which
     * keeps null distinct from false.
     */
    @SerializedName("isAttendance")
    var showAttendance: Boolean? = false


    @SerializedName("contactNo")
    var contactNo: String? = ""

    @SerializedName("maxRadius")
    var maxRadius: Int = 0

    @SerializedName("minRadius")
    var minRadius: Int = 0


    @SerializedName("attendanceType")
    var attendanceType: Int = 1


    /**
     * These five are non-null Strings that default to empty, so the Parcel constructor turns a
     * null read into an empty string for each of them.
     */
    @SerializedName("Broadcast_URL")
    var broadcast_url: String = ""

    @SerializedName("googleMapKey")
    var googleMapKey: String = ""

    @SerializedName("webSocketUrl")
    var webSocketUrl: String = ""

    @SerializedName("webSocketUsername")
    var webSocketUsername: String = ""

    @SerializedName("webSocketPassword")
    var webSocketPassword: String = ""

    @SerializedName("orgTypeId")
    var orgTypeID: Int = 0


    /**
     * Parceled with writeTypedList and read with createTypedArrayList, so a null list comes back
     * as null and an empty list comes back empty.
     */
    @SerializedName("childOrganization")
    var childOrganizationMList: ArrayList<ChildOrganizationM>? = null

    /**
     * Reads in exactly the order writeToParcel writes: the three constructor values first, then
     * the body fields. Adding, moving or dropping a read without the matching write shifts every
     * later field onto another field's bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UserModel::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()) {
        userID = parcel.readString()
        userName = parcel.readString()
        token = parcel.readString()
        url = parcel.readString()
        organizationName = parcel.readString()
        organizationLogo = parcel.readString()
        userLogo = parcel.readString()
        role = parcel.readInt()
        privacyPolicyUrl = parcel.readString()
        aboutUrl = parcel.readString()
        statisticsUrl = parcel.readString()
        termsofservice = parcel.readString()
        orgId = parcel.readInt()
        historyTrackingUrl = parcel.readString()
        tips_URL = parcel.readString()
        news_URL = parcel.readString()
        showAttendance = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        contactNo = parcel.readString()
        maxRadius = parcel.readInt()
        minRadius = parcel.readInt()
        attendanceType = parcel.readInt()
        broadcast_url = parcel.readString() ?: ""
        googleMapKey = parcel.readString() ?: ""
        webSocketUrl = parcel.readString() ?: ""
        webSocketUsername = parcel.readString() ?: ""
        webSocketPassword = parcel.readString() ?: ""
        orgTypeID = parcel.readInt()
        childOrganizationMList =  parcel.createTypedArrayList(ChildOrganizationM.CREATOR)
        studentId = parcel.readString()
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isOTPVerification = parcel.readByte() != 0.toByte()
    }



    /**
     * Shows only the three constructor properties, so no body field, such as token or the web
     * socket credentials, appears in the string.
     */
    override fun toString(): String {
        return "UserModel(userModel=$userModel, statusCode=$statusCode, description=$description)"
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the contract the Parcel constructor reads back, so any change
     * must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userModel, flags)
        parcel.writeValue(statusCode)
        parcel.writeString(description)
        parcel.writeString(userID)
        parcel.writeString(userName)
        parcel.writeString(token)
        parcel.writeString(url)
        parcel.writeString(organizationName)
        parcel.writeString(organizationLogo)
        parcel.writeString(userLogo)
        parcel.writeInt(role)
        parcel.writeString(privacyPolicyUrl)
        parcel.writeString(aboutUrl)
        parcel.writeString(statisticsUrl)
        parcel.writeString(termsofservice)
        parcel.writeInt(orgId)
        parcel.writeString(historyTrackingUrl)
        parcel.writeString(tips_URL)
        parcel.writeString(news_URL)
        parcel.writeValue(showAttendance)
        parcel.writeString(contactNo)
        parcel.writeInt(maxRadius)
        parcel.writeInt(minRadius)
        parcel.writeInt(attendanceType)
        parcel.writeString(broadcast_url)
        parcel.writeString(googleMapKey)
        parcel.writeString(webSocketUrl)
        parcel.writeString(webSocketUsername)
        parcel.writeString(webSocketPassword)
        parcel.writeInt(orgTypeID)
        parcel.writeTypedList(childOrganizationMList)
        parcel.writeString(studentId)
        parcel.writeByte(if (isOTPVerification) 1 else 0)
    }

    /**
     * It is named CREATOR so that it compiles to the static field the platform looks up when
     * unparceling this type, including the nested userModel.
     */
    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel)
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
