package com.mivora.msbtrack.ui.admin_vehicle_maintenance

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.ActivityPucReportBinding
import com.mivora.msbtrack.ui.base.BaseActivity
import unnamed.DropdownItemClickListener

/**
 * What the six vehicle-record list screens share: the activity_puc_report layout, its app bar,
 * the record list and the vehicle filter, whose picks DropdownItemClickListener handles by
 * dropdownType. The records are fetched on every resume, so a record saved in the edit screen
 * shows on return.
 */
abstract class VehicleMasterActivity<VM> : BaseActivity<VM>() {
    lateinit var binding: ActivityPucReportBinding

    abstract val titleRes: Int
    abstract val dropdownType: Int

    /**
     * Asks the view model for the records; they come back through the screen's view callback.
     */
    abstract fun loadRecords()

    val auto_vehicle: AutoCompleteTextView?
        get() = binding.autoVehicle
    val autoVehicle: AutoCompleteTextView
        get() = binding.autoVehicle
    val recylerview_reports: RecyclerView?
        get() = binding.recylerviewReports

    fun getRecyclerViewReports(): RecyclerView = binding.recylerviewReports

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPucReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.include.txtTitle.text = getString(titleRes)
        binding.include.imgBack.setOnClickListener { finish() }
        binding.include.imgFilter.visibility = View.GONE
        // The vehicle filter is auto_vehicle; the spinner row stays hidden.
        binding.laySp.visibility = View.GONE
        binding.recylerviewReports.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.autoVehicle.setOnItemClickListener(DropdownItemClickListener(this, dropdownType))
        binding.autoVehicle.setOnClickListener { binding.autoVehicle.showDropDown() }
    }

    override fun onResume() {
        super.onResume()
        loadRecords()
    }

    /**
     * Shows all records and offers "All" and each record's vehicle in the filter, which it clears.
     */
    fun showRecords(adapter: RecyclerView.Adapter<*>, vehicleNames: List<String?>) {
        binding.recylerviewReports.adapter = adapter
        binding.autoVehicle.setText("", false)
        binding.autoVehicle.setAdapter(
            ArrayAdapter(this, R.layout.simple_spinner_item, listOf("All") + vehicleNames.filterNotNull())
        )
    }

    /**
     * The records the list shows: all of them, or the one the vehicle filter picked.
     */
    fun <T> shownRecords(all: List<T>, picked: List<T>): List<T> =
        if (binding.autoVehicle.text.toString().let { it == "" || it == "All" }) all else picked

    /**
     * Opens an edit screen with the vehicle and the record's fields, each under the text of its
     * label string, the keys the edit screens read.
     */
    fun openEdit(editScreen: Class<*>, vehicleId: String, vehicleNo: String, vararg fields: Pair<Int, String?>) {
        val intent = Intent(this, editScreen)
        intent.putExtra("vehicleId", vehicleId)
        intent.putExtra("vehicle_no", vehicleNo)
        for ((label, value) in fields) intent.putExtra(getString(label), value)
        startActivity(intent)
    }

    fun NoDataAvailable() {
        binding.recylerviewReports.adapter = null
    }

    fun openMapFragment() {
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return false
    }
}
