/*
 * Shows the alert menu and routes taps on its text entries to other screens. initComponents sets
 * the title and calls init, which loads the session, binds the entries and attaches listeners. The
 * AC report entry is made visible only when the session role is 2. onClick matches the tapped view
 * against the bound entries and opens the travel detail, travel summary or web view screen. The
 * web view request carries the report link with the session token and the report title.
 */
package com.mivora.msbtrack.ui.alert

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.activity.WebViewActivity
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.dailytraveldetail.DailyTravelDetailActivity
import com.mivora.msbtrack.ui.travelsummary.TravelSummaryActivity
import com.mivora.msbtrack.util.DatePickerFragment
import unnamed.BackClickListener

/**
 * Alert Fragment Class
 */
class AlertListFragment : BaseFragment<Any>(), View.OnClickListener{
    private var datePickerFragment: DatePickerFragment? = null
    private var dailyAlertsLayout: AppCompatTextView? = null
    private var dailyTripLayout: AppCompatTextView? = null
    private var tripSummaryLayout: AppCompatTextView? = null
    private var acReportLayout: AppCompatTextView? = null
    private val datePickerTag = "datePicker"
    /**
     * Set in init from the stored session; initComponents reads its role and onClick reads its
     * token.
     */
    private var session: SessionModel?=null

    companion object {
        const val INITIAL_INDEX = 0
    }
    /**
     * The method is exposed under the JVM name getViewModelFn. It returns a new plain Any on each
     * call, since this fragment has no view model.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getViewModelFn")
    override fun getViewModel(): Any {
        return Any()
    }
    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun handleError(errorCode: Int?, description: String?) {
        TODO("not implemented")
    }

    /**
     * Must run before any tap is handled, because it assigns the session and the views that
     * onClick compares against.
     */
    fun init(view : View){
        session=SessionModel
        session?.setSessionModel(requireContext())
        datePickerFragment = DatePickerFragment().also { datePickerFragment = it }//custom date picker dialog

        dailyAlertsLayout=view.findViewById(R.id.tv_daily_alerts)
        dailyTripLayout=view.findViewById(R.id.tv_daily_trip)
        tripSummaryLayout=view.findViewById(R.id.tv_trip_summary)
        acReportLayout=view.findViewById(R.id.tv_AC_Report)

        tripSummaryLayout?.setOnClickListener(this)
        dailyTripLayout?.setOnClickListener(this)
        acReportLayout?.setOnClickListener(this)

        // Unlike the other entries, daily alerts is not given this fragment directly as its
        // listener.
        dailyAlertsLayout?.setOnClickListener(BackClickListener(7, this))

    }
    override fun initComponents(view: View) {
        activity?.title = getString(R.string.menu_alert)
        init(view)
        // Runs after init, because session is null until init assigns it; with any role other than
        // 2, the entry keeps its layout visibility.
        if(session?.role == 2){
            acReportLayout?.visibility=View.VISIBLE
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            null -> {
                datePickerFragment?.showDatePickerDialog(
                    null,
                    activity?.supportFragmentManager,
                    datePickerTag, 0
                )
            }
            null -> {
                datePickerFragment?.show(
                    activity?.supportFragmentManager!!,
                    datePickerTag
                )
            }
            dailyTripLayout -> {
                startActivity(Intent(context,DailyTravelDetailActivity::class.java))
            }
            tripSummaryLayout -> {
                startActivity(Intent(context,TravelSummaryActivity::class.java))
            }
            acReportLayout -> {
                val intent = Intent(view?.context, WebViewActivity::class.java)
                // The session token is appended to the report link as a query value, and the title
                // is passed under app_title.
                intent.putExtra("web_link", "https://gpsv1.tracking-portal.example/MViewHome/ACReport?TOKEN=" + session?.token.toString())
                intent.putExtra("app_title", getString(R.string.ac_usage_report))
                view?.context?.startActivity(intent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_alert_list, container, false)
    }
}
