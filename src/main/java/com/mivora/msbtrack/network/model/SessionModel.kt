/*
 * Keeps the signed-in session and app settings in encrypted preference files, and mirrors the
 * login values in plain fields of one shared object. Every read and write opens its file through
 * getSharedPreferences, so each stored value sits encrypted under one Keystore master key.
 * saveLogin writes the server's login data and then calls setSessionModel, which copies the
 * session file into the fields. getInstance repeats that reload, while the field getters and
 * sessionModel return whatever was loaded last. removeValue and the clear methods empty files on
 * logout, but the fields change only when setSessionModel runs again.
 */
package com.mivora.msbtrack.network.model

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Being a Kotlin object, it holds a single copy of every field for the whole process, shared by
 * all callers. That copy starts from the defaults below until setSessionModel fills it.
 */
object SessionModel {

    /**
     * Names the Keystore entry that protects every file opened here. With a different alias a new
     * key would be used, and files written under the old one could no longer be decrypted.
     */
    private const val MASTER_KEY_ALIAS = "msbtrack-secure"
    private const val KEY_SIZE = 256

    /**
     * The main session file. It holds the login values written by saveLogin plus the FCM token,
     * stop points, reset SMS key and expired-vehicle flag.
     */
    val PREFS_NAME = "SessionData"
    /**
     * Within this object only the "DATE_ID" entry is touched in this file: removeValue deletes it,
     * and clearAllPreferences empties the file.
     */
    val PREFS_NAME_NEW = "kotlinsharedpreference"
    val PREFS_FCM_TOKEN = "Fcm_Token"
    val PREFS_TOKEN = "TOKEN"
    val PREFS_USER_NAME = "USER_NAME"
    val PREFS_USER_ID = "USER_ID"
    val PREFS_URL = "URL"
    val PREFS_ORGANIZATION_NAME = "ORGANIZATION_NAME"
    val PREFS_ORGANIZATION_LOGO = "ORGANIZATION_LOGO"
    val PREFS_USER_LOGO = "USER_LOGO"
    val PREFS_USER_ROLE = "USER_ROLE"
    val PREFS_PRIVACY_POLICY_URL = "PrivacyPolicyUrl"
    val PREFS_ABOUT_URL = "AboutUrl"
    val PREFS_STATISTICS_URL = "StatisticsUrl"
    val PREFS_TERMS_OF_URL = "TermsOfServiceUrl"
    val PREFS_HISTORY_TRACKING = "HistoryTracking"
    val PREFS_TIPS_URL = "TipsUrl"
    val PREFS_NEWS_URL = "NewsURL"
    val PREFS_ORG_ID = "OrgId"
    val PREFS_CONTACT_NO = "contact_no"
    val PREFS_GOOGLE_MAP_KEY = "googleMapKey"
    val PREFS_WEBSOCKET_URL = "webSocketUrl"
    val PREFS_WEBSOCKET_USERNAME = "webSocketUsername"
    val PREFS_WEBSOCKET_PASSWORD = "webSocketPassword"
    val PREFS_MSB_LITE = "msbLiteSession"
    val PREFS_SHOW_EXPIRED_VEHICLE = "showExpiredVehicle"

    val PREFS_MSB_LITE_USER = "msbLiteUser"
    /**
     * setSessionModel reads this key into fuelType_Id, but no method here writes it, so the value
     * is 0 unless something else stores it.
     */
    val PREFS_FUEL_ID = "ID"

    /**
     * Refers to the object itself, so getInstance and sessionModel hand back this same shared
     * object.
     */
    val ourInstance: SessionModel = this

    // The session fields that screens also read through get functions are plain fields.
    @JvmField var user_name: String? = null
    @JvmField var token: String? = null
    @JvmField var user_id: String? = null
    var fuelType_Id: Int?=null
    var url: String? = null
    @JvmField var organizationName: String? = null
    @JvmField var organizationLogo: String? = null
    @JvmField var userLogo: String? = null
    /**
     * Starts as "" rather than null; setSessionModel replaces it with the stored number, or ""
     * when none is stored.
     */
    var contactNo: String? = ""
    var googleMapKey = ""
    var webSocketUrl = ""
    var orgTypeID =0
    var webSocketUsername = ""
    var webSocketPassword = ""
    /**
     * Defaults to 1, the same fallback setSessionModel uses when no role is stored.
     */
    @JvmField var role: Int = 1
    var privacyPolicyUrl: String? = null
    var aboutUrl: String? = null
    var statisticsUrl: String? = null
    var orgId: Int? = null
    var termsOfServiceUrl: String? = null
    var historyTrackingUrl: String? = null
    var News_URL: String? = null
    var Tips_URL: String? = null
    /**
     * Parsed by getChildOrg from the JSON that setChildOrg stored, so a loaded list ends with the
     * "Clear Filter" entry whose orgId is 0. It is null when nothing was stored.
     */
    var childOrganizationMList: ArrayList<ChildOrganizationM>? = null

    /**
     * Empties three files: biometric, date and login. TripSettings, MapSettings and the lite
     * session file keep their contents, and the in-memory fields are not reset.
     */
    fun clearAllPreferences(context: Context) {
        //clear biometric details
        context.getSharedPreferences("PrefBioMetric", MODE_PRIVATE)
            .edit().clear().apply()
        //date id
        context.getSharedPreferences(PREFS_NAME_NEW, MODE_PRIVATE)
            .edit().clear().apply()
        //login data
        context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
            .edit().clear().apply()
    }

    /**
     * Wipes only the lite session file written by saveMsbLiteData; the main login data is
     * untouched.
     */
    fun clearMsbLiteData(context: Context){
        context.getSharedPreferences(PREFS_MSB_LITE, MODE_PRIVATE)
            .edit().clear().apply()
    }

    /**
     * These getters return the in-memory fields without reading storage, so they reflect the last
     * setSessionModel call. Before any load they give the initial defaults.
     */
    fun getUser_name(): String? = user_name

    fun getToken(): String? = token

    fun getUser_id(): String? = user_id

    fun getOrganizationName(): String? = organizationName

    fun getOrganizationLogo(): String? = organizationLogo

    fun getRole(): Int = role

    fun getUserLogo(): String? = userLogo

    /**
     * Reads storage directly rather than the aboutUrl field, and falls back to a fixed address
     * when no about URL has been saved.
     */
    fun getAboutUrl(context: Context): String {
        return getSharedPreferences(
            context,
            PREFS_NAME
        ).getString(PREFS_ABOUT_URL, "https://www.fleetportal.example/about-us")!!
    }

    /**
     * Unlike the token field, which setSessionModel sets to "" when absent, this returns null when
     * no token is stored.
     */
    fun getAuthToken(context: Context): String? {
        return getSharedPreferences(
            context,
            PREFS_NAME
        ).getString(PREFS_TOKEN, null)
    }

    /**
     * When nothing is stored, the "" default makes Gson return null, so callers get null rather
     * than an empty list.
     */
    fun getDriverStopPoints(context: Context): MutableList<QrCodeModel>? {
        val stopPoints = getSharedPreferences(context, PREFS_NAME).getString("StopPointResult", "")
        return Gson().fromJson<MutableList<QrCodeModel>>(stopPoints, object : TypeToken<List<QrCodeModel?>?>() {
        }.type)
    }

    /**
     * Returns false until saveExpiredVehicleAlert stores true; removeValue deletes the flag on
     * logout.
     */
    fun getExpiredVehicleAlert(context: Context):Boolean {
        return getSharedPreferences(context, PREFS_NAME).getBoolean(PREFS_SHOW_EXPIRED_VEHICLE,false)
    }

    /**
     * Returns "" when no FCM token was saved, for example after removeValue deleted it.
     */
    fun getFcmToken(context: Context): String {
        return getSharedPreferences(
            context,
            PREFS_NAME
        ).getString(PREFS_FCM_TOKEN, "")!!
    }

    fun getHistoryTracking(context: Context): String {
        return getSharedPreferences(
            context,
            PREFS_NAME
        ).getString(PREFS_HISTORY_TRACKING, "")!!
    }

    /**
     * Reloads every field from the session file before returning, so it costs a decryption pass on
     * each call; sessionModel returns the same object without reloading.
     */
    fun getInstance(context: Context): SessionModel {
        setSessionModel(context)
        return ourInstance
    }

    /**
     * Rebuilds the model key by key from the lite file. Missing strings come back null and a
     * missing otpValid comes back false.
     */
    fun getMsbLiteData(context: Context): MsbLiteUserModel{
        val sharedPreference = getSharedPreferences(context, PREFS_MSB_LITE)
        val msbLiteUserModel = MsbLiteUserModel()
        msbLiteUserModel.token = sharedPreference.getString("token", null)
        msbLiteUserModel.userName = sharedPreference.getString("userName", null)
        msbLiteUserModel.guidNumber = sharedPreference.getString("guidNumber", null)
        msbLiteUserModel.otpValid = sharedPreference.getBoolean("otpValid", false)
        msbLiteUserModel.pickupCode = sharedPreference.getString("pickupCode", null)
        msbLiteUserModel.dropCode = sharedPreference.getString("dropCode", null)
        return msbLiteUserModel
    }

    fun getNewsUrl(context: Context): String {
        return getSharedPreferences(
            context,
            PREFS_NAME
        ).getString(PREFS_NEWS_URL, "")!!
    }

    /**
     * Reads the password that saveBioMetricData stored, or "" when none is saved.
     */
    fun getPassword(context: Context): String? {
        return getSharedPreferences(
            context,
            "PrefBioMetric"
        ).getString("PASSWORD_", "")
    }

    fun getPrivacyPolicy(context: Context): String {
        return getSharedPreferences(
            context,
            PREFS_NAME
        ).getString(PREFS_PRIVACY_POLICY_URL, "")!!
    }

    /**
     * The OTP the password-reset SMS carries, as stored under "ResetPWSMSKey" in the session file;
     * null when none is stored.
     */
    fun getResetPWSMSKey(context: Context): String? {
        return getSharedPreferences(context, PREFS_NAME).getString("ResetPWSMSKey", null)
    }

    // Opens the named preferences file encrypted with an AES-256 GCM master key
    fun getSharedPreferences(context: Context, fileName: String): SharedPreferences {

        // The master key is rebuilt on each call under the same alias. The Keystore entry is
        // reused when present, and created with these GCM, no-padding, 256-bit parameters only
        // when absent.
        val masterKeyAlias = MasterKey.Builder(context, MASTER_KEY_ALIAS)
            .setKeyGenParameterSpec(
                KeyGenParameterSpec.Builder(
                    MASTER_KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(KEY_SIZE)
                    .build()
            )
            .build()

        // Preference names are encrypted with deterministic AES256_SIV, so the same name always
        // maps to the same stored entry and lookups by name work. Values use AES256_GCM. Every
        // file name passed here shares the one master key.
        return EncryptedSharedPreferences.create(
            context,
            fileName,
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    }

    fun getStaticsUrl(context: Context): String {
        return getSharedPreferences(
            context,
            PREFS_NAME
        ).getString(PREFS_STATISTICS_URL, "")!!
    }

    fun getTermsOfServiceUrl(context: Context): String {
        return getSharedPreferences(
            context,
            PREFS_NAME
        ).getString(PREFS_TERMS_OF_URL, "")!!
    }

    fun getTipsUrl(context: Context): String {
        return getSharedPreferences(
            context,
            PREFS_NAME
        ).getString(PREFS_TIPS_URL, "")!!
    }

    /**
     * Returns -1 when no trip has been selected or after removeTripSelected.
     */
    fun getTripSelectedID(context: Context): Int {
        return getSharedPreferences(context, "TripSettings").getInt("SelectedTrip", -1)
    }

    /**
     * Selects the trip by id alone; the stored trip result is left as it was.
     */
    fun setTripSelectedID(context: Context, selectedID: Int) {
        getSharedPreferences(context, "TripSettings").edit().putInt("SelectedTrip", selectedID).apply()
    }

    /**
     * A missing or blank stored value yields a fresh QrCodeModel instead of null, so callers
     * always receive an object.
     */
    fun getTripSelectedResult(context: Context): QrCodeModel {
        val value = getSharedPreferences(context, "TripSettings").getString("SelectedTripResult", "")
        return if (value != null && value.isNotBlank() && value.length > 0) Gson().fromJson<QrCodeModel>(value, object : TypeToken<QrCodeModel?>() {}.type) else QrCodeModel()
    }

    /**
     * Returns 0 when no status has been saved; removeTripSelected leaves this entry in place.
     */
    fun getTripStatus(context: Context): Int {
        return getSharedPreferences(context, "TripSettings").getInt("SelectedTripStatus", 0)
    }

    fun getUrl(context: Context): String {
        return getSharedPreferences(
            context,
            PREFS_NAME
        ).getString(PREFS_URL, "")!!
    }

    fun getUserName(context: Context): String? {
        return getSharedPreferences(
            context,
            "PrefBioMetric"
        ).getString("USERNAME_", "")
    }

    /**
     * When the key is absent, the "" default makes Gson return null.
     */
    private fun getChildOrg(settings:SharedPreferences):ArrayList<ChildOrganizationM>?{
        val json = settings.getString("childOrganization","")
        val type = object :  TypeToken<List<ChildOrganizationM>>(){}.type;
        return Gson().fromJson<ArrayList<ChildOrganizationM>>(json,type)
    }

    // Stores the child organizations with an extra "Clear Filter" entry appended
    private fun setChildOrg(editor:SharedPreferences.Editor?, user: ArrayList<ChildOrganizationM>?){
        // The appended entry has orgId 0, an empty logo and the name "Clear Filter". It becomes
        // the last item of the stored list that getChildOrg later returns.
        val customChildOrg = ChildOrganizationM()
        customChildOrg.orgId = 0
        customChildOrg.orgLogo = ""
        customChildOrg.orgName = "Clear Filter"
        // The entry is added to the caller's own list, so the UserModel passed to saveLogin also
        // gains it. A null list throws here.
        user!!.add(customChildOrg)
        val json = Gson().toJson(user)
        // apply on this editor writes everything saveLogin has put so far, not only the child
        // organization entry.
        editor!!.putString("childOrganization",json).apply()
        editor.commit()
    }

    /**
     * True only when the stored biometric user name has at least one non-whitespace character;
     * both a missing name and a blank one give false.
     */
    fun hasUserName(context: Context): Boolean {
        val uName = getSharedPreferences(
            context,
            "PrefBioMetric"
        ).getString("USERNAME_", "")
        return if (uName != null && uName.isNotBlank() && uName.isNotEmpty()) true else false
    }

    /**
     * Reflects saveIsBioMetricEnabled; it is false when never set or after removeValue.
     */
    fun isEnabledBioMetric(context: Context): Boolean {
        return getSharedPreferences(
            context,
            "PrefBioMetric"
        ).getBoolean("IsEnabledBioMetric", false)
    }

    /**
     * Both map flags live in the separate MapSettings file, which neither removeValue nor
     * clearAllPreferences touches.
     */
    fun isEnabledMapSettings(context: Context): Boolean {
        return getSharedPreferences(
            context,
            "MapSettings"
        ).getBoolean("IsMapLabel", false)
    }

    /**
     * Logged in means a non-null, non-empty token is stored. So after removeValue this turns
     * false, even though the token field still holds its old value.
     */
    fun isLogin(context: Context): Boolean {
        return TextUtils.isEmpty(
            getSharedPreferences(
                context,
                PREFS_NAME
            ).getString(PREFS_TOKEN, null)
        ).not()
    }

    fun isMapDarkModeEnabled(context: Context): Boolean {
        return getSharedPreferences(
            context,
            "MapSettings"
        ).getBoolean("IsDarkModeEnabled", false)
    }

    /**
     * Clears both the selected id and its saved result together; the trip status entry is kept.
     */
    fun removeTripSelected(context: Context) {
        val sharedPreferences = getSharedPreferences(context, "TripSettings")
        val edit = sharedPreferences.edit()
        edit.remove("SelectedTrip")
        edit.remove("SelectedTripResult")
        edit.apply()
        edit.commit()
    }

    /**
     * Logout removal across three files. In the session file the privacy, about, statistics,
     * terms, news and tips URLs stay, as do the stop points and the reset SMS key.
     */
    fun removeValue(context: Context) {
        val sharedPreferences = getSharedPreferences(
            context,
            PREFS_NAME
        )
        val edit = sharedPreferences.edit()
        edit.remove(PREFS_TOKEN)
        edit.remove(PREFS_USER_NAME)
        edit.remove(PREFS_URL)
        edit.remove(PREFS_USER_ID)
        edit.remove(PREFS_USER_ROLE)
        edit.remove(PREFS_CONTACT_NO)
        edit.remove(PREFS_GOOGLE_MAP_KEY)
        edit.remove(PREFS_WEBSOCKET_URL)
        edit.remove(PREFS_WEBSOCKET_USERNAME)
        edit.remove(PREFS_WEBSOCKET_PASSWORD)
        // Uses the literal key also written by saveLogin and read by setSessionModel, because no
        // constant is defined for it.
        edit.remove("orgTypeId")
        edit.remove("childOrganization")
        edit.remove(PREFS_ORGANIZATION_LOGO)
        edit.remove(PREFS_ORGANIZATION_NAME)
        edit.remove(PREFS_USER_LOGO)
        edit.remove(PREFS_ORG_ID)
        edit.remove(PREFS_HISTORY_TRACKING)
        edit.remove(PREFS_FCM_TOKEN)
        edit.remove(PREFS_SHOW_EXPIRED_VEHICLE)
        edit.apply()
        edit.commit()

        // The date file loses only its "DATE_ID" entry here.
        val dateId =  getSharedPreferences(
            context,
            PREFS_NAME_NEW
        )

        val editDate = dateId.edit()
        editDate.remove("DATE_ID").commit()
        editDate.apply()
        editDate.commit()

        // Removes the stored credentials and the biometric switch, so hasUserName and
        // isEnabledBioMetric both return false afterwards.
        val editBioMetric = getSharedPreferences(
            context,
            "PrefBioMetric"
        ).edit()
        editBioMetric.remove("USERNAME_")
        editBioMetric.remove("PASSWORD_")
        editBioMetric.remove("IsEnabledBioMetric")
        editBioMetric.apply()
        editBioMetric.commit()

    }

    /**
     * Stores the credentials in the biometric file, which getUserName, getPassword and hasUserName
     * read back. The enabled flag is saved separately by saveIsBioMetricEnabled.
     */
    fun saveBioMetricData(context: Context, userName: String, password: String) {
        val sharedPreferences = getSharedPreferences(context, "PrefBioMetric")
        val edit = sharedPreferences.edit()
        edit.putString("USERNAME_", userName)
        edit.putString("PASSWORD_", password)
        edit.apply()
        edit.commit()
    }

    fun saveExpiredVehicleAlert(context: Context, value: Boolean){
        val editDate = getSharedPreferences(context, PREFS_NAME).edit()
        editDate.putBoolean(PREFS_SHOW_EXPIRED_VEHICLE,value)
        editDate.apply()
    }

    /**
     * Writes synchronously with commit and returns whether the write reached storage.
     */
    fun saveFcmToken(context: Context, text: String): Boolean {
        val editDate = getSharedPreferences(
            context,
            PREFS_NAME
        ).edit()
        editDate.putString(PREFS_FCM_TOKEN, text)
        return editDate.commit()
    }

    fun saveResetPWSMSKey(context: Context, key: String) {
        getSharedPreferences(context, PREFS_NAME).edit().putString("ResetPWSMSKey", key).apply()
    }

    fun saveIsBioMetricEnabled(context: Context, isBioMetricEnabled: Boolean) {
        val sharedPreferences = getSharedPreferences(context, "PrefBioMetric")
        val edit = sharedPreferences.edit()
        edit.putBoolean("IsEnabledBioMetric", isBioMetricEnabled)
        edit.apply()
        edit.commit()
    }

    fun saveIsMapDarkModeEnabled(context: Context, isDarkModeEnabled: Boolean) {
        val sharedPreferences = getSharedPreferences(context, "MapSettings")
        val edit = sharedPreferences.edit()
        edit.putBoolean("IsDarkModeEnabled", isDarkModeEnabled)
        edit.apply()
        edit.commit()
    }

    fun saveIsMapLabel(context: Context, isMapLabel: Boolean) {
        val sharedPreferences = getSharedPreferences(context, "MapSettings")
        val edit = sharedPreferences.edit()
        edit.putBoolean("IsMapLabel", isMapLabel)
        edit.apply()
        edit.commit()
    }

    /**
     * The user must not be null: the safe calls above still run, but user!! on the role line
     * throws for null.
     */
    fun saveLogin(context: Context, user: UserModel?) {
        val sharedPreferences = getSharedPreferences(context, PREFS_NAME)
        val edit = sharedPreferences.edit()
        edit.putString(PREFS_TOKEN, user?.token)
        edit.putString(PREFS_USER_NAME, user?.userName)
        edit.putString(PREFS_USER_ID, user?.userID)
        edit.putString(PREFS_URL, user?.url)
        edit.putString(PREFS_ORGANIZATION_LOGO, user?.organizationLogo)
        edit.putString(PREFS_ORGANIZATION_NAME, user?.organizationName)
        edit.putString(PREFS_USER_LOGO, user?.userLogo)
        edit.putInt(PREFS_USER_ROLE, user!!.role)
        edit.putString(PREFS_PRIVACY_POLICY_URL, user.privacyPolicyUrl)
        edit.putString(PREFS_ABOUT_URL, user.aboutUrl)
        edit.putString(PREFS_STATISTICS_URL, user.statisticsUrl)
        edit.putInt(PREFS_ORG_ID, user.orgId)
        edit.putString(PREFS_TERMS_OF_URL, user.termsofservice)
        edit.putString(PREFS_HISTORY_TRACKING, user.historyTrackingUrl)
        edit.putString(PREFS_NEWS_URL, user.news_URL)
        edit.putString(PREFS_TIPS_URL, user.tips_URL)
        edit.putString(PREFS_CONTACT_NO, user.contactNo)
        edit.putString(PREFS_GOOGLE_MAP_KEY, user.googleMapKey)
        edit.putString(PREFS_WEBSOCKET_URL, user.webSocketUrl)
        edit.putString(PREFS_WEBSOCKET_USERNAME, user.webSocketUsername)
        edit.putString(PREFS_WEBSOCKET_PASSWORD, user.webSocketPassword)
        edit.putInt("orgTypeId",user.orgTypeID)
        // setChildOrg appends the "Clear Filter" entry and applies the pending edits; a null child
        // organization list throws there.
        setChildOrg(edit,user.childOrganizationMList)
        edit.apply()
        // Runs after apply because apply updates the in-memory preference map at once, so the
        // reload sees the values just written even before they reach disk.
        setSessionModel(context)
    }

    /**
     * A null model stores null strings and an otpValid of true. getMsbLiteData, by contrast, reads
     * false when the entry is absent.
     */
    fun saveMsbLiteData(context: Context, msbLiteUserModel: MsbLiteUserModel?){
        val sharedPreferences = getSharedPreferences(context, PREFS_MSB_LITE)
        val edit = sharedPreferences.edit()
        edit.putString("token", msbLiteUserModel?.token)
        edit.putString("userName", msbLiteUserModel?.userName)
        edit.putString("guidNumber", msbLiteUserModel?.guidNumber)
        edit.putBoolean("otpValid", msbLiteUserModel?.otpValid ?: true)
        edit.putString("pickupCode", msbLiteUserModel?.pickupCode)
        edit.putString("dropCode", msbLiteUserModel?.dropCode)
        edit.apply()
    }

    /**
     * Saves the id and the serialized trip together, which getTripSelectedID and
     * getTripSelectedResult read back; setTripSelectedID updates only the id.
     */
    fun saveTripSelected(context: Context, selectedID: Int, qrCodeModel: QrCodeModel) {
        val sharedPreferences = getSharedPreferences(context, "TripSettings")
        val edit = sharedPreferences.edit()
        edit.putInt("SelectedTrip", selectedID)
        edit.putString("SelectedTripResult", Gson().toJson(qrCodeModel))
        edit.apply()
        edit.commit()
    }

    fun saveTripStatus(context: Context, statusTrip: Int) {
        val sharedPreferences = getSharedPreferences(context, "TripSettings")
        val edit = sharedPreferences.edit()
        edit.putInt("SelectedTripStatus", statusTrip)
        edit.apply()
        edit.commit()
    }

    /**
     * Returns the shared object as last loaded, without reading storage.
     */
    fun sessionModel(): SessionModel {
        return ourInstance
    }

    /**
     * A null list is serialized by Gson as the text "null", and getDriverStopPoints parses that
     * back to null.
     */
    fun setDriverStopPoints(context: Context, qrCodeML : List<QrCodeModel>?) {
        val sharedPreferences = getSharedPreferences(
            context,
            PREFS_NAME
        )
        val edit = sharedPreferences.edit()
        edit.putString("StopPointResult", Gson().toJson(qrCodeML))
        edit.apply()
        edit.commit()
    }

    /**
     * Copies the session file into the fields. It runs on getInstance and at the end of saveLogin;
     * nothing else here refreshes the fields.
     */
    fun setSessionModel(context: Context) {
        val sharedPreferences = getSharedPreferences(
            context,
            PREFS_NAME
        )
        // Absent strings load as "", not null, so after logout these fields hold "" once this runs
        // again.
        user_name = sharedPreferences.getString(PREFS_USER_NAME, "")
        token = sharedPreferences.getString(PREFS_TOKEN, "")
        user_id = sharedPreferences.getString(PREFS_USER_ID, "")
        // Absent ints load as 0, except role, which falls back to 1.
        fuelType_Id = sharedPreferences.getInt(PREFS_FUEL_ID, 0)
        url = sharedPreferences.getString(PREFS_URL, "")
        organizationLogo = sharedPreferences.getString(PREFS_ORGANIZATION_LOGO, "")
        organizationName = sharedPreferences.getString(PREFS_ORGANIZATION_NAME, "")
        userLogo = sharedPreferences.getString(PREFS_USER_LOGO, "")
        role = sharedPreferences.getInt(PREFS_USER_ROLE, 1)
        privacyPolicyUrl = sharedPreferences.getString(PREFS_PRIVACY_POLICY_URL, "")
        aboutUrl = sharedPreferences.getString(PREFS_ABOUT_URL, "")
        statisticsUrl = sharedPreferences.getString(PREFS_STATISTICS_URL, "")
        orgId = sharedPreferences.getInt(PREFS_ORG_ID, 0)
        termsOfServiceUrl = sharedPreferences.getString(PREFS_TERMS_OF_URL, "")
        historyTrackingUrl = sharedPreferences.getString(PREFS_HISTORY_TRACKING, "")
        News_URL = sharedPreferences.getString(PREFS_NEWS_URL, "")
        Tips_URL = sharedPreferences.getString(PREFS_TIPS_URL, "")
        contactNo = sharedPreferences.getString(PREFS_CONTACT_NO, "")
        googleMapKey = sharedPreferences.getString(PREFS_GOOGLE_MAP_KEY, "")!!
        // With no stored value, webSocketUrl gets a fixed default host, while the socket user name
        // and password become "".
        webSocketUrl = sharedPreferences.getString(PREFS_WEBSOCKET_URL, "socket.fleetserver.example")!!
        webSocketUsername = sharedPreferences.getString(PREFS_WEBSOCKET_USERNAME, "")!!
        webSocketPassword = sharedPreferences.getString(PREFS_WEBSOCKET_PASSWORD, "")!!
        orgTypeID = sharedPreferences.getInt("orgTypeId", 0)
        // A missing child organization entry leaves this field null.
        childOrganizationMList = getChildOrg(sharedPreferences)
    }
}
