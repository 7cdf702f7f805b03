/*
 * Pager adapter that creates one slide fragment per asset file name and passes each fragment its
 * path, role folder then file name, under the key image_path.
 */
package com.mivora.msbtrack.ui.howtouse

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CustomPagerAdapter(fm: FragmentManager, array: Array<String>, userRole:String) :
    FragmentStatePagerAdapter(fm) {

    var array = array
    var userRole = userRole

    override fun getCount(): Int {
        return array.size
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // For userRole role_2 and name a.png, the path is role_2/a.png, which SlideFragment reads
        // back.
        bundle.putString("image_path", "${userRole}/${array[position]}")
        val videoFragment = SlideFragment()
        videoFragment.arguments = bundle
        return videoFragment
    }
}
