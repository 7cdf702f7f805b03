/*
 * Edits the insurance record of one vehicle: onCreate fills the form from the launching Intent's
 * extras, sets up a fuel spinner and two date pickers, and on submit checks the required fields in
 * a fixed order before passing a map of the values to the view model's callInsuranceSave. The view
 * model reaches this screen back through its navigator, and several of the Insurance_View
 * callbacks here have empty bodies. Tapping the vehicle picture opens a content picker, and
 * onActivityResult shows whatever image comes back. imageFilePath, set by createImageFile, is kept
 * in the saved state so that a capture result with request code 0 can still find its file after
 * the activity is recreated.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.insurance_Edit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.InsuranceModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.Insurance_View
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.Insurance_ViewModel
import com.mivora.msbtrack.ui.base.BaseActivity

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.OkHttpClient

class InsuranceMasterEditActivity : BaseActivity<Insurance_ViewModel>(), Insurance_View {

    @BindView(R.id.btn_filter_cancel)
    lateinit var btn_filter_cancel: Button

    @BindView(R.id.btn_filter_submit)
    lateinit var btn_filter_submit: Button

    @BindView(R.id.et_agent_name)
    lateinit var et_agent_name: AppCompatEditText

    @BindView(R.id.et_agent_no)
    lateinit var et_agent_no: AppCompatEditText

    @BindView(R.id.et_cc)
    lateinit var et_cc: AppCompatEditText

    @BindView(R.id.et_chasis_no)
    lateinit var et_chasis_no: AppCompatEditText

    @BindView(R.id.et_comapny_name)
    lateinit var et_comapny_name: AppCompatEditText

    @BindView(R.id.et_dom)
    lateinit var et_dom: AppCompatEditText

    @BindView(R.id.et_engine_no)
    lateinit var et_engine_no: AppCompatEditText

    @BindView(R.id.et_insured_value)
    lateinit var et_insured_value: AppCompatEditText

    @BindView(R.id.et_policy_no)
    lateinit var et_policy_no: AppCompatEditText

    @BindView(R.id.et_remarks)
    lateinit var et_remarks: AppCompatEditText

    @BindView(R.id.et_seating)
    lateinit var et_seating: AppCompatEditText

    @BindView(R.id.et_total_insurance)
    lateinit var et_total_insurance: AppCompatEditText

    @BindView(R.id.et_valid_upto)
    lateinit var et_valid_upto: AppCompatEditText

    @BindView(R.id.et_vehicle_no)
    lateinit var et_vehicle_no: AppCompatEditText

    @BindView(R.id.img_vehicle)
    lateinit var img_vehicle: ImageView

    @BindView(
        R.id.sp_fuel
    )
    lateinit var sp_fuel: Spinner

    /**
     * Appended to the external storage root to form the folder that saveImage writes into.
     */
    private val folderSuffix = "/msbskool"

    /**
     * Both date listeners write these three fields, so they hold the last date picked in either
     * dialog, with the month counted from 1.
     */
    var year_from = 0
    var month_from = 0
    var day_from = 0

    /**
     * Created in onCreate. The viewModel getter force-unwraps it, so reading viewModel before
     * onCreate has run throws.
     */
    var liveTrackingViewModel: Insurance_ViewModel? = null
    var arrListVehicle: ArrayList<VehicleModel> = ArrayList()
    var arrListVehicle1: ArrayList<String> = ArrayList()
    /**
     * Filled from the "vehicle_no" and "vehicleId" extras. str_vId must hold digits, because
     * submit converts it with toInt.
     */
    var str_v_no: String = ""
    var str_vId: String = ""
    /**
     * Set by the spinner listener and sent as "fuel" on submit.
     */
    var str_fuel: String = ""
    var client: OkHttpClient? = null
    override val viewModel: Insurance_ViewModel
        get() {
            return liveTrackingViewModel!!
        }

    override fun openMapFragment() {

    }

    override fun NoDataAvailable() {
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun getInsuranceList(vehicleList: List<InsuranceModel>?) {
    }

    /**
     * Stores the capture path so a result that arrives after the activity is recreated can still
     * be shown.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageFilePath", imageFilePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is no saved bundle, or the key is absent, the field keeps its initial empty
        // value.
        imageFilePath = savedInstanceState?.getString("imageFilePath") ?: imageFilePath
        setContentView(R.layout.activity_edit_insurance)
        // Binding has to come after setContentView, because ButterKnife looks the annotated views
        // up in the inflated layout.
        ButterKnife.bind(this)

        liveTrackingViewModel = ViewModelProviders.of(this).get(
            Insurance_ViewModel::class.java)
        // Lets the view model call the Insurance_View methods of this activity.
        liveTrackingViewModel?.navigator = this

        val img_back = findViewById<View>(R.id.img_back) as ImageView?
        val txt_title = findViewById<View>(R.id.txt_title) as TextView?
        val img_filter = findViewById<View>(R.id.img_filter) as ImageView?

        txt_title?.text = getString(R.string.lbl_insurance)

        img_back?.setOnClickListener { finish() }

        if (btn_filter_cancel !=null){
            btn_filter_cancel!!.setOnClickListener {
                finish()
            }
        }

        img_filter?.visibility = View.GONE

        // The picker result comes back with request code 1, which onActivityResult matches.
        img_vehicle?.setOnClickListener {
           val intent = Intent()
            intent.setType("image/*")
            intent.setAction(Intent.ACTION_GET_CONTENT)
            startActivityForResult(Intent.createChooser(intent,"Select Picture"),1)
        }

        // With no input type and no focus, the vehicle number can only be displayed and the
        // keyboard never opens for it.
        et_vehicle_no?.setInputType(InputType.TYPE_NULL)
        et_vehicle_no?.setFocusable(false)
        // A spinner position indexes straight into this array, and both the listener and the
        // initial selection depend on that.
        val array_fuel = resources.getStringArray(R.array.vehicle_fuel)
        var locationAdapter: ArrayAdapter<String> =
            ArrayAdapter(this, R.layout.simple_spinner_item, array_fuel)
        sp_fuel?.setAdapter(locationAdapter)
        // The record's fuel is selected; one that is not in the list leaves the first entry.
        sp_fuel?.setSelection(array_fuel.indexOf(intent.getStringExtra(getString(R.string.fuel_used))).coerceAtLeast(0))

        sp_fuel?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Holds the text of the selected entry. Spinner also reports its initial
                // selection, so this holds the record's fuel even if the user never touches it.
                str_fuel = array_fuel[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })


        // The two date fields take no typing. Their text comes from the extras or from updateLabel
        // after a picker closes.
        et_dom?.setInputType(InputType.TYPE_NULL)
        et_dom?.setFocusable(false)
        et_valid_upto?.setInputType(InputType.TYPE_NULL)
        et_valid_upto?.setFocusable(false)

        // A missing extra makes the force-unwrap throw, so the caller has to supply both keys.
        str_v_no = intent.getStringExtra("vehicle_no")!!
        str_vId  = intent.getStringExtra("vehicleId")!!
        et_vehicle_no?.setText(str_v_no)
        // This empty listener is replaced further down, when the date picker listener is set on
        // et_dom.
        et_dom?.setOnClickListener(View.OnClickListener {
        })


        // One calendar is shared by both pickers. Each dialog opens on the last date chosen in
        // either one, and on the current date before any choice is made.
        var calendar : Calendar = Calendar.getInstance()
        try {
            // The same pattern runs for each field down to remarks. Extra text that reads exactly
            // "null" shows as an empty field, and any exception also leaves the field empty. A
            // missing extra fails the equals test and reaches setText as null.
            if (intent.getStringExtra(getString(R.string.lbl_policy_no)).equals("null")){
                et_policy_no?.setText("")
            }else {
                et_policy_no?.setText(intent.getStringExtra(getString(R.string.lbl_policy_no)))
            }
        }catch (e:Exception){
            et_policy_no?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.insurance_company)).equals("null")){
                et_comapny_name?.setText("")
            }else {
                et_comapny_name?.setText(intent.getStringExtra(getString(R.string.insurance_company)))
            }
        }catch (e:Exception){
            et_comapny_name?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.lbl_engine_no)).equals("null")){
                et_engine_no?.setText("")
            }else {
                et_engine_no?.setText(intent.getStringExtra(getString(R.string.lbl_engine_no)))
            }
        }catch (e:Exception){
            et_engine_no?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.lbl_Chasis_no)).equals("null")){
                et_chasis_no?.setText("")
            }else {
                et_chasis_no?.setText(intent.getStringExtra(getString(R.string.lbl_Chasis_no)))
            }
        }catch (e:Exception){
            et_chasis_no?.setText("")
        }
        // A pre-filled date is shown exactly as the caller sent it. Only a date picked here is
        // rewritten in the dd/MMM/yyyy form.
        try {
            if (intent.getStringExtra(getString(R.string.lbl_dom)).equals("null")){
                et_dom?.setText("")
            }else {
                et_dom?.setText(intent.getStringExtra(getString(R.string.lbl_dom)))
            }
        }catch (e:Exception){
            et_dom?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.lbl_declred_value)).equals("null")){
                et_insured_value?.setText("")
            }else {
                et_insured_value?.setText(intent.getStringExtra(getString(R.string.lbl_declred_value)))
            }
        }catch (e:Exception){
            et_insured_value?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.lbl_valid_upto)).equals("null")){
                et_valid_upto?.setText("")
            }else {
                et_valid_upto?.setText(intent.getStringExtra(getString(R.string.lbl_valid_upto)))
            }
        }catch (e:Exception){
            et_valid_upto?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.lbl_cc)).equals("null")){
                et_cc?.setText("")
            }else {
                et_cc?.setText(intent.getStringExtra(getString(R.string.lbl_cc)))
            }
        }catch (e:Exception){
            et_cc?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.lbl_capacity)).equals("null")){
                et_seating?.setText("")
            }else {
                et_seating?.setText(intent.getStringExtra(getString(R.string.lbl_capacity)))
            }
        }catch (e:Exception){
            et_seating?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.total_assured)).equals("null")){
                et_total_insurance?.setText("")
            }else {
                et_total_insurance?.setText(intent.getStringExtra(getString(R.string.total_assured)))
            }
        }catch (e:Exception){
            et_total_insurance?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.agent_name)).equals("null")){
                et_agent_name?.setText("")
            }else {
                et_agent_name?.setText(intent.getStringExtra(getString(R.string.agent_name)))
            }
        }catch (e:Exception){
            et_agent_name?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.agent_no)).equals("null")){
                et_agent_no?.setText("")
            }else {
                et_agent_no?.setText(intent.getStringExtra(getString(R.string.agent_no)))
            }
        }catch (e:Exception){
            et_agent_no?.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.lbl_remarks)).equals("null")){
                et_remarks?.setText("")
            }else {
                et_remarks?.setText(intent.getStringExtra(getString(R.string.lbl_remarks)))
            }
        }catch (e:Exception){
            et_remarks?.setText("")
        }

        // DatePicker reports months from 0. For example, choosing 5 March gives monthOfYear 2,
        // which is stored as month_from 3, while calendar.set takes the 0-based 2 as it is.
        val onDateFrom =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val mF = monthOfYear + 1
                year_from = year
                month_from = mF
                day_from = dayOfMonth
                calendar.set(year, monthOfYear, dayOfMonth)
                updateLabel(calendar, et_dom!!)
            }

        // This listener writes the same *_from fields as the other one; it differs only in the
        // field whose label it updates.
        val onDateTo =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val mT = monthOfYear + 1
                year_from = year
                month_from = mT
                day_from = dayOfMonth
                calendar.set(year, monthOfYear, dayOfMonth)
                updateLabel(calendar, et_valid_upto!!)
            }

        // Replaces the empty listener set earlier, so a tap opens a dialog on the shared
        // calendar's current date.
        et_dom!!.setOnClickListener(View.OnClickListener {
            DatePickerDialog(
                this,
                onDateFrom,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ).show()
        })
        et_valid_upto!!.setOnClickListener(View.OnClickListener {
            DatePickerDialog(
                this,
                onDateTo,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ).show()
        })

        // Checks run in a fixed order and only the first empty field gets an error and focus. A
        // later empty field is reported on the next tap. With none empty, the record is saved.
        btn_filter_submit?.setOnClickListener(View.OnClickListener {
            // Company name, agent number, remarks and fuel are not checked here, so they can be
            // sent as empty strings.
            if (et_policy_no!!.text.toString() == "") {
                et_policy_no!!.setError(getString(R.string.error_enter_policy_no))
                et_policy_no!!.requestFocus()
            } else if (et_engine_no!!.text.toString() == "") {
                et_engine_no!!.setError(getString(R.string.error_enter_engine_no))
                et_engine_no!!.requestFocus()
            } else if (et_seating!!.text.toString() == "") {
                et_seating!!.setError(getString(R.string.error_enter_capacity))
                et_seating!!.requestFocus()
            } else if (et_cc!!.text.toString() == "") {
                et_cc!!.setError(getString(R.string.error_enter_cc))
                et_cc!!.requestFocus()
            } else if (et_chasis_no!!.text.toString() == "") {
                et_chasis_no!!.setError(getString(R.string.error_enter_chasis_no))
                et_chasis_no!!.requestFocus()
            } else if (et_dom!!.text.toString() == "") {
                et_dom!!.setError(getString(R.string.error_start_date))
                et_dom!!.requestFocus()
            } else if (et_insured_value!!.text.toString() == "") {
                et_insured_value!!.setError(getString(R.string.error_enter_insuree_value))
                et_insured_value!!.requestFocus()
            } else if (et_total_insurance!!.text.toString() == "") {
                et_total_insurance!!.setError(getString(R.string.error_enter_total_insurance))
                et_total_insurance!!.requestFocus()
            } else if (et_valid_upto!!.text.toString() == "") {
                et_valid_upto!!.setError(getString(R.string.error_end_date))
                et_valid_upto!!.requestFocus()
            } else if (et_agent_name!!.text.toString() == "") {
                et_agent_name!!.setError(getString(R.string.error_insurence_agent_name))
                et_agent_name!!.requestFocus()
            } else {
                // Every value except vehicleId is sent as the text shown in the form. Dates
                // therefore go out in whatever format the field holds.
                val requestBody = HashMap<String, Any>()
                // Text that is not a whole number makes toInt throw NumberFormatException, and the
                // save is not attempted.
                requestBody["vehicleId"] = str_vId.toInt()
                requestBody["policyNo"] = et_policy_no!!.text.toString()
                requestBody["insuranceCompany"] = et_comapny_name!!.text.toString()
                requestBody["engineNo"] = et_engine_no!!.text.toString()
                requestBody["chasisNo"] = et_chasis_no!!.text.toString()
                requestBody["dom"] = et_dom!!.text.toString()
                requestBody["insuredDeclaredValue"] = et_insured_value!!.text.toString()
                requestBody["fuel"] = str_fuel
                requestBody["validUpto"] = et_valid_upto!!.text.toString()
                requestBody["cc"] = et_cc!!.text.toString()
                requestBody["seatingCapacity"] = et_seating!!.text.toString()
                requestBody["totalInsured"] = et_total_insurance!!.text.toString()
                requestBody["agentName"] = et_agent_name!!.text.toString()
                requestBody["agentContactNo"] = et_agent_no!!.text.toString()
                requestBody["remarks"] = et_remarks!!.text.toString()
                // The activity stays open after this call. What happens with the result is up to
                // the view model and its navigator callbacks.
                liveTrackingViewModel!!.callInsuranceSave(requestBody)
            }
        })
    }

    /**
     * The format string and Locale.UK fix the month as an English abbreviation. A day 7 in March
     * prints as 07/Mar/ followed by the four-digit year, whatever the device language.
     */
    fun updateLabel(myCalendar : Calendar, dateEditText: EditText) {
        val myFormat = "dd/MMM/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.UK)
        dateEditText.setText(sdf.format(myCalendar.time))
    }

    companion object {

        const val DEFAULT_ZERO = 0
    }
    /**
     * Holds the path of the last file made by createImageFile and starts empty. It is saved and
     * restored across recreation.
     */
    var imageFilePath = ""
    /**
     * createTempFile adds a unique part between the prefix and ".jpg", so two calls within the
     * same second still get different files. The folder is the app's own pictures directory on
     * external storage and is created if it is absent.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (!storageDir?.exists()!!) storageDir?.mkdirs()
        val imageFile = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )
        imageFilePath = imageFile.absolutePath
        return imageFile
    }
    /**
     * Results that are not OK, and any other request codes, are ignored apart from the call to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1: image picked from the gallery
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // The Uri comes from whatever app handled the chooser and is passed to the ImageView
            // as it is.
            val selectedImage = data?.data
            img_vehicle!!.setImageURI(selectedImage)
        }

        // Request 0: image captured into imageFilePath
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {

            try {
                // Builds a file-scheme Uri from the stored path, so the file must have been made
                // by createImageFile before the capture result arrives.
                val photoURI  =Uri.Builder()
                    .scheme(ContentResolver.SCHEME_FILE)
                    .path(imageFilePath)
                    .build()
                img_vehicle!!.setImageURI(photoURI)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 90 in memory, then writes it to a file named after
     * the current time in milliseconds, in the folder under the external storage root. It asks the
     * media scanner to index the new file and returns its absolute path. On an IOException it
     * returns an empty string rather than null.
     */
    fun saveImage(myBitmap: Bitmap): String? {
        val bytes = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        val wallpaperDirectory = File(Environment.getExternalStorageDirectory().toString() + folderSuffix)
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs()
        }
        try {
            val f = File(wallpaperDirectory, Calendar.getInstance().timeInMillis.toString() + ".jpg")
            f.createNewFile()
            // use closes the stream even when the write throws, and the IOException then reaches
            // the catch below.
            FileOutputStream(f).use { fo ->
            fo.write(bytes.toByteArray())
            MediaScannerConnection.scanFile(
                this,
                arrayOf(f.path),
                arrayOf("image/jpeg"),
                null
            )
            }
            Log.d("TAG", "File Saved::--->" + f.absolutePath)
            return f.absolutePath
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        return ""
    }

}
