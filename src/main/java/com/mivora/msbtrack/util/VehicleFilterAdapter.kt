/*
 * Backs a searchable list of vehicle names with a filtered copy of it. The filter always matches
 * against the full vehicles list, so a search can widen as well as narrow. publishResults then
 * swaps in the shown list and refreshes the rows.
 */
package com.mivora.msbtrack.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.mivora.msbtrack.databinding.SearchVehicleItemBinding

/**
 * Rows of the vehicle picker dialog. Its filter keeps the vehicles whose name contains the search
 * text, ignoring case; positions and items then refer to the filtered rows.
 */
class VehicleFilterAdapter(private val context: Context, private val vehicles: List<String>) : BaseAdapter(), Filterable {

    /**
     * Starts as the full list, and only publishResults replaces it.
     */
    private var shown: List<String> = vehicles

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): String? = shown[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when it is a TextView; otherwise a new row is inflated.
        val row = convertView as? TextView
            ?: SearchVehicleItemBinding.inflate(LayoutInflater.from(context), parent, false).root
        row.text = shown[position]
        return row
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.trim() ?: ""
            // A null or all-space search keeps every vehicle. For example, a search for "ab" keeps
            // "MH12AB34", because case is ignored.
            val matches = vehicles.filter { it.contains(text, ignoreCase = true) }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shown = results.values as List<String>
            notifyDataSetChanged()
        }
    }
}
