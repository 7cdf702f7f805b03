package com.mivora.msbtrack.global

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.mivora.msbtrack.databinding.ActivityDialogVehicleListBinding
import com.mivora.msbtrack.ui.OnVehicleSelection
import com.mivora.msbtrack.util.VehicleFilterAdapter
import unnamed.VehicleItemClickListener

class DialogUtils {

    /**
     * Shows the vehicle picker: vehicleNames in a list the search bar filters. Tapping one closes
     * the dialog and hands its name, its row in the filtered list and countInClass to
     * vehicleSelectionInterface. screen names the calling screen (1 live tracking, 2 dashboard, 5
     * trip report); the picker works the same for each.
     */
    fun vehicleListDialog(
        context: Context?,
        vehicleSelectionInterface: OnVehicleSelection,
        screen: Int,
        vehicleNames: List<String>?,
        countInClass: Int
    ) {
        val binding = ActivityDialogVehicleListBinding.inflate(LayoutInflater.from(context))
        val adapter = VehicleFilterAdapter(context!!, vehicleNames ?: ArrayList())
        binding.listVehicle.adapter = adapter
        binding.listVehicle.emptyView = binding.txtNoRecords
        AlertDialog.Builder(context).setView(binding.root).create().apply {
            binding.listVehicle.onItemClickListener =
                VehicleItemClickListener(this, vehicleSelectionInterface, adapter, countInClass)
            binding.txtCloseDialog.setOnClickListener { dismiss() }
            binding.searchBar.addTextChangeListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = adapter.filter.filter(s)
            })
            show()
        }
    }
}
