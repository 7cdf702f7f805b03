/*
 * Shows one vehicle's fitness record in a form for editing. onCreate reads a FitnessModel from the
 * "Model" extra, takes the row whose VEHICLE_ID equals the "ID" extra, fills the fields from it,
 * and builds the category dropdown with the record's category preselected. Read-only and date
 * fields take no typed input. The date fields open pickers through DateFieldClickListener and
 * DatePickerAction objects that all share one Calendar holder. The companion helpers write and
 * read dates in one "dd MMM yyyy" pattern, and the save outcome is handled in
 * onSaveFitnessResponse.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.edit

import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.ActivityEditFitnessBinding
import com.mivora.msbtrack.network.model.FitnessDetailModel
import com.mivora.msbtrack.network.model.FitnessModel
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.Fitness_View
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.Fitness_ViewModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.util.AppConstants
import unnamed.ActionClickListener
import unnamed.DateFieldClickListener
import unnamed.DatePickerAction
import unnamed.DropdownItemClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

class FitnessMasterEditActivity : BaseActivity<Fitness_ViewModel>(), Fitness_View {
    override lateinit var viewModel: Fitness_ViewModel
    lateinit var activityEditFitnessBinding: ActivityEditFitnessBinding
    lateinit var fitnessModel: FitnessModel
    lateinit var fitnessDetailModel: FitnessDetailModel
    /**
     * Stays -1 when the record's CATEGORY matches no entry of CATEGORY_DROPDOWN.
     */
    var selectedCategoryId = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityEditFitnessBinding = ActivityEditFitnessBinding.inflate(layoutInflater)

        setContentView(activityEditFitnessBinding.root)

        viewModel = ViewModelProvider(this)[Fitness_ViewModel::class.java]
        viewModel?.setNavigator(this)
        // A missing "Model" extra, or one of another type, becomes null through as? and then
        // throws at the !!.
        fitnessModel = (intent.getParcelableExtra<Parcelable>("Model") as? FitnessModel)!!
        val id = intent.getIntExtra("ID", 0)

        // Every row is scanned, so if several rows share the ID the last one wins; if none
        // matches, fitnessDetailModel stays uninitialized and its first read below throws.
        for (i in fitnessModel._rowsFITNESS!!.indices) {
            val model = fitnessModel._rowsFITNESS!![i]
            if (model.VEHICLE_ID != null && model.VEHICLE_ID!! == id) {
                fitnessDetailModel = model
            }
        }
        activityEditFitnessBinding.includeToolBar.txtTitle.text = getString(R.string.lbl_fitness)
        // TYPE_NULL together with no focus keeps the keyboard away: the vehicle number is
        // read-only, and the three date fields get text only through the click listeners set
        // further down.
        activityEditFitnessBinding.tieVehicleNumber.inputType = InputType.TYPE_NULL
        activityEditFitnessBinding.tieVehicleNumber.isFocusable = false
        activityEditFitnessBinding.tieDom.inputType = InputType.TYPE_NULL
        activityEditFitnessBinding.tieDom.isFocusable = false
        activityEditFitnessBinding.tieValidUpTO.inputType = InputType.TYPE_NULL
        activityEditFitnessBinding.tieValidUpTO.isFocusable = false
        activityEditFitnessBinding.tieInspectedOn.inputType = InputType.TYPE_NULL
        activityEditFitnessBinding.tieInspectedOn.isFocusable = false
        activityEditFitnessBinding.tieVehicleNumber.setText(fitnessDetailModel.VEHICLE_NAME)
        activityEditFitnessBinding.tieChassisNo.setText(fitnessDetailModel.CHASIS_NO)
        activityEditFitnessBinding.tieEngineNo.setText(fitnessDetailModel.ENGINE_NO)
        // Without CATEGORY_DROPDOWN the category field gets no adapter and no listeners.
        if (fitnessModel.CATEGORY_DROPDOWN != null) {
            val typeList: MutableList<String?> = ArrayList()
            for (i in fitnessModel.CATEGORY_DROPDOWN!!.indices) {
                typeList.add(fitnessModel.CATEGORY_DROPDOWN!![i].NAME)
                // Names are added in dropdown order, and an ID match presets both the id and the
                // shown name; for example, CATEGORY 3 equal to the second entry's ID sets
                // selectedCategoryId to 3 and shows that entry's NAME.
                if (fitnessDetailModel.CATEGORY != null && fitnessDetailModel.CATEGORY == fitnessModel.CATEGORY_DROPDOWN!![i].ID) {
                    selectedCategoryId = fitnessDetailModel.CATEGORY as Int
                    activityEditFitnessBinding.actVehicleCategory.setText(fitnessModel.CATEGORY_DROPDOWN!![i].NAME)
                }
            }


            val policyDA = ArrayAdapter(
                this, R.layout.simple_spinner_item, typeList
            )
            activityEditFitnessBinding.actVehicleCategory.setAdapter(policyDA)
            // The dropdown gets a click action and an item listener, each built with this activity
            // and its own integer code.
            activityEditFitnessBinding.actVehicleCategory.setOnClickListener(ActionClickListener(this, 3))

            activityEditFitnessBinding.actVehicleCategory.setOnItemClickListener(DropdownItemClickListener(this, 2))
        }
        activityEditFitnessBinding.tieDom.setText(fitnessDetailModel.DOM)
        activityEditFitnessBinding.tieTypeOfBody.setText(fitnessDetailModel.TYPE_OF_BODY)
        // The safe call with the elvis operator turns a null value into an empty string.
        activityEditFitnessBinding.tieSeatingCapacity.setText(fitnessDetailModel.SEATING_CAPACITY?.toString() ?: "")
        activityEditFitnessBinding.tieValidUpTO.setText(fitnessDetailModel.VALID_UPTO)
        activityEditFitnessBinding.tieAuthority.setText(fitnessDetailModel.AUTHORITY?.toString() ?: "")
        activityEditFitnessBinding.tieInspectedBy.setText(fitnessDetailModel.INSPECTED_BY?.toString() ?: "")
        activityEditFitnessBinding.tieInspectedOn.setText(fitnessDetailModel.INSPECTED_ON?.toString() ?: "")
        activityEditFitnessBinding.tieRemarks.setText(fitnessDetailModel.REMARKS?.toString() ?: "")

        // Action codes in use: the back arrow is 0, Cancel is 1, Submit is 2 and the dropdown
        // click is 3.
        activityEditFitnessBinding.includeToolBar.imgBack.setOnClickListener(ActionClickListener(this, 0))
        activityEditFitnessBinding.btnCancel.setOnClickListener(ActionClickListener(this, 1))
        activityEditFitnessBinding.includeToolBar.imgFilter.visibility = View.GONE
        // All three pickers receive this same holder object, so they share one Calendar reference.
        val myCalendarDOM = Ref.ObjectRef<Calendar>()
        myCalendarDOM.element = Calendar.getInstance()

        // The codes 0, 1 and 2 tie each picker to the DOM, valid-up-to and inspected-on fields,
        // matching the code given to that field's DateFieldClickListener.
        val dateDOMSetListener = DatePickerAction(myCalendarDOM,this,0)
        val dateValidUPToSetListener = DatePickerAction(myCalendarDOM,this,1)
        val dateInspectionSetListener = DatePickerAction(myCalendarDOM,this,2)


        activityEditFitnessBinding.tieDom.setOnClickListener(DateFieldClickListener(this,dateDOMSetListener,0))
        activityEditFitnessBinding.tieValidUpTO.setOnClickListener(DateFieldClickListener(this,dateValidUPToSetListener,1))
        activityEditFitnessBinding.tieInspectedOn.setOnClickListener(DateFieldClickListener(this,dateInspectionSetListener,2))
        activityEditFitnessBinding.btnSubmit.setOnClickListener(ActionClickListener(this, 2))

    }


    override fun openMapFragment() {

    }

    /**
     * The answer to the save: status 200 shows its message as a success, any other status as an
     * error.
     */
    fun onSaveFitnessResponse(result: RootModel?) {
        // A null result has a null status, so it goes to handleError with a null code and a null
        // message.
        if (result?.statusCode == 200) onSuccess(result.statusDescription)
        else handleError(result?.statusCode, result?.statusDescription)
    }

    override fun onVehicleListData(fitnessModel: FitnessModel?) {
        TODO("Not yet implemented")
    }


    override fun NoDataAvailable() {
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    companion object {
        const val defaultIndex = 0



        @Throws(ParseException::class)
        fun parseDate(datetime: String): Date {
            val inputFormat =
                SimpleDateFormat("dd MMM yyyy", AppConstants.DEFAULT_LOCAL)

            return inputFormat.parse(datetime)!!
        }

        /**
         * Uses the same pattern and locale as parseDate, so text written here can be parsed back
         * into a Date.
         */
        fun setDateToField(myCalendar: Calendar, tieField: TextInputEditText) {
            val sdf = SimpleDateFormat("dd MMM yyyy", AppConstants.DEFAULT_LOCAL)
            tieField.setText(sdf.format(myCalendar.time))
        }
    }
}
