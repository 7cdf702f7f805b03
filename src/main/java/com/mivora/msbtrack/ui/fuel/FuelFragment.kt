/*
 * Collects one fuel entry (volume, amount, station, address, remarks, fuel type, vehicle and two
 * photos) and sends it through FuelViewModel.callAddFuel. initComponents binds the views, shows
 * the progress dialog, asks the view model for the fuel type and vehicle lists using the session's
 * user id, token and fuelType_Id, and reads the last known location. fillFuelData then fills both
 * spinners, and their listeners store the chosen ids. Photos come back through onActivityResult
 * under request codes 1 and 2 and are kept as selectedImgFile and selectedOdometerImg. The done
 * menu action checks the fields in a fixed order and stops at the first failure with a toast;
 * success clears the text fields and both image views.
 */
package com.mivora.msbtrack.ui.fuel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.FuelDropDownM
import com.mivora.msbtrack.network.model.FuelTypeM
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleM
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.Utils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

import kotlin.math.roundToInt

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import unnamed.LatLngCallback
import unnamed.FuelClickListener
import unnamed.FuelImageTask

class FuelFragment : BaseFragment<FuelViewModel>(), FuelView, View.OnClickListener {
    private var preferences: SharedPreferences? = null
    private var fuelTypeSpinner: Spinner? = null
    private var vehicleSpinner: Spinner? = null
    private var volumeEditText: EditText? = null
    var amountEditText: EditText? = null
    private var stationEditText: EditText? = null
    var addressEditText: EditText? = null
    private var locationButton: ImageView? = null
    private var remarksEditText: EditText? = null
    var fuelImageView: ImageView? = null
    var odometerImageView: ImageView? = null
    private lateinit var fuelViewModel: FuelViewModel
    private var progressDialog: Dialog? = null
    private var unitTextView: TextView? = null
    /**
     * Both photo files are assigned only in onActivityResult. The done action checks isInitialized
     * before touching them, so submitting without a picture shows a toast instead of throwing.
     */
    lateinit var selectedImgFile: File
    lateinit var selectedOdometerImg: File
    private var currencyTextView: TextView? = null
    private var fuelTypeAdapter: ArrayAdapter<String>? = null
    private var vehicleAdapter: ArrayAdapter<String?>? = null
    private var lastLocation: Location? = null
    /**
     * Both ids stay 0 until a spinner listener fires. The done action compares them with
     * DEFAULT_VALUE (0) and treats 0 as no selection.
     */
    private var selectedFuelTypeId: Int =0
    private var selectedVehicleId : Int =0
    private lateinit var sessionModel: SessionModel
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * onActivityResult compares requestCode with these values: 1 sends the result to the fuel
     * photo and 2 to the odometer photo.
     */
    val fuelImageRequestCode: Int = 1
    val odometerRequestCode: Int = 2

    private var fuelTypeList :ArrayList<FuelTypeM> = arrayListOf()
    private var vehicleList :ArrayList<VehicleM> = arrayListOf()

    /**
     * These lists run parallel to fuelTypeList and vehicleList by index. Spinner position n maps
     * back to list item n, and that is how the listeners find the ID.
     */
    private val fuelTypeNames = ArrayList<String>()
    private val vehicleNames = ArrayList<String?>()
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this flag onCreateOptionsMenu is not called, and the done action would not
        // appear. onDetach clears it again.
        setHasOptionsMenu(true)
    }

    /**
     * Returns true for every item without acting on it; the done action is handled in
     * onOptionsItemSelected.
     */
    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return true
    }

    /**
     * Runs with the drop-down response. Both name lists and both adapters are rebuilt from scratch
     * on each call, so a repeated call replaces the spinner entries instead of adding to them.
     */
    override fun fillFuelData(fuelTypeModel: FuelDropDownM?) {
        Utils.visibility(progressDialog)
        // A null model throws here; a model without fuel types gives an empty list. If vehicleM
        // is null, vehicleList keeps whatever it held before.
        fuelTypeList = (fuelTypeModel!!.fuelTypeM as? ArrayList<FuelTypeM>) ?: arrayListOf()
         if(fuelTypeModel.vehicleM!=null)
             vehicleList = fuelTypeModel.vehicleM as ArrayList<VehicleM>

        fuelTypeNames.clear()
        for (index in fuelTypeList.indices) {
            // NAME must be non-null; a null name throws here, outside the try blocks, before any
            // adapter is built.
            fuelTypeNames.add(fuelTypeList[index].NAME!!)
        }
        // If building the fuel type spinner fails, the method returns early and the vehicle
        // spinner is not refreshed.
        try {
            // Application of the Array to the Spinner
            fuelTypeAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, fuelTypeNames)
            fuelTypeAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            fuelTypeSpinner?.adapter = fuelTypeAdapter
            fuelTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                @SuppressLint("SetTextI18n")
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // position indexes fuelTypeList directly. This works because fuelTypeNames was
                    // filled from that list in the same order.
                    val fuelTypeM = fuelTypeList[position]
                    unitTextView?.visibility = View.GONE
                    currencyTextView?.visibility = View.GONE
                    if (fuelTypeM.UNIT != null) {
                        // The unit label appears only when UNIT is present and is not the literal
                        // text "null" in any case. For UNIT "L" it reads "(L )". The labels are
                        // hidden again for a type without a unit.
                        if (!fuelTypeM.UNIT!!.lowercase(AppConstants.DEFAULT_LOCAL).equals("null")) {
                            unitTextView?.visibility = View.VISIBLE
                            currencyTextView?.visibility = View.VISIBLE
                            unitTextView?.text = "(" + fuelTypeM.UNIT!! + " )"
                        }
                    }
                    // ID must be non-null. This value is what callAddFuel later receives as the
                    // fuel type.
                    selectedFuelTypeId = fuelTypeM.ID!!
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Vehicle names may be null because the list type allows it; the adapter still gets
            // one entry per vehicle, so positions stay aligned with vehicleList.
            vehicleNames.clear()
            for (index in vehicleList.indices) {
                vehicleNames.add(vehicleList[index].NAME)
            }
            // Application of the Array to the Spinner
            vehicleAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, vehicleNames)
            vehicleAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            vehicleSpinner?.adapter = vehicleAdapter
            vehicleSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    val vehicleM = vehicleList[position]
                    // The chosen vehicle's ID is kept for submission. Until a vehicle is selected,
                    // the done action refuses with the select-vehicle toast.
                    selectedVehicleId = vehicleM.ID
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getViewModel(): FuelViewModel {
        return fuelViewModel
    }

    /**
     * Runs after a successful submit. It clears the text fields and image views but keeps
     * selectedImgFile, selectedOdometerImg, lastLocation and both spinner ids. A second submit
     * therefore passes the photo checks as long as those files still exist.
     */
    override fun success(statusCode: Int?, description: String?) {
        Utils.visibility(progressDialog)
        onSuccess("Fuel data submitted successfully.")
        volumeEditText?.requestFocus()
        volumeEditText?.text?.clear()
        addressEditText?.text?.clear()
        amountEditText?.text?.clear()
        stationEditText?.text?.clear()
        remarksEditText?.text?.clear()
        fuelImageView?.setImageResource(android.R.color.transparent)
        odometerImageView?.setImageResource(android.R.color.transparent)
    }

    /**
     * Writes the bitmap as PNG into the app's external Pictures folder under fileName, creating
     * the parent folders first. The whole image is encoded into memory and then written in one
     * call. Exceptions are only printed, so a File object can come back even when writing failed.
     * null is returned only if the exception happens before the File is made.
     */
    private fun saveBitmapToFile(fileName : String,bitmap: Bitmap) : File?{
        var file :File? = null
        try {
            file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + fileName)
            file.parentFile!!.mkdirs()
            //write to file
            file.createNewFile()
            val bos = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument 0 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
            val bitmapdata = bos.toByteArray()
            val fos =  FileOutputStream(file)
            fos.write(bitmapdata)
            fos.flush()
            fos.close()

        } catch (e: Exception){
            e.printStackTrace()
        }
        return file
    }

    /**
     * Reads the image at the Uri's path, scales it to fit a 500x300 box while keeping the aspect
     * ratio, applies the EXIF rotation and writes it as JPEG at quality 80. The output goes to a
     * fresh name from getFilename, and that path is returned.
     */
    fun compressImageToPath(imageUri: Uri): String? {
        val filePath = imageUri.path as String
        var scaledBitmap: Bitmap? = null
        val options = BitmapFactory.Options()

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true
        var bmp = BitmapFactory.decodeFile(filePath, options)
        // These bounds are the original pixel size. They are overwritten by the full decode
        // further down.
        var actualHeight = options.outHeight
        var actualWidth = options.outWidth

//      max height and width values of the compressed image are taken as 300x500
        val maxHeight = 300.0f
        val maxWidth = 500.0f
        // Target box is 500 wide by 300 high. For a 4000x3000 photo the bounds give imgRatio 1.333
        // against maxRatio 1.667, so height is capped: 300/3000 = 0.1, and the output becomes
        // 400x300.
        var imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
        val maxRatio = maxWidth / maxHeight

//      width and height values are set maintaining the aspect ratio of the image
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight
                actualWidth = (imgRatio * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth
                actualHeight = (imgRatio * actualHeight).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()
            }
        }

//      setting inSampleSize value allows to load a scaled down version of the original image
        var sampleScale = 1
        // For the 4000x3000 to 400x300 case both ratios are 10 and the smaller is kept. The loop
        // below leaves it at 10, because 12,000,000 / 100 = 120,000 pixels is under the 240,000
        // cap.
        if (options.outHeight > actualHeight || options.outWidth > actualWidth) {
            val heightRatio = (options.outHeight.toFloat() / actualHeight.toFloat()).roundToInt()
            val widthRatio = (options.outWidth.toFloat() / actualWidth.toFloat()).roundToInt()
            sampleScale = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        // keep increasing the sample size until the decoded pixels fit twice the target size
        val totalPixels = (options.outWidth * options.outHeight).toFloat()
        val totalReqPixelsCap = (actualWidth * actualHeight * 2).toFloat()
        while (totalPixels / (sampleScale * sampleScale) > totalReqPixelsCap) {
            sampleScale++
        }
        options.inSampleSize = sampleScale

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false

        // This is a 16 KiB scratch buffer that the decoder uses while reading the file.
        options.inTempStorage = ByteArray(16 * 1024)
        try {
//          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        // After the full decode, options.outWidth and outHeight hold the decoded (sampled) size,
        // not the original. In the 4000x3000 case the decoder rounds inSampleSize 10 down to the
        // power of two 8, which gives 500x375. Both ratios are then 0.8, and drawing the 500x375
        // bitmap centred and scaled by 0.8 fills exactly 400x300.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val canvas = Canvas(scaledBitmap!!)
        canvas.matrix = scaleMatrix
        // The bitmap is drawn centred on the target's middle, and the canvas matrix scales about
        // that same point. Together these map the decoded image exactly onto the target rectangle.
        canvas.drawBitmap(bmp, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
//      check the rotation of the image and display it properly
        val exif: ExifInterface
        try {
            exif = ExifInterface(filePath)
            // Orientation values 6, 3 and 8 become rotations of 90, 180 and 270 degrees. Any other
            // value, including the default 0 when the tag is missing, leaves the matrix as
            // identity.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()
            if (orientation == 6) {
                matrix.postRotate(90f)
            } else if (orientation == 3) {
                matrix.postRotate(180f)
            } else if (orientation == 8) {
                matrix.postRotate(270f)
            }
            // A 90 or 270 degree rotation swaps width and height, so a 400x300 result becomes
            // 300x400.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val filename = getFilename()
        try {
            // use closes the stream even when compress throws. An IOException is only printed, and
            // the path is returned anyway.
            FileOutputStream(filename).use { out ->
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return filename
    }

    /**
     * Builds a .jpg path named by the current time in milliseconds. Above Android 10 (Q) it uses
     * the app's external Pictures folder; on 10 and below it uses MyFolder/Images under the
     * external storage root. Missing folders are created, and the result of mkdirs is ignored.
     */
    private fun getFilename(): String? {
        val file = File(Environment.getExternalStorageDirectory().path, "MyFolder/Images")
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val file1 = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString())
            if (!file1.exists()) {
                file1.mkdirs()
            }
            return file1.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
        } else {
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
        }
    }

    /**
     * The base class handles the error first; then the progress dialog is passed to
     * Utils.visibility, the same call used when data or success arrives.
     */
    override fun handleError(errorCode: Int?, description: String?) {
        super.handleError(errorCode, description)
        Utils.visibility(progressDialog)
    }

    private fun requestLastLocation() {
        // Either fine or coarse permission is enough, and without both nothing is requested.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // This listener is tied to the activity, so it is removed when the activity stops. A
            // null result, meaning no cached fix, leaves lastLocation unchanged, so a later submit
            // can still fail the location check.
            fusedLocationClient.lastLocation.addOnSuccessListener(requireActivity()) { location: Location? ->
                if (location != null) {
                    lastLocation = location
                    // The address lookup runs only after a non-null fix has been stored.
                    callCurrentAddress()
                }
            }
        }
    }

    // Resolves the street address of the last known location
    private fun callCurrentAddress() {
        if (lastLocation != null) {
            val latitude = lastLocation?.latitude
            val longitude = lastLocation?.longitude
            val locationAddress = LocationAddress()
            if (latitude != null && longitude != null) {
                // If the fragment is no longer attached, context is null and the lookup is
                // skipped.
                val context = context
                if (context != null) {
                    locationAddress.getAddressFromLocation(latitude, longitude, context, LatLngCallback(this))
                }
            }
        }
    }

    /**
     * sessionModel and fusedLocationClient are lateinit. They are assigned here before the request
     * parameters are built and before requestLastLocation runs, because both read them. The
     * progress dialog is created once, reused, and shown both here and on submit.
     */
    override fun initComponents(view: View) {
        activity?.setTitle(getString(R.string.menu_add_fuel))
        preferences = activity?.getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
        sessionModel = SessionModel
        sessionModel.setSessionModel(requireActivity())
        fuelViewModel = ViewModelProvider(this).get(FuelViewModel::class.java)
        fuelViewModel.navigator = this
        fuelTypeSpinner = view.findViewById(R.id.fuel_type_spinner)
        vehicleSpinner = view.findViewById(R.id.spnVehicleNo)
        unitTextView = view.findViewById(R.id.txtUnit)
        currencyTextView = view.findViewById(R.id.txtCurrency)
        locationButton = view.findViewById(R.id.btn_get_lng_lat)
        locationButton!!.setOnClickListener(this)
        addressEditText = view.findViewById(R.id.edtFuelAddress)
        amountEditText = view.findViewById(R.id.edtFuelAmount)
        remarksEditText = view.findViewById(R.id.edtFuelRemarks)
        stationEditText = view.findViewById(R.id.edtFuelStation)
        volumeEditText = view.findViewById(R.id.edtFuelVolume)
        fuelImageView = view.findViewById(R.id.imgFuel)
        odometerImageView = view.findViewById(R.id.imgFuelOdometer)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        if (progressDialog == null)
            progressDialog = Utils.showDialog(requireActivity(), false)
        progressDialog?.show()
        val params = HashMap<String, Any>()
        // user_id must be a non-null numeric string and fuelType_Id must be non-null. Otherwise
        // this throws before the request is sent.
        params["USER_ID"] = sessionModel.user_id!!.toInt()
        params["TOKEN"] = sessionModel.token.toString()
        params["ID"] = sessionModel.fuelType_Id!!
        fuelViewModel.callGetFuelTypeApi(params)
        requestLastLocation()

        // Clears any FUEL_CAPTURE_DATE left from before. onActivityResult writes a fresh value
        // when a fuel photo comes back.
        if (preferences!!.contains("FUEL_CAPTURE_DATE")) {
            val editor = preferences!!.edit()
            editor.remove("FUEL_CAPTURE_DATE").apply()
            editor.commit()
        }

        // The second argument tells the two listeners apart: 0 for the fuel image and 1 for the
        // odometer image.
        fuelImageView?.setOnClickListener(FuelClickListener(this, 0))
        odometerImageView?.setOnClickListener(FuelClickListener(this, 1))

    }

    /**
     * Both branches read the picked path from the "result" extra and throw if data or the extra is
     * missing. Results that are not RESULT_OK, or carry another request code, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == fuelImageRequestCode) {
            val imagePath = data!!.getStringExtra("result")!!
            val fileName = Calendar.getInstance().timeInMillis.toString() + ".png"
            // If a file already exists at AppConstants.fileCapturedImgPath, it is used as it is.
            // Otherwise the picked image is decoded and saved as <millis>.png through
            // saveBitmapToFile, and a failed decode throws.
            var resizeFile = File(AppConstants.fileCapturedImgPath)
            if(!resizeFile.exists()){
                val bitmap = BitmapFactory.decodeFile(imagePath)
                resizeFile = saveBitmapToFile(fileName,bitmap!!)!!
            }
            selectedImgFile = resizeFile
            // For the fuel photo, FuelImageTask is posted with 0 after 300 ms and with 1 after
            // 1000 ms, both on the main thread.
            Handler(Looper.getMainLooper()).postDelayed(FuelImageTask(this, 0)
                , 300)
            Handler(Looper.getMainLooper()).postDelayed(FuelImageTask(this, 1)
                , 1000)
            val spEditor = preferences!!.edit()
            // Only the fuel photo records a capture time; the odometer branch leaves
            // FUEL_CAPTURE_DATE untouched.
            spEditor.putLong("FUEL_CAPTURE_DATE", Calendar.getInstance().timeInMillis)
            spEditor.apply()
            spEditor.commit()
        }else  if (resultCode == Activity.RESULT_OK && requestCode == odometerRequestCode) {
            val imagePath = data!!.getStringExtra("result")!!
            val fileName = Calendar.getInstance().timeInMillis.toString() + ".png"
            var resizeFile = File(AppConstants.fileCapturedImgPath)
            if(!resizeFile.exists()){
                val bitmap = BitmapFactory.decodeFile(imagePath)
                resizeFile = saveBitmapToFile(fileName,bitmap!!)!!
            }
            selectedOdometerImg = resizeFile
            // The odometer photo posts a single FuelImageTask with 2 after 300 ms.
            Handler(Looper.getMainLooper()).postDelayed(FuelImageTask(this, 2)
                , 300)
        }
    }

    /**
     * This adds the done item that onOptionsItemSelected checks through R.id.action_done.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Checks run in this order: token, user id, volume, fuel type, vehicle, address text,
     * latitude, longitude, amount, station, fuel photo, odometer photo. The first failure shows a
     * toast and returns without calling the view model. Every path, including a successful submit,
     * returns the base class result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done){
            if((sessionModel.token == null) || (sessionModel.token.toString().isEmpty())){
                Toast.makeText(activity,resources.getString(R.string.token_expired),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }
            if((sessionModel.user_id == null) || (sessionModel.user_id!!.isEmpty()) || (sessionModel.user_id!!.toInt() ==0)){
                Toast.makeText(activity,resources.getString(R.string.token_expired),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }

            // The volume must parse as a float. Text that is not a number makes toFloat throw
            // instead of showing this toast, and 0 or 0.0 is refused.
            if((volumeEditText?.text == null) || (volumeEditText?.text!!.isEmpty()) || (volumeEditText?.text.toString().toFloat()==0f)){
                Toast.makeText(activity,resources.getString(R.string.enter_fuel_volume),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }

            if (selectedFuelTypeId == DEFAULT_VALUE){
               Toast.makeText(activity,resources.getString(R.string.select_fuel_type_),Toast.LENGTH_LONG).show()
               return super.onOptionsItemSelected(item)
            }
            if (selectedVehicleId == DEFAULT_VALUE){
                Toast.makeText(activity,resources.getString(R.string.select_vehicle_name),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }
            if((addressEditText?.text == null) || (addressEditText?.text!!.isEmpty())){
                Toast.makeText(activity,resources.getString(R.string.enter_fuel_location),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }
            // A Double's string form is never blank or empty, so these latitude and longitude
            // checks pass whenever lastLocation is set. In effect they only test for null.
            if((lastLocation == null) || (lastLocation?.latitude!!.toString().isBlank()) || (lastLocation?.latitude.toString().isEmpty())){
                Toast.makeText(activity,resources.getString(R.string.enter_fuel_location),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }
            if((lastLocation == null) || (lastLocation?.longitude!!.toString().isBlank()) || (lastLocation?.longitude.toString().isEmpty())){
                Toast.makeText(activity,resources.getString(R.string.enter_fuel_location),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }
            if((amountEditText?.text == null) || (amountEditText?.text!!.isEmpty()) || (amountEditText?.text.toString().toFloat()==0f)){
                Toast.makeText(activity,resources.getString(R.string.enter_fuel_amount),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }
            if((stationEditText?.text == null) || (stationEditText?.text!!.isEmpty()))
            {
                Toast.makeText(activity,resources.getString(R.string.enter_fuel_station),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }

            // Each photo must exist and be non-empty at submit time, not only when it was picked.
            if(!::selectedImgFile.isInitialized || !selectedImgFile.exists() || (selectedImgFile.length()==0L)){
                Toast.makeText(activity,resources.getString(R.string.select_valid_img),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }

            if(!::selectedOdometerImg.isInitialized || !selectedOdometerImg.exists() || (selectedOdometerImg.length()==0L)){
                Toast.makeText(activity,resources.getString(R.string.select_valid_odometer_img),Toast.LENGTH_LONG).show()
                return super.onOptionsItemSelected(item)
            }
            progressDialog?.show()

            // Blank remarks are sent as an empty string; any other remarks are sent untrimmed.
            val remarks = if(remarksEditText?.text == null || remarksEditText?.text!!.isBlank()) "" else remarksEditText?.text.toString()
            val requestFile = selectedImgFile.asRequestBody("image/*".toMediaTypeOrNull())
            // Both parts use the same form field name "Files". They differ only in file name and
            // in their position in the callAddFuel arguments.
            val imgFilePart: MultipartBody.Part = MultipartBody.Part.createFormData("Files", selectedImgFile.name, requestFile)

            val requestOdometerFile = selectedOdometerImg.asRequestBody("image/*".toMediaTypeOrNull())
            val odometerImgPart: MultipartBody.Part = MultipartBody.Part.createFormData("Files", selectedOdometerImg.name, requestOdometerFile)

            // Volume and amount are trimmed before parsing. Latitude and longitude go as their
            // Double string forms, for example "23.81".
            fuelViewModel.callAddFuel(sessionModel.token.toString(), sessionModel.user_id!!.toInt(),selectedFuelTypeId,
                volumeEditText?.text.toString().trim().toFloat(), addressEditText?.text.toString().trim(),lastLocation?.latitude.toString(),
                lastLocation?.longitude.toString(), amountEditText?.text.toString().trim().toFloat(), selectedVehicleId,
                remarks, stationEditText?.text.toString().trim(),imgFilePart,odometerImgPart)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Tapping the location button reads the last location again and, if one is found, refreshes
     * the address lookup.
     */
    override fun onClick(v: View?) {
        if (v === locationButton) {
            requestLastLocation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_fuel, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * This undoes the flag set in onAttach, so the done item is no longer requested once the
     * fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        setHasOptionsMenu(false)
    }
}
