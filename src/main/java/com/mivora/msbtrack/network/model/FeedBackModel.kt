package com.mivora.msbtrack.network.model

/**
 * Both fields default to null, so an instance can be built with no arguments.
 */
data class FeedBackModel(var statusCode:Int?=null,
                    var descr:String?=null) {
}
