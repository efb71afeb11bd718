/*
 * Binds each returned item into a picking-detail row, showing the quantity through
 * AppMgr.decimalFormat inside the R.string.Quantity pattern; no row has a listener. The list is
 * held as given and read on every bind, so changes made to it appear only after the caller
 * notifies the adapter.
 */
package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.ItemPickingDetailBinding
import com.nortevik.wms.model.Struct_Item
import java.util.Locale

/**
 * Read-only rows of the items returned from the truck: code, name, quantity, unit and storage.
 */
class TruckReturnAdapter(
    private val context: Context,
    private val items: ArrayList<Struct_Item>
) : RecyclerView.Adapter<TruckReturnAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemPickingDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates with the constructor's context rather than the parent's, so rows take that
         * context's theme.
         */
        val binding = ItemPickingDetailBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        with(holder.binding) {
            codeListDetail.text = item.itemCode
            nameListDetail.text = item.itemName
            QtyListDetail.text = String.format(Locale.getDefault(), context.getString(R.string.Quantity), AppMgr.decimalFormat.format(item.quantity))
            UtypeListDetail.text = item.unitTypeCode
            location.text = item.itemStorage
        }
    }

    override fun getItemCount(): Int = items.size
}
