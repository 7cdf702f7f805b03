/*
 * View contract whose single callback fills the slide pager.
 */
package com.mivora.msbtrack.ui.howtouse

import com.mivora.msbtrack.ui.base.BaseView

interface HowToUseView:BaseView {
    fun setDataInAdapter()
}
