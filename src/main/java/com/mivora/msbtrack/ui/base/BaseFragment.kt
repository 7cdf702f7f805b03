package com.mivora.msbtrack.ui.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.snackbar.Snackbar
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.Utils
import okhttp3.WebSocket
import org.jetbrains.anko.alert

/**
 * Base screen for fragments: renders every BaseView callback as BaseActivity does, and sets the
 * screen up through initComponents once its view exists.
 */
abstract class BaseFragment<V> : Fragment(), BaseView {
    // A screen gives its view-model either as this property or as getViewModel(); each reads the
    // other, so a screen overrides one of them.
    open val viewModel: V get() = getViewModel()
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getViewModelFn")
    open fun getViewModel(): V = viewModel

    abstract fun initComponents(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents(view)
    }

    /**
     * Asks for location; once fine or coarse location is granted the screen is set up again with
     * it. Without either, a dialog leads to the app's settings. Call before the fragment starts.
     */
    fun allowLocationPermission() {
        // Already granted: the screen was set up with it, and setting it up twice doubles its work.
        if (listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) return
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) ||
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
            ) {
                view?.let { initComponents(it) }
            } else {
                requireActivity().alert {
                    positiveButton(android.R.string.ok) { CommonMethods().openSettingsMenu(requireActivity()) }
                }.show()
            }
        }.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    fun showDarkMap(googleMap: GoogleMap?) {
        (activity as? BaseActivity<*>)?.showDarkMap(googleMap)
    }

    override fun hideKeyBoard(view: View) {
        (activity as? AppCompatActivity)?.let { Utils.hideSoftKeyboard(it) }
    }

    override fun openProfile(item: MenuItem?) {
        //do nothing
    }

    override fun handleError(errorCode: Int?, description: String?) {
        val activity = activity ?: return
        activity.alert(description!!, getString(R.string.app_name)) {
            positiveButton(android.R.string.ok) { it.dismiss() }
        }.show()
    }

    override fun onTokenExpired(description: String?) {
        // As in BaseActivity; skipped when the screen has already left for login.
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            activity.alert(description!!, getString(R.string.app_name)) {
                positiveButton(android.R.string.ok) {
                    startActivity(
                        Intent(activity, LoginActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                    activity.finishAffinity()
                    it.dismiss()
                }
            }.show()
        } catch (ex: WindowManager.BadTokenException) {
        }
    }

    override fun onError(description: String?) {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed || description == null) return
        if (description.isNotEmpty())
            activity.alert(description, getString(R.string.app_name)) {
                positiveButton(android.R.string.ok) { it.dismiss() }
            }.show()
    }

    override fun onErrorClose(description: String?) {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        activity.alert(description!!, getString(R.string.app_name)) {
            positiveButton(android.R.string.ok) {
                activity.finish()
                it.dismiss()
            }
        }.show()
    }

    override fun onWebSocketError(webSocket: WebSocket, code: Int, reason: String) {
    }

    override fun onSuccess(message: String?) {
        val view = view ?: return
        Snackbar.make(view, message!!, Snackbar.LENGTH_SHORT).show()
    }

    override fun onValidationFailure(message: String?) {
        val view = view ?: return
        Snackbar.make(view, message!!, Snackbar.LENGTH_SHORT).show()
    }

    override fun showToastMessage(message: String?) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
