/*
 * Shows the admin trip list and opens the add-trip screen. onCreateView obtains AdminTripVM,
 * registers this fragment as its navigator, inflates the binding and creates a loading dialog.
 * onResume shows the dialog and requests the list for the current date-time. onTripList and
 * onTripListError close the dialog. A received list installs a new AdminTripAdp, and a successful
 * delete requests the list again.
 */
package com.mivora.msbtrack.ui.trip

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.FrgAdminTripBinding
import com.mivora.msbtrack.network.model.AdminTripDetail
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.util.Utils

class AdminTripFragment : BaseFragment<AdminTripVM>(), AdminTripV {
    private var binding: FrgAdminTripBinding? = null

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    private var loadingDialog: Dialog? = null
    var adminTripVM: AdminTripVM? = null
    private val sessionModel = SessionModel
    override fun initComponents(view: View) {
        activity?.setTitle(getString(R.string.trip))
    }

    override fun getViewModel(): AdminTripVM {
        TODO("Not yet implemented")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, and the navigator is registered here before
        // onResume issues the first list request.
        adminTripVM = ViewModelProvider(this).get(AdminTripVM::class.java)
        adminTripVM?.setNavigator(this)
        binding = FrgAdminTripBinding.inflate(inflater, container, false)
        binding!!.rvTrip.visibility = View.VISIBLE
        // Creating the dialog only when absent keeps one dialog per fragment instance even if
        // onCreateView runs again after the view is recreated.
        if (loadingDialog == null) {
            loadingDialog = Utils.showDialog(requireActivity())
        }


        binding!!.mFabAddTrip.setOnClickListener {

            // Returning from AddTripAdminAct triggers onResume, which reloads the list, so a newly
            // added trip appears without extra handling here.
            startActivity(Intent(activity, AddTripAdminAct::class.java))
        }




        return binding!!.root
    }

    override fun onDeleteTrip(msg: String?) {
        Log.e("onDeleteTrip",msg+ " --- ")
        // The reload after a delete does not show the loading dialog, and onTripList still calls
        // loadingStop on it.
        adminTripVM?.callDriverTripList(Utils.getCurrentDateTime())


    }

    override fun onDeleteTripError(error: String?) {
        Log.e("onDeleteTripError",error+ " --- ")
    }
    override fun onResume() {
        super.onResume()
        Utils.loadingShow(loadingDialog)
        // This runs on every return to the foreground, so the list is refreshed after any screen
        // opened from here closes.
        adminTripVM?.callDriverTripList(Utils.getCurrentDateTime())

    }

    override fun onTripList(adminTripDetailML: List<AdminTripDetail>?) {
        Utils. loadingStop(loadingDialog)
        // A null list leaves the previous adapter and the tvNoData state unchanged; the dialog has
        // already been stopped above.
        if (adminTripDetailML != null) {
            Log.e("qrCodeModelML",adminTripDetailML.firstOrNull()?.endPoint.toString())

            val mLayoutManager = LinearLayoutManager(requireContext())
            binding!!.rvTrip.layoutManager = mLayoutManager
            binding!!.tvNoData.visibility=View.GONE

            // A new adapter is built for every load, which is how updated data reaches the
            // RecyclerView.
            val mAdapter = AdminTripAdp(
                adminTripDetailML,
                activity,
                adminTripVM,
                sessionModel,
                loadingDialog
            )
            binding!!.rvTrip.adapter = mAdapter
        }
    }

    override fun onTripListError(error: String?) {
        Utils. loadingStop(loadingDialog)
        Log.e("onTripList",error+ " --- ")
    }

    companion object {
        const val DEFAULT_CODE = 0

    }
}
