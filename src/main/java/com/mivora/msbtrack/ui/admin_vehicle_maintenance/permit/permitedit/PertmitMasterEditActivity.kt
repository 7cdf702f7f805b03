/*
 * Edits one vehicle's permit record on a form: onCreate fills nine text fields from intent extras,
 * wires a photo picker and a date picker, and the submit button passes control to
 * PermitEditClickListener once every editable field is non-empty. The photo path runs from the
 * image dialog through startActivityForResult, with request code 1 for the gallery or 0 for the
 * camera, and onActivityResult shows the result in img_vehicle. imageFilePath is shared state:
 * createImageFile sets it before the camera starts, onSaveInstanceState and onCreate carry it
 * across recreation, and the camera branch of onActivityResult reads it back.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.PermitModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.Permit_View
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.Permit_ViewModel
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

import unnamed.DateSetCallback
import unnamed.DialogClickListener3
import unnamed.PermitEditClickListener

class PertmitMasterEditActivity : BaseActivity<Permit_ViewModel>(), Permit_View {
    @BindView(R.id.btn_filter_cancel)
    lateinit var btn_filter_cancel: Button

    @BindView(R.id.btn_filter_submit)
    lateinit var btn_filter_submit: Button

    @BindView(R.id.et_authority_name)
    lateinit var et_authority_name: AppCompatEditText

    @BindView(R.id.et_incharge)
    lateinit var et_incharge: AppCompatEditText

    @BindView(R.id.et_owner_name)
    lateinit var et_owner_name: AppCompatEditText

    @BindView(R.id.et_permit_no)
    lateinit var et_permit_no: AppCompatEditText

    @BindView(R.id.et_receipt_no)
    lateinit var et_receipt_no: AppCompatEditText

    @BindView(R.id.et_remarks)
    lateinit var et_remarks: AppCompatEditText

    @BindView(R.id.et_testing_fees)
    lateinit var et_testing_fees: AppCompatEditText

    @BindView(R.id.et_valid_upto)
    lateinit var et_valid_upto: AppCompatEditText

    @BindView(R.id.et_vehicle_no)
    lateinit var et_vehicle_no: AppCompatEditText
    var client: OkHttpClient? = null
    /**
     * Assigned in onCreate from ViewModelProviders and given this activity as its navigator.
     */
    var liveTrackingViewModel: Permit_ViewModel? = null

    @BindView(R.id.img_vehicle)
    lateinit var img_vehicle: ImageView
    private val folderName = "/appimages"
    var arrListVehicle = ArrayList<VehicleModel>()
    var arrListVehicle1 = ArrayList<String>()
    var str_v_no = ""
    var str_vId = ""
    /**
     * Absolute path of the last file made by createImageFile. It stays empty until a camera
     * capture is started, and onCreate restores it from saved state.
     */
    var imageFilePath = ""

    /**
     * Unwraps with !!, so this must not be called before onCreate has assigned
     * liveTrackingViewModel.
     */
    override fun getViewModel(): Permit_ViewModel {
        return liveTrackingViewModel!!
    }

    /**
     * These Permit_View callbacks do nothing on this screen.
     */
    override fun onVehicleListData(vehicleList: List<PermitModel?>?) {}
    override fun openMapFragment() {}
    override fun NoDataAvailable() {}
    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The timestamp is accurate to the second, so a capture at 14:05:09 ends the prefix in
        // _140509_. createTempFile then adds its own unique digits before .jpg, so two captures in
        // the same second still get different files.
        val imageFileName = "JPEG_" + timeStamp + "_"
        // This is the app-specific pictures folder. The !! throws if shared storage is
        // unavailable, and mkdirs recreates the folder if it was removed.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if(!storageDir.exists()){
            storageDir.mkdirs()
        }
        val image: File = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Recorded so the camera branch of onActivityResult can load the picture from this path
        // rather than from the result intent.
        imageFilePath = image.absolutePath
        return image
    }
    /**
     * Compresses the bitmap to JPEG at quality 90 in memory and writes it to a file in the
     * appimages folder of shared external storage, named by the current epoch milliseconds. It
     * then asks the media scanner to index the file and returns its absolute path, or an empty
     * string if an IOException occurs.
     */
    fun saveImage(myBitmap: Bitmap): String? {
        val bytes = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        val wallpaperDirectory = File(
            Environment.getExternalStorageDirectory().toString() + folderName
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
            // use closes the stream after the write and scan request, even if one of them throws.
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
     * Only RESULT_OK results are handled, so a cancelled pick or capture leaves the current image
     * unchanged. The picture is only displayed here, not stored or sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // picked from gallery
        if (resultCode == RESULT_OK && requestCode == 1) {
            val uri = data?.data
            img_vehicle.setImageURI(uri)
        }
        // captured by camera into imageFilePath
        if (resultCode == RESULT_OK && requestCode == 0) {
            try {
                // Builds a file-scheme Uri from the stored path, because the FileProvider Uri
                // given to the camera was a local value inside the dialog handler.
                val uri = Uri.Builder().scheme(ContentResolver.SCHEME_FILE) // "file"
                    .path(imageFilePath)
                    .build()

                img_vehicle.setImageURI(uri)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The activity can be destroyed while the camera app is in front. Saving the path lets the
        // recreated activity still find the captured file.
        outState.putString("imageFilePath", imageFilePath)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored first so that a camera result delivered to a recreated activity reads the right
        // path. With no saved state, the field keeps its current empty value.
        imageFilePath = savedInstanceState?.getString("imageFilePath") ?: imageFilePath
        setContentView(R.layout.activity_edit_permit)
        // Must come after setContentView, because the @BindView fields are looked up in the
        // inflated layout. Reading those lateinit fields before binding throws.
        ButterKnife.bind(this)
        liveTrackingViewModel = ViewModelProviders.of(this).get(Permit_ViewModel::class.java)
        liveTrackingViewModel?.setNavigator(this)
        // The header views are looked up as nullable and each use is guarded, so a layout without
        // them still works.
        val img_back: ImageView? = findViewById(R.id.img_back)
        val txt_title: TextView? = findViewById(R.id.txt_title)
        val img_filter: ImageView? = findViewById(R.id.img_filter)
        if (txt_title != null) {
            txt_title.text = getString(R.string.lbl_permit_master)
        }
        if (img_back != null) {
            img_back.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }
        btn_filter_cancel.setOnClickListener { finish() }
        if (img_filter != null) {
            img_filter.visibility = View.GONE
        }
        // Dialog item 0 opens the gallery with request code 1, and item 1 launches the camera with
        // request code 0. These codes match the two branches in onActivityResult.
        img_vehicle.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Select Action")
            val pictureDialogItems = arrayOf("Select photo from gallery", "Capture photo from camera")
            builder.setItems(pictureDialogItems) { dialog, which ->
                when (which) {
                    0 -> {
                        val pickPhoto =
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(pickPhoto, 1)
                    }
                    1 -> {
                        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        var takePictureUri: Uri? = null
                        // The camera is started only when some app can handle the intent and the
                        // target file was created; otherwise the tap does nothing.
                        if (takePicture.resolveActivity(packageManager) != null) {
                            var photoFile: File? = null
                            try {
                                photoFile = createImageFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            if (photoFile != null) {
                                takePictureUri =
                                    FileProvider.getUriForFile(this, "com.mivora.fileprovider", photoFile)
                                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, takePictureUri)
                                startActivityForResult(takePicture, 0)
                            }
                        }
                    }
                }
            }
            builder.show()
        }
        // inputType 0 with no focus means no keyboard opens. The vehicle number is read-only, and
        // the valid-upto date can only be set through its click listener.
        et_vehicle_no.inputType = 0
        et_vehicle_no.isFocusable = false
        et_valid_upto.inputType = 0
        et_valid_upto.isFocusable = false
        // Both extras are required: if either is missing, !! throws and the activity fails to
        // start.
        str_v_no = intent.getStringExtra("vehicle_no")!!
        str_vId = intent.getStringExtra("vehicleId")!!
        et_vehicle_no.setText(str_v_no)
        // Each block below reads one extra keyed by a string resource. The literal text null
        // becomes an empty field, and any exception while filling the field also leaves it empty.
        try {
            if (intent.getStringExtra(getString(R.string.lbl_permit_no)).equals("null")) {
                et_permit_no.setText("")
            } else {
                et_permit_no.setText(intent.getStringExtra(getString(R.string.lbl_permit_no)))
            }
        } catch (e: Exception) {
            et_permit_no.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.lbl_receipt_no)).equals("null")) {
                et_receipt_no.setText("")
            } else {
                et_receipt_no.setText(intent.getStringExtra(getString(R.string.lbl_receipt_no)))
            }
        } catch (e: Exception) {
            et_receipt_no.setText("")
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
            if (intent.getStringExtra(getString(R.string.lbl_fees)).equals("null")) {
                et_testing_fees.setText("")
            } else {
                et_testing_fees.setText(intent.getStringExtra(getString(R.string.lbl_fees)))
            }
        } catch (e: Exception) {
            et_testing_fees.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.lbl_permition_authority)).equals("null")) {
                et_authority_name.setText("")
            } else {
                et_authority_name.setText(intent.getStringExtra(getString(R.string.lbl_permition_authority)))
            }
        } catch (e: Exception) {
            et_authority_name.setText("")
        }
        try {
            if (intent.getStringExtra(getString(R.string.lbl_incharge)).equals("null")) {
                et_incharge.setText("")
            } else {
                et_incharge.setText(intent.getStringExtra(getString(R.string.lbl_incharge)))
            }
        } catch (e: Exception) {
            et_incharge.setText("")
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
        val myCalendar = Calendar.getInstance()
        // The same Calendar instance is given both to this callback and to the valid-upto click
        // listener, so they share one date value.
        val date = DateSetCallback(myCalendar,this, 2)

        et_valid_upto.setOnClickListener (DialogClickListener3(this, date,
            DEFAULT_VALUE, myCalendar)
        )
        // Fields are checked in form order and only the first empty one is reported. For example,
        // if both receipt and remarks are empty, only Enter receipt No. is shown. Only the exact
        // empty string fails, so a field holding a single space passes. When all eight fields are
        // filled, the click is handed to PermitEditClickListener, built with this activity and the
        // value 3.
        btn_filter_submit.setOnClickListener {
            if (et_permit_no.text.toString() == "") {
                Toast.makeText(this@PertmitMasterEditActivity, "Enter permit No.", Toast.LENGTH_SHORT)
                    .show()
            } else if (et_receipt_no.text.toString() == "") {
                Toast.makeText(this@PertmitMasterEditActivity, "Enter receipt No.", Toast.LENGTH_SHORT)
                    .show()
            } else if (et_owner_name.text.toString() == "") {
                Toast.makeText(this@PertmitMasterEditActivity, "Enter owner name", Toast.LENGTH_SHORT)
                    .show()
            } else if (et_valid_upto.text.toString() == "") {
                Toast.makeText(this@PertmitMasterEditActivity, "Enter permit valid date", Toast.LENGTH_SHORT)
                    .show()
            } else if (et_testing_fees.text.toString() == "") {
                Toast.makeText(this@PertmitMasterEditActivity, "Enter permit fees", Toast.LENGTH_SHORT)
                    .show()
            } else if (et_authority_name.text.toString() == "") {
                Toast.makeText(
                    this@PertmitMasterEditActivity,
                    "Enter permit issue authority",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (et_incharge.text.toString() == "") {
                Toast.makeText(this@PertmitMasterEditActivity, "Enter inCharge", Toast.LENGTH_SHORT)
                    .show()
            } else if (et_remarks.text.toString() == "") {
                Toast.makeText(this@PertmitMasterEditActivity, "Enter remarks", Toast.LENGTH_SHORT)
                    .show()
            } else {
                PermitEditClickListener(this@PertmitMasterEditActivity, 3).onClick(it)
            }
        }
    }

    /**
     * Writes the date as a two-digit day, a three-letter month and a four-digit year joined by
     * slashes; for example, the 5th of March gives 05/Mar/ followed by the year. Locale.UK keeps
     * month names in English whatever the device language.
     */
    fun updateLabel(myCalendar: Calendar, dateEditText: EditText) {
        val myFormat = "dd/MMM/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.UK)
        dateEditText.setText(sdf.format(myCalendar.time))
    }

    companion object{
        /**
         * Passed to DialogClickListener3 when the valid-upto field's listener is built.
         */
        const val DEFAULT_VALUE = 0
    }
}
