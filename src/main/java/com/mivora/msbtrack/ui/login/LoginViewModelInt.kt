/*
 * Contract for checking credentials and starting a login whose result may come back as LiveData.
 */
package com.mivora.msbtrack.ui.login

import androidx.lifecycle.LiveData
import com.mivora.msbtrack.network.model.UserModel

interface LoginViewModelInt {
    fun checkValidation(userName: String, password: String): Boolean
    fun callLogin(userName: String, password: String, is_already_login: Boolean): LiveData<UserModel>?
}
