/*
 * Fills the how-to-use pager with slide images chosen by the session's role. initComponents reads
 * the role from SessionModel and maps roles 1 to 4 to an asset folder. It lists that folder's
 * files, then builds the pager adapter from the file names and the folder.
 */
package com.mivora.msbtrack.ui.howtouse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseFragment

/**
 * Shows the role-specific "how to use" slide images from the assets in a pager.
 */
class HowToUseFragment  : BaseFragment<Any>(),HowToUseView {

    var appIntroViewPager: ViewPager? =null
    var appImagesName: Array<String>?=null
    var userType:String?=null

    var sessionModel: SessionModel?=null

    override val viewModel: Any
        get() = Any()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_how_to_use, container, false)
        return root
    }
    override fun initComponents(view: View) {

        // SessionModel is assigned as an object and loaded with the context before its role is
        // read below.
        sessionModel=SessionModel
        sessionModel?.setSessionModel(requireContext())

        appIntroViewPager=view.findViewById(R.id.appIntroViewPager)

        activity?.title=getString(R.string.menu_how_to_use)

        // Asset folder names follow the user's role
        when(sessionModel?.role){
           // A role outside 1 to 4 leaves userType and appImagesName null, so the !! in
           // setDataInAdapter throws NullPointerException.
           1->{
                userType= "role_1"
                // AssetManager.list returns the entry names inside the folder, not full paths, so
                // the adapter later adds the folder as a prefix.
                appImagesName = context?.assets?.list(userType!!)
            }
            2->{
                userType= "role_2"
                appImagesName = context?.assets?.list(userType!!)
            }
            3->{
                userType= "role_3"
                appImagesName = context?.assets?.list(userType!!)
            }
            4->{
                userType= "role_4"
                appImagesName = context?.assets?.list(userType!!)
            }
        }
        setDataInAdapter()
    }

    override fun handleError(errorCode: Int?, description: String?) {
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun setDataInAdapter() {
        // This fragment's child fragment manager hosts the slide fragments.
        val adapter = CustomPagerAdapter(
            childFragmentManager,
            appImagesName!!,userType!!
        )
        // The adapter's page count equals the number of listed files, so an empty folder gives an
        // empty pager.
        appIntroViewPager?.adapter = adapter
    }

}
