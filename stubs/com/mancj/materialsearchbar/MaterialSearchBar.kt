// Stand-in for MaterialSearchBar's com.mancj.materialsearchbar.MaterialSearchBar (not served by any
// registry): a search bar row, a search icon and a one-line text field. The app places it in a
// layout and listens to its text (the vehicle picker filters by it).
package com.mancj.materialsearchbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.text.TextWatcher
import android.widget.LinearLayout

class MaterialSearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_search) })
        addView(EditText(context).apply {
            isSingleLine = true
            hint = context.getString(android.R.string.search_go)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Calls watcher as the search text changes. */
    fun addTextChangeListener(watcher: TextWatcher) = (getChildAt(1) as EditText).addTextChangedListener(watcher)
}
