/*
 * Shows an image from a URL extra full screen and lets the user replace it with a camera shot or a
 * gallery pick, then upload it for a vehicle. The camera permission check comes first: without it,
 * the request's result opens the chooser. The chosen bitmap is saved as a PNG in the app's
 * external pictures folder, and imageFile is set from it. Upload passes that file, the vehicle id
 * and the type to PUCImageVM, and onImageUploaded closes the screen. Upload is refused with an
 * alert until a pick has produced a file.
 */
package com.mivora.msbtrack.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.mivora.msbtrack.databinding.ActFullScreenImageBinding
import com.mivora.msbtrack.network.model.ImageUploadModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PUCImageVM
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PUCImageView
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.util.AppConstants

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton
import unnamed.StoragePermissionDialog

class FullScreenImageAct : BaseActivity<PUCImageVM>(), PUCImageView {
    lateinit var binding: ActFullScreenImageBinding
    override lateinit var viewModel: PUCImageVM
    private var vehicleId = 0
    /**
     * Sent with the upload, and also the prefix of the saved file name.
     */
    private var type = ""
    private var fileUrl: String = ""
    /**
     * Null until a pick is saved without error; Upload checks it before calling the view model.
     */
    private var imageFile: File? = null
    override fun noDataAvailable() {
    }
    /**
     * Returns true without acting on the item.
     */
    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The chooser opens here only when camera permission is already granted; otherwise it
        // opens from onRequestPermissionsResult after a grant.
        binding.acbSelect.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // AppConstants.CAMERA_REQUEST must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this@FullScreenImageAct, arrayOf<String>(android.Manifest.permission.CAMERA), AppConstants.CAMERA_REQUEST)
            } else {
                val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
                val builder = AlertDialog.Builder(this)
                builder.setItems(options) { dialog, item ->
                    when {
                        options[item] == "Take Photo" -> {
                            val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            takePicture.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION,
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            // With no camera app to handle the intent, choosing Take Photo does
                            // nothing.
                            if (takePicture.resolveActivity(this.packageManager) != null) {
                                // Request code 0 marks a camera result and 1 a gallery result in
                                // onActivityResult.
                                startActivityForResult(takePicture, 0)
                            }
                        }
                        options[item] == "Choose from Gallery" -> {
                            val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            startActivityForResult(pickPhoto, 1)
                        }
                        options[item] == "Cancel" -> {
                            dialog.dismiss()
                        }
                    }
                }
                builder.show()
            }
        }
        binding.acbUpload.setOnClickListener {
            if (imageFile != null) {
                viewModel.uploadImage(vehicleId.toString(), type, imageFile!!)
            } else {
                alert("Please select a file to upload") { okButton { } }.show()
            }
        }
        // Assigned after the click listeners are set but before any click can run, so the
        // listeners always see an initialized viewModel.
        viewModel = ViewModelProvider(this)[PUCImageVM::class.java]
        viewModel.setNavigator(this)
        try {
            vehicleId = intent.getIntExtra("VehicleId", defaultInt)
            // A missing type or fileURL extra throws here and the catch swallows it; with type
            // missing, fileUrl stays "" and no image is loaded.
            type = intent.getStringExtra("type")!!
            fileUrl = intent.getStringExtra("fileURL")!!

            // An empty fileUrl skips Glide; any other string is handed to it.
            if (fileUrl.isNotEmpty() || fileUrl.isNotBlank()) {
                Glide.with(binding.imgFullScreen.context).load(fileUrl).into(binding.imgFullScreen)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            // 1: picked from gallery, 0: taken with the camera
            if (requestCode == 1) {
                // ImageDecoder is used from API 28; older devices use MediaStore's getBitmap, and
                // a result without a data URI throws on the first path.
                val bitmap: Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, intent?.data!!))
                } else {
                    MediaStore.Images.Media.getBitmap(contentResolver, intent?.data)
                }
                // The preview shows the picked URI itself, while the decoded bitmap is what gets
                // written to the file.
                binding.imgFullScreen.setImageURI(intent?.data)
                // The name depends only on type, e.g. type "x" gives "x1.png", so each new pick
                // overwrites the previous file.
                imageFile = saveBitmapToFile(type+"1.png", bitmap)
            } else if (requestCode == 0) {
                try {
                    // Without an output URI, the camera returns only a small thumbnail bitmap
                    // under the "data" extra.
                    val bitmap = intent!!.extras!!["data"] as Bitmap
                    Glide.with(binding.imgFullScreen.context).load(bitmap).into(
                        binding.imgFullScreen
                    )
                    // The file is written and imageFile set before Upload can be tapped.
                    imageFile = saveBitmapToFile(type+"1.png", bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Any failure is logged and null is returned. The quality argument has no effect because
     * PNG is lossless.
     */
    private fun saveBitmapToFile(filename: String, bitmap: Bitmap): File? {
        var file: File? = null
        try {
            file =
                File("${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}$filename")

            // Creates the pictures folder on first use.
            file.parentFile!!.mkdirs()
            // createNewFile returns false when the file already exists; FileOutputStream below
            // truncates it either way.
            file.createNewFile()



            // The whole PNG is encoded in memory before being written to disk.
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
            val bitmapdata = bos.toByteArray()
            val fos = FileOutputStream(file)
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            file = null
        }
        return file
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == AppConstants.CAMERA_REQUEST) {
            // Only CAMERA is requested, so this loop sees one result. A denial shows the
            // permission alert, and a grant opens the chooser.
            for (i in permissions.indices) if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                alert(StoragePermissionDialog(this, 1)).show()
            } else {
                // permission is granted

                val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
                val builder = AlertDialog.Builder(this)
                builder.setItems(options) { dialog, item ->
                    when {
                        options[item] == "Take Photo" -> {
                            val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            takePicture.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION,
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            if (takePicture.resolveActivity(this.packageManager) != null) {
                                startActivityForResult(takePicture, 0)
                            }
                        }
                        options[item] == "Choose from Gallery" -> {
                            val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            startActivityForResult(pickPhoto, 1)
                        }
                        options[item] == "Cancel" -> {
                            dialog.dismiss()
                        }
                    }
                }
                builder.show()

            }
        } else {
            // Codes other than CAMERA_REQUEST go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
    /**
     * A finished upload closes the screen and returns to the caller.
     */
    override fun onImageUploaded(imageUploadModel: ImageUploadModel) {
        finish()
    }
    companion object {
        /**
         * Used as the vehicle id when the VehicleId extra is missing.
         */
        const val defaultInt = 0
    }
}
