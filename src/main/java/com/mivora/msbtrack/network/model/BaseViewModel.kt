package com.mivora.msbtrack.network.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

/**
 * navigator stays null until assigned. Each subclass supplies cancelAPICall.
 */
abstract class BaseViewModel<N>(application: Application) : AndroidViewModel(application) {

    // A plain field, so the screens can use it as the property or through getNavigator()/setNavigator().
    @JvmField
    var navigator: N? = null

    fun getNavigator(): N? = navigator

    fun setNavigator(navigator: N?) {
        this.navigator = navigator
    }

    abstract fun cancelAPICall()

}
