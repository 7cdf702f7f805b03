/*
 * Generic item-click callback carrying the view, its position and the item.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.view.View

interface RecyclerviewCallbacks<T> {
    fun onItemClick(view: View, position: Int, item: T)
}
