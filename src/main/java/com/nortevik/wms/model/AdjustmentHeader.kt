/*
 * Holds a manual inventory adjustment in the form exchanged through Gson, where each
 * SerializedName key binds a server field, plus transient fields that exist only on the device,
 * such as the detail lines and the selected warehouses. castToHeader turns the adjustment into a
 * new physical inventory header, copying its ids, dates and notes and filling the remaining header
 * fields with fixed zeros or empty strings.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class AdjustmentHeader(
    @SerializedName("cManualInventoryID")
    var manualInventoryId: Int = 0,
    @SerializedName("cEmployeeId")
    var employeeId: Int = 0,
    @SerializedName("Employee")
    var employee: String = "",
    @SerializedName("cManualInventoryTypeId")
    var manualInventoryTypeId: Int = 0,
    @SerializedName("cWarehouseId")
    var warehouseId: Int = 0,
    @SerializedName("WarehouseName")
    var warehouseName: String = "",
    @SerializedName("cWarehouseMoveFromId")
    var warehouseMoveFromId: Int = 0,
    @SerializedName("InventoryDate")
    var inventoryDate: String = "",
    @SerializedName("RefNumber")
    var refNumber: String = "",
    @SerializedName("Note")
    var note: String = "",
    @SerializedName("Approved")
    var isApproved: Boolean = false,
    @SerializedName("TotalLines")
    var totalLines: Int = 0,
    @SerializedName("insertDateTime")
    var insertDateTime: String = "",
    // Local-only fields, excluded from serialization
    @Transient
    var headerId: Int = 0,
    @Transient
    var signature: String = "",
    @Transient
    var processStatusId: Int = 0,
    @Transient
    var localProcessStatusId: Int = 0,
    @Transient
    var manualInventoryType: String = "",
    @Transient
    var productDetail: ArrayList<AdjustmentDetail> = ArrayList(),
    @Transient
    var warehouseSelected: Struct_Warehouse = Struct_Warehouse(),
    @Transient
    var warehouseSelectedTo: Struct_Warehouse = Struct_Warehouse()
) {
    // Maps this adjustment onto a physical inventory header
    fun castToHeader(): Struct_cPhysicalHeader {
        // Each call builds a fresh header from plain values, so editing the returned object leaves
        // this adjustment unchanged; productDetail and the selected warehouses are not carried
        // over.
        val header = Struct_cPhysicalHeader()
        header.physicalHeaderId = headerId
        header.cManualInventoryTypeId = manualInventoryTypeId
        header.ProcessStatusId = processStatusId
        header.inventoryDate = inventoryDate
        header.cWarehouseId = warehouseId
        header.toWarehouseId = warehouseMoveFromId
        header.refNumber = refNumber
        header.note = note
        // employeeId fills both cContactId here and userId below, and manualInventoryTypeId
        // likewise fills both cManualInventoryTypeId and inventoryLocalTypeId.
        header.cContactId = employeeId
        header.statusOrderId = localProcessStatusId
        header.inventoryLocalTypeId = manualInventoryTypeId
        // From here on, the misc ints and reqId are always 0 and signatureB64 and palletCode are
        // always empty, whatever the adjustment holds; sentDate repeats inventoryDate.
        header.miscInt1 = 0
        header.miscInt2 = 0
        header.userId = employeeId
        header.reqId = 0
        header.sentDate = inventoryDate
        header.signatureB64 = ""
        header.manualInventoryHeadId = manualInventoryId
        header.palletCode = ""
        return header
    }
}
