package com.nortevik.wms.adapter.loadtruck

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.ItemProductAdjustmentBinding
import com.nortevik.wms.model.Struct_Item
import java.util.Locale

/**
 * Items of the invoice being loaded: the quantity to load (newQty) against the invoiced quantity,
 * and a check mark. Taps are forwarded to the registered callbacks with the row position; a
 * callback that is not set leaves its control inert.
 */
class TruckInvoiceItemsAdapter(
    private val context: Context,
    var items: ArrayList<Struct_Item>
) : RecyclerView.Adapter<TruckInvoiceItemsAdapter.ViewHolder>() {

    private var onCheckClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onInfoClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onBtnMinusClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onBtnPlusClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onKeypadClickListener: ((Struct_Item, Int) -> Unit)? = null

    class ViewHolder(val binding: ItemProductAdjustmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductAdjustmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The fragment pages its item detail by index, so every bound item knows its row.
        item.index = position

        // Same colour rule as the fragment's item detail: grey when nothing is loaded, green when
        // the full quantity is loaded, red when partly loaded.
        val statusColor = if (item.newQty > 0)
            if (item.newQty == item.quantity) R.color.mainGreenDarkNortevik else R.color.mainRedNortevik
        else R.color.mainLightGreyNortevik
        val colorChecked = if (item.checkItem) R.color.mainGreenDarkNortevik else R.color.mainBlueNortevik
        val drawableChecked = if (item.checkItem) R.drawable.check else R.drawable.icon_unchecked

        with(holder.binding) {
            itemId.text = item.itemCode
            name.text = item.itemName
            UM.text = item.unitTypeCode
            upcCode.text = String.format(Locale.getDefault(), "UPC: %s", item.upcCode)
            itemLocationCode.text = item.itemStorage
            qty.text = String.format(Locale.getDefault(), context.getString(R.string.Quantity), AppMgr.decimalFormat.format(item.quantity))

            tvQty.text = AppMgr.decimalFormat.format(item.newQty)
            layoutQty.visibility = View.VISIBLE
            layoutQtyCasesAndUnits.visibility = View.GONE
            newQty.visibility = View.GONE
            qtyBy.visibility = View.GONE
            // the row layout, shared with cycle counts, shows the loaded check only where asked
            indicatorLayout.visibility = View.VISIBLE

            addBtn.backgroundTintList = ResourcesCompat.getColorStateList(context.resources, statusColor, null)
            lessBtn.backgroundTintList = ResourcesCompat.getColorStateList(context.resources, statusColor, null)
            itemTagLayout.backgroundTintList = ResourcesCompat.getColorStateList(context.resources, colorChecked, null)
            ivIndicatorChecked.setImageResource(drawableChecked)

            // adapterPosition is read at click time, so it matches the current list.
            itemTagLayout.setOnClickListener { onCheckClickListener?.invoke(item, holder.adapterPosition) }
            iconInfoItem.setOnClickListener { onInfoClickListener?.invoke(item, holder.adapterPosition) }
            itemId.setOnClickListener { onInfoClickListener?.invoke(item, holder.adapterPosition) }
            name.setOnClickListener { onInfoClickListener?.invoke(item, holder.adapterPosition) }
            addBtn.setOnClickListener { onBtnPlusClickListener?.invoke(item, holder.adapterPosition) }
            lessBtn.setOnClickListener { onBtnMinusClickListener?.invoke(item, holder.adapterPosition) }
            tvQty.setOnClickListener {
                AppMgr.disableView(it)
                onKeypadClickListener?.invoke(item, holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the given list itself and rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: ArrayList<Struct_Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setCheckClickListener(listener: (Struct_Item, Int) -> Unit) {
        onCheckClickListener = listener
    }

    fun setInfoClickListener(listener: (Struct_Item, Int) -> Unit) {
        onInfoClickListener = listener
    }

    fun setBtnMinusClickListener(listener: (Struct_Item, Int) -> Unit) {
        onBtnMinusClickListener = listener
    }

    fun setBtnPlusClickListener(listener: (Struct_Item, Int) -> Unit) {
        onBtnPlusClickListener = listener
    }

    fun setKeypadClickListener(listener: (Struct_Item, Int) -> Unit) {
        onKeypadClickListener = listener
    }
}
