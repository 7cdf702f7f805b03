/*
 * Shows a paged list of alerts for the signed-in session over a from/to date range, fetched
 * through AlertListViewModel and answered through the AlertListView callbacks. onCreate binds the
 * views, seeds both dates, registers the activity with the view model, attaches a scroll listener
 * and requests page 1. The scroll listener, fetchAlerts and the result callbacks share the paging
 * state (pageNo, isLoading, isLastPage, totalPageCount). The listener raises pageNo and posts a
 * delayed fetch, fillAdapter appends rows and manages the loading footer, and onError rolls a
 * failed page back. Apply resets that state, while search text filters only the rows already
 * loaded and pauses paging.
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

abstract class AlertListDemoActivity : BaseActivity<AlertListViewModel>(), AlertListView,
    ReportView, SearchView.OnQueryTextListener, View.OnClickListener,
    Animation.AnimationListener {

    /**
     * Assigned in onCreate, so getViewModel throws UninitializedPropertyAccessException if called
     * before then.
     */
    private lateinit var alertViewModel: AlertListViewModel
    private lateinit var recyclerView: RecyclerView
    private var searchView: SearchView? = null
    private var progressDialog: Dialog? = null
    private var alertAdapter: AlertListAdapter? = null
    private var filterLayout: FrameLayout? = null
    private var datePickerFragment: DatePickerFragment? = null
    private var fromDateEditText: AppCompatEditText? = null
    private var toDateEditText: AppCompatEditText? = null
    private var fbApplyButton: AppCompatButton? = null
    private var noRecordsFoundView: AppCompatTextView? = null
    private var animationShow: Animation? = null
    private var animationHide: Animation? = null
    /**
     * Loaded from the stored session in onCreate; fetchAlerts reads user_id and token from it on
     * every request.
     */
    lateinit var sessionModel: SessionModel
    /**
     * True only while a scroll-triggered page is pending, which stops the listener from queuing
     * another and tells onError to roll pageNo back.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Handler() with no arguments binds to the looper of the thread building the activity, so
     * fetchNextPage runs there.
     */
    private val pageHandler = Handler()
    /**
     * A single Runnable instance, so removeCallbacks in Apply and onDestroy can cancel a delayed
     * fetch that is still queued.
     */
    private val fetchNextPage = Runnable { fetchAlerts() }
    private var layoutManager: LinearLayoutManager? = null
    private var searchText: String? = null
    private val datePickerTag = "datePicker"
    private val initialPage = 1
    private var totalPageCount = 1
    private var pageNo = initialPage
    /**
     * Largest day span passed to the date picker; it starts at 5 until getFilterDateLimit replaces
     * it.
     */
    private var limit = 5

    override fun getViewModel(): AlertListViewModel {
        return alertViewModel
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Clears only the field that failed validation, so the user must pick that date again.
     */
    override fun onDateFilterError(view: AppCompatEditText?, message: String) {
        view?.text?.clear()
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onFilterValidationError(message: String) {
        Utils.visibility(progressDialog!!)
        toDateEditText?.text?.clear()
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * AlertListView.onAlertSuccess calls getTotalPageCount before this, so totalPageCount is
     * current when compared below. A new adapter is built only for page 1 with no adapter, which
     * is the state Apply leaves. Any later page instead drops the footer, clears isLoading and
     * appends. With 3 pages in total, pages 1 and 2 end with a loading footer, and page 3 sets
     * isLastPage.
     */
    override fun fillAdapter(alertModel: List<AlertModel>) {
        Utils.visibility(progressDialog!!)
        setFilterVisible(false)

        if (alertAdapter == null && pageNo == 1) {
            alertAdapter = AlertListAdapter(alertModel.toMutableList())
            recyclerView.adapter = alertAdapter
        } else {
            alertAdapter?.removeLoadingFooter()
            isLoading = false


            alertAdapter?.addAll(alertModel)
        }
        if (pageNo < totalPageCount) {
            alertAdapter?.addLoadingFooter()
        } else {
            isLastPage = true
        }
    }

    override fun getFilterDateLimit(days: Int) {
        limit = days
    }

    override fun getTotalPageCount(totalPages: Int) {
        totalPageCount = totalPages
    }

    /**
     * Sends the user, token, both dates converted by Utils.getUTCDateTime and the current pageNo;
     * the reply arrives later through fillAdapter, onError or onTokenExpired.
     */
    fun fetchAlerts() {
        val fromDate = Utils.getUTCDateTime(fromDateEditText?.text.toString().trim())
        val toDate = Utils.getUTCDateTime(toDateEditText?.text.toString().trim())
        val credMap = HashMap<String, Any>()
        credMap["userId"] = sessionModel.user_id.toString()
        credMap["Token"] = sessionModel.token.toString()
        credMap["fromDate"] = fromDate
        credMap["toDate"] = toDate
        credMap["pageNo"] = pageNo
        alertViewModel.callGetAlert(credMap)

    }

    /**
     * Showing replays the scale animation on each call, while hiding is immediate.
     */
    private fun setFilterVisible(visible: Boolean) {
        if (visible) {
            filterLayout?.visibility = View.VISIBLE
            filterLayout?.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.top_right_scale)
            )
        } else {
            filterLayout?.visibility = View.GONE
        }
    }

    /**
     * Shows the progress dialog before a fetch; each result callback passes it to
     * Utils.visibility.
     */
    private fun showResults() {
        recyclerView.visibility = View.VISIBLE
        noRecordsFoundView?.visibility = View.INVISIBLE
        progressDialog?.show()
    }

    /**
     * When the hide animation ends, the panel is set to GONE; the show animation is only
     * cancelled.
     */
    override fun onAnimationEnd(animation: Animation?) {
        when (animation) {
            animationShow -> animation?.cancel()
            animationHide -> {
                animation?.cancel()
                filterLayout?.visibility = View.GONE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {
        when (animation) {
            animationShow -> filterLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Views are matched by identity against the fields bound in onCreate.
     */
    override fun onClick(view: View?) {
        when (view) {
            fromDateEditText -> {
                datePickerFragment?.showDatePickerDialog(
                    fromDateEditText, supportFragmentManager,
                    datePickerTag,
                    limit
                )
                // Picking a new start date clears the end date, so the range is rebuilt from the
                // new start.
                toDateEditText?.text?.clear()
            }
            toDateEditText -> {
                datePickerFragment?.showDatePickerDialog(
                    toDateEditText,
                    supportFragmentManager,
                    datePickerTag,
                    limit
                )
            }
            // Cancels any queued page fetch and resets paging. Nulling the adapter makes the reply
            // count as a fresh page 1 in fillAdapter.
            fbApplyButton -> {
                pageHandler.removeCallbacks(fetchNextPage)
                pageNo = initialPage
                isLastPage = false
                isLoading = false
                alertAdapter = null
                showResults()
                fetchAlerts()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_list)

        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.daily_alerts)

        // Created once here; the callbacks use it with !!, so they must not run before onCreate.
        progressDialog = Utils.showDialog(this@AlertListDemoActivity)
        sessionModel = SessionModel
        sessionModel.setSessionModel(this)

        noRecordsFoundView = findViewById(R.id.no_records_found)
        recyclerView = findViewById(R.id.recyclerView)
        layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        filterLayout = findViewById(R.id.filter_layout)
        datePickerFragment = DatePickerFragment()
        fromDateEditText = findViewById(R.id.tv_fromDate)
        toDateEditText = findViewById(R.id.tv_toDate)
        fbApplyButton = findViewById(R.id.btn_Apply)
        fbApplyButton?.setOnClickListener(this)
        fromDateEditText?.setOnClickListener(this)
        toDateEditText?.setOnClickListener(this)

        // Seeds both fields so the first fetch below has a range without user input.
        fromDateEditText?.setText(Utils.getCurrentDateTime(0, 1, true))
        toDateEditText?.setText(Utils.getCurrentDateTime(0))

        alertViewModel = ViewModelProviders.of(this).get(AlertListViewModel::class.java)
        // The activity must be registered as navigator before fetchAlerts at the end of onCreate,
        // or its results have no receiver.
        alertViewModel.setNavigator(this)

        animationShow = AnimationUtils.loadAnimation(this, R.anim.top_right_scale)
        animationHide = AnimationUtils.loadAnimation(this, R.anim.top_right_scale_reverse)

        // Loads the next page when the list is scrolled to its end, unless a search filter is active
        recyclerView.addOnScrollListener(object :
            PaginationScrollListener(layoutManager!!) {
            override fun getTotalPageCount(): Int {
                return this@AlertListDemoActivity.totalPageCount
            }

            override fun isLastPage(): Boolean {
                return this@AlertListDemoActivity.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@AlertListDemoActivity.isLoading
            }

            // isLoading is set before pageNo is raised, so further scroll events are ignored. For
            // example, on page 2 of 4, reaching the end sets pageNo to 3 and fetches it 1000 ms
            // later. If that fetch fails, onError restores 2.
            override fun loadMoreItems() {
                if (TextUtils.isEmpty(searchText)) {
                    this@AlertListDemoActivity.isLoading = true
                    pageNo += 1

                    pageHandler.postDelayed(fetchNextPage, 1000)
                }
            }
        })
        showResults()
        fetchAlerts()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_filter, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        // The cast throws if the menu item has no SearchView as its action view.
        searchView = searchItem?.actionView as SearchView
        searchView?.setOnQueryTextListener(this)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Removes the queued fetch and cancels the running call, so no callback arrives after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        pageHandler.removeCallbacks(fetchNextPage)
        alertViewModel.cancelAPICall()
    }

    /**
     * A failed next page keeps the rows already shown and restores the previous pageNo, so the
     * same page is retried on the next scroll. isLoading is false for the first page and for
     * Apply, so those failures show the empty view.
     */
    override fun onError(description: String?) {
        Utils.visibility(progressDialog!!)
        setFilterVisible(false)
        if (isLoading) {
            isLoading = false
            pageNo -= 1
            return
        }
        recyclerView.visibility = View.INVISIBLE
        noRecordsFoundView?.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_filter) {
            // Toggles the panel: it opens only from GONE, and any other state closes it.
            if (filterLayout != null && filterLayout!!.visibility == View.GONE) {
                setFilterVisible(true)
            } else {
                setFilterVisible(false)
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * A non-empty searchText blocks loadMoreItems, so filtering never mixes with new pages;
     * clearing the query resumes paging.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        searchText = query
        alertAdapter?.filter?.filter(query)

        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        alertAdapter?.filter?.filter(query)

        // Collapses the search view after a submit; the !! assumes the menu has already been
        // created.
        if (!searchView?.isIconified!!) {
            searchView?.isIconified = true
        }
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onTokenExpired(description: String?) {
        Utils.visibility(progressDialog!!)
        setFilterVisible(false)
        SessionModel.removeValue(this@AlertListDemoActivity)
        val loginIntent = Intent(this, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to this list once
        // the session is removed.
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(loginIntent)
        finish()
        super.onTokenExpired(description)
    }


}
