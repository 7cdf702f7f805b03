/*
 * RecyclerView adapter that binds each HistoryFeedBackModel to a history_feedback_row. Each row
 * shows the creation date and description, plus the reply text, author and date from the nested
 * feedbackReplyModel. A null list yields zero rows, so onBindViewHolder is only reached with a
 * non-null list. Rows get alternating backgrounds by position.
 */
package com.mivora.msbtrack.feedback.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.HistoryFeedBackModel
import org.jetbrains.anko.backgroundDrawable

/**
 *  The Adapter class is used to display the History in RecyclerView
 **/

class HistoryFeedBackAdapter(private val historyList: List<HistoryFeedBackModel>?) :
    RecyclerView.Adapter<HistoryFeedBackAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Safe to index because getItemCount is 0 when the list is null, so binding never runs for
        // a null list.
        val model: HistoryFeedBackModel? = historyList?.get(position)
        holder.txtCreatedOn?.setText(model?.CREATED_ON)
        holder.txtFeedBackQuestion?.setText(model?.DESCRIPTION)
        // Any null along model, feedbackReplyModel or the field yields null, which a TextView
        // shows as empty text.
        holder.txtFeedBackAnswer?.setText(model?.feedbackReplyModel?.FEEDBACK_REPLY)
        holder.txtHistoryOrganizationName?.setText(model?.feedbackReplyModel?.CREATED_BY)
        holder.txtFeedBackReplyDate?.setText(model?.feedbackReplyModel?.DATETIME)
        // Alternate row backgrounds
        if (position % 2 == 0) {
            // Both branches set a background because holders are recycled. Without the else
            // branch, a row would keep the previous row's drawable. Example: positions 0 and 2 get
            // bottom_line_bg_2, and position 1 gets bottom_line_bg.
            holder.itemView.backgroundDrawable =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bottom_line_bg_2)
        } else {
            holder.itemView.backgroundDrawable =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bottom_line_bg
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_feedback_row, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // A null list counts as 0 rows.
        return historyList?.size?:0
    }

    /**
     * Views are looked up once when the holder is built, so binding does not repeat findViewById.
     * A null itemView throws at once.
     */
    inner class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var txtCreatedOn: AppCompatTextView? = itemView!!.findViewById(R.id.txtCreatedOn)
        var txtFeedBackQuestion: AppCompatTextView? =
            itemView!!.findViewById(R.id.txtFeedBackQuestion)
        var txtFeedBackAnswer: AppCompatTextView? = itemView!!.findViewById(R.id.txtFeedBackAnswer)
        var txtHistoryOrganizationName: AppCompatTextView? =
            itemView!!.findViewById(R.id.txtHistoryOrganizationName)
        var txtFeedBackReplyDate: AppCompatTextView? =
            itemView!!.findViewById(R.id.txtFeedBackReplyDate)
    }
}
