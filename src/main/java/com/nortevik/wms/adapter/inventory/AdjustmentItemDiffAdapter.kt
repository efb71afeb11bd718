/*
 * RecyclerView adapter that shows one row per adjustment detail with the stock before, the
 * difference and the new quantity. The caller supplies rows through setData, which swaps the list
 * and redraws everything, and registers click callbacks through the setters. Binding reads the
 * view model's cases-and-units flag to choose how quantities are labelled. A tap on the option
 * text reports the item and its bound position to the info callback.
 */
package com.nortevik.wms.adapter.inventory

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.databinding.ItemDifferenceNoteBinding
import com.nortevik.wms.fragments.adjustment.AdjustmentViewModel
import com.nortevik.wms.model.AdjustmentDetail
import com.nortevik.wms.utils.toDecimalFormat
import java.util.Locale

class AdjustmentItemDiffAdapter(
    var context: Context,
    var items: ArrayList<AdjustmentDetail> = arrayListOf(),
    var adjustmentViewModel: AdjustmentViewModel
) : RecyclerView.Adapter<AdjustmentItemDiffAdapter.ViewHolder>() {
    /**
     * Callbacks stay null until their setter is called, so a tap before registration does nothing
     * because of the safe-call invoke.
     */
    private var onBtnMinusClickListener: ((AdjustmentDetail, Int) -> Unit)? = null
    private var onBtnPlusClickListener: ((AdjustmentDetail, Int) -> Unit)? = null
    private var onKeypadClickListener: ((AdjustmentDetail, Int) -> Unit)? = null
    private var onCheckClickListener: ((AdjustmentDetail, Int) -> Unit)? = null
    private var onInfoClickListener: ((AdjustmentDetail, Int) -> Unit)? = null

    class ViewHolder(val binding: ItemDifferenceNoteBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDifferenceNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val adjustmentDetail = items[position]
        // Captured when the row is bound, so a click reports the position the row had at bind
        // time, even if items move later without a rebind.
        val lastIndex = holder.adapterPosition
        val binding = holder.binding

        // Signed change: old 10 and new 7 give -3, so a shortage shows as a negative difference.
        val diff = adjustmentDetail.newQty - adjustmentDetail.oldQty
        binding.itemCode.text = adjustmentDetail.itemCode.trim()
        binding.itemName.text = adjustmentDetail.itemName.trim()
        binding.option.text = adjustmentDetail.cManualInventoryStatus

        // Case-and-unit labels are used only when the view model allows them and the item has both
        // packagings; otherwise plain decimal quantities are shown.
        if (adjustmentViewModel.allowSellCasesUnits && adjustmentDetail.hasCasesAndUnits()) {
            binding.inStock.text =
                String.format("In Stock: ${adjustmentDetail.getLabelCasesAndUnits(adjustmentDetail.oldQty)}")
            binding.itemDiff.text =
                java.lang.String.format(
                    Locale.getDefault(),
                    "Diff: %s",
                    adjustmentDetail.getLabelCasesAndUnits(diff)
                );
            binding.newQty.text =
                String.format("New Qty: ${adjustmentDetail.getLabelCasesAndUnits(adjustmentDetail.newQty)}")
        } else {
            binding.inStock.text = String.format("In Stock: ${adjustmentDetail.oldQty.toDecimalFormat()}")
            binding.itemDiff.text = String.format(Locale.getDefault(), "Diff: %s", diff.toDecimalFormat())
            binding.newQty.text = String.format("New Qty: ${adjustmentDetail.newQty.toDecimalFormat()}")
        }

        // The image and difference-note icons are hidden on every row this adapter binds.
        binding.ivAddImage.visibility = View.GONE
        binding.ivAddDifferenceNote.visibility = View.GONE

        binding.option.setOnClickListener {
            onInfoClickListener?.invoke(adjustmentDetail, lastIndex)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show up
     * only after another notify.
     */
    fun setData(items: ArrayList<AdjustmentDetail>) {
        this.items = items
        notifyDataSetChanged()
    }


    fun setCheckClickListener(listener: ((AdjustmentDetail, Int) -> Unit)) {
        this.onCheckClickListener = listener
    }

    fun setInfoClickListener(listener: ((AdjustmentDetail, Int) -> Unit)) {
        this.onInfoClickListener = listener
    }


    fun setBtnMinusClickListener(listener: ((AdjustmentDetail, Int) -> Unit)) {
        this.onBtnMinusClickListener = listener
    }

    fun setBtnPlusClickListener(listener: ((AdjustmentDetail, Int) -> Unit)) {
        this.onBtnPlusClickListener = listener
    }

    fun setKeypadClickListener(listener: ((AdjustmentDetail, Int) -> Unit)) {
        this.onKeypadClickListener = listener
    }

}
