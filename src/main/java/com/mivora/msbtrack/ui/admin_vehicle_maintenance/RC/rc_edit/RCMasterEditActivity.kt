/*
 * Activity that shows an editable form for one vehicle's RC book record, prefilled from the
 * launching intent, with a vehicle picture, a fuel spinner and two date fields. onCreate binds the
 * views through ButterKnife, gets the view model, registers itself as its navigator, and wires the
 * buttons, image and date fields to listeners built with integer codes. Once createImageFile has
 * run, imageFilePath is kept in the saved instance state so that onActivityResult can still show
 * the camera photo after the activity is recreated. The date pickers write back through
 * updateLabel, and saveImage stores a bitmap as a JPEG under shared external storage.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit

import android.app.Activity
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
import com.mivora.msbtrack.network.model.RcBookModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.RC_View
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.RC_ViewModel
import com.mivora.msbtrack.ui.base.BaseActivity

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.OkHttpClient

import unnamed.DatePickerClickListener
import unnamed.DateSetCallback
import unnamed.RcEditClickListener

class RCMasterEditActivity : BaseActivity<RC_ViewModel>(), RC_View {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @BindView(R.id.btn_filter_cancel)
    lateinit var btn_filter_cancel: Button

    @BindView(R.id.btn_filter_submit)
    lateinit var btn_filter_submit: Button

    @BindView(R.id.et_Address)
    lateinit var et_Address: AppCompatEditText

    @BindView(R.id.et_authority)
    lateinit var et_authority: AppCompatEditText

    @BindView(R.id.et_dom)
    lateinit var et_dom: AppCompatEditText

    @BindView(R.id.et_owner_name)
    lateinit var et_owner_name: AppCompatEditText

    @BindView(R.id.et_rc_no)
    lateinit var et_rc_no: AppCompatEditText

    @BindView(R.id.et_remarks)
    lateinit var et_remarks: AppCompatEditText

    @BindView(R.id.et_v_body)
    lateinit var et_v_body: AppCompatEditText

    @BindView(R.id.et_v_type)
    lateinit var et_v_type: AppCompatEditText

    @BindView(R.id.et_valid_upto)
    lateinit var et_valid_upto: AppCompatEditText

    @BindView(R.id.et_vehicle_no)
    lateinit var et_vehicle_no: AppCompatEditText

    @BindView(R.id.img_vehicle)
    lateinit var img_vehicle: ImageView

    @BindView(R.id.sp_fuel)
    lateinit var sp_fuel: Spinner

    var client: OkHttpClient? = null
    var liveTrackingViewModel: RC_ViewModel? = null
    /**
     * Appended directly to the external storage root string in saveImage, so the leading slash is
     * what separates it from the root path.
     */
    private val storageSubDir = "/fleetimages"

    var arrListVehicle: ArrayList<VehicleModel> = ArrayList()
    var arrListVehicle1: ArrayList<String> = ArrayList()
    var strVId: String = ""
    var str_vNo: String = ""
    var strFuel: String = ""
    /**
     * Empty until createImageFile runs; onActivityResult reads it for request code 0, and it
     * survives recreation through onSaveInstanceState and onCreate.
     */
    var imageFilePath = ""


    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * The getter uses !!, so reading viewModel before onCreate assigns liveTrackingViewModel
     * throws a NullPointerException.
     */
    override val viewModel: RC_ViewModel
        get() = liveTrackingViewModel!!

    override fun openMapFragment() {
    }

    override fun NoDataAvailable() {
    }

    override fun onRCBookListData(vehicleList: List<RcBookModel>?) {
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // This is the app-specific pictures folder; the !! throws when getExternalFilesDir returns
        // null because external storage is unavailable.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) storageDir.mkdirs()
        // createTempFile actually creates the empty file on disk, and nothing in this class
        // deletes it afterwards.
        val image: File = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )

        imageFilePath = image.absolutePath
        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 uses the URI carried by the returned intent, so the result must include
        // data for the image to change.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            img_vehicle.setImageURI(data?.data)
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            try {
                val uri = Uri.Builder().scheme(ContentResolver.SCHEME_FILE).path(imageFilePath).build()
                img_vehicle.setImageURI(uri)

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, a recreated activity would start with an empty imageFilePath and the
        // request code 0 result would show nothing.
        outState.putString("imageFilePath", imageFilePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else runs; with no saved state the elvis operator keeps the
        // current value, the empty string.
        imageFilePath = savedInstanceState?.getString("imageFilePath") ?: imageFilePath
        setContentView(R.layout.activity_edit_rc)

        ButterKnife.bind(this)

        // ViewModelProviders.of(this) returns the same view model instance across configuration
        // changes of this activity.
        liveTrackingViewModel = ViewModelProviders.of(this).get(RC_ViewModel::class.java)
        liveTrackingViewModel?.setNavigator(this)

        liveTrackingViewModel?.callGetVehiclesAPI();
        val backImg = findViewById<ImageView>(R.id.img_back)
        val title = findViewById<TextView>(R.id.txt_title)
        val filterImg = findViewById<ImageView>(R.id.img_filter)
        title?.setText(getString(R.string.lbl_rc_book))

        // Both extras are required: the !! on either one throws if the launching intent lacks it.
        strVId = intent.getStringExtra("vehicleId")!!
        str_vNo = intent.getStringExtra("vehicle_no")!!
        et_vehicle_no.setText(str_vNo)

        backImg?.setOnClickListener(RcEditClickListener(this, 0))
        btn_filter_cancel!!.setOnClickListener(RcEditClickListener(this, 1))

        filterImg?.visibility = View.GONE

        img_vehicle?.setOnClickListener(
            RcEditClickListener(this, 2)
        )

        // TYPE_NULL plus non-focusable means no keyboard opens, so taps reach the click listeners
        // and the vehicle number stays read-only.
        et_vehicle_no!!.inputType = InputType.TYPE_NULL
        et_vehicle_no!!.isFocusable = false

        et_valid_upto!!.inputType = InputType.TYPE_NULL
        et_valid_upto!!.isFocusable = false

        et_dom!!.inputType = InputType.TYPE_NULL
        et_dom!!.isFocusable = false

        // The same Calendar instance is handed to both date fields' callbacks and listeners, so
        // any change one makes to it is seen by the other.
        val calendarInstance = Calendar.getInstance()
        // The code passed to DateSetCallback and the code passed to DatePickerClickListener differ
        // for the same field (1 and 0 here, 0 and 1 for valid-upto), so the two sets of codes
        // cannot be assumed to match.
        val domDateListener = DateSetCallback(calendarInstance, this, 1)
        val datePickerClick1 = DatePickerClickListener(
            this, domDateListener,
            calendarInstance, 0
        )
        et_dom.setOnClickListener(
            datePickerClick1
        )
        val valid_uptoDateListener = DateSetCallback(calendarInstance, this, 0)
        val datePickerClick2 = DatePickerClickListener(
            this, valid_uptoDateListener,
            calendarInstance, 1
        )
        et_valid_upto.setOnClickListener(
            datePickerClick2
        )

        // Each extra is looked up by the text of a string resource; the literal text "null", or
        // any exception while reading, leaves the field empty, and any other value is copied as
        // is.
        try {
            if (intent.getStringExtra(getString(R.string.lbl_rc_no)).equals("null")) et_rc_no!!.setText("")
            else et_rc_no!!.setText(getIntent().getStringExtra(
                getString(R.string.lbl_rc_no)
            ))
        } catch (e: Exception) {
            et_rc_no!!.setText("")
        }

        try {
            if (intent.getStringExtra(getString(R.string.lbl_owner_name)).equals("null")) et_owner_name!!.setText("")
            else et_owner_name!!.setText(getIntent().getStringExtra(
                getString(R.string.lbl_owner_name)
            ))
        } catch (e: Exception) {
            et_owner_name!!.setText("")
        }

        try {
            if (intent.getStringExtra(getString(R.string.lbl_address)).equals("null")) et_Address!!.setText("")
            else et_Address!!.setText(getIntent().getStringExtra(
                getString(R.string.lbl_address)
            ))
        } catch (e: Exception) {
            et_Address!!.setText("")
        }

        try {
            if (intent.getStringExtra(getString(R.string.lbl_type_vehicle_rc)).equals("null")) et_v_type!!.setText("")
            else et_v_type!!.setText(getIntent().getStringExtra(
                getString(R.string.lbl_type_vehicle_rc)
            ))
        } catch (e: Exception) {
            et_v_type!!.setText("")
        }

        try {
            if (intent.getStringExtra(getString(R.string.lbl_dom)).equals("null")) et_dom!!.setText("")
            else et_dom!!.setText(getIntent().getStringExtra(getString(R.string.lbl_dom)))
        } catch (e: Exception) {
            et_dom!!.setText("")
        }

        try {
            if (intent.getStringExtra(getString(R.string.lbl_valid_upto)).equals("null")) et_valid_upto!!.setText("")
            else et_valid_upto!!.setText(getIntent().getStringExtra(
                getString(R.string.lbl_valid_upto)
            ))
        } catch (e: Exception) {
            et_valid_upto!!.setText("")
        }

        try {
            if (intent.getStringExtra(getString(R.string.lbl_authority)).equals("null")) et_authority!!.setText("")
            else et_authority!!.setText(getIntent().getStringExtra(
                getString(R.string.lbl_authority)
            ))
        } catch (e: Exception) {
            et_authority!!.setText("")
        }

        try {
            // The body field reads the lbl_type_vehicle extra, while the type field above reads
            // lbl_type_vehicle_rc, so the two keys must not be swapped.
            if (intent.getStringExtra(getString(R.string.lbl_type_vehicle)).equals("null")) et_v_body!!.setText("")
            else et_v_body!!.setText(getIntent().getStringExtra(getString(R.string.lbl_type_vehicle)))
        } catch (e: Exception) {
            et_v_body!!.setText("")
        }

        try {
            if (intent.getStringExtra(getString(R.string.lbl_remarks)).equals("null")) et_remarks!!.setText("")
            else et_remarks!!.setText(getIntent().getStringExtra(
                getString(R.string.lbl_remarks)
            ))
        } catch (e: Exception) {
            et_remarks!!.setText("")
        }

         // The spinner's positions index this same array, so onItemSelected maps position 0 to the
         // first vehicle_fuel entry, position 1 to the second, and so on.
         val vehiclefuel = getResources().getStringArray(R.array.vehicle_fuel)
        val aa = ArrayAdapter(this, R.layout.simple_spinner_item, vehiclefuel)
        sp_fuel.setAdapter(aa)
        sp_fuel.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // A Spinner reports its initial selection once it is laid out, so strFuel holds
                // the first vehicle_fuel entry even if the user never touches it.
                strFuel = vehiclefuel[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })
        // Submit uses code 3, following 0 for the back image, 1 for cancel and 2 for the vehicle
        // image.
        btn_filter_submit.setOnClickListener(  RcEditClickListener(this, 3))
    }

    /**
     * The bitmap is compressed to JPEG at quality 90 in memory first, then written in one call;
     * the result is the absolute path, or an empty string when an IOException occurs, and the
     * shown code never returns null.
     */
    fun saveImage(myBitmap: Bitmap): String? {
        val bytes = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        // This is the shared external storage root, unlike the app-specific folder that
        // createImageFile uses.
        val wallpaperDirectory = File(Environment.getExternalStorageDirectory().toString() + storageSubDir)
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs()
        }

        try {
            // The name is the current time in milliseconds; two saves in the same millisecond
            // share a name, createNewFile then returns false, and FileOutputStream overwrites the
            // earlier file.
            val f = File(wallpaperDirectory, Calendar.getInstance().timeInMillis.toString() + ".jpg")
            f.createNewFile()
            FileOutputStream(f).use { it.write(bytes.toByteArray()) }
            // The scan runs asynchronously with no callback, so the path is returned before media
            // apps may see the file.
            MediaScannerConnection.scanFile(
                this, arrayOf(f.path),
                arrayOf("image/jpeg"), null
            )
            Log.d("TAG", "File Saved::--->" + f.absolutePath)
            return f.absolutePath
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        return ""
    }

    /**
     * Locale.UK keeps month abbreviations in English whatever the device locale; day 5 of March
     * formats as 05/Mar/ followed by the four-digit year.
     */
    fun updateLabel(myCalendar: Calendar, dateEditText: EditText) {
        val myFormat = "dd/MMM/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.UK)

        dateEditText.setText(sdf.format(myCalendar.time))
    }
}
