package com.mivora.msbtrack.ui.camera

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.ActivityCameraBinding

/**
 * The app's camera screen: shows Camera2BasicFragment in `container`. It finishes with RESULT_OK
 * and the saved picture's path under "result".
 */
class CameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCameraBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, Camera2BasicFragment()).commit()
        }
    }
}
