/*
 * Shows the settings screen. On setup it reapplies the saved language and requests the user's
 * settings through SettingViewModel with a loading dialog up, and fillViewData then sets the
 * switches. The email, SMS, notification and sound switches are server-backed: a tap copies the
 * new state into its Boolean field, and saveSettings posts all five flags together, so those
 * fields must already hold the loaded values. The Face ID, label and map-mode switches are read
 * from SessionModel and get SettingToggleListener instances. A chosen language is stored as a code
 * under My_Lang in the Settings preferences, and setup applies that code again.
 */
package com.mivora.msbtrack.ui.setting

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.SettingModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.changepassword.ChangePasswordActivity
import com.mivora.msbtrack.util.Utils
import java.util.Locale
import kotlin.jvm.internal.Ref
import unnamed.OptionDialogClickListener
import unnamed.SettingToggleListener

class SettingFragment : BaseFragment<SettingViewModel>(), SettingView,
    View.OnClickListener {

    private lateinit var settingViewModel: SettingViewModel
    private var sharedPreferences: SharedPreferences? = null
    private var languageText: AppCompatTextView? = null

    // Email
    private var emailSwitch: SwitchCompat? = null

    // SMS
    private var smsSwitch: SwitchCompat? = null

    // FACE ID
    private var faceIdSwitch: SwitchCompat? = null

    // NOTIFICATION
    private var notificationSwitch: SwitchCompat? = null

    // NOTIFICATION SOUND
    private var notificationSoundSwitch: SwitchCompat? = null

    // SHOW LABEL
    private var labelSwitch: SwitchCompat? = null

    // MAP MODE
    private var mapModeSwitch: SwitchCompat? = null
    var loadingDialog: Dialog? = null

    // CHANGE PASSWORD
    private var changePasswordText: AppCompatTextView? = null

    lateinit var sessionModel: SessionModel

    // Language change
    private var changeLanguageText: AppCompatTextView? = null
    /**
     * These hold the server-backed flags between calls: fillViewData sets them from the loaded
     * settings, and onClick changes one at a time. They start as false, so a save made before
     * loading finishes sends false for every flag.
     */
    private var emailEnabled: Boolean? = false
    private var notificationEnabled: Boolean? = false
    private var messageEnabled: Boolean? = false
    private var soundEnabled: Boolean? = false
    /**
     * Only fillViewData sets this one, and no switch on this screen changes it, so saveSettings
     * sends back the value the server gave.
     */
    private var mapWithTraffic: Boolean? = false
    /**
     * This is built when the fragment is constructed, before it is attached and while context is
     * still null, so the builder and the dialog both start as null. onClick replaces both each
     * time the language row is tapped.
     */
    private var languageDialogBuilder: AlertDialog.Builder? = context?.let { AlertDialog.Builder(it) }
    private var languageDialog: AlertDialog? = languageDialogBuilder?.create()


    /**
     * Only logs the item id, and returning false leaves the selection unconsumed.
     */
    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        item?.let { Log.e("OnOptionItemSelected", it.itemId.toString()) }
        return false
    }

    companion object {
        /**
         * Flag given to the Face ID switch's toggle listener; the label and map-mode switches get
         * 1 and 2.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_setting, container, false
        )
    }


    /**
     * Order matters here: the language is applied before any text is set, the session is loaded
     * before its user id and token go into the request, and the view model gets this fragment as
     * navigator before the settings call is made.
     */
    @SuppressLint("SetTextI18n")
    override fun initComponents(view: View) {
        sharedPreferences =
            activity?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // Reapplies the saved language every time the screen is set up, before any text is read;
        // none is applied until one is saved.
        sharedPreferences?.getString("My_Lang", "")?.takeIf { it.isNotEmpty() }?.let { changeLanguage(it) }

        loadingDialog = Utils.showDialog(requireContext())

        emailSwitch = view.findViewById(R.id.switch_email)
        smsSwitch = view.findViewById(R.id.switch_sms)
        labelSwitch = view.findViewById(R.id.swtLabel)
        mapModeSwitch = view.findViewById(R.id.swtMapMode)
        faceIdSwitch = view.findViewById(R.id.swtFaceIDFinger)
        notificationSwitch = view.findViewById(R.id.switch_notifications)
        notificationSoundSwitch = view.findViewById(R.id.switch_notifications_sound)
        changePasswordText = view.findViewById(R.id.tv_change_password)
        changeLanguageText = view.findViewById(R.id.tv_change_language)
        languageText = view.findViewById(R.id.id_set_langauge)
        // This shows the raw code first. The when below then replaces it with the language's own
        // name, and an empty or unknown code falls back to English.
        languageText?.text = sharedPreferences?.getString("My_Lang", "")

        when (sharedPreferences?.getString("My_Lang", "")) {
            "en" -> languageText?.text = "English"
            "gu" -> languageText?.text = "ગુજરાતી"
            "hi" -> languageText?.text = "हिंदी"
            "mr" -> languageText?.text = "मराठी"
            "pa" -> languageText?.text = "ਪੰਜਾਬੀ"
            "kn" -> languageText?.text = "ಕನ್ನಡ"
            "bn" -> languageText?.text = "বাংলা"
            "ml" -> languageText?.text = "മലയാളം"
            "ta" -> languageText?.text = "தமிழ்"
            "te" -> languageText?.text = "తెలుగు"
            else -> languageText?.text = "English"
        }

        // Click listeners fire only on user taps, so fillViewData setting isChecked from the
        // server answer does not trigger saveSettings.
        emailSwitch?.setOnClickListener(this)
        smsSwitch?.setOnClickListener(this)
        notificationSwitch?.setOnClickListener(this)
        notificationSoundSwitch?.setOnClickListener(this)
        changePasswordText?.setOnClickListener(this)

        sessionModel = SessionModel
        sessionModel.setSessionModel(requireActivity())

        settingViewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        settingViewModel.setNavigator(this)

        changeLanguageText?.setOnClickListener(this)

        // The dialog stays up until fillViewData or handleError passes it to Utils.visibility.
        loadingDialog?.show()
        val parameter = HashMap<String, Any>()
        parameter["UserId"] = sessionModel.user_id.toString()
        parameter["Token"] = sessionModel.token.toString()
        settingViewModel.callGetSettings(parameter)
        activity?.title = getString(R.string.menu_setting)


        // These three use checked-change listeners, each with this fragment and its own flag (0, 1
        // or 2). Such listeners also fire when fillViewData sets isChecked in code.
        faceIdSwitch!!.setOnCheckedChangeListener(
            SettingToggleListener(
                this,
                DEFAULT_FLAG
            )
        )
        labelSwitch!!.setOnCheckedChangeListener(
            SettingToggleListener(
                this,
                1
            )
        )
        mapModeSwitch!!.setOnCheckedChangeListener(
            SettingToggleListener(
                this,
                2
            )
        )
    }

    override fun getViewModel(): SettingViewModel {
        return settingViewModel
    }

    override fun fillViewData(settingModel: SettingModel) {
        // The answer arrives asynchronously and may come after the fragment is detached.
        // requireActivity below would throw in that case, so the update is skipped.
        if (activity != null && isAdded) {

            Utils.visibility(loadingDialog!!)

            // These are cached so that a later tap on one switch resends the other flags
            // unchanged.
            emailEnabled = settingModel.is_email
            messageEnabled = settingModel.is_message
            notificationEnabled = settingModel.is_notification
            soundEnabled = settingModel.isSoundEnable
            mapWithTraffic = settingModel.showMapWithTraffic

            emailSwitch?.isChecked = settingModel.is_email!!
            smsSwitch?.isChecked = settingModel.is_message!!
            // These three come from SessionModel on the device, not from the server answer.
            faceIdSwitch?.isChecked =
                SessionModel.isEnabledBioMetric(requireActivity())
            labelSwitch?.isChecked =
                SessionModel.isEnabledMapSettings(requireActivity())
            mapModeSwitch?.isChecked =
                SessionModel.isMapDarkModeEnabled(requireActivity())
            notificationSwitch?.isChecked = settingModel.is_notification!!
            notificationSoundSwitch?.isChecked = settingModel.isSoundEnable!!

        }
    }

    /**
     * A switch toggles itself before its click listener runs, so each branch reads the new state.
     * For example, turning SMS on when everything was loaded as false saves isMessage true and
     * leaves the other flags false.
     */
    override fun onClick(p0: View?) {
        when (p0) {
            emailSwitch -> {
                emailEnabled = emailSwitch?.isChecked!!
                saveSettings()
            }
            smsSwitch -> {
                messageEnabled = smsSwitch?.isChecked!!
                saveSettings()
            }
            notificationSwitch -> {
                notificationEnabled = notificationSwitch?.isChecked!!
                saveSettings()
            }
            notificationSoundSwitch -> {
                soundEnabled = notificationSoundSwitch?.isChecked!!
                saveSettings()
            }
            changePasswordText -> {
                startActivity(Intent(context, ChangePasswordActivity::class.java))
            }
            changeLanguageText -> {
                val singleItems = arrayOf(
                    getString(R.string.english),
                    getString(R.string.gujarati),
                    getString(R.string.hindi),
                    getString(R.string.marathi),
                    getString(R.string.punjabi),
                    getString(R.string.kannad),
                    getString(R.string.bangali),
                    getString(R.string.malyalam),
                    getString(R.string.tamil),
                    getString(R.string.talagu)
                )
                languageDialogBuilder = context?.let { AlertDialog.Builder(it) }
                languageDialogBuilder?.setTitle(getString(R.string.select_language))
                // -1 leaves no item pre-selected. The IntRef gives OptionDialogClickListener a
                // mutable index holder that starts at -1.
                val checkedItem = -1
                val selectedLanguage = Ref.IntRef().apply { element = checkedItem }
                // The list order must match singleItems: index 0 is English, up to 9 for Telugu.
                // The choice is stored, then the app restarts in it.
                languageDialogBuilder?.setSingleChoiceItems(singleItems, checkedItem, OptionDialogClickListener(6, selectedLanguage, this))
                languageDialog = languageDialogBuilder?.create()
                languageDialog?.show()
            }
        }
    }

    /**
     * Sends the full set of flags, not just the changed one, along with the user id from the
     * session. Each Boolean field must be non-null here, or the !! throws.
     */
    fun saveSettings() {
        loadingDialog?.show()
        val parameter = HashMap<String, Any>()
        parameter["userId"] = sessionModel.user_id.toString()
        parameter["isEmail"] = emailEnabled!!
        parameter["isNotification"] = notificationEnabled!!
        parameter["isMessage"] = messageEnabled!!
        parameter["isSound"] = soundEnabled!!
        parameter["map"] = mapWithTraffic!!
        settingViewModel.callSaveSettings(parameter)
    }

    /**
     * The loading dialog is dismissed and the activity finished first. The app's launch intent
     * then starts a fresh screen whose setup reapplies the saved language. If there is no launch
     * intent, the screen simply closes.
     */
    fun restartApp() {
        loadingDialog?.dismiss()
        requireActivity().finish()
        val packageManager = requireActivity().packageManager
        val intent = packageManager.getLaunchIntentForPackage(context?.packageName!!)
        if (intent != null) {
            startActivity(intent)
        }
    }

    /**
     * Passes the loading dialog to Utils.visibility before the base class handles the error, so a
     * failed load or save goes through the same step as a successful load.
     */
    override fun handleError(errorCode: Int?, description: String?) {
        Utils.visibility(loadingDialog!!)
        super.handleError(errorCode, description)
    }

    /**
     * Locale.setDefault changes the default locale for the whole process. The code is saved under
     * My_Lang so that initComponents applies it on the next setup. language must be non-null.
     */
    fun changeLanguage(language: String?) {
        val locale = Locale(language!!)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        val editor = context?.getSharedPreferences("Settings", Context.MODE_PRIVATE)?.edit()
        editor?.putString("My_Lang", language)
        editor?.apply()
        context?.createConfigurationContext(configuration)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a language dialog that is still on screen so it does not outlive the fragment.
        if (languageDialog != null) if (languageDialog!!.isShowing) languageDialog!!.cancel()
    }
}
