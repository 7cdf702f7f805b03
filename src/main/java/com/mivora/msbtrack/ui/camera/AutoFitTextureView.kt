package com.mivora.msbtrack.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * The camera preview surface of fragment_camera2_basic.
 */
class AutoFitTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs)
