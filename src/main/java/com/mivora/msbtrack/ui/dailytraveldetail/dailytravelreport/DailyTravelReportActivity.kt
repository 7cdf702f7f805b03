/*
 * Shows a paged list of daily travel records for one vehicle over a date range, with the vehicle
 * and range read from the launching intent. onCreate wires up the views, fills the date fields and
 * requests page one through the view model, which has this activity set as its navigator and
 * answers through the overridden view callbacks. The scroll listener and the Apply button share
 * the paging fields, so the current page, loading flag and last-page flag always move together.
 * Date picks pass through setFilterDateTime into view model validation, and rejections come back
 * through the two error callbacks.
 */
package com.mivora.msbtrack.ui.dailytraveldetail.dailytravelreport

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.ActivityDailyTravelReportBinding
import com.mivora.msbtrack.network.model.DailyTravelReportModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.ui.report.ReportView
import com.mivora.msbtrack.util.DatePickerFragment
import com.mivora.msbtrack.util.PaginationScrollListener
import com.mivora.msbtrack.util.Utils

class DailyTravelReportActivity : BaseActivity<DailyTripReportViewModel>(),DailyTravelReportView,View.OnClickListener,ReportView {

    override lateinit var viewModel: DailyTripReportViewModel
    private var adapter: DailyTravelReportListAdapter? = null
    lateinit var deviceID: String
    lateinit var vehicleID: String
    lateinit var vehicleName: String

    private var layoutManager: LinearLayoutManager? = null
    private var recyclerView: RecyclerView? = null

    private var sessionModel: SessionModel? = null

    private var progressDialog: Dialog? = null

    /**
     * Delayed next-page requests are posted here, so Apply and onDestroy can drop a pending one
     * before it fires.
     */
    private val reportHandler = Handler()

    private var filterLayout: FrameLayout? = null

    private var datePickerFragment: DatePickerFragment? = null
    private val datePickerTag: String = "datePicker"

    var fromDate: AppCompatEditText? = null
    var toDate: AppCompatEditText? = null
    private var applyButton: AppCompatButton? = null
    private var noRecordsView: AppCompatTextView? = null

    /**
     * Stays at 5 until getFilterDateLimit replaces it. It is passed both to the date picker and to
     * the to-date range check.
     */
    private var filterDateLimit: Int = 5

    private lateinit var binding: ActivityDailyTravelReportBinding

    /**
     * totalPageCount starts at 1, so until a page count is reported, page one is treated as the
     * last page.
     */
    private val initialPage: Int = 1
    private var totalPageCount = initialPage
    private var isLoading = false
    private var isLastPage = false
    var currentPage = initialPage


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyTravelReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        //Set the back button
        actionBar?.setHomeAsUpIndicator(null)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // The dialog is created once, shown by each requestReport and hidden through
        // Utils.visibility in every result or error callback.
        progressDialog = Utils.showDialog(this)

        sessionModel = SessionModel
        sessionModel?.setSessionModel(this)

        viewModel = ViewModelProvider(this).get(DailyTripReportViewModel::class.java)
        viewModel.setNavigator(this)
        noRecordsView = findViewById(R.id.no_records_found)
        recyclerView = findViewById(R.id.recyclerView_daily_travel_report)
        layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager

        filterLayout = findViewById(R.id.filter_layout)
        datePickerFragment = DatePickerFragment()
        fromDate = findViewById(R.id.tv_fromDate)
        toDate = findViewById(R.id.tv_toDate)

        fromDate?.setOnClickListener(this)
        toDate?.setOnClickListener(this)

        applyButton = findViewById(R.id.btn_Apply)
        applyButton?.setOnClickListener(this)

        // Intent dates win when present. Otherwise both fields fall back to
        // Utils.getCurrentDateTime, and the from field passes extra arguments that the to field
        // does not.
        val fromDateText = intent.extras?.getString("FromDate")
        val toDateText = intent.extras?.getString("ToDate")

        if (fromDateText != null) {
            fromDate?.setText(fromDateText)
        } else {
            fromDate?.setText(Utils.getCurrentDateTime(0,1,true))
        }
        if (toDateText != null) {
            toDate?.setText(toDateText)
        } else {
            toDate?.setText(Utils.getCurrentDateTime(0))
        }


        // deviceId and vehicle_ID are required, and `!!` throws if either one or the extras bundle
        // is missing. vehicleName falls back to the daily travel string.
        deviceID = intent.extras!!.getString("deviceId")!!
        vehicleID = intent.extras!!.getString("vehicle_ID")!!
        vehicleName = intent.extras!!.getString("vehicleName",getString(R.string.daily_travel))!!
        val vehicleIcon = intent.extras!!.getString("vehicle_icon", "")
        title = getString(R.string.daily_travel_report)

        binding.tvVehicleName.text = vehicleName
        // The truck drawable is shown while loading and on failure, which also covers the empty
        // default icon path.
        Glide.with(this)
            .load(vehicleIcon)
            .placeholder(ContextCompat.getDrawable(this,R.drawable.ic_truck))
            .error(ContextCompat.getDrawable(this,R.drawable.ic_truck))
            .into(binding.imgVehicleIcon)

        // The getters read the activity's fields live, so the listener sees every reset that Apply
        // makes. loadMoreItems sets isLoading before waiting 1000 ms, which keeps further scrolls
        // from queueing the same page twice.
        recyclerView?.addOnScrollListener(object : PaginationScrollListener(layoutManager!!) {
            override val totalPageCount: Int
                get() =  this@DailyTravelReportActivity.totalPageCount

            override val isLastPage: Boolean
                get() =  this@DailyTravelReportActivity.isLastPage

            override val isLoading: Boolean
                get() =  this@DailyTravelReportActivity.isLoading

            override fun loadMoreItems() {
                this@DailyTravelReportActivity.isLoading = true
                this@DailyTravelReportActivity.currentPage += 1
                reportHandler.postDelayed({ requestReport() }, 1000)
            }

        })

        requestReport()
    }

    override fun OnOptionItemSelected(selectedMenuItem: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }


    /**
     * The dates are read from the fields at call time, so a later page uses whatever range the
     * fields currently hold.
     */
    private fun requestReport() {
        recyclerView?.visibility = View.VISIBLE
        noRecordsView?.visibility = View.INVISIBLE
        progressDialog?.show()
        val fromDate = fromDate?.text.toString().trim()
        val toDate = toDate?.text.toString().trim()
        val userID = sessionModel?.user_id.toString()
        val token = sessionModel?.token.toString()
        getViewModel().callWebService(userID,deviceID,token,fromDate,toDate,currentPage)
    }

    /**
     * A new adapter is built only for page one when none exists, which happens at startup and
     * after Apply. Later pages drop the loading footer and append their rows. Example: with
     * totalPageCount 3, pages 1 and 2 get a footer, and page 3 sets isLastPage.
     */
    override fun setDataInView(dailyTravelModels: List<DailyTravelReportModel>) {
        Utils.visibility(progressDialog!!)
        toggleFilterLayout(false)
        if (adapter == null && currentPage == 1) {
            adapter = DailyTravelReportListAdapter(dailyTravelModels.toMutableList(),vehicleName,vehicleID)
            recyclerView?.adapter = adapter
        } else {
            adapter?.removeLoadingFooter()
            isLoading = false
            adapter?.addAll(dailyTravelModels)
        }

        if (currentPage < totalPageCount) adapter?.addLoadingFooter() else isLastPage = true
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, because onOptionsItemSelected checks for GONE to
     * decide whether to show the panel.
     */
    private fun toggleFilterLayout(show: Boolean) {
        if (show) {
            filterLayout?.visibility = View.VISIBLE
            filterLayout?.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.top_right_scale
                )
            )
        } else {
            filterLayout?.visibility = View.GONE
        }
    }

    /**
     * The rejected field is cleared so the invalid date cannot be sent with the next request.
     */
    override fun onDateFilterError(appCompatEditText: AppCompatEditText, message: String) {
        appCompatEditText.text?.clear()
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    override fun onFilterValidationError(message: String) {
        Utils.visibility(progressDialog!!)
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
        // Clearing the to-date makes the user pick it again, which runs the range check again.
        toDate?.text?.clear()
    }

    /**
     * The chosen value is written to the field before validation, so the view model reads the new
     * text. The to-date is only range-checked against filterDateLimit once the from-date passes
     * its own check.
     */
    override fun setFilterDateTime(dateTime: Any, appCompatEditText: AppCompatEditText?) {
        appCompatEditText?.setText(dateTime.toString())
        when (appCompatEditText) {
            fromDate -> {
                getViewModel().checkFromDateValidation(appCompatEditText!!)
            }
            toDate -> {
                if (getViewModel().checkFromDateValidation(appCompatEditText!!)) getViewModel().checkToDateValidation(
                    fromDate!!,
                    toDate!!,
                    filterDateLimit
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            fromDate -> {
                datePickerFragment?.showDatePickerDialog(
                    fromDate,
                    supportFragmentManager,
                    datePickerTag,
                    filterDateLimit
                )
                // A new from-date invalidates the old range, so the to-date is cleared and has to
                // be chosen again.
                toDate?.text?.clear()
            }
            toDate -> {
                datePickerFragment?.showDatePickerDialog(
                    toDate,
                    supportFragmentManager,
                    datePickerTag,
                    filterDateLimit
                )
            }
            // Apply cancels any delayed page load, resets paging to page one and drops the
            // adapter. setDataInView then builds a fresh list instead of appending to the old one.
            applyButton -> {
                reportHandler.removeCallbacksAndMessages(null)
                currentPage = initialPage
                isLastPage = false
                isLoading = false
                adapter = null
                requestReport()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        val searchButton = menu?.findItem(R.id.action_search)
        // The shared filter menu includes a search item, which is not used on this screen.
        searchButton?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // The filter item toggles the panel: it opens when hidden and closes in every
                // other case.
                if (filterLayout != null && filterLayout?.visibility == View.GONE) {
                    toggleFilterLayout(true)
                } else {
                    toggleFilterLayout(false)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onTokenExpired(error: String?) {
        Utils.visibility(progressDialog!!)
        SessionModel.removeValue(this)
        val intent = Intent(this, LoginActivity::class.java)
        // Clearing the task after the session is removed means Back cannot return to screens that
        // need the expired token.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
        super.onTokenExpired(error)
    }

    /**
     * A failed first-page request hides the list and shows the no-records message. A failed next-page
     * request keeps the loaded rows and lets scrolling ask for the same page again.
     */
    override fun onError(error: String?) {
        Utils.visibility(progressDialog!!)
        toggleFilterLayout(false)
        if (isLoading) {
            isLoading = false
            // isLoading is only true for a load started by loadMoreItems. Example: the page went
            // from 2 to 3, the load failed, so the page goes back to 2 and the next scroll asks
            // for 3 again.
            currentPage -= 1
            return
        }
        recyclerView?.visibility = View.INVISIBLE
        noRecordsView?.visibility = View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * setDataInView compares currentPage with this value to decide between adding a footer and
     * marking the last page.
     */
    override fun getTotalPageCount(totalPageCount: Int) {
        this.totalPageCount = totalPageCount
    }

    /**
     * Replaces the default of 5 for both the picker and the range check.
     */
    override fun getFilterDateLimit(filterLimit: Int) {
        this.filterDateLimit = filterLimit
    }

    /**
     * The pending delayed load and the in-flight call are both cancelled, so no request starts
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        reportHandler.removeCallbacksAndMessages(null)
        getViewModel().cancelAPICall()
    }
}
