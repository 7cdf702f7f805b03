package com.mivora.msbtrack.ui.widget.fabmenu

import android.content.Context
import android.util.AttributeSet

/**
 * An action button of a FloatingActionMenu, or standing alone; drawn as a material floating action
 * button.
 */
class FloatingActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.floatingactionbutton.FloatingActionButton(context, attrs)
