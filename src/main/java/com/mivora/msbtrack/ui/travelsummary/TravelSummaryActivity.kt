/*
 * Shows a paged travel summary report for a from/to date range. onCreate binds the views,
 * registers itself as navigator of the TravelSummaryViewModel, fills default dates and requests
 * page 1. The view model answers through callbacks such as getTotalPageCount, fillAdapter,
 * handleError and onTokenExpired. Paging state in pageNo, loading, lastPage, totalPageCount and
 * adapter is shared by fillAdapter, the scroll listener and the Apply button, which resets it. The
 * search box only filters rows already loaded, and while it holds text no more pages are fetched.
 */
package com.mivora.msbtrack.ui.travelsummary

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.TravelSummaryModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.ui.report.ReportView
import com.mivora.msbtrack.util.DatePickerFragment
import com.mivora.msbtrack.util.PaginationScrollListener
import com.mivora.msbtrack.util.Utils

import unnamed.DelayedLoadTask

class TravelSummaryActivity : BaseActivity<TravelSummaryViewModel>(), TravelSummaryView,
    ReportView, View.OnClickListener, SearchView.OnQueryTextListener {

    var recyclerView: RecyclerView? = null
    var txtNoRecordFound: TextView? = null
    var alertDialog: Dialog? = null
    private var searchView: SearchView? = null
    private var adapter: TravelSummaryListAdapter? = null

    private var filterLayout: FrameLayout? = null
    private var datePickerFragment: DatePickerFragment? = null
    private var fromDate: AppCompatEditText? = null
    private var toDate: AppCompatEditText? = null
    private var applyButton: AppCompatButton? = null
    /**
     * Set true by loadMoreItems before a page is requested, and cleared only in fillAdapter's
     * append branch, so the scroll listener does not ask for another page in the meantime.
     */
    private var loading: Boolean = false
    /**
     * Becomes true once fillAdapter gets the page where pageNo reaches totalPageCount; Apply
     * resets it.
     */
    private var lastPage: Boolean = false

    lateinit var sessionModel: SessionModel
    lateinit var travelSummaryViewModel: TravelSummaryViewModel

    private var layoutManager: LinearLayoutManager? = null
    /**
     * Latest text from onQueryTextChange; loadMoreItems fetches nothing while it is non-empty.
     */
    private var searchText: String? = null
    private val datePickerTag: String = "datePicker"
    private val initialPage: Int = 1
    private var totalPageCount: Int = 1
    private var pageNo: Int = initialPage
    //days
    private var filterDateLimit: Int = 5

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun getViewModel(): TravelSummaryViewModel {
        return travelSummaryViewModel
    }

    /**
     * With no adapter and pageNo 1 (first load or after Apply), a new adapter replaces the list;
     * otherwise the footer is removed, loading is cleared and the rows are appended. The footer
     * test reads whatever totalPageCount holds, so getTotalPageCount must already have run for
     * this response: with 3 pages, pages 1 and 2 get a footer and page 3 sets lastPage.
     */
    override fun fillAdapter(travelSummaryModel: MutableList<TravelSummaryModel>) {
        Utils.visibility(alertDialog!!)
        toggleFilterLayout(false)

        if (adapter == null && pageNo == 1) {
            adapter = TravelSummaryListAdapter(travelSummaryModel, sessionModel.user_name)
            recyclerView?.adapter = adapter
        } else {
            adapter?.removeLoadingFooter()
            loading = false
            adapter?.addAll(travelSummaryModel)
        }

        if (pageNo < totalPageCount) adapter?.addLoadingFooter()
        else lastPage = true
    }

    override fun getFilterDateLimit(days: Int) {
        filterDateLimit = days
    }

    override fun getTotalPageCount(totalPages: Int) {
        totalPageCount = totalPages
    }

    /**
     * An error on any page, first or later, hides the whole list and shows the no-records text.
     */
    override fun handleError(errorCode: Int?, description: String?) {
        Utils.visibility(alertDialog!!)
        toggleFilterLayout(false)

        recyclerView?.visibility = View.INVISIBLE
        txtNoRecordFound?.visibility = View.VISIBLE
    }


    /**
     * Filters only rows already in the adapter; returning false leaves the SearchView's default
     * handling in place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        searchText = newText
        adapter?.filter?.filter(newText)
        return false
    }


    /**
     * Filters with the submitted query and collapses the search view if it is expanded; searchText
     * is not updated here.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        adapter?.filter?.filter(query)
        if (!searchView?.isIconified!!)
            searchView?.isIconified = true
        return false
    }


    /**
     * Sends both date fields through Utils.getUTCDateTime, along with the current pageNo and a
     * fixed page size of 50. Vehicle, device, sort and search fields are sent empty, so the
     * on-screen search never reaches the request.
     */
    fun loadSummaryReport() {
        val fromRequestDate: String = Utils.getUTCDateTime(fromDate?.text.toString().trim())
        val toRequestDate: String = Utils.getUTCDateTime(toDate?.text.toString().trim())

        val requestData: HashMap<String, Any> = HashMap<String, Any>()
        requestData["fromDate"] = fromRequestDate
        requestData["toDate"] = toRequestDate
        requestData["pageNo"] = pageNo
        requestData["pageSize"] = 50
        requestData["vehicleIds"] = ArrayList<String>()
        requestData["deviceIds"] = ArrayList<String>()
        requestData["sortType"] = 0
        requestData["sortColumn"] = ""
        requestData["searchText"] = ""
        requestData["searchColumn"] = ""

        travelSummaryViewModel.callGetTravelSummaryReport(requestData)
    }

    /**
     * Showing plays the top_right_scale animation; hiding sets GONE without animation, and
     * onOptionsItemSelected checks for GONE to pick the next toggle.
     */
    fun toggleFilterLayout(isVisible: Boolean) {
        if (isVisible) {
            filterLayout?.visibility = View.VISIBLE
            filterLayout?.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    com.mivora.msbtrack.R.anim.top_right_scale
                )
            )
        } else {
            filterLayout?.visibility = View.GONE
        }
    }


    /**
     * Writes the picked value, then validates it. A from date gets only checkFromDateValidation. A
     * to date gets that same check on itself and, only if it returns true, checkToDateValidation
     * of the range against filterDateLimit, which starts at 5 and can be replaced by
     * getFilterDateLimit.
     */
    override fun setFilterDateTime(dateTime: Any, viewName: AppCompatEditText?) {
        viewName?.setText(dateTime.toString())
        when (viewName) {
            fromDate -> {
                travelSummaryViewModel.checkFromDateValidation(viewName!!)
            }

            toDate -> {
                if (travelSummaryViewModel.checkFromDateValidation(viewName!!)) {
                    travelSummaryViewModel.checkToDateValidation(
                        fromDate!!,
                        toDate!!,
                        filterDateLimit
                    )
                }
            }
        }
    }

    /**
     * Clears the field the view model rejected and shows the message in a long Snackbar.
     */
    override fun onDateFilterError(appCompatEditText: AppCompatEditText, message: String) {
        appCompatEditText.text?.clear()
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * Choosing a new from date also clears the to date, so the range is picked and checked again.
     */
    override fun onClick(view: View?) {
        if (view == fromDate) {
            datePickerFragment?.showDatePickerDialog(
                fromDate,
                supportFragmentManager,
                datePickerTag,
                0
            )
            toDate?.text?.clear()
        } else if (view == toDate) {
            datePickerFragment?.showDatePickerDialog(toDate, supportFragmentManager, datePickerTag, 0)
        } else if (view == applyButton) {
            // Resets paging and drops the adapter, so fillAdapter builds a fresh list for page 1
            // instead of appending to the old results.
            pageNo = initialPage
            lastPage = false
            loading = false
            adapter = null

            recyclerView?.visibility = View.VISIBLE
            txtNoRecordFound?.visibility = View.INVISIBLE
            alertDialog?.show()
            loadSummaryReport()
        }
    }

    /**
     * Called when the range check fails; the to date is cleared and the message is shown.
     */
    override fun onFilterValidationError(message: String) {
        Utils.visibility(alertDialog!!)
        toDate?.text?.clear()
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * The view model must be created and given this activity as navigator before loadSummaryReport
     * runs, because its callbacks come back here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_summary)

        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.travel_summary)

        alertDialog = Utils.showDialog(this)
        // SessionModel is an object, so this field is the same instance that onTokenExpired
        // clears; setSessionModel must run before fillAdapter reads user_name.
        sessionModel = SessionModel
        sessionModel.setSessionModel(this)
        travelSummaryViewModel =
            ViewModelProviders.of(this).get(TravelSummaryViewModel::class.java)
        travelSummaryViewModel.setNavigator(this)

        recyclerView = findViewById(R.id.recyclerView)
        txtNoRecordFound = findViewById(R.id.no_records_found)
        layoutManager = LinearLayoutManager(this@TravelSummaryActivity)
        recyclerView?.layoutManager = layoutManager


        filterLayout = findViewById(R.id.filter_layout)
        datePickerFragment = DatePickerFragment()
        fromDate = findViewById(R.id.tv_fromDate)
        toDate = findViewById(R.id.tv_toDate)
        fromDate?.setOnClickListener(this)
        toDate?.setOnClickListener(this)
        fromDate?.setText(Utils.getCurrentDateTime(0, 1, true))
        toDate?.setText(Utils.getCurrentDateTime(0))
        applyButton = findViewById(R.id.btn_Apply)
        applyButton?.setOnClickListener(this)


        // The listener reads paging state through these overrides, so the fields above decide
        // whether it asks for more pages.
        recyclerView?.addOnScrollListener(object : PaginationScrollListener(layoutManager!!) {
            override fun getTotalPageCount(): Int {
                return totalPageCount
            }

            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun isLoading(): Boolean {
                return loading
            }

            override fun loadMoreItems() {
                // No page is requested while search text is present. Otherwise loading is set and
                // pageNo advanced first, then a DelayedLoadTask for this activity is posted after
                // 1000 ms.
                if (TextUtils.isEmpty(searchText)) {
                    loading = true
                    pageNo += 1
                    Handler().postDelayed(
                        DelayedLoadTask(
                            this@TravelSummaryActivity,
                            0
                        ), 1000
                    )
                }
            }
        })

        // On first load the dialog is shown and page 1 is requested with the default dates.
        recyclerView?.visibility = View.VISIBLE
        txtNoRecordFound?.visibility = View.INVISIBLE
        alertDialog?.show()
        loadSummaryReport()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.mivora.msbtrack.R.menu.menu_filter, menu)
        val searchItem: MenuItem? = menu?.findItem(com.mivora.msbtrack.R.id.action_search)
        searchView = searchItem?.actionView as SearchView
        searchView?.setOnQueryTextListener(this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filter item toggles the panel; any other item goes to the superclass.
        if (item.itemId == com.mivora.msbtrack.R.id.action_filter) {
            if (filterLayout?.visibility == View.GONE)
                toggleFilterLayout(true)
            else toggleFilterLayout(false)
        } else return super.onOptionsItemSelected(item)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the view model to cancel its API call once the activity is destroyed.
        travelSummaryViewModel.cancelAPICall()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun openDashBoard() {
        Utils.visibility(alertDialog)
        finish()
    }

    override fun onTokenExpired(description: String?) {
        Utils.visibility(alertDialog!!)
        toggleFilterLayout(false)

        SessionModel.removeValue(this)
        val loginIntent = Intent(this, LoginActivity::class.java)
        // After the stored session values are removed, CLEAR_TASK with NEW_TASK starts login on a
        // fresh task and clears the activities behind it.
        loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(loginIntent)
        finish()
        super.onTokenExpired(description)
    }

}
