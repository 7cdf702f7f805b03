/*
 * Lists the driver's trips stored in SessionModel and, on a trip change event, shows a delayed
 * toast. onResume builds a new adapter from the session data each time the fragment returns to the
 * foreground. It also publishes the fragment through Utils.frgDriverTripFragment, which onPause
 * and onDestroy set back to null. onAUDTrip waits 500 ms on the main thread, then shows the toast
 * only if the fragment still has a context and Utils.isAppRunning returns true.
 */
package com.mivora.msbtrack.ui.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.FrgTripBinding
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.OnReceivePushNotification
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.base.BaseView
import com.mivora.msbtrack.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DriverTripFragment : BaseFragment<Any>(), BaseView, OnReceivePushNotification {
    var binding: FrgTripBinding? = null

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getViewModelFn")
    override fun getViewModel(): Any {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nullable but assigned here, so later callbacks use it with the non-null
        // assertion.
        binding = FrgTripBinding.inflate(inflater, container, false)
        binding!!.rvTrip.visibility = View.VISIBLE
        return binding!!.root
    }

    override fun initComponents(view: View) {
        activity?.title = getString(R.string.trip)
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        // This reference is set only between onResume and onPause, so outside that window it is
        // null.
        Utils.frgDriverTripFragment = this
        val context: FragmentActivity = requireActivity()
        val driverStopPoints = SessionModel.getDriverStopPoints(context)
        // When no stop points are stored, no adapter is set and tvNoData keeps its layout
        // visibility.
        if (driverStopPoints != null) {
            val rvTrip = this.binding!!.rvTrip
            rvTrip.layoutManager = LinearLayoutManager(requireContext())
            this.binding!!.tvNoData.visibility = View.GONE
            rvTrip.adapter = DriverTripAdp(driverStopPoints, activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Utils.frgDriverTripFragment = null
    }

    override fun onPause() {
        super.onPause()
        // Clearing here, and not only in onDestroy, keeps the reference from pointing at a paused
        // fragment.
        Utils.frgDriverTripFragment = null
    }

    override fun onEditTrip(selectedName: String, selectedPos: Int, countInClass: Int) {
        TODO("Not yet implemented")
    }

    override fun onDeleteTrip(selectedName: String, selectedPos: Int, countInClass: Int) {
        TODO("Not yet implemented")
    }

    override fun onAddTrip(selectedName: String, selectedPos: Int, countInClass: Int) {
        TODO("Not yet implemented")
    }

    override fun onAUDTrip() {
        // The context is read again after the delay because the fragment may have been detached in
        // the meantime; in that case the coroutine returns without a toast.
        GlobalScope.launch(Dispatchers.Main) {
            delay(500L)
            val ctx = context ?: return@launch
            if (Utils.isAppRunning(ctx)) {
                Utils.showToast(ctx, ctx.getString(R.string.str_your_attached_trip_has_been_modified_please_re_attach))
            }
        }
    }

}
