/*
 * RecyclerView adapter that lists child organizations, showing each one's name and logo, with at
 * most one highlighted row. addAlertFilter replaces the whole list and rebinds every row.
 * selectedItem moves the highlight and rebinds only the old and new rows. Each row's layout gets a
 * FilterItemClickListener built from the adapter and the holder, and setOnClick stores a
 * RecyclerviewCallbacks in callback.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.ChildOrganizationM

import unnamed.FilterItemClickListener

class PopupWindowFilterAdp(val context: Context): RecyclerView.Adapter<PopupWindowFilterAdp.MyViewHolder>(){
    /**
     * Starts empty in init and is replaced wholesale by addAlertFilter; selectedPosition indexes
     * into it.
     */
    var filerList: List<ChildOrganizationM>
    /**
     * Null until setOnClick is called.
     */
    var callback: RecyclerviewCallbacks<ChildOrganizationM>? = null
    private var selectedPosition = RecyclerView.NO_POSITION // selected -1

    inner class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var tvName: TextView = itemView.findViewById(R.id.alert_filter_name)
        var alert_filter_icon: ImageView = itemView.findViewById(R.id.alert_filter_icon)
        var filterLayout: ConstraintLayout = itemView.findViewById(R.id.alert_filter_item_layout)
        init {
            // Attached once when the holder is created, not in onBindViewHolder, so a recycled
            // holder keeps the same listener object across rows.
            filterLayout.setOnClickListener(
                FilterItemClickListener(
                    0,
                    this@PopupWindowFilterAdp,
                    this@MyViewHolder
                )
            )
        }
    }
    init {
        filerList = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.popup_window_list_item, parent, false)
        return MyViewHolder(view)
    }
    fun addAlertFilter(filers: List<ChildOrganizationM>){
        // toMutableList copies the input, so later changes to the caller's list do not reach the
        // adapter. selectedPosition is left as it is, so the highlight stays on the same index in
        // the new list.
        filerList = filers.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filerList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val alertsItem: ChildOrganizationM = filerList[position]
        holder.tvName.text = alertsItem.orgName
        // A row with orgId 0L shows the fixed ic_cancel_presentation icon whatever its orgLogo
        // holds.
        if (alertsItem.orgId == 0L) {
            Glide.with(context).load(R.drawable.ic_cancel_presentation).into(holder.alert_filter_icon)
        } else {
            Glide.with(context).load(alertsItem.orgLogo).into(holder.alert_filter_icon)
        }

        // Both branches set a colour because holders are recycled; without the else branch, a
        // reused holder would keep the highlight from its earlier row.
        if (position == selectedPosition) {
            holder.filterLayout.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorPrimaryLight
                )
            ) // Change background color for selected item
        } else {
            holder.filterLayout.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            ) // Default background color
        }
    }
    /**
     * selectedPosition starts as NO_POSITION (-1), so no row is highlighted until this is called;
     * here the previous and the new position are rebound.
     */
    fun selectedItem(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position // selected item
        // Skipping NO_POSITION avoids notifying index -1 on the first selection; moving from 2 to
        // 5 rebinds rows 2 and 5 only.
        if (previousPosition != RecyclerView.NO_POSITION) notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }
    /**
     * Replaces any earlier callback.
     */
    fun setOnClick(click: RecyclerviewCallbacks<ChildOrganizationM>){
        this.callback = click
    }


}
