/*
 * Shows an edit form for one vehicle's speed-governor record, filled from the extras of the Intent
 * that started it, and shows a vehicle photo chosen from elsewhere or taken into a file. onCreate
 * binds the views with ButterKnife, gets Speed_ViewModel and registers this activity as its
 * navigator, then copies each extra into its field. Toolbar, cancel, image and submit clicks go to
 * ClickListener objects, told apart by an index from 0 to 3. Date fields open DatePickerListener
 * pickers that share one Calendar, and updateLabel writes a picked date back as text.
 * imageFilePath carries the camera file path across createImageFile, onSaveInstanceState, onCreate
 * and onActivityResult.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.speed_edit

import android.app.Activity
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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.SpeedGovernerModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.Speed_View
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.Speed_ViewModel
import com.mivora.msbtrack.ui.base.BaseActivity
import okhttp3.OkHttpClient
import unnamed.ClickListener
import unnamed.DateClickListener
import unnamed.DatePickerListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SpeedMasterEditActivity : BaseActivity<Speed_ViewModel>(), Speed_View {

    @BindView(R.id.et_vehicle_no)
    lateinit var et_vehicle_no: AppCompatEditText


    @BindView(R.id.et_authority)
    lateinit var et_authority: AppCompatEditText

    @BindView(R.id.et_speed)
    lateinit var et_speed: AppCompatEditText

    @BindView(R.id.et_valid_upto)
    lateinit var et_valid_upto: AppCompatEditText

    @BindView(R.id.et_issue_date)
    lateinit var et_issue_date: AppCompatEditText

    @BindView(R.id.et_owner_name)
    lateinit var et_owner_name: AppCompatEditText

    @BindView(R.id.et_body)
    lateinit var et_body: AppCompatEditText

    @BindView(R.id.et_fuel)
    lateinit var et_fuel: AppCompatEditText

    @BindView(R.id.et_remarks)
    lateinit var et_remarks: AppCompatEditText

    @BindView(R.id.btn_filter_cancel)
    lateinit var btn_filter_cancel: Button

    @BindView(R.id.btn_filter_submit)
    lateinit var btn_filter_submit: Button


    @BindView(R.id.img_vehicle)
    lateinit var img_vehicle: ImageView

    var client: OkHttpClient? = null

    var liveTrackingViewModel: Speed_ViewModel? = null

    var year_from = 0

    var month_from = 0

    var day_from = 0

    var sessionModel: SessionModel? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val appFolderPath = "/msbskool"

    var arrListVehicle =  ArrayList<SpeedGovernerModel>()
    var arrListVehicle1 =  ArrayList<String>()
    var str_v_no = ""
    var str_vId = ""

     /**
      * Absolute path of the latest file from createImageFile; it stays empty until that method
      * runs or a saved state restores it.
      */
     var imageFilePath = ""

    /**
     * Uses !!, so it must only be called after onCreate has set liveTrackingViewModel, or it
     * throws.
     */
    override fun getViewModel(): Speed_ViewModel {
        return liveTrackingViewModel!!
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun NoDataAvailable() {

    }
    /**
     * Makes an empty .jpg in the app's external Pictures directory and records its path in
     * imageFilePath. createTempFile puts a unique random part between the "JPEG_<timestamp>_"
     * prefix and the suffix, so two calls in the same second still get different files. Throws
     * IOException if the file can't be created.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        val imageFileName = "JPEG_" + timeStamp + "_"
        // Throws if external storage is not available, because getExternalFilesDir returns null
        // then.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) storageDir.mkdirs()
        val image = File.createTempFile(
            imageFileName  /* prefix */,
            ".jpg" /* suffix */,
            storageDir /* directory */
        )

        imageFilePath = image.absolutePath

        return image
    }



    /**
     * Handles two request codes. Code 1 shows the Uri that comes back in the result Intent. Code 0
     * ignores the Intent and shows the file at imageFilePath. Any other code, or a result other
     * than RESULT_OK, leaves the image unchanged.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            img_vehicle.setImageURI(data?.getData()) // handle chosen image

        }
        // imageFilePath is saved with the instance state and restored in onCreate, so it still holds
        // the path from createImageFile when this result arrives.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            try {

                val file = Uri.Builder()
                    .scheme("file")
                    .path(imageFilePath)
                    .build()


                img_vehicle.setImageURI(file)


            } catch (e: IOException) {
                e.printStackTrace()
            }
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageFilePath", imageFilePath)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start there is no saved state, so the current value, an empty string, is
        // kept.
        imageFilePath = savedInstanceState?.getString("imageFilePath") ?: imageFilePath
        setContentView(R.layout.activity_edit_speed)
        ButterKnife.bind(this)
        // The view model must be set here before getViewModel is called, since that method uses
        // !!.
        liveTrackingViewModel = ViewModelProvider(this).get(Speed_ViewModel::class.java)
        liveTrackingViewModel?.setNavigator(this)
        sessionModel = SessionModel
        sessionModel!!.setSessionModel(this)
        val ivToolbar: ImageView? = findViewById<ImageView>(R.id.img_back)
        val txtTitle: TextView? = findViewById<TextView>(R.id.txt_title)
        val img_filter: ImageView? = findViewById<ImageView>(R.id.img_filter)
        txtTitle?.setText(getString(R.string.lbl_speed_gov))
        // Each ClickListener gets this activity plus an index: 0 for back, 1 for cancel, 2 for the
        // image and 3 for submit (set at the end).
        ivToolbar?.setOnClickListener(ClickListener(this, 0))
        btn_filter_cancel?.setOnClickListener(ClickListener(this, 1))
        img_filter?.setVisibility(View.GONE)

        img_vehicle?.setOnClickListener(ClickListener(this, 2))



        // Both extras are required; if either is missing, the !! throws and the screen fails to
        // open.
        str_v_no = intent.getStringExtra("vehicle_no")!!
        str_vId = intent.getStringExtra("vehicleId")!!





        // TYPE_NULL together with setFocusable(false) keeps the keyboard from opening, so the
        // vehicle number can't be edited.
        et_vehicle_no.setInputType(InputType.TYPE_NULL)
        et_vehicle_no.setFocusable(false)
        et_vehicle_no.setText(str_v_no)



        et_valid_upto.setInputType(InputType.TYPE_NULL)
        et_valid_upto.setFocusable(false)

        et_issue_date.setInputType(InputType.TYPE_NULL)
        et_issue_date.setFocusable(false) // disable editing
        // One Calendar backs both pickers and both click listeners, so a date picked in one field
        // becomes the starting value of the other. Index 0 is the issue date and 1 is valid-upto.
        val myCalendar = Calendar.getInstance()
        val date = DatePickerListener(myCalendar, this,0)
        val date1 = DatePickerListener(myCalendar, this,1)


        et_issue_date.setOnClickListener(DateClickListener(this, date, myCalendar,0))
        et_valid_upto.setOnClickListener(DateClickListener(this, date1, myCalendar,1))

        // Each block below follows the same rule: an extra with the literal text "null" gives an
        // empty field, any other value is shown as is, and an exception also gives an empty field.
        // The extra keys are string resources, so renaming a resource changes which extra is read.
        try {
            if (intent.getStringExtra(getString(R.string.lbl_authority)).equals("null")) {
                et_authority.setText("")
            } else {
                et_authority.setText(intent.getStringExtra(getString(R.string.lbl_authority)))
            }
        } catch (e: Exception) {
            et_authority.setText("")
        }

        try {
            if (intent.getStringExtra(getString(R.string.lbl_speed_limit)).equals("null")) {
                et_speed.setText("")
            } else {
                et_speed.setText(intent.getStringExtra(getString(R.string.lbl_speed_limit)))
            }
        } catch (e: Exception) {
            et_speed.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.issue_date)).equals("null")) {
                et_issue_date.setText("")
            } else {
                et_issue_date.setText(intent.getStringExtra(getString(R.string.issue_date)))
            }
        } catch (e: Exception) {
            et_issue_date.setText("")
        }


        try {
            if (intent.getStringExtra(getString(R.string.lbl_owner_name)).equals("null")) {
                et_owner_name.setText("")
            } else {
                et_owner_name.setText(intent.getStringExtra(getString(R.string.lbl_owner_name)))
            }
        } catch (e: Exception) {
            et_owner_name.setText("")
        }

        try {
            if (intent.getStringExtra(getString(R.string.lbl_valid_upto)).equals("null")) {
                et_valid_upto.setText("")
            } else {
                et_valid_upto.setText(intent.getStringExtra(getString(R.string.lbl_valid_upto)))
            }
        } catch (e: Exception) {
            et_valid_upto.setText("")
        }

        try {
            if (intent.getStringExtra(getString(R.string.lbl_type_vehicle)).equals("null")) {
                et_body.setText("")
            } else {
                et_body.setText(intent.getStringExtra(getString(R.string.lbl_type_vehicle)))
            }
        } catch (e: Exception) {
            et_body.setText("")
        }


        try {
            if (intent.getStringExtra(getString(R.string.fuel_used)).equals("null")) {
                et_fuel.setText("")
            } else {
                et_fuel.setText(intent.getStringExtra(getString(R.string.fuel_used)))
            }
        } catch (e: Exception) {
            et_fuel.setText("")
        }


        try {
            if (intent.getStringExtra(getString(R.string.lbl_remarks)).equals("null")) {
                et_remarks.setText("")
            } else {
                et_remarks.setText(intent.getStringExtra(getString(R.string.lbl_remarks)))
            }
        } catch (e: Exception) {
            et_remarks.setText("")
        }







        // The submit listener is attached only after every field has been filled from the Intent.
        btn_filter_submit?.setOnClickListener(ClickListener(this, 3))

    }


    override fun onVehicleListData(vehicleList: MutableList<SpeedGovernerModel?>?) {
        TODO("Not yet implemented")
    }

    override fun openMapFragment() {
    }

    /**
     * Compresses the bitmap as JPEG at quality 90 into memory and writes it to a file under the
     * external storage root plus appFolderPath. The file is named by the current time in
     * milliseconds, for example 1700000000000.jpg. The file is then passed to the media scanner as
     * image/jpeg. Returns the absolute path on success, or an empty string after an IOException.
     */
    fun saveImage(myBitmap: Bitmap): String? {
        val bytes = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        val wallpaperDirectory = File(
            Environment.getExternalStorageDirectory()
                .toString() + appFolderPath
        )
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs()
        }
        try {
            val f = File(
                wallpaperDirectory, Calendar.getInstance()
                    .timeInMillis.toString() + ".jpg"
            )
            f.createNewFile()
            // use closes the stream even when write throws; the catch below then handles the
            // IOException.
            FileOutputStream(f).use { fo ->
                fo.write(bytes.toByteArray())
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(f.path),
                    arrayOf("image/jpeg"), null
                )
            }
            Log.d("TAG", "File Saved::--->" + f.absolutePath)
            return f.absolutePath
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        return ""
    }


    /**
     * Writes the Calendar's date as dd/MM/yyyy, so day 5 of month 3 begins "05/03/". Locale.US
     * keeps the digits and separators the same whatever the device locale.
     */
    fun updateLabel(myCalendar: Calendar, dateEditText: EditText) {
        val myFormat = "dd/MM/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dateEditText.setText(sdf.format(myCalendar.time))
    }
}
