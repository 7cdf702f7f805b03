/*
 * Declares an empty class with no members or behavior.
 */
package com.mivora.msbtrack.ui.alert

class AlertListFragmentKt {
}
