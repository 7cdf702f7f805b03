package com.mivora.msbtrack.ui.help

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.activity.WebViewActivity
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.util.Utils

import java.util.Calendar

import unnamed.BackClickListener

class HelpFragment : BaseFragment<Any>(), View.OnClickListener {

    private var aboutUsView: AppCompatTextView? = null
    private var privacyPolicyView: AppCompatTextView? = null
    private var termsOfServiceView: AppCompatTextView? = null
    private var sessionModel: SessionModel? = null

    private var copyRightView: TextView? = null
    private var appVersionView: TextView? = null

    companion object {
        private const val defaultValue = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }


    /**
     * This screen uses no view model, so it hands the base class a new plain object.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getViewModelFn")
    override fun getViewModel(): Any {
        return Any()
    }

    override fun initComponents(view: View) {
        activity?.title = getString(R.string.menu_help)
        init(view)
    }

    fun init(view: View) {
        // SessionModel is an object declaration, so this holds the one shared instance.
        // setSessionModel fills it from the context before any URL getter is used.
        sessionModel = SessionModel
        sessionModel?.setSessionModel(requireContext())
        aboutUsView = view.findViewById(R.id.tv_about_us)
        privacyPolicyView = view.findViewById(R.id.tv_privacy_policy)
        termsOfServiceView = view.findViewById(R.id.tv_terms_of_services)
        aboutUsView?.setOnClickListener(this)
        privacyPolicyView?.setOnClickListener(this)
        termsOfServiceView?.setOnClickListener(this)
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        copyRightView = view.findViewById(R.id.tvCopyRightView);
        appVersionView = view.findViewById(R.id.tvAppVersion)
        val spannedText: Spanned =
            Utils.fromHtml(getString(R.string.copy_right_new, year))
        copyRightView?.text = spannedText
        copyRightView?.setOnClickListener(BackClickListener(8, this))
        appVersionView?.let {
            // The label is the localized word for version followed by the installed app's version
            // name.
            it.text = "${getString( R.string.version )} ${Utils.getVersionName(requireContext())}"
        }
    }

    override fun onClick(view: View?) {
        // One intent serves all three links. A tap on a view that matches none of them starts
        // WebViewActivity with no web_link or app_title extras.
        val intent = Intent(activity, WebViewActivity::class.java)

        if (view == aboutUsView) {
            // context!! throws if the fragment is detached when the tap is handled. The URL itself
            // comes from the session data loaded in init.
            intent.putExtra(
                "web_link",
                sessionModel?.getAboutUrl(this@HelpFragment.context!!)
            )
            intent.putExtra("app_title", resources.getString(R.string.menu_about_us))
        } else if (view == privacyPolicyView) {
            intent.putExtra(
                "web_link",
                sessionModel?.getPrivacyPolicy(this@HelpFragment.context!!)
            )
            intent.putExtra("app_title", resources.getString(R.string.menu_privacy_policy))
        } else if (view == termsOfServiceView) {
            intent.putExtra(
                "web_link",
                sessionModel?.getTermsOfServiceUrl(this@HelpFragment.context!!)
            )
            intent.putExtra("app_title", resources.getString(R.string.menu_terms_of_services))
        }

        // Launches the web view on top of this fragment with the chosen link and its menu title.
        startActivity(intent)
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

}
