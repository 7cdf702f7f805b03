package com.mivora.msbtrack.network.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

/**
 * navigator stays null until assigned. Each subclass supplies cancelAPICall.
 */
abstract class BaseViewModel<N>(application: Application) : AndroidViewModel(application) {

    var navigator: N? = null

    abstract fun cancelAPICall()

}
