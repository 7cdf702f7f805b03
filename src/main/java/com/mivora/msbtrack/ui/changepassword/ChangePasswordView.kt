/*
 * Extends BaseView with the callback that reports password form validation failures.
 */
package com.mivora.msbtrack.ui.changepassword

import com.mivora.msbtrack.ui.base.BaseView

interface ChangePasswordView : BaseView {
    fun onValidationError(error:String);
}
