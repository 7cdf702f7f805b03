/*
 * Holds the status from JSON keys code and desc, starting as 404 and "No Record Found".
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

data class RootModel(
    @SerializedName("code") var statusCode: Int? = 404,
    @SerializedName("desc") var statusDescription: String? = "No Record Found"
);
