package com.mivora.msbtrack.ui.setting

import com.mivora.msbtrack.network.model.SettingModel
import com.mivora.msbtrack.ui.base.BaseView

/**
 * Implemented by SettingFragment to show settings loaded from the server.
 */
interface SettingView : BaseView {
    fun fillViewData(settingModel: SettingModel)
}
