package com.mivora.msbtrack

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mivora.msbtrack.databinding.FragmentInternectConnectionAlertBinding

/**
 * Shown in place of the home screen when it is returned to without a connection.
 */
class InternetAlertActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentInternectConnectionAlertBinding.inflate(layoutInflater).root)
    }
}
