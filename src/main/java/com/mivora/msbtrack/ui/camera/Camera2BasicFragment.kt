/*
 * Shows a live camera preview and saves one frame of it as a JPEG result. The fragment listens to
 * its TextureView's surface, asks for the camera permission when it is missing, opens the first
 * listed camera on each resume and closes it on each pause. The camera's onOpened and the
 * surface's onSurfaceTextureAvailable both call startPreview, so the preview starts once both
 * exist, in either order. Tapping acbCapture takes the texture's current bitmap, writes it to a
 * file and ends the hosting activity with that file's path.
 */
package com.mivora.msbtrack.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mivora.msbtrack.databinding.FragmentCamera2BasicBinding
import com.mivora.msbtrack.util.AppConstants
import java.io.File
import java.io.FileOutputStream

/**
 * Opens the first camera with the platform camera API and previews it on `texture`. `acbCapture`
 * saves what the preview shows as a JPEG in the app's pictures folder and finishes the activity
 * with RESULT_OK and the file's path under "result".
 */
class Camera2BasicFragment : Fragment(), TextureView.SurfaceTextureListener {
    private lateinit var binding: FragmentCamera2BasicBinding
    /**
     * Set only in onOpened and cleared on pause, disconnect or error; startPreview does nothing
     * while it is null.
     */
    private var cameraDevice: CameraDevice? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCamera2BasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.texture.surfaceTextureListener = this
        binding.acbCapture.setOnClickListener { capture() }
        // Nothing is opened here. onResume is where the camera opens, so it opens only after the
        // permission has been granted and the fragment resumes.
        if (!cameraAllowed()) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), AppConstants.CAMERA_REQUEST)
        }
    }

    override fun onResume() {
        super.onResume()
        if (cameraAllowed()) openCamera()
    }

    override fun onPause() {
        // Closing on pause releases the device, and onResume opens it again; the new onOpened then
        // restarts the preview.
        cameraDevice?.close()
        cameraDevice = null
        super.onPause()
    }

    private fun cameraAllowed() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun openCamera() {
        val manager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // A device with no camera leaves the preview empty and raises no error.
        val cameraId = manager.cameraIdList.firstOrNull() ?: return
        // With a null handler, the callbacks arrive on the calling thread's looper, which here is
        // the main thread.
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                cameraDevice = camera
                startPreview()
            }

            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
                cameraDevice = null
            }

            override fun onError(camera: CameraDevice, error: Int) = onDisconnected(camera)
        }, null)
    }

    /** Runs once both the camera and the preview surface are there, whichever comes last. */
    private fun startPreview() {
        val camera = cameraDevice ?: return
        // If the surface is not ready yet, onSurfaceTextureAvailable calls this again later.
        val surface = Surface(binding.texture.surfaceTexture ?: return)
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }.build()
        camera.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                // The repeating request keeps frames flowing into the texture until the camera is
                // closed.
                session.setRepeatingRequest(request, null, null)
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {}
        }, null)
    }

    /** Saves what the preview surface holds (blank when no frame has arrived). */
    private fun capture() {
        val texture = binding.texture
        val bitmap = texture.bitmap
            ?: Bitmap.createBitmap(texture.width.coerceAtLeast(1), texture.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val dir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
        // The current time in milliseconds names the file, so each capture gets a new name unless
        // two land in the same millisecond.
        val file = File(dir, System.currentTimeMillis().toString() + ".jpg")
        // Quality 100 is the highest JPEG quality, and use closes the stream even if compress
        // throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("result", file.path))
        requireActivity().finish()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = startPreview()

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning true lets the texture release its surface itself once the view is gone.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
