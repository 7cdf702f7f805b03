/*
 * Lists vehicles whose relay can be switched. Each row shows address, speed, vehicle number,
 * driver, device status and a picture, plus on and off buttons. A button opens a confirmation
 * dialog. Choosing Yes builds a request map and passes it to the view model with the vehicle's own
 * server URL. The context captured in onCreateViewHolder supplies the status labels and dialog
 * text. For that reason, rows rely on a holder having been created before they are bound.
 */
package com.mivora.msbtrack.ui.vehicle_controls

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.RelayVehicleM
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.AppLog

class RelayVehicleListAdp(
    private val dataList: List<RelayVehicleM>,
    private val viewModel: RelayVehicleVM?,
    private val alertDialog: Dialog?
) : RecyclerView.Adapter<RelayVehicleListAdp.ViewHolder>() {
    /**
     * The user id for relay requests comes from here.
     */
    private val session = SessionModel
    private var itemClickListener: ItemClickListener? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvVehicleAddress.text = dataList[position].address
        holder.tvVehicleSpeed.text = "Speed: " + dataList[position].vehicleSpeed
        holder.tvVehicleNo.text = dataList[position].vehicleNumber
        holder.tvDriverName.text = dataList[position].driveName

        // The status is lowercased with the app's default locale, so "Online" or "ONLINE" matches
        // here. A null or unrecognised status ends in the last branch, which shows yellow text,
        // the idle icon and the stop label. For example, "Running" becomes "running" and gets
        // green text with the running icon.
        if (dataList.get(position).deviceStatus?.lowercase(AppConstants.DEFAULT_LOCAL) == "online") {
            holder.tvStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.info_green
                )
            )
            // This uses the adapter's stored context, not the row's. If that context is null, the
            // label text is null.
            var temp = context?.resources?.getString(R.string.online)
            holder.tvStatus.text = temp
            holder.ivStatusColor.setImageResource(R.drawable.ic_status_online)
        } else if (dataList.get(position).deviceStatus?.lowercase(AppConstants.DEFAULT_LOCAL) == "running") {
            holder.tvStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.info_green
                )
            )
            var temp = context?.resources?.getString(R.string.lbl_runnig)
            holder.tvStatus.text = temp
            holder.ivStatusColor.setImageResource(R.drawable.ic_status_running)
        } else if (dataList.get(position).deviceStatus?.lowercase(AppConstants.DEFAULT_LOCAL) == "offline") {
            holder.tvStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.black
                )
            )
            holder.ivStatusColor.setImageResource(R.drawable.ic_status_stop)
            var temp = context?.resources?.getString(R.string.lbl_disconnected)
            holder.tvStatus.text = temp
        } else {
            holder.tvStatus.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.materialYellow
                )
            )
            holder.ivStatusColor.setImageResource(R.drawable.ic_status_idle)
            var temp = context?.resources?.getString(R.string.lbl_stop)
            holder.tvStatus.text = temp
        }
        // New listeners are made on every bind and capture this bind's position. Type 0 is on and
        // type 1 is off.
        holder.ivRelayOn.setOnClickListener(RelayClickListener(position, 0))
        holder.ivRelayOff.setOnClickListener(RelayClickListener(position, 1))
        // Glide loads the image from the vehicle's ICON_SIDEBAR value into the picture view.
        Glide.with(holder.itemView.context).load(dataList[position].ICON_SIDEBAR)
            .into(holder.ivVehiclePic)
        holder.tvVehicleAddress.text = dataList.get(position).address
    }

    /**
     * This is set in onCreateViewHolder to the latest parent's context. It is null before the
     * first holder is created.
     */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = LayoutInflater.from(parent.context)
            .inflate(R.layout.raw_relay_vehicle, parent, false)
        context = parent.context
        return ViewHolder(holder)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setItemClickListener(clickListener: ItemClickListener) {
        itemClickListener = clickListener
    }

    /**
     * Each view is looked up once per holder. Every id must exist in raw_relay_vehicle, because
     * the non-null property types reject a missing view.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDriverName: TextView = itemView.findViewById(R.id.tvDriverName)
        val tvVehicleNo: TextView = itemView.findViewById(R.id.tvVehicleNo)
        val ivVehiclePic: ImageView = itemView.findViewById(R.id.ivVehiclePic)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvVehicleAddress: TextView = itemView.findViewById(R.id.tvVehicleAddress)
        val tvVehicleSpeed: TextView = itemView.findViewById(R.id.tvVehicleSpeed)
        val ivStatusColor: ImageView = itemView.findViewById(R.id.ivStatusColor)
        val ivRelayOn: ImageView = itemView.findViewById(R.id.ivRelayOn)
        val ivRelayOff: ImageView = itemView.findViewById(R.id.ivRelayOff)
    }

    interface ItemClickListener {
        fun onItemClick(
            view: View,
            position: Int
        )
    }

    // type 0 switches the relay on, type 1 switches it off
    private inner class RelayClickListener
        (private var position: Int, var type: Int) : View.OnClickListener {
        // The dialog is titled with the vehicle number and built on the clicked view's context.
        override fun onClick(views: View) {
            val str = if (type == 0) {
                context?.resources?.getString(R.string.msg_relay_on)
            } else context?.resources?.getString(R.string.msg_relay_off)
            AlertDialog.Builder(views.context)
                .setTitle(dataList[position].vehicleNumber)
                .setMessage("Are you sure to turn $str")
                .setPositiveButton("Yes") { dialog, _ ->
                    dialog.dismiss()
                    // The request value is 13 for switching on and 12 for switching off.
                    val intVal: Int
                    if (type == 0) {
                        intVal = 13
                    } else {
                        intVal = 12
                    }
                    // If building the map fails, the exception is caught, logged and no request is
                    // sent. This happens when user_id is null, vehicleId is not a String, or
                    // SERVER_URL is null.
                    try {
                        val paramBody = HashMap<String, Any>()
                        paramBody["USER_ID"] = session.user_id!!
                        paramBody["VEHICLE_ID"] = dataList[position].vehicleId as String
                        // The type and device ids are sent as text, while RELAY_STATUS stays an
                        // Int.
                        paramBody["VEHICLE_TYPE_ID"] = dataList[position].vehicleTypeID.toString()
                        paramBody["DEVICE_ID"] = dataList[position].deviceId.toString()
                        paramBody["RELAY_STATUS"] = intVal
                        // With a null view model, the safe call skips the request and nothing
                        // reports it.
                        viewModel?.wsRelayVehicle(paramBody, dataList[position].SERVER_URL!!)
                    } catch (e: Exception) {
                        AppLog.error("RelayVehicleListAdp", "========Validation Exception=="+e.message)
                    }
                }.setNegativeButton(views.context.getString(R.string.no)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}
