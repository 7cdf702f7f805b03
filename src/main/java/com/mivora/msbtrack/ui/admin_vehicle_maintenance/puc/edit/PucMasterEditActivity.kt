/*
 * Shows one PUC record for editing. The activity reads a PUCModel parcel and a vehicle ID from the
 * intent, picks the matching PUCDetailModel row and fills the form from it. Category, fuel and
 * stroke dropdowns are built from the model's lists, and any id that matches the row is stored in
 * the selected* fields. Clicks are routed to listener objects that each get this activity and an
 * integer code telling its uses apart. The two date fields share one Calendar holder between their
 * pickers, and setDateText writes the picked date into a field.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.ActivityEditPucBinding
import com.mivora.msbtrack.network.model.PUCDetailModel
import com.mivora.msbtrack.network.model.PUCModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PUC_View
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PUC_ViewModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.util.AppConstants
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref
import unnamed.PucDateClickListener
import unnamed.PucDatePickerListener
import unnamed.PucItemClickListener
import unnamed.PucMasterEditClickListener

/**
 * Acts as the PUC_View navigator for PUC_ViewModel. Most of the view callbacks are left empty
 * here.
 */
class PucMasterEditActivity : BaseActivity<PUC_ViewModel>(),PUC_View{
    lateinit var activityEditPucBinding: ActivityEditPucBinding
    override lateinit var viewModel: PUC_ViewModel
    lateinit var pucModel:PUCModel
    lateinit var pucDetailModel: PUCDetailModel

    override fun NoDataAvailable() {

    }

    override fun openMapFragment() {

    }

    /**
     * Returns true for every item, including null, without inspecting it.
     */
    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return true
    }


    override fun onVehicleListData(vehicleList: PUCModel?) {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityEditPucBinding = ActivityEditPucBinding.inflate(layoutInflater)
        setContentView(activityEditPucBinding.root)
        // Getting the model through ViewModelProvider ties it to this activity's ViewModel store.
        // setNavigator then registers this activity as the view the model reports to.
        viewModel = ViewModelProvider(this)[PUC_ViewModel::class.java]
        viewModel?.setNavigator(this)

        // Precondition: the caller must put a PUCModel under "Model". If it is missing or of
        // another type, the cast gives null and `!!` throws.
        pucModel = (intent.getParcelableExtra<Parcelable>("Model") as? PUCModel)!!
        // A missing "ID" extra reads as 0, so only a row whose VEHICLE_ID is 0 would match.
        val pucID = intent.getIntExtra("ID",0)
        // Pick the PUC row that belongs to the requested vehicle
        for (i in 0 until pucModel._rowsPUC!!.size){
            // Rows with a null VEHICLE_ID are skipped. If several rows match, the last one wins.
            // If none match, pucDetailModel stays uninitialized and the first read of it below
            // throws.
            if (pucModel._rowsPUC!![i].VEHICLE_ID != null){
                if (pucModel._rowsPUC!![i].VEHICLE_ID == pucID){
                    pucDetailModel = pucModel._rowsPUC!![i]
                }
            }
        }
        // The header views are looked up by id rather than through the binding. They are nullable,
        // so the `?.` calls below do nothing when a view is absent.
        val backImage = findViewById<ImageView>(R.id.img_back)
        val  title = findViewById<TextView>(R.id.txt_title)
        val filterImage = findViewById<ImageView>(R.id.img_filter)
        title?.text = getString(R.string.lbl_puc_master)
        // Each PucMasterEditClickListener gets a distinct code: 0 here, 1 for cancel, 2 for
        // submit, and 3 to 5 for the dropdowns.
        backImage?.setOnClickListener(PucMasterEditClickListener(
            this,
            0
        ))
        filterImage?.visibility = View.GONE

        activityEditPucBinding.btnCancel.setOnClickListener(PucMasterEditClickListener(
            this,
            1
        ))
        // An inputType of 0 plus non-focusable stops typing and the soft keyboard. Vehicle number,
        // make and model are read-only, and the two dates change only through their pickers.
        activityEditPucBinding.tieVehicleNumber.inputType = 0
        activityEditPucBinding.tieVehicleNumber.isFocusable = false
        activityEditPucBinding.tieDom.inputType = 0
        activityEditPucBinding.tieDom.isFocusable = false
        activityEditPucBinding.tieValidUpTO.inputType = 0
        activityEditPucBinding.tieValidUpTO.isFocusable = false
        activityEditPucBinding.tieModel.inputType = 0
        activityEditPucBinding.tieModel.isFocusable = false
        activityEditPucBinding.tieMake.inputType = 0
        activityEditPucBinding.tieMake.isFocusable = false

        activityEditPucBinding.tieVehicleNumber.setText(pucDetailModel.VEHICLE_NAME)
        activityEditPucBinding.tiePucNo.setText(pucDetailModel.PUC_C_NO)
        activityEditPucBinding.tieMake.setText(pucDetailModel.MAKE)
        activityEditPucBinding.tieModel.setText(pucDetailModel.MODEL)

        // The names are added in dropdown order, so adapter position i maps to
        // CATEGORY_DROPDOWN[i]. For example, with entries (1,"A") and (2,"B") and CATEGORY_NEW 2,
        // the field shows "B" and selectedCategoryId becomes 2. With no match, the id stays -1 and
        // the field keeps its text.
        if (pucModel.CATEGORY_DROPDOWN != null){
            val category = ArrayList<String>()
            for (i in 0 until pucModel.CATEGORY_DROPDOWN!!.size){
                category.add(pucModel.CATEGORY_DROPDOWN!![i].NAME)
                if (pucDetailModel.CATEGORY_NEW != null){
                    if (pucDetailModel.CATEGORY_NEW == pucModel.CATEGORY_DROPDOWN!![i].ID){
                        selectedCategoryId = pucDetailModel.CATEGORY_NEW!!
                        activityEditPucBinding.actVehicleCategory.setText(pucModel.CATEGORY_DROPDOWN!![i].NAME)
                    }
                }
            }
            val arrayAdapter = ArrayAdapter(
                this,
                R.layout.simple_spinner_item,
                category
            )
            // The item click listener gets code 2. Fuel uses 1 and stroke uses 0.
            activityEditPucBinding.actVehicleCategory.setAdapter(arrayAdapter)
            activityEditPucBinding.actVehicleCategory.setOnClickListener(
                PucMasterEditClickListener(
                    this,
                    5
                )
            )
            activityEditPucBinding.actVehicleCategory.setOnItemClickListener(
                PucItemClickListener(
                    this,
                    2
                )
            )
        }

        // Works like the category block, matching PUC_FUEL against the _rowFuelType ids to set
        // selectedFuelId.
        if (pucModel._rowFuelType != null){
            val fuelType = ArrayList<String>()
            for (i in 0 until pucModel._rowFuelType!!.size){
                fuelType.add(pucModel._rowFuelType!![i].NAME)
                if (pucDetailModel.PUC_FUEL != null){
                    if (pucDetailModel.PUC_FUEL == pucModel._rowFuelType!![i].ID){
                        selectedFuelId = pucDetailModel.PUC_FUEL!!
                        activityEditPucBinding.actFuel.setText(pucModel._rowFuelType!![i].NAME)
                    }
                }
            }
            val arrayAdapter = ArrayAdapter(
                this,
                R.layout.simple_spinner_item,
                fuelType
            )
            activityEditPucBinding.actFuel.setAdapter(arrayAdapter)
            activityEditPucBinding.actFuel.setOnClickListener(
                PucMasterEditClickListener(
                    this,
                    4
                )
            )

            activityEditPucBinding.actFuel.setOnItemClickListener(
                PucItemClickListener(
                    this,
                    1
                )
            )
        }

        // Works like the category block, matching STROKE against the STROKE_DROPDOWN ids to set
        // selectedStrokeId.
        if (pucModel.STROKE_DROPDOWN != null){
            val strokes = ArrayList<String>()
            for (i in 0 until pucModel.STROKE_DROPDOWN!!.size){
                strokes.add(pucModel.STROKE_DROPDOWN!![i].NAME)
                if (pucDetailModel.STROKE != null){
                    if (pucDetailModel.STROKE == pucModel.STROKE_DROPDOWN!![i].ID){
                        selectedStrokeId = pucDetailModel.STROKE!!
                        activityEditPucBinding.actEngineStocks.setText(pucModel.STROKE_DROPDOWN!![i].NAME)
                    }
                }
            }
            val arrayAdapter = ArrayAdapter(
                this,
                R.layout.simple_spinner_item,
                strokes
            )
            activityEditPucBinding.actEngineStocks.setAdapter(arrayAdapter)
            activityEditPucBinding.actEngineStocks.setOnClickListener(
                PucMasterEditClickListener(
                    this,
                    3
                )
            )

            activityEditPucBinding.actEngineStocks.setOnItemClickListener(
                PucItemClickListener(
                    this,
                    0
                )
            )
        }

        activityEditPucBinding.tieDom.setText(pucDetailModel.DOM)
        activityEditPucBinding.tieValidUpTO.setText(pucDetailModel.VALID_UPTO)
        // The numeric readings and the testing fee are shown through toString, not formatted.
        activityEditPucBinding.tiePucCoRegulation.setText(pucDetailModel.PUC_CO_REGULATION.toString())
        activityEditPucBinding.tiePucCoActual.setText(pucDetailModel.PUC_CO_ACTUAL.toString())
        activityEditPucBinding.tiePucHcRegulation.setText(pucDetailModel.PUC_HC_REGULATION.toString())
        activityEditPucBinding.tiePucHcActual.setText(pucDetailModel.PUC_HC_ACTUAL.toString())

        activityEditPucBinding.tieTestingFees.setText(pucDetailModel.TESTING_FEE.toString())
        activityEditPucBinding.tieServiceCenterName.setText(pucDetailModel.SERVICE_CENTER_NAME)
        activityEditPucBinding.tieRemarks.setText(pucDetailModel.REMARKS)

        // Both date pickers share the same calendar holder
        val calendarRef = Ref.ObjectRef<Calendar>()
        // Both listeners get the same Ref.ObjectRef, so a Calendar stored in it by either one can
        // be read by the other. Its element is null until something assigns it. The trailing 0 or
        // 1 marks the DOM picker versus the valid-up-to picker.
        val domPickerListener = PucDatePickerListener(calendarRef,this,0)
        val validUpToPickerListener = PucDatePickerListener(calendarRef,this,1)
        // The date click listeners use the same codes, 0 for DOM and 1 for valid-up-to, as their
        // picker listeners.
        activityEditPucBinding.tieDom.setOnClickListener(PucDateClickListener(this,domPickerListener,0))
        activityEditPucBinding.tieValidUpTO.setOnClickListener(PucDateClickListener(this,validUpToPickerListener,1))
        activityEditPucBinding.btnSubmit.setOnClickListener(PucMasterEditClickListener(
            this,
            2
        ))

    }
    /**
     * These are declared after onCreate but set in the constructor, so the matches that onCreate
     * stores are not overwritten. A value of -1 means no dropdown entry matched the record.
     */
    var selectedFuelId: Int = -1
    var selectedCategoryId: Int = -1
    var selectedStrokeId: Int = -1
     companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun setDateText(calendar: Calendar, text:TextInputEditText){
            val timeFormat = SimpleDateFormat("dd MMM yyyy", AppConstants.DEFAULT_LOCAL)
            val time = timeFormat.format(calendar.time)
            text.setText(time)
        }
    }

}
