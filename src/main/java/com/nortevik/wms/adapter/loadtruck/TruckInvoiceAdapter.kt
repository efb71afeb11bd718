/*
 * Shows truck invoices (Struct_Order) in a RecyclerView and narrows them through a Filter. The
 * full list is kept in invoices, while rows are drawn from invoicesFiltered. performFiltering
 * keeps the invoices that match the search words, the selected date and the selected statuses,
 * then sorts them by sortId, and publishResults swaps the result in and redraws. Callers set
 * sortSelected, processStatusSelected and dateSelected, then call applyFilter. Row taps go to the
 * two listeners, routed by type.
 */
package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.TruckInvoiceRowBinding
import com.nortevik.wms.fragments.truck.SortOptions
import com.nortevik.wms.model.pickTicket.Struct_Order

import java.util.Locale

class TruckInvoiceAdapter(
    private val context: Context, invoices : ArrayList<Struct_Order> = ArrayList<Struct_Order>(), type : Int
) : RecyclerView.Adapter<TruckInvoiceAdapter.ViewHolder>(), Filterable {

    private var onItemClickListener: ((Struct_Order, Int) -> Unit)? = null
    private var onItemCheckClickListener: ((Struct_Order, Int) -> Unit)? = null

    /**
     * After init, invoicesFiltered is the same list object as invoices until the first filter
     * result replaces it, so a change to one shows in the other.
     */
    var invoices = ArrayList<Struct_Order>()
    var invoicesFiltered = ArrayList<Struct_Order>()

    var sortSelected = SortOptions.Ascending
    /**
     * Holds status ids as strings, because searchForProcessStatus compares
     * cProcessStatusId.toString(). An empty list turns the status test off.
     */
    var processStatusSelected = ArrayList<String>()
    /**
     * Null turns the date test off; otherwise dueDate must equal it exactly as a string.
     */
    var dateSelected: String? = null
    var type: Int = -1

    init {
        this.invoices = invoices
        invoicesFiltered = this.invoices
        this.type = type
    }

    class ViewHolder(view: TruckInvoiceRowBinding) : RecyclerView.ViewHolder(view.root) {
        val binding = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = TruckInvoiceRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes invoicesFiltered, the same list whose size getItemCount reports.
        val invoice = invoicesFiltered[position]
        val colorItem = if (invoice.checkInvoice) {
            R.color.mainGreenDarkNortevik
        } else {
            R.color.mainBlueNortevik
        }

        val drawableChecked = if (invoice.checkInvoice) {
            R.drawable.check
        } else {
            R.drawable.icon_unchecked
        }



        val binding = holder.binding
        binding.tvTransactionId.setCompoundDrawablesWithIntrinsicBounds(
            AppMgr.getDrawableProcessStatus(
                invoice.cProcessStatusId, context.resources
            ), null, null, null
        )
        binding.tvTransactionId.text = String.format(
            "%s %s", context.getString(R.string.invoiceNoStr), invoice.invoiceNo
        )
        binding.tvStopNumber.text =
            String.format("%s %s", context.getString(R.string.stLabel), invoice.stopNo)
        binding.tvCompany.text = invoice.accountName
        binding.tvAddress.text = invoice.shipToAddress
        binding.tvWeight.text = String.format("%s Lb.", invoice.totalWeight)
        binding.tvInvoiceDate.text = invoice.dueDate
        // With type 0 the stop number is shown and a body tap goes to onItemClickListener. With
        // type 1 it is hidden and both taps go to the check listener. Any other value sets neither
        // visibility nor listeners, so a recycled row keeps what it had.
        when (type) {
            0 -> {
                binding.tvStopNumber.visibility = View.VISIBLE
                binding.itemTagLayout.setOnClickListener {
                    // adapterPosition is read when the tap happens, not at bind time, so the index
                    // passed matches the row's current place.
                    onItemCheckClickListener?.invoke(invoice, holder.adapterPosition)
                }
                binding.itemLayout.setOnClickListener {
                    onItemClickListener?.invoke(invoice, holder.adapterPosition)
                }
            }
            1 -> {
                binding.tvStopNumber.visibility = View.GONE
                binding.itemTagLayout.setOnClickListener {
                    onItemCheckClickListener?.invoke(invoice, holder.adapterPosition)
                }
                binding.itemLayout.setOnClickListener {
                    onItemCheckClickListener?.invoke(invoice, holder.adapterPosition)
                }
            }
        }
        binding.itemTagLayout.backgroundTintList =
            ResourcesCompat.getColorStateList(context.resources, colorItem, null)
        binding.ivIndicatorChecked.setImageResource(drawableChecked)
    }

    override fun getItemCount(): Int {
        return invoicesFiltered.size
    }

    fun setItemClickListener(listener: (Struct_Order, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setItemCheckClickListener(listener: (Struct_Order, Int) -> Unit) {
        onItemCheckClickListener = listener
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes empty, which skips the word test. Splitting on single
                // spaces means "a  b" yields an empty word, and an empty word is contained in any
                // non-null field.
                val term = constraint?.toString() ?: ""
                val searchStrArray = term.trim().split(" ")

                val result = ArrayList<Struct_Order>()
                result.addAll(
                    invoices.filter {
                        (term == "" || searchForWordMatches(it, searchStrArray))
                                && searchForShipDate(it.dueDate)
                                && searchForProcessStatus(it.cProcessStatusId)
                    }
                )
                // Any value other than Ascending sorts by sortId descending.
                if (sortSelected == SortOptions.Ascending) result.sortBy { it.sortId }
                else result.sortByDescending { it.sortId }
                return FilterResults().apply { values = result }

            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Missing results give an empty list rather than keeping the previous rows.
                invoicesFiltered =
                    if (results?.values == null) ArrayList() else results.values as ArrayList<Struct_Order>
                // Every row is redrawn, since the new list comes with no per-item change data.
                notifyDataSetChanged()
            }
        }
    }

    private fun searchForProcessStatus(cProcessStatusId: Int): Boolean {
        return if (processStatusSelected.isNotEmpty())
            processStatusSelected.contains(cProcessStatusId.toString())
        else
            true
    }

    private fun searchForShipDate(shipDate: String): Boolean {
        return if (dateSelected != null) shipDate == dateSelected else true
    }

    // True only when every search word is found in the address, account name, invoice number or due date
    fun searchForWordMatches(invoice: Struct_Order, wordArray: List<String>): Boolean {
        // A null address or account name counts as no match for that field. invoiceNo and dueDate
        // are read without null checks.
        val searchResults =
            wordArray.map { it.lowercase(Locale.ROOT) }.filter { filter ->
                (invoice.shipToAddress?.lowercase( Locale.ROOT)?.contains(filter) == true ||
                        invoice.accountName?.lowercase(Locale.ROOT)?.contains(filter) == true ||
                        invoice.invoiceNo.lowercase(Locale.ROOT).contains(filter) ||
                        invoice.dueDate.lowercase(Locale.ROOT).contains(filter))
            }

        // True when a single word matches, or when every word matches (count above size - 1). For
        // "main 12", both words must match; one alone gives false. Both the fields and the words
        // are lowercased.
        return wordArray.size == 1 && searchResults.isNotEmpty() || !(searchResults.isEmpty() || searchResults.size <= wordArray.size - 1)
    }

    fun setData(newInvoices: ArrayList<Struct_Order>) {
        // Both fields point at the new list and nothing notifies the RecyclerView. Call
        // applyFilter afterwards to apply the filters, the sort and a redraw.
        this.invoices = newInvoices
        this.invoicesFiltered = newInvoices
    }

    fun applyFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread. The empty string keeps only the date, status and sort rules.
        filter.filter("")
    }
}
