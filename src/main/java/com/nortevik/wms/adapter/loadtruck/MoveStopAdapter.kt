package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.R
import com.nortevik.wms.databinding.TruckInvoiceRowBinding
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.utils.DrawItemTouchHelper
import java.util.Collections

/**
 * The truck's stops in delivery order. Dragging a row moves the stop inside stops, so the list
 * order is the new stop order that the fragment numbers on Done.
 */
class MoveStopAdapter(
    private val context: Context,
    var stops: ArrayList<Struct_Stop>
) : RecyclerView.Adapter<MoveStopAdapter.ViewHolder>(), DrawItemTouchHelper.ItemTouchHelperAdapter {

    class ViewHolder(val binding: TruckInvoiceRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TruckInvoiceRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stop = stops[position]

        with(holder.binding) {
            tvStopNumber.text = String.format("%s %s", context.getString(R.string.stLabel), stop.stopNumber)
            tvCompany.text = stop.accountName
            tvAddress.text = stop.accountAddress

            // The row layout is shared with the invoice list; the invoice-only views stay hidden.
            tvTransactionId.visibility = View.GONE
            tvWeight.visibility = View.GONE
            tvInvoiceDate.visibility = View.GONE
            itemTagLayout.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = stops.size

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Swapping step by step keeps the stops between the two positions in their order.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) Collections.swap(stops, i, i + 1)
        } else {
            for (i in fromPosition downTo toPosition + 1) Collections.swap(stops, i, i - 1)
        }
        notifyItemMoved(fromPosition, toPosition)
    }
}
