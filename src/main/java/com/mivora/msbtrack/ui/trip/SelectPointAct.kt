/*
 * Lets the user pick a place through full-screen Places Autocomplete, limited to country code IN,
 * shows it as a marker on a map, and hands the Autocomplete result Intent back to the caller.
 * onCreate opens the picker before the layout and map load; onMapReady stores the map, and
 * onActivityResult draws the marker and moves the camera. resultIntent is the shared state: a
 * successful pick sets it, Select Location returns it, and a cancel closes the screen only while
 * it is still null. mMap must already be set by onMapReady when a pick arrives.
 */
package com.mivora.msbtrack.ui.trip

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.ActSelectPointBinding
import com.mivora.msbtrack.ui.base.BaseActivity

class SelectPointAct : BaseActivity<Any>(), OnMapReadyCallback {


    private lateinit var actSelectPointBinding: ActSelectPointBinding
    private lateinit var mMap: GoogleMap
    /**
     * onActivityResult handles only results carrying this code and passes any other code to super.
     */
    private val autocompleteRequestCode: Int = 1
    var resultIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LAT_LNG is required because onActivityResult reads place.latLng with !!; the other
        // fields travel back to the caller inside the returned Intent.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        // The same Intent is reused by the Change Location listener to reopen the picker.
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .setCountry("IN")
            .build(this)

        // Launched before setContentView, so the picker opens on top while the layout and map load
        // behind it.
        startActivityForResult(intent, autocompleteRequestCode)

        actSelectPointBinding = ActSelectPointBinding.inflate(layoutInflater)
        setContentView(actSelectPointBinding.root)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady.
        mapFragment.getMapAsync(this)

        actSelectPointBinding.tvSelectLocation.setOnClickListener {
            // Returns resultIntent as it is, which stays null until a pick succeeds.
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        actSelectPointBinding.tvChangeLocation.setOnClickListener {
            startActivityForResult(intent, autocompleteRequestCode)
        }
        // Finishing without setResult reports RESULT_CANCELED to the caller.
        actSelectPointBinding.imgBack.setOnClickListener { finish() }
    }



    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getViewModelFn")
    override fun getViewModel(): Any {
        TODO("Not yet implemented")
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == autocompleteRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The whole Autocomplete Intent is kept so Select Location can return it
                    // unchanged.
                    resultIntent = data
                    // Removes the previous marker so only the latest pick is shown.
                    mMap.clear()
                    val place = Autocomplete.getPlaceFromIntent(resultIntent!!)
                    val latLongStart = LatLng(place.latLng!!.latitude, place.latLng!!.longitude)
                    val markerOptions = MarkerOptions().position(latLongStart)

                    // Render the vector marker into a bitmap for the map icon
                    val vectorDrawable = ContextCompat.getDrawable(this, R.drawable.ic_marker_start)!!
                    // Bounds match the intrinsic size so the drawable fills the bitmap exactly; a
                    // 48x48 px drawable gives a 48x48 ARGB_8888 bitmap.
                    vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
                    val bitmap = Bitmap.createBitmap(
                        vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    vectorDrawable.draw(Canvas(bitmap))
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    mMap.addMarker(markerOptions)

                    // These bounds hold a single point and have no extent, so the camera centers
                    // on the picked place.
                    val builder = LatLngBounds.Builder()
                    builder.include(latLongStart)
                    val latLngBounds = builder.build()

                    // Waits 1000 ms before moving the camera, because newLatLngBounds with only a
                    // padding argument needs the map view to be laid out.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0))
                    }, 1000)
                }
                // On an Autocomplete error, closes with RESULT_CANCELED and returns any earlier
                // pick with it.
                AutocompleteActivity.RESULT_ERROR -> {
                    setResult(Activity.RESULT_CANCELED, resultIntent)
                    finish()
                }
                // Finishing without setResult reports RESULT_CANCELED. An earlier pick is kept
                // when Change Location is canceled.
                Activity.RESULT_CANCELED -> {
                    // The user canceled the operation.
                    if (resultIntent == null) finish()
                }
            }
            // Handled results return here so they do not also reach super.
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
