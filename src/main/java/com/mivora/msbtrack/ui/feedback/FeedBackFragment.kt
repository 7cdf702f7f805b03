/*
 * Feedback screen fragment where the user picks a recipient from a spinner, types a message and
 * submits from the options menu. initComponents loads the session, obtains FeedBackViewModel and
 * registers this fragment as its navigator, the FeedBackView whose success, handleError and
 * onTokenExpired can receive the results. Submitting validates first, shows a loading dialog, then
 * sends description and isOrganization through callAddFeedback.
 */
package com.mivora.msbtrack.ui.feedback

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders

import com.mivora.msbtrack.R
import com.mivora.msbtrack.feedback.history.HistoryActivity
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.Utils

class FeedBackFragment : BaseFragment<FeedBackViewModel>(), FeedBackView {
    lateinit var sessionModel: SessionModel
    private lateinit var feedBackViewModel: FeedBackViewModel
    var spinner: Spinner? = null
    var editText: AppCompatEditText? = null
    /**
     * Loading dialog, created on the first valid submit and reused; the callbacks below
     * dereference it with !!, so they expect a submit to have run first.
     */
    private var dialog: Dialog? = null

    override fun getViewModel(): FeedBackViewModel {
        return feedBackViewModel
    }

    override fun initComponents(view: View) {
        activity?.title = getString(R.string.menu_feed_back)
        // SessionModel is an object, so this field holds that single instance; setSessionModel is
        // given the activity before any getter is read.
        sessionModel = SessionModel
        sessionModel.setSessionModel(requireActivity())
        feedBackViewModel = ViewModelProviders.of(this).get(FeedBackViewModel::class.java)
        feedBackViewModel.setNavigator(this)
        spinner = view.findViewById(R.id.spinner)
        editText = view.findViewById(R.id.edtMessage)
        val organizationList = ArrayList<String>()
        // Position 0 is the session's organization name and position 1 the mivora_pvt_ltd string;
        // a null name becomes the text "null" through toString.
        organizationList.add(sessionModel.getOrganizationName().toString())
        organizationList.add(getString(R.string.mivora_pvt_ltd))
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, organizationList)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner?.adapter = arrayAdapter
    }

    override fun handleError(errorCode: Int?, description: String?) {
        Utils.visibility(dialog!!)
        super.handleError(errorCode, description)
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * After success the form is reset, with the message cleared and the spinner back at position
     * 0, before the base class's onSuccess runs.
     */
    override fun success(errorCode: Int?, description: String?) {
        Utils.visibility(dialog!!)
        editText?.setText("")
        spinner?.setSelection(0)
        onSuccess(description)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed_back, container, false)
    }

    override fun onTokenExpired(description: String?) {
        Utils.visibility(dialog!!)
        SessionModel.removeValue(requireContext())
        val intent = Intent(activity, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK starts LoginActivity in a fresh task and drops the existing
        // back stack, so Back cannot return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
        super.onTokenExpired(description)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enables this fragment's menu contribution; onDetach turns it off again.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
        menu.findItem(R.id.action_history)?.isVisible = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            val itemPos = spinner?.selectedItemPosition
            val isValid = feedBackViewModel.callCheckValidation(
                organizationId = itemPos,
                description = editText?.text.toString()
            )
            if (isValid) {
                if (dialog == null)
                    dialog = Utils.showDialog(requireContext())
                dialog?.show()
                val parameter = HashMap<String, Any?>()
                parameter["description"] = editText?.text.toString()
                // For an ArrayAdapter the item id equals the position, so id 0, the session's
                // organization, sends isOrganization true and the mivora_pvt_ltd entry sends
                // false.
                when (spinner?.selectedItemId!!.toInt()) {
                    0 -> {
                        parameter["isOrganization"] = true
                    }
                    else -> {
                        parameter["isOrganization"] = false
                    }
                }
                feedBackViewModel.callAddFeedBack(parameter as HashMap<String, Any>)
            } else {
                Toast.makeText(
                    context, getString(R.string.error_required_fields),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (item.itemId == R.id.action_history) {
            startActivity(Intent(view?.context, HistoryActivity::class.java))
        }
        // The base result is returned for every item, including handled done and history clicks.
        return super.onOptionsItemSelected(item)
    }

    override fun onDetach() {
        super.onDetach()
        setHasOptionsMenu(false)
    }
}
