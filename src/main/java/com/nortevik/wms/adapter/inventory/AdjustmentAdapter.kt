/*
 * Shows adjustment headers in a RecyclerView and filters them by text. The full list is kept in
 * items, while the rows show adjustmentsFiltered. setData points both at the same list. The Filter
 * rebuilds adjustmentsFiltered from items and then publishes it. Rows with zero lines are disabled
 * and greyed out. Clicks on enabled rows go to the listener set through setOnItemClickListener.
 */
package com.nortevik.wms.adapter.inventory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.AdjustmentRowBinding
import com.nortevik.wms.model.AdjustmentHeader
import java.util.Locale

class AdjustmentAdapter(
    var context: Context,
    var items: ArrayList<AdjustmentHeader> = ArrayList()) : RecyclerView.Adapter<AdjustmentAdapter.ViewHolder>(), Filterable
{
    // This is the list behind the displayed rows. It starts empty, so nothing shows until setData
    // or a filter run fills it.
    var adjustmentsFiltered: ArrayList<AdjustmentHeader> = ArrayList()
    private var onItemClickListener: ((AdjustmentHeader, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return adjustmentsFiltered.size
    }

    class ViewHolder(val binding: AdjustmentRowBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val cellForRow = AdjustmentRowBinding.inflate(inflater, parent, false)
        return ViewHolder(cellForRow)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: AdjustmentHeader = adjustmentsFiltered[position]
        // The position is captured when the row is bound and is passed to the click listener.
        val pos = holder.adapterPosition
        val cellForRow = holder.binding

        // For example, id 12 with reference "A7" gives "<label> #12 (A7)". An empty reference
        // leaves only a trailing space after the number.
        val refNumber = if(item.refNumber.isNotEmpty()) "(${item.refNumber})" else ""

        val adjustmentNumber = String.format(Locale.getDefault(), "%s #%d %s", context.getString(R.string.adjustment), item.manualInventoryId, refNumber)
        cellForRow.tvAdjustmentNumber.text = adjustmentNumber
        cellForRow.tvAdjustmentDate.text = item.inventoryDate
        cellForRow.tvWarehouse.text = item.warehouseName
        cellForRow.tvEmployee.text = item.employee
        val qtyLines = String.format(Locale.getDefault(), "%s %d", context.getString(R.string.linesNoStr),  item.totalLines)
        cellForRow.tvQuantityLinesValue.text = qtyLines

        cellForRow.itemLayout.setOnClickListener {
            AppMgr.disableView(it)
            onItemClickListener?.invoke(item, pos)
        }

        // Both branches set the enabled state and the colour because a recycled holder keeps
        // whatever a previous item set.
        if (item.totalLines == 0)
        {
            cellForRow.itemLayout.isEnabled = false
            cellForRow.itemLayout.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.backgroundDetail, null))
        } else {
            cellForRow.itemLayout.isEnabled = true
            cellForRow.itemLayout.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint is treated as empty, which keeps every item.
                val charSearch = constraint?.toString() ?: ""
                // Splitting on single spaces turns doubled spaces into empty words. An empty word
                // matches any field, because every string contains the empty string.
                val searchArray = charSearch.trim().split(" ")
                val filteredList = ArrayList<AdjustmentHeader>()
                filteredList.addAll(
                    items.filter {
                        charSearch.isEmpty() || searchForWordMatches(it, searchArray)
                    }
                )

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null result clears the rows instead of keeping the previous ones.
                adjustmentsFiltered = if(results?.values == null) ArrayList() else results.values as ArrayList<AdjustmentHeader>
                notifyDataSetChanged()
            }
        }
    }

    // A header matches only when every search word is found, ignoring case, in its id, date,
    // employee or warehouse name. A single word needs one hit. With several words, array_matched
    // collects the words that hit. For example, "12 ana" needs both "12" and "ana" to hit
    // somewhere.
    fun searchForWordMatches(adjustmentHeader: AdjustmentHeader, wordArray: List<String>): Boolean {
        //funcion que suma la cantidad de palabras/busquedas que coinciden con resultado
        var array_matched = arrayListOf<String>()
        var match = false

        if (wordArray.count() == 1) {
            for (word in wordArray) {
                var searchString = word
                searchString = searchString.lowercase()
                match = adjustmentHeader.manualInventoryId.toString().contains(searchString) ||
                        adjustmentHeader.inventoryDate.lowercase().contains(searchString) ||
                        adjustmentHeader.employee.lowercase().contains(searchString) ||
                        adjustmentHeader.warehouseName.lowercase().contains(searchString)
                if (match) array_matched.add(word)
            }
            match = array_matched.isNotEmpty()
        } else {
            for (word in wordArray) {
                var searchString = word
                searchString = searchString.lowercase()
                match =
                    adjustmentHeader.manualInventoryId.toString().contains(searchString) ||
                            adjustmentHeader.inventoryDate.lowercase().contains(searchString) ||
                            adjustmentHeader.employee.lowercase().contains(searchString) ||
                            adjustmentHeader.warehouseName.lowercase().contains(searchString)

                if (match)
                {
                    array_matched.add(word)
                }
                // Each pass overwrites match, so only the value from the last word is returned. A
                // count greater than size minus one means every word was added.
                match = array_matched.isNotEmpty() && array_matched.count() > wordArray.count() -1
            }
        }

        return match
    }

    fun setData(items: ArrayList<AdjustmentHeader>) {
        this.items = items
        // adjustmentsFiltered is the same list object as items until a filter run replaces it with
        // a new list. Until then, the rows show every item.
        adjustmentsFiltered = items
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (AdjustmentHeader, Int) -> Unit) {
        // This replaces any earlier listener. Rows that are already bound still reach the new one,
        // because the field is read when the click happens.
        this.onItemClickListener = listener
    }
}
