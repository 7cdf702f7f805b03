/*
 * Adds a success callback, carrying status and description, to BaseView.
 */
package com.mivora.msbtrack.ui.feedback

import com.mivora.msbtrack.ui.base.BaseView

interface FeedBackView : BaseView {
    fun success(statusCode: Int?, description: String?)
}
