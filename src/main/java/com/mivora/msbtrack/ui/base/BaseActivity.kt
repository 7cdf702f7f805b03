/*
 * Gives each screen built on it shared start-up setup and a common way of showing BaseView
 * callbacks. onCreate first applies a language saved in the "Settings" preferences, then binds
 * SessionModel and tags Crashlytics with the user's role and id. The options menu later reads that
 * role to label itself. Errors appear as alert dialogs, success and validation messages as
 * snackbars. onError, onTokenExpired and onErrorClose return early when the activity is finishing
 * or destroyed.
 */
package com.mivora.msbtrack.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivora.msbtrack.R
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.activity.WebViewActivity
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.Utils
import java.util.Locale
import okhttp3.WebSocket
import org.jetbrains.anko.alert

abstract class BaseActivity<V> : AppCompatActivity(), BaseView {
    var mViewModel: V? = null
    // A screen gives its view-model either as this property or as getViewModel(); each reads the
    // other, so a screen overrides one of them.
    open val viewModel: V get() = getViewModel()
    /**
     * The property getter and this function would both compile to getViewModel() on the JVM.
     * JvmName renames the function to getViewModelFn so that both can exist.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getViewModelFn")
    open fun getViewModel(): V = viewModel

    /**
     * When true, setContentView(layoutResID) does nothing. setCopyRightView(true) must therefore
     * be called before setContentView for it to take effect.
     */
    private var copyRightView = false
    private var sessionModel: SessionModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty "My_Lang" value leaves the system locale in place. A stored value
        // such as "fr" becomes the default Locale and is applied to the application context's
        // resources, and the same value is then written back to the preferences.
        var sharedPreferences: SharedPreferences? = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val currentLanguage: String? = sharedPreferences?.getString("My_Lang", "")
        if (!currentLanguage.isNullOrEmpty()) {
            val locale = Locale(currentLanguage)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            applicationContext?.resources?.updateConfiguration(
                config,
                resources.displayMetrics
            )
            sharedPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor? = sharedPreferences?.edit()
            editor?.putString("My_Lang", currentLanguage)
            editor?.apply()
        }
        // SessionModel is a Kotlin object, so this field points at its single instance.
        // setSessionModel(this) runs before role and user_id are read below and before
        // onCreateOptionsMenu reads the role.
        if (sessionModel == null) {
            sessionModel = SessionModel
        }
        sessionModel?.setSessionModel(this)


        // Each Crashlytics key is set only when its value is non-null.
        sessionModel?.role?.let { FirebaseCrashlytics.getInstance().setCustomKey("user_type", it) }

        sessionModel?.user_id?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("user_id", it)
        }
    }

    /**
     * Each permission helper creates a new CommonMethods and checks against the activity passed
     * in, which need not be this one.
     */
    fun allowCallPhonePermission(activity: Activity) {
        val commonMethods = CommonMethods()
        commonMethods.checkCallPermission(activity)
    }

    fun allowCameraPermission(activity: Activity) {
        val commonMethods = CommonMethods()
        commonMethods.checkCameraPermission(activity)
    }

    fun allowLocationPermission(activity: Activity) {
        val commonMethods = CommonMethods()
        commonMethods.checkLocationPermission(activity)
    }

    /**
     * Styling runs only when SessionModel reports dark maps as enabled. setMapStyle returns false
     * when the style fails to parse. A null map yields null, which logs nothing.
     */
    fun showDarkMap(googleMap: GoogleMap?) {
        if (SessionModel.isMapDarkModeEnabled(this)) {
            try {
                val success = googleMap?.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(this, R.raw.mapstyle_dark)
                )
                if (success == false) {
                    Log.e("Dark-Map", "Style parsing failed.")
                }
            } catch (e: Resources.NotFoundException) {
                Log.e("Dark-Map", "Can't find style. Error: ", e)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_user_role, menu)

        // Role codes map to a label and icon: 1 super admin, 2 admin, 3 driver, 5 parent, 6
        // attendant. Role 4, any other value or a null role falls through to guest.
        when (sessionModel?.role) {
            1 -> {
                menu?.findItem(R.id.action_userRole)?.title = getString(R.string.label_super_admin)
                menu?.findItem(R.id.action_userRole)
                    ?.icon = ContextCompat.getDrawable(this, R.drawable.ic_admin)
            }
            2 -> {
                menu?.findItem(R.id.action_userRole)?.title = getString(R.string.label_admin)
                menu?.findItem(R.id.action_userRole)
                    ?.icon = ContextCompat.getDrawable(this, R.drawable.ic_admin)
            }
            3 -> {
                menu?.findItem(R.id.action_userRole)?.title = getString(R.string.label_driver)
                menu?.findItem(R.id.action_userRole)
                    ?.icon = ContextCompat.getDrawable(this, R.drawable.ic_driver)
            }
            5 -> {
                menu?.findItem(R.id.action_userRole)?.title = getString(R.string.label_parent)
                menu?.findItem(R.id.action_userRole)
                    ?.icon = ContextCompat.getDrawable(this, R.drawable.ic_parent)
            }
            6 -> {
                menu?.findItem(R.id.action_userRole)?.title = getString(R.string.label_attendant)
                menu?.findItem(R.id.action_userRole)
                    ?.icon = ContextCompat.getDrawable(this, R.drawable.ic_attendant)
            }
            else -> {
                menu?.findItem(R.id.action_userRole)?.title = getString(R.string.label_guest_user)
                menu?.findItem(R.id.action_userRole)
                    ?.icon = ContextCompat.getDrawable(this, R.drawable.ic_guest_user)
            }
        }


        return super.onCreateOptionsMenu(menu)
    }


    override fun hideKeyBoard(view: View) {
        Utils.hideSoftKeyboard(this)
    }

    override fun openProfile(item: MenuItem?) {
        //do nothing
    }

    /**
     * errorCode is not used; only the description is shown, titled with the app name.
     */
    override fun handleError(errorCode: Int?, description: String?) {
        alert(description!!, getString(R.string.app_name)) {
            positiveButton(android.R.string.ok) { it.dismiss() }
        }.show()
    }

    override fun onTokenExpired(description: String?) {
        // Skips the dialog while the window is closing. The catch below ignores the
        // BadTokenException that is thrown when the window is no longer attached.
        if (isFinishing || isDestroyed) {
            return
        }
        try {
            alert(description!!, getString(R.string.app_name)) {
                positiveButton(android.R.string.ok) {
                    // OK opens LoginActivity with CLEAR_TOP. finishAffinity then closes this
                    // activity and those below it in the task that share its affinity.
                    startActivity(
                        Intent(this@BaseActivity, LoginActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    );
                    finishAffinity()
                    it.dismiss()
                }
            }.show()

        } catch (ex: WindowManager.BadTokenException) {
        }
    }

    override fun onError(description: String?) {
        // A null or empty description shows nothing.
        if (isFinishing || isDestroyed || description == null) {
            return
        }
        if (description.isNotEmpty())
            alert(description, getString(R.string.app_name)) {
                positiveButton(android.R.string.ok) { it.dismiss() }
            }.show()

    }

    override fun onErrorClose(description: String?) {
        if (isFinishing || isDestroyed) {
            return
        }
        alert(description!!, getString(R.string.app_name)) {
            // Unlike onError, pressing OK here also finishes this activity.
            positiveButton(android.R.string.ok) {
                finish()
                it.dismiss()
            }
        }.show()
    }

    override fun onWebSocketError(webSocket: WebSocket, code: Int, reason: String) {
    }

    override fun onSuccess(message: String?) {
        // Duration -1 is Snackbar.LENGTH_SHORT. The snackbar is anchored to the window's content
        // root.
        val snackBar = Snackbar.make(findViewById<View>(android.R.id.content)!!, message!!, -1)
        snackBar.show()
    }

    override fun onValidationFailure(message: String?) {
        val snackBar = Snackbar.make(findViewById<View>(android.R.id.content)!!, message!!, -1)
        snackBar.show()
    }

    override fun showToastMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun setContentView(layoutResID: Int) {
        if (!copyRightView)
            super.setContentView(layoutResID)
    }

    fun setCopyRightView(show: Boolean) {
        copyRightView = show
    }


    fun openCompanyWebSite() {
        // WebViewActivity receives the page address under "web_link" and a title under
        // "app_title".
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("web_link", "https://www.vendor-site.example/products/app")
        intent.putExtra("app_title", getString(R.string.mivora_pvt_ltd))
        startActivity(intent)
    }

}
