/*
 * Hosts the app's main screen: a navigation drawer whose menu, start screen and visible items
 * depend on the session role, with the chosen screen placed in content_frame. onCreate applies a
 * saved language, reads the session, builds the drawer and its header, hides items per role, and
 * asks the view model for country and settings data. Drawer taps go through navigationMenu, which
 * swaps fragments, starts a QR scan, logs out or opens the store page. The view model answers
 * through the navigator callbacks, so navigationViewModel must be set in onCreate before any of
 * them run. currentFragment is shared by navigationMenu, openProfile and onBackPressed, which uses
 * its tag to let the dashboard handle back.
 */
package com.mivora.msbtrack.ui.navigation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.zxing.Result
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.mivora.msbtrack.InternetAlertActivity
import com.mivora.msbtrack.R
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.network.model.NoIgnitionVehicleModel
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.SettingModel
import com.mivora.msbtrack.ui.admin_dashboard.AdminDashboardNew
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.VehicleMaintenanceListFragment
import com.mivora.msbtrack.ui.alert.AlertListFragment
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.feedback.FeedBackFragment
import com.mivora.msbtrack.ui.fuel.FuelFragment
import com.mivora.msbtrack.ui.help.HelpFragment
import com.mivora.msbtrack.ui.historytracking.HistoryTravel
import com.mivora.msbtrack.ui.howtouse.HowToUseFragment
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.ui.profile.DriverProfileFrg
import com.mivora.msbtrack.ui.profile.ProfileFragment
import com.mivora.msbtrack.ui.setting.SettingFragment
import com.mivora.msbtrack.ui.trip.AdminTripFragment
import com.mivora.msbtrack.ui.trip.DriverTripFragment
import com.mivora.msbtrack.ui.vehicle_checkin_checkout.VehicleCheckInCheckOutFragment
import com.mivora.msbtrack.ui.vehicle_controls.VehicleControlsFrg
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.AppRater
import com.mivora.msbtrack.util.ForceUpdateChecker
import com.mivora.msbtrack.util.Utils

import java.util.Calendar
import java.util.Locale

import me.dm7.barcodescanner.zxing.ZXingScannerView

import org.jetbrains.anko.alert

class NavigationActivity : BaseActivity<NavigationViewModel>(), NavigationView.OnNavigationItemSelectedListener, NavigationViewInterface,
    View.OnClickListener, ForceUpdateChecker.OnUpdateNeededListener, ZXingScannerView.ResultHandler {

    /**
     * Assigned in onCreate; reading it earlier, including through getViewModel, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationViewModel: NavigationViewModel
    /**
     * Holds the SessionModel object itself, assigned in onCreate; all role, user and token lookups
     * in this class read through it.
     */
    private var sessionModel: SessionModel? = null
    /**
     * Created on the first logout tap and reused after that; handleError and closeActivity pass it
     * to Utils.visibility.
     */
    private var progressDialog: Dialog? = null
    /**
     * The last screen chosen by navigationMenu or openProfile; a QR scan, logout or review tap
     * leaves it unchanged, and onDestroy clears it.
     */
    private var currentFragment: Fragment? = null
    lateinit var navigationView: NavigationView
    private var copyRightView: TextView? = null
    private var appVersionView: TextView? = null
    /**
     * The update prompt currently on screen, kept so that a later prompt or onDestroy can dismiss
     * it.
     */
    private var updateDialog: DialogInterface? = null


    override fun getViewModel(): NavigationViewModel {
        return navigationViewModel
    }

    private fun openSettingsMenu() {
        CommonMethods().openSettingsMenu(this)
    }

    // Opens the app's store page so the user can update
    private fun redirect() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.mivora.msbtrack")
        )
        // FLAG_ACTIVITY_NEW_TASK starts the store page in its own task rather than on top of this
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return false
    }


    /**
     * A failed request only hides the progress dialog; no message is shown from here.
     */
    override fun handleError(errorCode: Int?, description: String?) {
        Utils.visibility(progressDialog)
    }

    /**
     * Runs after logout: saved preferences are wiped, and CLEAR_TASK with NEW_TASK leaves the
     * login screen as the only activity, so back cannot return here.
     */
    override fun closeActivity() {
        Utils.visibility(progressDialog)
        SessionModel.clearAllPreferences(this)
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    override fun openMainActivity() {
        TODO("not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)

        // A saved "My_Lang" code becomes the default locale and the app context's configuration; a
        // missing or empty value skips this block and keeps the device locale.
        val sharedPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val lang = sharedPreferences?.getString("My_Lang", "")
        if (!lang.isNullOrEmpty()) {
            val localeIn = Locale(lang)
            Locale.setDefault(localeIn)
            val configIn = Configuration()
            configIn.locale = localeIn
            this@NavigationActivity.applicationContext?.resources?.updateConfiguration(configIn, resources.displayMetrics)
            val editor = getSharedPreferences("Settings", Context.MODE_PRIVATE)?.edit()
            editor?.putString("My_Lang", lang)
            editor?.apply()
        }
        AppRater.appLaunched(this)
        // ViewModelProvider(this) ties the view model to this activity, so the same instance comes
        // back after a configuration change; setNavigator routes its callbacks here.
        navigationViewModel = ViewModelProvider(this).get(NavigationViewModel::class.java)
        navigationViewModel.setNavigator(this)

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        copyRightView = findViewById<TextView>(R.id.tvCopyRightView)
        appVersionView = findViewById<TextView>(R.id.tvAppVersion)

        val htmlFormattedMessage: Spanned = Utils.fromHtml(getString(R.string.copy_right_new, currentYear))
        copyRightView?.setText(htmlFormattedMessage)
        copyRightView?.setOnClickListener(this)

        appVersionView?.setText(getString(R.string.version) + " " + Utils.getVersionName(this))


        sessionModel = SessionModel
        sessionModel?.setSessionModel(this)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The toggle links the toolbar's drawer icon to the drawer, and syncState makes the icon
        // match the drawer's current open or closed state.
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        navigationView = findViewById(R.id.nav_view)

        // Roles 2 and 7 get the main drawer opening on the dashboard and role 3 gets it opening on
        // fuel; any other role, a null one included, gets the default drawer opening on help.
        // navigationMenu commits the first fragment and closes the drawer even before the item
        // listener is set.
        when (sessionModel?.getRole()) {
            2 -> {
                navigationView.inflateMenu(R.menu.activity_main_drawer)
                navigationMenu(R.id.nav_dashboard)
            }
            3 -> {
                navigationView.inflateMenu(R.menu.activity_main_drawer)
                navigationMenu(R.id.nav_fuel)
            }
            7 -> {
                navigationView.inflateMenu(R.menu.activity_main_drawer)
                navigationMenu(R.id.nav_dashboard)
            }
            else -> {
                navigationView.inflateMenu(R.menu.default_drawer)
                navigationMenu(R.id.nav_help)
            }
        }
        // A null tint list shows the menu icons in their own colours instead of one tint.
        navigationView.itemIconTintList = null
        navigationView.setNavigationItemSelectedListener(this)
        val headerView = navigationView.getHeaderView(0)
        val userName = headerView.findViewById<TextView>(R.id.txtUserName)
        val imageView: ShapeableImageView = headerView.findViewById(R.id.imageView)
        val image: String
        val orgName: String
        // Role 2 shows the organization's logo and name, every other role the user's; a null name
        // turns into the text "null", since toString on a nullable receiver returns that.
        if (sessionModel != null && sessionModel!!.getRole() == 2) {
            image = sessionModel!!.getOrganizationLogo()!!
            orgName = sessionModel!!.getOrganizationName().toString()
        } else {
            image = sessionModel?.getUserLogo()!!
            orgName = sessionModel?.getUser_name().toString()
        }

        // Glide shows the nouser drawable while the image loads and keeps it if loading fails.
        Glide.with(this).load(image).placeholder(R.drawable.nouser).error(R.drawable.nouser).into(imageView)
        userName?.text = orgName

        // The country request is sent only for a non-empty user id. Values go in through toString,
        // so a null token is sent as the text "null", and every value is a non-null String, as the
        // cast to HashMap<String, Any> assumes.
        if (!sessionModel?.getUser_id().isNullOrEmpty()) {
            val mapCountry: HashMap<String, Any?>? = HashMap()
            mapCountry?.set("UserId", sessionModel?.getUser_id().toString())
            mapCountry?.set("Token", sessionModel?.getToken().toString())
            navigationViewModel.callGetCountry(mapCountry as HashMap<String, Any>)
        }

        // Items are hidden by role after the menu is inflated. findItem returns null for an id the
        // inflated menu lacks, as the default drawer may, so each change goes through a safe call
        // and skips missing items.
        val navMenu = navigationView.menu
        // Role 3 hides almost every item, so of the pages navigationMenu fills, fuel is among the
        // few left visible.
        if (sessionModel?.getRole() == 3) {
            val navDashboard = navMenu.findItem(R.id.nav_dashboard)
            navDashboard?.isVisible = false
            val historyTracking = navMenu.findItem(R.id.nav_history_tracking)
            historyTracking?.isVisible = false
            val vehicleControl = navMenu.findItem(R.id.nav_vehicle_controls)
            vehicleControl?.isVisible = false
            val alert = navMenu.findItem(R.id.nav_alert)
            alert?.isVisible = false
            val feedBack = navMenu.findItem(R.id.nav_feed_back)
            feedBack?.isVisible = false
            val news = navMenu.findItem(R.id.nav_news)
            news?.isVisible = false
            val tips = navMenu.findItem(R.id.nav_tips)
            tips?.isVisible = false
            val howToUse = navMenu.findItem(R.id.nav_how_to_use)
            howToUse?.isVisible = false
            val maintenance = navMenu.findItem(R.id.nav_vehicle_maintenance)
            maintenance?.isVisible = false
            val addTrip = navMenu.findItem(R.id.nav_add_trip)
            addTrip?.isVisible = false
            val vehicleCheckIn = navMenu.findItem(R.id.nav_vehicle_check_in)
            vehicleCheckIn?.isVisible = false
            val liveTracking = navMenu.findItem(R.id.nav_live_tracking)
            liveTracking?.isVisible = false
            val profile = navMenu.findItem(R.id.nav_profile)
            profile?.isVisible = false
            val setting = navMenu.findItem(R.id.nav_setting)
            setting?.isVisible = false
            val qrCode = navMenu.findItem(R.id.nav_qrcode)
            qrCode?.isVisible = false
            val trip = navMenu.findItem(R.id.nav_trip)
            trip?.isVisible = false
            val reviewRate1 = navMenu.findItem(R.id.nav_review_rate)
            reviewRate1?.isVisible = false

            val help1 = navMenu.findItem(R.id.nav_help)
            help1?.isVisible = false

            val tips1 = navMenu.findItem(R.id.nav_tips)
            tips1?.isVisible = false

            val news1 = navMenu.findItem(R.id.nav_news)
            news1?.isVisible = false

        } else if (sessionModel?.getRole() == 7) {
            val historyTracking = navMenu.findItem(R.id.nav_history_tracking)
            historyTracking?.isVisible = false
            val vehicleControl = navMenu.findItem(R.id.nav_vehicle_controls)
            vehicleControl?.isVisible = false
            val alert = navMenu.findItem(R.id.nav_alert)
            alert?.isVisible = false
            val feedBack = navMenu.findItem(R.id.nav_feed_back)
            feedBack?.isVisible = false
            val howToUse = navMenu.findItem(R.id.nav_how_to_use)
            howToUse?.isVisible = false
            val fuel = navMenu.findItem(R.id.nav_fuel)
            fuel?.isVisible = false
            val qrCode = navMenu.findItem(R.id.nav_qrcode)
            qrCode?.isVisible = false
            val trip = navMenu.findItem(R.id.nav_trip)
            trip?.isVisible = false
            val maintenance = navMenu.findItem(R.id.nav_vehicle_maintenance)
            maintenance?.isVisible = false
            val addTrip = navMenu.findItem(R.id.nav_add_trip)
            addTrip?.isVisible = false
            val profile = navMenu.findItem(R.id.nav_profile)
            profile?.isVisible = false
            val reviewRate1 = navMenu.findItem(R.id.nav_review_rate)
            reviewRate1?.isVisible = false
            val tips1 = navMenu.findItem(R.id.nav_tips)
            tips1?.isVisible = false

            val news1 = navMenu.findItem(R.id.nav_news)
            news1?.isVisible = false

        } else {
            if (sessionModel?.orgTypeID != 7) {
                val addTrip = navMenu.findItem(R.id.nav_add_trip)
                addTrip?.isVisible = false
            }

            val fuel = navMenu.findItem(R.id.nav_fuel)
            fuel?.isVisible = false

            val qrCode = navMenu.findItem(R.id.nav_qrcode)
            qrCode?.isVisible = false
            val trip = navMenu.findItem(R.id.nav_trip)
            trip?.isVisible = false
            val profile = navMenu.findItem(R.id.nav_profile)
            profile?.isVisible = false
            val reviewRate1 = navMenu.findItem(R.id.nav_review_rate)
            reviewRate1?.isVisible = false

            val tips1 = navMenu.findItem(R.id.nav_tips)
            tips1?.isVisible = false

            val news1 = navMenu.findItem(R.id.nav_news)
            news1?.isVisible = false
        }
        // Unlike the country request this one is sent even with an empty user id; its answer
        // arrives in onSettingData, which decides on the vehicle check-in item.
        val map: HashMap<String, Any?>? = HashMap()
        map?.set("UserId", sessionModel?.getUser_id().toString())
        map?.set("Token", sessionModel?.getToken().toString())
        navigationViewModel.callGetSettings(map as HashMap<String, Any>)

        allowLocationPermission(this)
    }

    /**
     * The first back press closes an open drawer. After that, only a fragment tagged
     * dashboard_index (compared ignoring case) handles back itself; any other fragment, or none,
     * gets the default behaviour. For example, with HelpFragment showing, its tag is "", so
     * super.onBackPressed runs.
     */
    override fun onBackPressed() {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            if (currentFragment == null || currentFragment?.tag == null || !currentFragment?.tag.equals(
                    getString(R.string.dashboard_index),
                    ignoreCase = true
                )
            ) {
                super.onBackPressed()
            } else {
                (currentFragment as AdminDashboardNew).onBackPress()
            }
        }
    }

    /**
     * Maps a drawer item id to an action. Screen items build a new fragment on every tap, so
     * choosing the current screen again rebuilds it; an id matched by no branch keeps the previous
     * fragment.
     */
    fun navigationMenu(id: Int) {
        when (id) {
            R.id.nav_dashboard -> {
                currentFragment = AdminDashboardNew()
            }
            R.id.nav_add_trip -> {
                currentFragment = AdminTripFragment()
            }
            R.id.nav_help -> {
                currentFragment = HelpFragment()
            }
            R.id.nav_history_tracking -> {
                currentFragment = HistoryTravel()
            }
            R.id.nav_live_tracking -> {
                currentFragment = LiveTrackingGoogleMap()
            }
            R.id.nav_vehicle_controls -> {
                currentFragment = VehicleControlsFrg()
            }
            R.id.nav_vehicle_check_in -> {
                currentFragment = VehicleCheckInCheckOutFragment()
            }
            R.id.nav_news -> {
                // News and tips share one fragment class, fed the URL stored in SessionModel and
                // the matching menu title.
                currentFragment = LiveTrackingFragment(
                    SessionModel.getNewsUrl(this),
                    getString(R.string.menu_news)
                )
            }
            R.id.nav_tips -> {
                currentFragment = LiveTrackingFragment(
                    SessionModel.getTipsUrl(this),
                    getString(R.string.menu_tips)
                )
            }
            R.id.nav_how_to_use -> {
                currentFragment = HowToUseFragment()
            }
            R.id.nav_feed_back -> {
                currentFragment = FeedBackFragment()
            }
            R.id.nav_profile -> {
                // The same role test as the header: role 2 gets ProfileFragment, every other role,
                // or no session, DriverProfileFrg.
                currentFragment = if (sessionModel != null && sessionModel?.getRole() == 2)
                    ProfileFragment()
                else
                    DriverProfileFrg()
            }
            R.id.nav_setting -> {
                currentFragment = SettingFragment()
            }
            R.id.nav_trip -> {
                currentFragment = DriverTripFragment()
            }

            R.id.nav_alert -> {
                currentFragment = AlertListFragment()
            }

            R.id.nav_fuel -> {
                currentFragment = FuelFragment()
            }
            R.id.nav_vehicle_maintenance -> {
                currentFragment = VehicleMaintenanceListFragment()
            }
            R.id.nav_qrcode -> {
                // Launches the ZXing scanner with a beep and locked orientation; the scanned text
                // comes back through onActivityResult.
                val qrScanIntegrator = IntentIntegrator(this)
                qrScanIntegrator.setBeepEnabled(true)
                qrScanIntegrator.setOrientationLocked(true)
                qrScanIntegrator.initiateScan()
            }
            R.id.nav_logout -> {
                // The dialog stays up until handleError or closeActivity passes it to
                // Utils.visibility.
                if (progressDialog == null) {
                    progressDialog = Utils.showDialog(this)
                }
                progressDialog?.show()
                navigationViewModel.callLogout(sessionModel?.getToken())
            }
            R.id.nav_review_rate -> {
                // Opens the store page inside the current task, unlike redirect, which adds
                // FLAG_ACTIVITY_NEW_TASK.
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=com.mivora.msbtrack")
                startActivity(openURL)
            }
        }

        // Logout and review-rate are excluded so the fragment on screen stays put.
        // commitAllowingStateLoss lets this commit after the activity state has been saved, at the
        // cost of the change being dropped on restore. The dashboard is tagged dashboard_index;
        // other fragments get "".
        if (currentFragment != null && id != R.id.nav_logout && id != R.id.nav_review_rate) {
            val transaction = supportFragmentManager.beginTransaction()
            val tag = if (currentFragment is AdminDashboardNew) getString(R.string.dashboard_index) else ""
            transaction.replace(R.id.content_frame, currentFragment!!, tag)
            transaction.commitAllowingStateLoss()
        }
        // The drawer is closed after every selection, including the first call from onCreate.
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
    }

    /**
     * Returning true marks the tapped item as handled, so the drawer shows it as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        navigationMenu(item.itemId)
        return true
    }

    override fun getNoIgnitionVehicleList(data: List<NoIgnitionVehicleModel>?) {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for a request it did not start, so other results go
        // straight to super.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        if (result != null) {
            super.onActivityResult(requestCode, resultCode, data)
            // Null contents means the scan was cancelled or read nothing, so a toast is shown and
            // no request is made.
            if (result.contents == null) {
                Toast.makeText(this, "Result not found", Toast.LENGTH_SHORT).show()
            } else {
                val qrCodeValue: String = result.contents.toString()
                AppRater.alertDialog?.show()
                val mapQrCode = HashMap<String, Any?>()
                mapQrCode["qrCode"] = qrCodeValue
                // The scanned text is sent under "qrCode"; the answer arrives in getDriverTrip or
                // onErrorDriverTrip.
                navigationViewModel.wsQrcodeDetails(mapQrCode as HashMap<String, Any>)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * The check-in item shows only when showVehicleIO is true and the role is 1, 2 or 7. For
     * example, role 3 with showVehicleIO true stays hidden, and a null settingModel hides it for
     * every role.
     */
    override fun onSettingData(settingModel: SettingModel?) {
        if (settingModel?.showVehicleIO == true) {
            val menu = navigationView.menu
            val vehicle_io = menu.findItem(R.id.nav_vehicle_check_in)
            vehicle_io?.isVisible =
                sessionModel?.getRole() == 2 || sessionModel?.getRole() == 7
                        || sessionModel?.getRole() == 1
        } else {
            val menu = navigationView.menu
            val vehicle_io = menu.findItem(R.id.nav_vehicle_check_in)
            vehicle_io?.isVisible = false
        }
    }

    /**
     * Even on this error path the returned stop points are saved to SessionModel, as on success.
     */
    override fun onErrorDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>) {
        AppRater.alertDialog?.show()
        SessionModel.setDriverStopPoints(this, qrCodeModel)
    }


    override fun handleResult(result: Result) {
    }

    /**
     * Saves the stop points for the scanned code, then hands the description to the base class's
     * success handling.
     */
    override fun getDriverTrip(description: String?, qrCodeModel: List<QrCodeModel>) {
        AppRater.alertDialog?.show()
        SessionModel.setDriverStopPoints(this, qrCodeModel)
        super.onSuccess(description)
    }

    override fun onClick(v: View?) {
        openCompanyWebSite()
    }

    override fun onStart() {

        super.onStart()
        // A new checker is built on each start, so the update check repeats whenever the activity
        // comes back to the foreground; when an update is needed it calls onUpdateNeeded here.
        val mForceUpdateChecker = ForceUpdateChecker()
        mForceUpdateChecker.with(this)
            .onUpdateNeeded(this)
            .check(this)
    }

    // Asks the user to update the app from the store
    override fun onUpdateNeeded(remoteConfig: FirebaseRemoteConfig) {
        // Each call dismisses the previous dialog before replacing the stored reference, so
        // onDestroy dismisses the only one left.
        updateDialog?.dismiss()
        // Anko's alert builds an AlertDialog; show returns it as a DialogInterface, which is kept
        // for later dismissal.
        updateDialog =
            alert {
                positiveButton(android.R.string.ok) { redirect() }
            }.show()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // For request AppConstants.RUNTIME_PERMISSION_REQ_CODE, every denied permission shows its
        // own dialog, and each one leads to the app settings.
        if (requestCode == AppConstants.RUNTIME_PERMISSION_REQ_CODE) {
            // grantResults is read by the same index as permissions, so each entry is judged
            // against its own permission.
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    alert {
                        positiveButton(android.R.string.ok) { openSettingsMenu() }
                    }.show()
                }
            }
        } else {
            // Other request codes go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The toolbar profile action picks its fragment with the same role test as navigationMenu but
     * tags it "", so back from it takes the default path in onBackPressed.
     */
    override fun openProfile(item: MenuItem?) {
        super.openProfile(item)
        when (item?.itemId) {
            R.id.action_userRole -> {
                currentFragment = if (sessionModel != null && sessionModel?.getRole() == 2)
                    ProfileFragment()
                else
                    DriverProfileFrg()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.content_frame, currentFragment!!, "")
                transaction.commitAllowingStateLoss()
            }
        }

    }

    /**
     * When the app is back in the foreground with no network, an alert activity opens and this one
     * finishes, so a later start rebuilds it from onCreate.
     */
    override fun onRestart() {
        super.onRestart()
        if (!Utils.isOnline(this)) {
            val intent = Intent(this, InternetAlertActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Both dialogs are dismissed here so that neither stays attached to a destroyed window, and
     * the fragment reference is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateDialog?.dismiss()
        AppRater.alertDialog?.dismiss()
        currentFragment = null
    }

}
