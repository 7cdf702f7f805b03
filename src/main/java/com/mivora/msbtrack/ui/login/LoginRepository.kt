/*
 * Contract for login requests whose results arrive as LiveData of UserModel.
 */
package com.mivora.msbtrack.ui.login

import androidx.lifecycle.LiveData
import com.mivora.msbtrack.network.model.UserModel

interface LoginRepository {
    fun getLogin(userName: String, password: String, is_already_login: Boolean) : LiveData<UserModel>
    fun getWebSocketSession(webSocketUrl: String, userName: String, password: String) : LiveData<UserModel>
}
