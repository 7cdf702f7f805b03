package com.mivora.msbtrack.ui.setting

import com.mivora.msbtrack.network.model.SettingModel
import com.mivora.msbtrack.ui.base.BaseView

/**
 * Implemented by SettingFragment to show settings loaded from the server.
 */
interface SettingView : BaseView {
    fun fillViewData(settingModel: SettingModel)

    /**
     * The settings answer: its settings fill the screen on status 200, any other status is shown
     * as an error.
     */
    fun wsGetSettingsDetails(result: SettingModel) {
        val settings = result.settingModel
        if (result.statusCode == 200 && settings != null) fillViewData(settings)
        else handleError(result.statusCode, result.description)
    }
}
