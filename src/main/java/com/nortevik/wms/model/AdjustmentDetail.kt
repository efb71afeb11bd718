/*
 * Holds one item line of a manual inventory adjustment. Gson serializes the annotated identifiers
 * and the old and new quantities, while @Transient marks the display fields so Gson skips them. A
 * quantity keeps whole cases in its integer part and a fraction of a case in its decimal part. The
 * helpers split that value into cases and units using packSize, then compare or format the result.
 * castToDetail merges the line with its AdjustmentHeader into a Struct_cPhysicalDetail record.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName
import kotlin.math.abs
import kotlin.math.roundToInt

data class AdjustmentDetail (
    @SerializedName("cManualInventoryItemXrefId")
    var cManualInventoryItemXrefId: Int = 0,

    @SerializedName("cManualInventoryID")
    var cManualInventoryId: Int = 0,

    @SerializedName("cManualInventoryStatusId")
    var cManualInventoryStatusId: Int = 0,

    @SerializedName("cWarehouseLocationId")
    var cWarehouseLocationId: Int = 0,

    @SerializedName("cItemId")
    var itemId: Int = 0,

    @SerializedName("ItemCode")
    var itemCode: String = "",

    @SerializedName("ItemName")
    var itemName: String = "",

    @SerializedName("OldQty")
    var oldQty: Double = 0.0,

    @SerializedName("NewQty")
    var newQty: Double = 0.0,
    @SerializedName("void")
    var void: Boolean = false,

    @Transient
    var cWarehouseLocationQty: Double = 0.0,

    @Transient
    var cWarehouseLocationCode: String = "",

    @Transient
    var isRandomWeight: Int = 0,

    @Transient
    var packSize: Int = 0,

    @Transient
    var masterCase: Int = 0,

    @Transient
    var itemGroupId: Int = 0,

    @Transient
    var itemGroup: String = "",

    @Transient
    var itemGroupPath: String = "",

    @Transient
    var unitTypeId: Int = 0,

    @Transient
    var unitType: String = "",

    @Transient
    var unitTypeCode: String = "",

    @Transient
    var unitTypeRatio: Double = 0.0,

    @Transient
    var upcCode: String = "",

    @Transient
    var cManualInventoryStatus: String = "",

    @Transient
    var imageName: String = "",

    @Transient
    var note: String = "",

    @Transient
    var upcCodeSecondaries: ArrayList<String> = ArrayList(),

    @Transient
    var vendorsAccountList: ArrayList<String> = ArrayList(),

    @Transient
    var customFieldsList: ArrayList<CustomField?> = ArrayList(),

    @Transient
    var index: Int = 0,

    @Transient
    var isPicking: Int = 0,

    @Transient
    var headerId: Int = 0,

    @Transient
    var detailId: Int = 0
){

    // The whole part of the stock is the number of cases.
    fun getCasesQty(stock: Double): Int{
        // toInt truncates toward zero, so 2.9 gives 2 and -2.5 gives -2.
        return stock.toInt()
    }

    // The fractional part of the stock, scaled by the pack size, is the number of units.
    fun getUnitsQty(stock: Double): Int{
        val cases = getCasesQty(stock)
        val subtract = stock.minus(cases)
        // With stock 2.5 and packSize 12, subtract is 0.5 and units is 6. A negative stock gives
        // negative units, so -2.5 gives -6, and a packSize of 0 always gives 0.
        val units = packSize.times(subtract)

        // Rounding absorbs floating error, so a product such as 5.9999 still counts as 6 units.
        return units.roundToInt()
    }

    // Compares the rounded cases and units rather than the raw doubles. With packSize 12, 2.5 and
    // 2.501 count as equal, since 0.501 × 12 = 6.012 rounds to 6.
    fun isEqualsNewAndOldQty(oldStock: Double, newStock: Double): Boolean {
        val oldCases = getCasesQty(oldStock)
        val oldUnits = getUnitsQty(oldStock)

        val newCases = getCasesQty(newStock)
        val newUnits = getUnitsQty(newStock)

        return newCases == oldCases && newUnits == oldUnits
    }

    fun hasCasesAndUnits() : Boolean{
        // True only when a case holds more than one unit and unitTypeId is exactly 3.
        return packSize > 1  && unitTypeId == 3
    }

    fun getLabelCasesAndUnits(qty: Double): String{
        val cases = getCasesQty(qty)
        val units = getUnitsQty(qty)

        // A fraction that rounds to zero units prints only the cases, so 3.0 and 3.01 with
        // packSize 12 both print "3".
        val label = if(units == 0){
            "$cases"
        }else{
            // The sign stays on the cases, so -2.5 with packSize 12 prints "-2 [6U]" and -0.5
            // prints "-0 [6U]".
            String.format("%s%s [%dU]", if (cases == 0 && qty < 0) "-" else "", cases, abs(units))
        }

        return label
    }

    // Identifiers come from this line, while warehouse, header and user come from the header. All
    // transfer, lot, date and misc fields are set to zero or empty.
    fun castToDetail(adjustmentHeader: AdjustmentHeader): Struct_cPhysicalDetail {
        val detail = Struct_cPhysicalDetail()
        detail.physicalHeaderId = adjustmentHeader.headerId
        detail.physicalDetailId = detailId
        detail.cManualInventoryStatusId = cManualInventoryStatusId
        detail.cManualInventoryItemXrefId = cManualInventoryItemXrefId
        detail.cItemId = itemId
        detail.cWarehouseId = adjustmentHeader.warehouseId
        detail.cWarehouseLocationId = cWarehouseLocationId
        detail.toWarehouseId = 0
        detail.toWarehouseLocationId = 0
        detail.miscInt1 = 0
        detail.miscInt2 = 0
        detail.userId = adjustmentHeader.employeeId
        // newQty is narrowed to Float here, and oldQty is carried in miscQty1.
        detail.quantity = newQty.toFloat()
        detail.quantityUnits = 0.0F
        detail.miscQty1 = oldQty
        detail.miscQty2 = 0.0F
        detail.cInvTrackId = 0
        detail.lotNumber = ""
        detail.expDate = ""
        detail.DBDate = ""
        // Positive when the count went up. For example, old 4.0 and new 2.5 give -1.5.
        detail.diffQty = (newQty - oldQty).toFloat()
        detail.diffNotes = ""
        // The difference status repeats the line's own status id.
        detail.diffInventoryStatusId = cManualInventoryStatusId
        detail.isPicking = isPicking
        return detail

    }

}
