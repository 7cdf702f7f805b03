/*
 * Shows the subscription screen: it looks up the days text view and hands the skip button's clicks
 * to a BackClickListener built with this activity.
 */
package com.mivora.msbtrack.ui.subscripction

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.mivora.msbtrack.R

import unnamed.BackClickListener

class SubscriptionActivity : AppCompatActivity() {

    var txt_days : TextView? = null
    /**
     * Declared lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btn_skip : Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        txt_days = findViewById(R.id.txt_days)

        btn_skip = findViewById(R.id.btn_skip)
        btn_skip.setOnClickListener(BackClickListener(17,this))
    }

}
