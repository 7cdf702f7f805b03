/*
 * Binds a fixed list of no-ignition vehicles to rows showing each item's message, with alternating
 * row backgrounds. The list is set in the constructor and never replaced, so showing new data
 * means building a new adapter, as the activity does.
 */
package com.mivora.msbtrack.ui.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.NoIgnitionVehicleModel
import org.jetbrains.anko.setBackgroundColorResource

class OfflineVehicleListAdapter(private val productList: List<NoIgnitionVehicleModel>) : RecyclerView.Adapter<OfflineVehicleListAdapter.ViewHolder>() {
    var context:Context? = null

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val txtVehicleNumber: TextView? = itemView.findViewById(R.id.txtVehicleNumber)
        /**
         * mainLayout is typed non-null, so every row layout must contain this id. The
         * vehicle-number view is optional.
         */
        val mainLayout: FrameLayout = itemView.findViewById(R.id.mainLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.offline_vehicle_list_item,parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = productList[position]
        holder.txtVehicleNumber?.text = item.message
        // Even positions get the light primary colour and odd positions get white. For example, 0
        // and 2 are tinted and 3 is white.
        if (position % 2 == 0) {
            holder.mainLayout.setBackgroundColorResource(R.color.colorPrimaryLight)
        } else {
            holder.mainLayout.setBackgroundColorResource(R.color.white)
        }
    }

    override fun getItemCount(): Int {
        return productList.size
    }
}
