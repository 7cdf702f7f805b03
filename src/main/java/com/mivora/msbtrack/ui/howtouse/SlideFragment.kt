/*
 * Shows one slide image: it reads the asset path from its image_path argument, turns it into an
 * android_asset file URI and lets Glide load it into the image view.
 */
package com.mivora.msbtrack.ui.howtouse

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.base.BaseFragment

/**
 * Shows a single slide image loaded from the assets.
 */

class SlideFragment : BaseFragment<Any>(){

    var slideImage: AppCompatImageView?=null

    override val viewModel: Any
        get() = Any()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_slide, container, false)
        return root
    }

    override fun initComponents(view: View) {
        slideImage = view.findViewById(R.id.slide_imageView)
        val url: String? = arguments?.getString("image_path", "")
        val uri = Uri.parse("file:///android_asset/$url")
        // requireContext throws if the fragment is not attached. slideImage was set just above, so
        // the !! holds when the layout contains slide_imageView.
        Glide.with(requireContext())
            .load(uri)
            .into(slideImage!!)
    }

    override fun handleError(errorCode: Int?, description: String?) {
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }
}
