/*
 * Lists daily travel records for the logged-in user, requested by vehicleStatus, with a toolbar
 * search that narrows the list. onCreate loads the session, sets this activity as navigator, shows
 * the progress dialog and starts callWsGetDevices. The view model answers through setDataInView,
 * onError or onTokenExpired. Search text goes to the adapter's filter, which exists only after
 * setDataInView has built the adapter. onDestroy cancels any request still running.
 */
package com.mivora.msbtrack.ui.dailytraveldetail

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.DailyTravelModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.Utils

class DailyTravelDetailActivity : BaseActivity<DailyTravelViewModel>(), DailyTravelView,  SearchView.OnQueryTextListener {
    /**
     * Returns the lateinit field, so a call before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModel(): DailyTravelViewModel {
       return  dailyTravelViewModel;
    }

    private lateinit var dailyTravelViewModel: DailyTravelViewModel
    private var sessionModel: SessionModel? = null
    private var recyclerView: RecyclerView? = null
    private var searchView: SearchView? = null
    private var progressDialog: Dialog? = null
    private var dailyTravelListAdapter: DailyTravelListAdapter? = null
    /**
     * Sent to callWsGetDevices; it stays 5 unless the intent extras carry a vehicleStatus value.
     */
    var vehicleStatus:Int = 5;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_travel_detail)
        val supportActionBar = supportActionBar
        supportActionBar?.setHomeAsUpIndicator(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.daily_travel)
        progressDialog = Utils.showDialog(this)
        sessionModel = SessionModel
        // Must run before user_id and token are read for the request further down.
        sessionModel?.setSessionModel(this)

        dailyTravelViewModel =
            ViewModelProviders.of(this)[DailyTravelViewModel::class.java]
        dailyTravelViewModel.setNavigator(this)

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView_daily_travel)
        recyclerView?.setLayoutManager(LinearLayoutManager(this))

        if(intent?.extras != null){
            intent?.extras!!.getBoolean("isDashboard", false)
            vehicleStatus =  intent?.extras!!.getInt("vehicleStatus", 5)
        }


        progressDialog?.show()
        // The request starts during onCreate, so the dialog shown just above stays up until a
        // navigator callback arrives.
        dailyTravelViewModel.callWsGetDevices(
            sessionModel?.user_id.toString(),
            sessionModel?.token.toString(), vehicleStatus)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        val menuItem: MenuItem? = menu?.findItem(R.id.action_filter)
        // Only the search item stays visible; the hidden filter item, if selected, is consumed
        // with no action.
        menuItem?.isVisible = false
        val item: MenuItem? = menu?.findItem(R.id.action_search)
        try {
            // If the action_search item is missing, casting null to SearchView throws, the catch
            // swallows it, searchView stays null and no query listener is attached.
            searchView = (
                    if (item != null) item.actionView else null) as SearchView
            searchView?.setOnQueryTextListener(this)
        } catch (e: Exception) {
            e.toString()
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so a request still in flight is cancelled when the screen
        // goes away.
        dailyTravelViewModel.cancelAPICall()

    }

    /**
     * The description is ignored; any error hides the list and shows the no_records_found text in
     * its place.
     */
    override fun onError(description: String?) {
        Utils.visibility(progressDialog!!)
        recyclerView?.setVisibility(View.GONE)
        val noDataTv =
            findViewById<AppCompatTextView>(R.id.no_records_found)
        noDataTv.setVisibility(View.VISIBLE)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Before data arrives the adapter is null, so typing does nothing; returning false leaves
        // the SearchView's default behaviour in place.
        dailyTravelListAdapter?.filter?.filter(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        dailyTravelListAdapter?.filter?.filter(query)
        // After submitting, the search view collapses, while the filter applied on the line above
        // stays on the list.
        if (!searchView?.isIconified()!!) {
            searchView?.setIconified(true)
        }
        return false;
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Clears the stored session and starts LoginActivity with CLEAR_TASK and NEW_TASK so the old
     * back stack is dropped, then finishes this screen before the base handling runs.
     */
    override fun onTokenExpired(description: String?) {
        Utils.visibility(progressDialog!!)
        SessionModel.removeValue(this)

        startActivity(Intent(this, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
        finish()
        super.onTokenExpired(description)
    }

    /**
     * Each call builds a new adapter that replaces the previous one, so a filter typed earlier is
     * not carried over to the new list.
     */
    override fun setDataInView(dailyTravelModels: MutableList<DailyTravelModel>) {
        Utils.visibility(progressDialog!!)

        this.dailyTravelListAdapter = DailyTravelListAdapter(dailyTravelModels)
        this.recyclerView?.adapter = dailyTravelListAdapter

    }
}
