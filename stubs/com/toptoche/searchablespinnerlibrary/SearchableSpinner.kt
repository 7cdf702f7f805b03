// Stand-in for searchablespinner's SearchableSpinner (com.toptoche.searchablespinnerlibrary; not served by
// any registry): a Spinner whose click opens a picker dialog with a filter field over the adapter's
// items; picking one selects it in the spinner.
package com.toptoche.searchablespinnerlibrary

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner

class SearchableSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Spinner(context, attrs) {

    private var title: String? = null

    /** The picker dialog's title. */
    fun setTitle(title: String) {
        this.title = title
    }

    /** Opens the picker: the items' texts, narrowed to those containing the filter text (any case). */
    override fun performClick(): Boolean {
        val items = adapter?.let { a -> (0 until a.count).map { a.getItem(it).toString() } } ?: emptyList()
        val shownPositions = ArrayList<Int>()
        val listAdapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, ArrayList())
        fun filter(query: String) {
            shownPositions.clear()
            listAdapter.clear()
            items.forEachIndexed { position, text ->
                if (text.contains(query, ignoreCase = true)) {
                    shownPositions.add(position)
                    listAdapter.add(text)
                }
            }
        }
        filter("")
        val filterField = EditText(context).apply {
            isSingleLine = true
            hint = context.getString(android.R.string.search_go)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = filter(s?.toString() ?: "")
            })
        }
        val list = ListView(context).apply { adapter = listAdapter }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(filterField)
            addView(list)
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(content)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        list.setOnItemClickListener { _, _, position, _ ->
            setSelection(shownPositions[position])
            dialog.dismiss()
        }
        dialog.show()
        return true
    }
}
