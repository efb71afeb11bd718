/*
 * Shows stock-adjustment rows in a RecyclerView. Each row shows the in-stock quantity, the new
 * quantity and their difference, either as one decimal or as cases and units. In read-only mode a
 * row shows only a "New Qty" label; otherwise it shows editable controls, which the two
 * setAppearance methods colour grey, green or red. Taps go to four optional callbacks that the
 * host registers with the set…Listener methods, and the adapter itself never changes a quantity.
 * itemsFiltered is the list on screen: setData replaces it along with items, and filterList
 * rebuilds it from items through the view model.
 */
package com.nortevik.wms.adapter.inventory

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.ItemProductAdjustmentBinding
import com.nortevik.wms.fragments.adjustment.AdjustmentViewModel
import com.nortevik.wms.model.AdjustmentDetail
import com.nortevik.wms.utils.toDecimalFormat
import java.util.Locale

/**
 * The adapter reads adjustmentViewModel on every bind, for the read-only flag and the
 * cases-and-units permission, and on every filter.
 */
class AdjustmentItemAdapter(
    var context: Context,
    var items: ArrayList<AdjustmentDetail> = ArrayList(),
    var adjustmentViewModel: AdjustmentViewModel
) : RecyclerView.Adapter<AdjustmentItemAdapter.ViewHolder>() {

    /**
     * After init or setData this is the same list object as items, so changes to one show in the
     * other until filterList assigns a new list.
     */
    var itemsFiltered: ArrayList<AdjustmentDetail> = ArrayList()
    /**
     * Each callback gets the row and the adapter position read at bind time. A callback left null
     * makes its tap do nothing.
     */
    private var onInfoClickListener: ((AdjustmentDetail, Int) -> Unit)? = null
    private var onBtnMinusClickListener: ((AdjustmentDetail, Int) -> Unit)? = null
    private var onBtnPlusClickListener: ((AdjustmentDetail, Int) -> Unit)? = null
    private var onKeypadClickListener: ((AdjustmentDetail, Int) -> Unit)? = null

    /**
     * Colours are resolved once from the constructor context's resources and reused on every bind.
     */
    private val blueColor = ResourcesCompat.getColor(context.resources, R.color.mainBlueNortevik, null)
    private val redColor = ResourcesCompat.getColor(context.resources, R.color.mainRedNortevik, null)
    private val lightGreyColor = ResourcesCompat.getColor(context.resources, R.color.mainLightGreyNortevik, null)
    private val whiteColor = ResourcesCompat.getColor(context.resources, R.color.white, null)
    private val greenColor = ResourcesCompat.getColor(context.resources, R.color.mainGreenDarkNortevik, null)

    init {
        // Until a filter runs, the full list is shown.
        itemsFiltered = items
    }

    class ViewHolder(val binding: ItemProductAdjustmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductAdjustmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pi = itemsFiltered[position]
        // Every callback for this row receives this value, which stays as it is until the row is
        // bound again.
        val index = holder.adapterPosition
        // A null LiveData value counts as editable, not read-only.
        val isView = adjustmentViewModel.isOnlyRead.value == true

        with(holder.binding) {
            itemId.text = pi.itemCode
            name.text = pi.itemName
            itemLocationCode.text = pi.cWarehouseLocationCode
            // "NA" is shown as an empty unit label.
            UM.text = if (pi.unitTypeCode == "NA") "" else pi.unitTypeCode
            upcCode.text = String.format(Locale.getDefault(), "UPC: %s", pi.upcCode)
            val inStockQty = pi.oldQty
            // Negative when stock must go down. For example, oldQty 10 and newQty 7 give -3, and
            // the difference is shown in red.
            val diff = pi.newQty - inStockQty
            // Cases and units are used only when both the view model allows it and the row
            // supports it; otherwise the row falls back to plain decimals.
            if (adjustmentViewModel.allowSellCasesUnits && pi.hasCasesAndUnits()) {
                if (isView) {
                    layoutQtyCasesAndUnits.visibility = View.GONE
                    layoutQty.visibility = View.GONE
                    newQty.visibility = View.VISIBLE
                    newQty.text =String.format("New Qty: " + pi.getLabelCasesAndUnits(pi.newQty))
                } else {
                    setAppearanceQuantityCasesAndUnits(pi, qtyValueCaseLayout, qtyValueUnitLayout, inStockQty)
                    qtyValueCase.text = pi.getCasesQty(pi.newQty).toString()
                    qtyValueUnit.text = pi.getUnitsQty(pi.newQty).toString()
                    layoutQtyCasesAndUnits.visibility = View.VISIBLE
                    layoutQty.visibility = View.GONE
                    newQty.visibility = View.GONE
                }
                qty.text = String.format("In Stock: " + pi.getLabelCasesAndUnits(inStockQty))
                qtyBy.text = String.format("Diff: " + pi.getLabelCasesAndUnits(diff))
                // Blue or red here depends on the row's own equality check, not on diff being
                // exactly zero as in the decimal branch.
                qtyBy.setTextColor(if (pi.isEqualsNewAndOldQty(inStockQty, pi.newQty)) blueColor else redColor)
            } else {
                if (isView) {
                    layoutQtyCasesAndUnits.visibility = View.GONE
                    layoutQty.visibility = View.GONE
                    newQty.visibility = View.VISIBLE
                    newQty.text = String.format("New Qty: " + toDecimalFormat(pi.newQty))
                } else {
                    tvQty.text = toDecimalFormat(pi.newQty)
                    setAppearanceQuantity(pi, addBtn, lessBtn, tvQty, inStockQty)
                    layoutQtyCasesAndUnits.visibility = View.GONE
                    layoutQty.visibility = View.VISIBLE
                    newQty.visibility = View.GONE
                }
                qty.text = String.format("In Stock: " + toDecimalFormat(inStockQty))
                qtyBy.text = String.format("Diff: " + toDecimalFormat(diff))
                // Exact Double comparison. For example, 10.0 against 10.0 gives diff 0.0 and blue;
                // any nonzero result, however small, gives red.
                qtyBy.setTextColor(if (diff == 0.0) blueColor else redColor)
            }
            // Listeners are set again on every bind, so a recycled holder reports its current row
            // and not the row it showed before.
            iconInfoItem.setOnClickListener { onInfoClickListener?.invoke(pi, index) }

            holder.binding.itemId.setOnClickListener {
                onInfoClickListener?.invoke(pi, index)
            }
            holder.binding.name.setOnClickListener {
                onInfoClickListener?.invoke(pi, index)
            }
            holder.binding.addBtn.setOnClickListener {
                onBtnPlusClickListener?.invoke(pi, index)
            }
            holder.binding.lessBtn.setOnClickListener {
                onBtnMinusClickListener?.invoke(pi, index)
            }
            // Only keypad taps pass the tapped view to AppMgr.disableView before the callback
            // runs; plus and minus taps go straight to their callbacks.
            holder.binding.tvQty.setOnClickListener {
                AppMgr.disableView(it)
                onKeypadClickListener?.invoke(pi, index) }
            holder.binding.layoutQtyCasesAndUnits.setOnClickListener {
                AppMgr.disableView(it)
                onKeypadClickListener?.invoke(pi, index) }
        }
    }

    /**
     * Tints both buttons and colours the quantity text. Green means newQty exactly equals stock,
     * red means it does not, and in both cases the text stays blue.
     */
    fun setAppearanceQuantity(pi: AdjustmentDetail, addBtn: Button, lessBtn: Button, qtyField: TextView, stock: Double) {
        // A zero from isPicking greys the controls, whatever the quantities are. That check
        // comes first, so it wins over the match/mismatch colours.
        if (pi.isPicking == 0) {
            addBtn.backgroundTintList = ColorStateList.valueOf(lightGreyColor)
            lessBtn.backgroundTintList = ColorStateList.valueOf(lightGreyColor)
            addBtn.setTextColor(lightGreyColor)
            lessBtn.setTextColor(lightGreyColor)
            qtyField.setTextColor(lightGreyColor)
        } else if (pi.newQty == stock) {
            addBtn.backgroundTintList = ColorStateList.valueOf(greenColor)
            lessBtn.backgroundTintList = ColorStateList.valueOf(greenColor)
            addBtn.setTextColor(whiteColor)
            lessBtn.setTextColor(whiteColor)
            qtyField.setTextColor(blueColor)
        } else {
            addBtn.backgroundTintList = ColorStateList.valueOf(redColor)
            lessBtn.backgroundTintList = ColorStateList.valueOf(redColor)
            addBtn.setTextColor(whiteColor)
            lessBtn.setTextColor(whiteColor)
            qtyField.setTextColor(blueColor)
        }
    }

    /**
     * Tints only the backgrounds of the case and unit layouts. It uses the same grey-first order
     * as setAppearanceQuantity, but decides the match with isEqualsNewAndOldQty instead of ==.
     */
    fun setAppearanceQuantityCasesAndUnits(pi: AdjustmentDetail, caseLayout: View, unitLayout: View, stock : Double) {
        val areEqualNewAndOldQty = pi.isEqualsNewAndOldQty(stock, pi.newQty)

        if (pi.isPicking == 0) {
            caseLayout.backgroundTintList = ColorStateList.valueOf(lightGreyColor)
            unitLayout.backgroundTintList = ColorStateList.valueOf(lightGreyColor)
        } else if (areEqualNewAndOldQty) {
            caseLayout.backgroundTintList = ColorStateList.valueOf(greenColor)
            unitLayout.backgroundTintList = ColorStateList.valueOf(greenColor)
        } else {
            caseLayout.backgroundTintList = ColorStateList.valueOf(redColor)
            unitLayout.backgroundTintList = ColorStateList.valueOf(redColor)
        }
    }

    override fun getItemCount(): Int {
        return itemsFiltered.size
    }

    /**
     * Both lists point to the new list, so any active filter is dropped until filterList is called
     * again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: ArrayList<AdjustmentDetail>) {
        this.items = items
        this.itemsFiltered = items
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(query: String) {
        // The filter always runs on the full items list, not on the current filtered one. Each
        // query therefore starts fresh and never narrows the previous result.
        this.itemsFiltered = adjustmentViewModel.filterList(items, query)
        notifyDataSetChanged()
    }

    /**
     * Each setter keeps one listener, and calling it again replaces the earlier one.
     */
    fun setInfoClickListener(listener: (AdjustmentDetail, Int) -> Unit) {
        this.onInfoClickListener = listener
    }

    fun setBtnMinusClickListener(listener: (AdjustmentDetail, Int) -> Unit) {
        this.onBtnMinusClickListener = listener
    }

    fun setBtnPlusClickListener(listener: (AdjustmentDetail, Int) -> Unit) {
        this.onBtnPlusClickListener = listener
    }

    fun setKeypadClickListener(listener: (AdjustmentDetail, Int) -> Unit) {
        this.onKeypadClickListener = listener
    }

}
