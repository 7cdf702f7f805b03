/*
 * Shows a form for the current, new and confirmed passwords and hands the trimmed values to
 * ChangePasswordViewModel when the done action in the toolbar is tapped. The view model reports
 * back through its navigator, which onCreate sets to this activity. That navigator drives a
 * validation Snackbar, a success alert or an error Snackbar. The progress dialog is created once,
 * shown on each submit, and passed to Utils.visibility at the start of every callback.
 */
package com.mivora.msbtrack.ui.changepassword

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.util.Utils
import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton

class ChangePasswordActivity : BaseActivity<ChangePasswordViewModel>(), ChangePasswordView {
    override lateinit var viewModel: ChangePasswordViewModel
    /**
     * Assigned in onCreate; the callbacks dereference it with !!, so they depend on onCreate
     * having run first.
     */
    private var progressDialog: Dialog? = null

    var currentPasswordInput: AppCompatEditText? = null
    var newPasswordInput: AppCompatEditText? = null
    var confirmNewPasswordInput: AppCompatEditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        val supportActionBar = supportActionBar
        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.change_password)
        progressDialog = Utils.showDialog(this)
        viewModel = ViewModelProvider(this).get(
            ChangePasswordViewModel::class.java
        )
        // The view model only reaches this screen through navigator?. calls, so without this line
        // a submit would get no validation, success or error callback.
        viewModel.navigator = this

        currentPasswordInput = findViewById(R.id.edt_currentPassword)
        newPasswordInput = findViewById(R.id.edt_NewPassword)
        confirmNewPasswordInput = findViewById(R.id.edt_confirmNewPassword)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                progressDialog?.show()
                // Current, new and confirmation passwords are all trimmed before they are
                // passed on, so surrounding spaces do not affect the match check.
                val currentPassword:String = currentPasswordInput?.getText().toString().trim()
                val newPassword:String = newPasswordInput?.getText().toString().trim()
                // The confirmation is trimmed inline like the other two fields; all checks on the
                // three values happen in callWsChangePassword.
                viewModel.callWsChangePassword(currentPassword,newPassword,confirmNewPasswordInput?.getText().toString().trim())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Called by the view model for the first empty field or a mismatch, before any network request
     * is made.
     */
    override fun onValidationError(error: String) {
        Utils.visibility(progressDialog!!)
        Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The message is the server's statusDescription; the screen is closed through onBackPressed
     * only after the user taps OK.
     */
    override fun onSuccess(message: String?) {
        Utils.visibility(progressDialog!!)
        alert(message!!, getString(R.string.app_name)) {
            okButton {
                onBackPressed()
            }
        }.show()
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Finishes the activity before delegating, so the up arrow always closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * The error code is ignored; when description is null, only the dialog handling runs and no
     * Snackbar appears.
     */
    override fun handleError(errorCode: Int?, description: String?) {
        Utils.visibility(progressDialog!!)
        description?.let {
            Snackbar.make(findViewById(android.R.id.content), it, Snackbar.LENGTH_SHORT).show()
        }
    }

}
