/*
 * Shows a paged list of alerts for a date range, with a filter panel for the range and a search
 * box that filters the rows already loaded. onCreate wires the views, registers the activity as
 * the view model's navigator, adds a pagination scroll listener and then requests page 1 through
 * fetchAlerts. Results come back through the overridden callbacks fillAdapter, getTotalPageCount,
 * onError and onTokenExpired. The paging fields currentPage, totalPageCount, loading and lastPage
 * are shared by the scroll listener, those callbacks and the apply button, which resets them so
 * the next result replaces the list instead of extending it.
 */
package com.mivora.msbtrack.ui.alert

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.AlertModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.ui.report.ReportView
import com.mivora.msbtrack.util.DatePickerFragment
import com.mivora.msbtrack.util.PaginationScrollListener
import com.mivora.msbtrack.util.Utils

class AlertListActivity : BaseActivity<AlertListViewModel>(), AlertListView, ReportView,
    SearchView.OnQueryTextListener, View.OnClickListener,
    Animation.AnimationListener {

    /**
     * Assigned in onCreate; getViewModel reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alertViewModel: AlertListViewModel
    var recyclerView: RecyclerView? = null
    var searchView: SearchView? = null
    var loadingDialog: Dialog? = null
    var adapter: AlertListAdapter? = null
    var filterLayout: FrameLayout? = null
    var datePickerFragment: DatePickerFragment? = null
    var fromDateView: AppCompatEditText? = null
    var toDateView: AppCompatEditText? = null
    var applyButton: AppCompatButton? = null
    var noRecordsView: AppCompatTextView? = null
    var showAnimation: Animation? = null
    var hideAnimation: Animation? = null
    lateinit var sessionModel: SessionModel

    //pagination
    var loading: Boolean = false
    /**
     * Set true by fillAdapter once currentPage reaches totalPageCount, read by the scroll listener
     * through isLastPage, and cleared again by the apply button.
     */
    var lastPage: Boolean = false
    /**
     * Delays next-page requests by one second; onDestroy and the apply button remove any pending
     * fetchNextPage so a queued request cannot run after teardown or append to a reset list.
     */
    private val pageHandler = Handler()
    private val fetchNextPage = Runnable { fetchAlerts() }
    var layoutManager: LinearLayoutManager? = null
    /**
     * Replaced by getFilterDateLimit and passed as the limit to checkToDateValidation when a
     * to-date is picked.
     */
    var filterDateLimit = 5
    /**
     * Holds the latest query text; while it is non-empty, loadMoreItems does not request further
     * pages.
     */
    var searchText: String? = null
    private val datePickerTag = "datePicker"
    private val firstPage = 1
    override fun getViewModel(): AlertListViewModel {
        return alertViewModel
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Builds a new adapter only when none exists and this is page 1; any later page removes the
     * loading footer, clears the loading flag and appends rows. A footer is then added while pages
     * remain, e.g. with totalPageCount 3, pages 1 and 2 get a footer and page 3 sets lastPage.
     */
    override fun fillAdapter(alertModel: List<AlertModel>) {
        Utils.visibility(loadingDialog)
        showFilterLayout(false)
        if (adapter == null && currentPage == 1) {
            adapter = AlertListAdapter(alertModel.toMutableList())
            recyclerView?.adapter = adapter
        } else {
            adapter?.removeLoadingFooter()
            loading = false
            adapter?.addAll(alertModel)
        }

        if (currentPage < totalPageCount) {
            adapter?.addLoadingFooter()
        } else {
            lastPage = true
        }
    }

    override fun getFilterDateLimit(days: Int) {
        filterDateLimit = days
    }

    //pagination
    var totalPageCount = 1
    /**
     * Goes up by one in loadMoreItems before each fetch and back down by one in onError when that
     * fetch fails.
     */
    var currentPage = firstPage

    override fun getTotalPageCount(totalPages: Int) {
        totalPageCount = totalPages
    }

    /**
     * Converts both date fields with Utils.getUTCDateTime and sends them with currentPage and a
     * fixed page size of 50; the search fields are sent empty, so typed search text only filters
     * the rows already in the adapter.
     */
    fun fetchAlerts() {
        val fromDate = Utils.getUTCDateTime(fromDateView?.text.toString().trim())
        val toDate = Utils.getUTCDateTime(toDateView?.text.toString().trim())
        HashMap<String, Any?>().apply {
            this["fromDate"] = fromDate
            this["toDate"] = toDate
            this["pageNo"] = currentPage
            this["pageSize"] = 50
            this["vehicleIds"] = ArrayList<Int>()
            this["deviceIds"] = ArrayList<Int>()
            this["sortType"] = 0
            this["sortColumn"] = ""
            this["searchText"] = ""
            this["searchColumn"] = ""

            alertViewModel.callGetAlert(this as HashMap<String, Any>)
        }
    }

    /**
     * Showing plays a freshly loaded scale animation; hiding sets the panel GONE at once without
     * animating.
     */
    fun showFilterLayout(flag: Boolean) {
        if (flag) {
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
     * Compares by identity with the two stored animations; only the end of the hide animation
     * changes visibility.
     */
    override fun onAnimationEnd(animation: Animation?) {
        when (animation) {
            showAnimation -> animation?.cancel()
            hideAnimation -> {
                animation?.cancel()
                filterLayout?.visibility = View.GONE
            }
        }
    }

    override fun onAnimationRepeat(p0: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
        when (animation) {
            showAnimation -> filterLayout?.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Clearing the to-date forces a new to-date to be picked, so it is validated against
            // the newly chosen from-date.
            fromDateView -> {
                datePickerFragment?.showDatePickerDialog(
                    fromDateView,
                    supportFragmentManager,
                    datePickerTag,
                    5
                )
                toDateView?.text?.clear()
            }
            toDateView -> {
                datePickerFragment?.showDatePickerDialog(
                    toDateView,
                    supportFragmentManager,
                    datePickerTag,
                    5
                )
            }
            applyButton -> {
                // Drops a delayed next-page fetch queued before the reset, which would otherwise
                // request a page of the old list.
                pageHandler.removeCallbacks(fetchNextPage)
                currentPage = firstPage
                lastPage = false
                loading = false
                // With the adapter null and currentPage back at 1, the next fillAdapter builds a
                // fresh adapter instead of appending.
                adapter = null
                recyclerView?.visibility = View.VISIBLE
                noRecordsView?.visibility = View.INVISIBLE
                loadingDialog?.show()
                fetchAlerts()
            }
        }
    }

    /**
     * Views and the layout manager are set up before the scroll listener, which dereferences
     * layoutManager with !!, and the navigator is set before the final fetchAlerts so its result
     * has somewhere to go.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_list)

        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.daily_alerts)
        //view
        loadingDialog = Utils.showDialog(this)
        sessionModel = SessionModel
        sessionModel.setSessionModel(this)
        noRecordsView = findViewById(R.id.no_records_found)
        recyclerView = findViewById(R.id.recyclerView)
        layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager
        // show filter view
        filterLayout = findViewById(R.id.filter_layout)
        //Date Picker
        datePickerFragment = DatePickerFragment()
        //app controls
        fromDateView = findViewById(R.id.tv_fromDate)
        toDateView = findViewById(R.id.tv_toDate)
        applyButton = findViewById(R.id.btn_Apply)
        applyButton?.setOnClickListener(this)
        fromDateView?.setOnClickListener(this)
        toDateView?.setOnClickListener(this)
        fromDateView?.setText(Utils.getCurrentDateTime(0, 1, true))
        toDateView?.setText(Utils.getCurrentDateTime(0))
        //viewModel
        alertViewModel = ViewModelProviders.of(this).get(AlertListViewModel::class.java)
        alertViewModel.setNavigator(this)
        // filter layout animations
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.top_right_scale)
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.top_right_scale_reverse)
        //pagination
        recyclerView?.addOnScrollListener(object :
            PaginationScrollListener(layoutManager!!) {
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
                // paging is paused while a search filter is active
                if (TextUtils.isEmpty(searchText)) {
                    // Loading is set before the one-second delay so isLoading reports true while
                    // the request waits; e.g. on page 2 this bumps currentPage to 3 and fetches it
                    // 1000 ms later.
                    loading = true
                    currentPage += 1
                    pageHandler.postDelayed(fetchNextPage, 1000)
                }
            }
        })

        recyclerView?.visibility = View.VISIBLE
        noRecordsView?.visibility = View.INVISIBLE
        //progress dialog
        loadingDialog?.show()
        //api call
        fetchAlerts()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        //searchable configuration
        val menuItem = menu?.findItem(R.id.action_search)
        // The cast throws if the search item has no SearchView as its action view.
        searchView = menuItem?.actionView as SearchView
        searchView?.setOnQueryTextListener(this)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clears the field that failed the check, so an invalid date is not left in place for the next
     * fetch.
     */
    override fun onDateFilterError(view: AppCompatEditText?, message: String) {
        view?.text?.clear()
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * Removes a pending page fetch and cancels the request in flight so neither outlives the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        pageHandler.removeCallbacks(fetchNextPage)
        alertViewModel.cancelAPICall()
    }

    override fun onError(description: String?) {
        Utils.visibility(loadingDialog)
        showFilterLayout(false)
        // A failed next-page request keeps the loaded rows and lets scrolling ask for the same page again.
        if (loading) {
            loading = false
            currentPage -= 1
            return
        }
        // Reached when the failure was not a next-page load, such as the first page or an apply,
        // so the list is replaced by the no-records text.
        recyclerView?.visibility = View.INVISIBLE
        noRecordsView?.visibility = View.VISIBLE
    }

    override fun onFilterValidationError(message: String) {
        Utils.visibility(loadingDialog)
        // Only the to-date is cleared, leaving the from-date for the user to keep.
        toDateView?.text?.clear()
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val isSuccess = when (item.itemId) {
            R.id.action_filter -> {
                // Toggles on GONE only, so an INVISIBLE panel is hidden rather than shown.
                if (filterLayout?.visibility == View.GONE) {
                    showFilterLayout(true)
                } else {
                    showFilterLayout(false)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        return isSuccess
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Stored text pauses paging (see loadMoreItems); returning false leaves default handling
        // to the SearchView.
        searchText = newText
        adapter?.filter?.filter(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        adapter?.filter?.filter(query)
        // The !! throws if the search view was never created; collapsing it after submit closes
        // the keyboard-facing search field while keeping the filter applied.
        if (!searchView?.isIconified!!) {
            searchView?.isIconified = true
        }
        return false
    }

    // For Back Button Press
    override fun onSupportNavigateUp(): Boolean {
        this.finish()
        return super.onSupportNavigateUp()
    }

    /**
     * loadingDialog is dereferenced with !!; the session is cleared and login is started with
     * CLEAR_TASK and NEW_TASK so the back stack holding this screen is discarded before finishing.
     */
    override fun onTokenExpired(description: String?) {
        Utils.visibility(loadingDialog!!)
        showFilterLayout(false)
        SessionModel.removeValue(this)
        val loginIntent = Intent(this, LoginActivity::class.java)
        loginIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(loginIntent)
        this.finish()
        super.onTokenExpired(description)
    }

    /**
     * Writes the picked value into the field, then validates it; a to-date is checked against the
     * from-date and filterDateLimit only when the to-date itself passes checkFromDateValidation.
     */
    override fun setFilterDateTime(dateTime: Any, view: AppCompatEditText?) {
        view?.setText(dateTime.toString())
        when (view) {
            fromDateView -> alertViewModel.checkFromDateValidation(view!!)
            toDateView -> {
                if (alertViewModel.checkFromDateValidation(view!!)) {
                    alertViewModel.checkToDateValidation(
                        fromDateView!!, toDateView!!, filterDateLimit
                    )
                }
            }
        }
    }
}
