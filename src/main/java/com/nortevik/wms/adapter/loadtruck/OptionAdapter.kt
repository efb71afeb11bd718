/*
 * Builds the difference-reason list for an items list that the caller keeps a reference to, so a
 * reason chosen here is written straight onto the caller's Struct_Item objects. Each bind fills
 * one row and sets a click listener on the reason button. That listener builds a new dialog on
 * every tap, with one option per status in list order. Choosing an option rebinds only that row,
 * which refreshes the button text; closing the dialog any other way changes nothing.
 */
package com.nortevik.wms.adapter.loadtruck

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.ItemDifferenceNoteBinding
import com.nortevik.wms.databinding.ItemOptionBinding
import com.nortevik.wms.databinding.ModalOptionsBinding
import com.nortevik.wms.model.Struct_Dropdown
import com.nortevik.wms.model.Struct_Item
import java.util.Locale

/**
 * Items whose loaded quantity differs from the invoiced one, each with its difference reason. The
 * option button opens the list of statuses; the one picked is stored on the item as reasonDiff and
 * reasonDiffId.
 */
class OptionAdapter(
    private val context: Context,
    private val items: ArrayList<Struct_Item>,
    private val statuses: ArrayList<Struct_Dropdown>
) : RecyclerView.Adapter<OptionAdapter.ViewHolder>() {

    /**
     * Both colours are resolved once per adapter, so each dialog option only picks between them:
     * the highlight or the plain white background.
     */
    private val colorBackgroundDashboard = ResourcesCompat.getColor(context.resources, R.color.backgroundDashboard, null)
    private val whiteColor = ResourcesCompat.getColor(context.resources, R.color.white, null)

    class ViewHolder(val binding: ItemDifferenceNoteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDifferenceNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        with(holder.binding) {
            itemCode.text = item.itemCode
            itemName.text = item.itemName
            // quantity is the invoiced amount; R.string.Quantity serves as a format pattern that
            // takes the number already formatted by AppMgr.decimalFormat.
            inStock.text = String.format(Locale.getDefault(), context.getString(R.string.Quantity), AppMgr.decimalFormat.format(item.quantity))
            newQty.text = String.format(Locale.getDefault(), "%s: %s", context.getString(R.string.newQtyLabel), AppMgr.decimalFormat.format(item.newQty))
            // Difference is new minus invoiced, so a short load is negative: quantity 10 and
            // newQty 7 give -3, printed through AppMgr.decimalFormat.
            itemDiff.text = String.format(Locale.getDefault(), "Diff: %s", AppMgr.decimalFormat.format(item.newQty - item.quantity))
            // Until a reason is picked, reasonDiff is null and the button shows the select-reason
            // prompt instead.
            option.text = item.reasonDiff ?: context.getString(R.string.selectReason)

            // The image and note buttons of this row layout are hidden in this list.
            ivAddImage.visibility = View.GONE
            ivAddDifferenceNote.visibility = View.GONE

            // adapterPosition is read inside the lambda, so it is the row's position when tapped;
            // it is later handed to notifyItemChanged.
            option.setOnClickListener { showReasons(item, holder.adapterPosition) }
        }
    }

    override fun getItemCount(): Int = items.size

    private fun showReasons(item: Struct_Item, position: Int) {
        val dialog = Dialog(context, R.style.PauseDialog)
        // The window background is made transparent so that only the modal layout's own background
        // shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val inflater = LayoutInflater.from(context)
        val binding = ModalOptionsBinding.inflate(inflater, null, false)
        binding.lblTitle.text = context.getString(R.string.selectReason)
        // Any views the modal layout declares inside options are cleared before the status rows
        // are added.
        binding.options.removeAllViews()
        for (status in statuses) {
            val optionBinding = ItemOptionBinding.inflate(inflater, null, false)
            optionBinding.option.text = status.Description
            // The item's current reason is highlighted.
            optionBinding.option.setBackgroundColor(if (item.reasonDiffId == status.ValueID) colorBackgroundDashboard else whiteColor)
            // Both the label and the id are stored, so the button text and the highlight agree the
            // next time the dialog opens.
            optionBinding.option.setOnClickListener {
                item.reasonDiff = status.Description
                item.reasonDiffId = status.ValueID
                notifyItemChanged(position)
                dialog.dismiss()
            }
            binding.options.addView(optionBinding.root)
        }
        // Tapping optionsView closes the dialog and leaves the item unchanged.
        binding.optionsView.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
