/*
 * Screen that lists the signed-in user's feedback history. onCreate loads the session, binds
 * HistoryViewModel with this activity as navigator, shows a progress dialog and requests history
 * by userId and Token. The view model answers through setAdapter, handleError, onHistoryLoading or
 * onTokenExpired. Each result path hides the dialog and switches between the list and the
 * no-records text.
 */
package com.mivora.msbtrack.feedback.history

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.HistoryFeedBackModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.Utils

/**
 *  The HistoryActivity is used to display history of that user given feedback
 **/

class HistoryActivity : BaseActivity<HistoryViewModel>(), HistoryView {

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    private lateinit var historyViewModel: HistoryViewModel
    private lateinit var sessionModel: SessionModel
    private var recyclerView: RecyclerView? = null
    private var noRecordsView: TextView? = null
    private var progressDialog: Dialog? = null

    override fun getViewModel(): HistoryViewModel {
        return historyViewModel
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Any error shows the empty-state text and hides the list; errorCode and description are not
     * shown.
     */
    override fun handleError(errorCode: Int?, description: String?) {
        Utils.visibility(progressDialog)
        recyclerView?.setVisibility(View.GONE)
        noRecordsView?.setVisibility(View.VISIBLE)
    }

    /**
     * The dialog is hidden after the back press so it does not stay on screen while the activity
     * closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.visibility(progressDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_feedback)

        val actionBar: ActionBar? = supportActionBar
        actionBar?.setHomeAsUpIndicator(null as Drawable?)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        setTitle(R.string.feed_back_detail)
        progressDialog = Utils.showDialog(this)
        recyclerView = findViewById(R.id.recyclerView)
        noRecordsView = findViewById(R.id.no_records_found)
        val mLayoutManager = LinearLayoutManager(this)
        recyclerView?.setLayoutManager(mLayoutManager)
        // setSessionModel runs before user_id and token are read for the request below.
        sessionModel = SessionModel
        sessionModel.setSessionModel(this)
        // The navigator is set before the request starts, so every callback can reach this
        // activity.
        historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
        historyViewModel.setNavigator(this)
        progressDialog?.show()
        val objRequestParam = HashMap<String, Any>()
        // A null id or token becomes the text "null" because of toString.
        objRequestParam.put("userId", sessionModel.user_id.toString())
        objRequestParam.put("Token", sessionModel.token.toString())
        historyViewModel.getHistoryFeedBackDetail(objRequestParam)
    }

    override fun onHistoryLoading() {
        progressDialog?.show()
    }

    override fun onSupportNavigateUp(): Boolean {
        Utils.visibility(progressDialog)
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onTokenExpired(description: String?) {
        // Clears the stored session, then opens LoginActivity in a new task with this task
        // cleared, so Back cannot return here.
        Utils.visibility(progressDialog!!)
        SessionModel.removeValue(this)
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
        super.onTokenExpired(description)
    }

    /**
     * A null list is allowed; the adapter then reports zero rows, leaving an empty but visible
     * list.
     */
    override fun setAdapter(historyViewModelList: List<HistoryFeedBackModel>?) {
        Utils.visibility(progressDialog)
        recyclerView?.setVisibility(View.VISIBLE)
        noRecordsView?.setVisibility(View.GONE)
        val adapter = HistoryFeedBackAdapter(historyViewModelList)
        recyclerView?.setAdapter(adapter)
    }
}
