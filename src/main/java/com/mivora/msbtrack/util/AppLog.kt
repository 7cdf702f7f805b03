/*
 * Offers a single error(title, message) entry point, which ForceUpdateChecker calls when a fetch
 * fails.
 */
package com.mivora.msbtrack.util

object AppLog {

    fun error(title: String, message: Any) {
    }
}
