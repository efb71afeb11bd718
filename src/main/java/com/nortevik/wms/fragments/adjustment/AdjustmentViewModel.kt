/*
 * Holds one adjustment's header, its lines, the warehouse and reason lists, and config flags for
 * the adjustment screen, and writes each change to local storage through AppMgr.MainDBHelper. The
 * fragment calls setAdjustmentHeader first, then setAdjustmentDetail, setWarehouses and
 * setManualInventoryStatus, which read the header or fill the lists it uses. Quantity and reason
 * changes update the passed line in place and are stored only while a header is loaded. The
 * LiveData fields carry scanner, loading, count and read-only state to the observing fragment.
 */
package com.nortevik.wms.fragments.adjustment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.model.AdjustmentDetail
import com.nortevik.wms.model.AdjustmentHeader
import com.nortevik.wms.model.Struct_Dropdown
import com.nortevik.wms.model.Struct_Warehouse
import java.util.ArrayList
import java.util.Locale

class AdjustmentViewModel : ViewModel() {

    /**
     * Stays null until setAdjustmentHeader finds a header; every database write below is skipped
     * while it is null.
     */
    var adjustmentHeader: AdjustmentHeader? = null
    /**
     * Flags are read once at construction, so later config changes do not reach an existing view
     * model.
     */
    var upcAutoIncrement: Boolean = false
    var allowSellCasesUnits: Boolean = false
    var multiplyMasterCase: Boolean = false
    var adjustmentDetail: ArrayList<AdjustmentDetail> = arrayListOf()
    var warehousesList: ArrayList<Struct_Warehouse> = arrayListOf()
    /**
     * Reason options offered by the fragment's reason dialog.
     */
    var manualInventoryStatusList: ArrayList<Struct_Dropdown> = arrayListOf()

    //THIS VALUES COMMUNICATE TYPE-STATE WITH THE ACTIVITY
    var isScanActive: MutableLiveData<Boolean> = MutableLiveData()
    var isShowLoading: MutableLiveData<Boolean> = MutableLiveData()
    var countListItems: MutableLiveData<Int> = MutableLiveData()
    /**
     * Starts false, so an adjustment is treated as editable until a header with status 3 is
     * loaded.
     */
    var isOnlyRead: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Read from config and sent in the approval header.
     */
    var userId = ""
    var cContactId = ""

    init {
        println("INIT ADJUSTMENT VIEW MODEL")
        setConfigurationsAndPermissions()
    }

    private fun setConfigurationsAndPermissions() {
        upcAutoIncrement = configIsActive("WMSUPCAutoIncrement", false)
        allowSellCasesUnits = configIsActive("allowSellCasesUnits", false)
        // True only when the tenantId config equals one fixed value.
        multiplyMasterCase = configValue("tenantId", "") == "7862"
        userId = configValue("userId", "")
        cContactId = configValue("cContactId", "")
    }

    /**
     * A stored config counts as active only when its value is exactly "true"; a missing config
     * gives the default.
     */
    private fun configIsActive(configName: String, valueDefault: Boolean): Boolean {
        AppMgr.MainDBHelper.getSpecificConfig(configName)?.let {
            return it.value == "true"
        }
        return valueDefault
    }

    private fun configValue(configName: String, valueDefault: String): String {
        AppMgr.MainDBHelper.getSpecificConfig(configName)?.let {
            return it.value
        }
        return valueDefault
    }

    /**
     * "add" adds one and "less" subtracts one only while the quantity is above zero, so 3.0
     * becomes 2.0 and 0.0 stays 0.0. "keyboard" sets newQty directly, and newQty is ignored for
     * the other two. Any other type changes nothing but still stores the line, marking it
     * isPicking = 1.
     */
    fun setNewQuantity(adjustmentDetail: AdjustmentDetail,
                       typeOperation: String,
                       newQty: Double = 0.0) {
        when (typeOperation) {
            "add" -> adjustmentDetail.newQty++
            "less" ->
                if (adjustmentDetail.newQty > 0.0) adjustmentDetail.newQty--
            "keyboard" -> adjustmentDetail.newQty = newQty
        }
        adjustmentHeader?.let {
            adjustmentDetail.isPicking = 1
            AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(adjustmentDetail.castToDetail(it))
        }
    }

    fun setDetailManualInventoryStatus(adjustmentDetail: AdjustmentDetail,
                                       itemStatus: Struct_Dropdown) {
        // ID and description are stored together so the displayed reason matches the stored one.
        adjustmentDetail.cManualInventoryStatusId = itemStatus.ValueID
        adjustmentDetail.cManualInventoryStatus = itemStatus.Description
        adjustmentHeader?.let {
            AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(adjustmentDetail.castToDetail(it))
        }
    }

    fun setAdjustmentHeader(headerId: Int) {
        // Replaces the current header with the result of the lookup for headerId, including when
        // headerId is 0.
        adjustmentHeader = when (headerId) {
            0 -> { //EMPTY ORDER HEADER
                AppMgr.MainDBHelper.getAdjustmentHeader(headerId)
            }
            else -> (AppMgr.MainDBHelper.getAdjustmentHeader(headerId))
        }
    }

    fun setAdjustmentDetail(header: AdjustmentHeader) {
        adjustmentDetail = AppMgr.MainDBHelper.getAdjustmentDetail(header)
        // The count is posted so the item label shows the full number of lines before any search.
        countListItems.postValue(adjustmentDetail.size)
    }

    /**
     * For every loaded warehouse, a match on warehouseId becomes the selected warehouse and also
     * sets warehouseName, and a match on warehouseMoveFromId becomes the selected "to" warehouse.
     */
    fun setWarehouses() {
        warehousesList = AppMgr.MainDBHelper.getAllWarehouse()
        adjustmentHeader?.let { header ->
            warehousesList.forEach { warehouse ->
                when (header.warehouseId) {
                    warehouse.warehouseId -> setWarehouseSelected(warehouse)
                }
                when (header.warehouseMoveFromId) {
                    warehouse.warehouseId -> setWarehouseSelectedTo(warehouse)
                }
            }
        }

    }

    fun setManualInventoryStatus() {
        manualInventoryStatusList = AppMgr.MainDBHelper.getManualInventoryStatus()
    }

    private fun setWarehouseSelected(warehouse: Struct_Warehouse) {
        adjustmentHeader?.let {
            it.warehouseSelected = warehouse
            it.warehouseId = warehouse.warehouseId
            it.warehouseName = warehouse.name
        }
    }

    private fun setWarehouseSelectedTo(warehouse: Struct_Warehouse) {
        adjustmentHeader?.let {
            it.warehouseSelectedTo = warehouse
            it.warehouseMoveFromId = warehouse.warehouseId
        }
    }

    /**
     * Case-insensitive substring match on item code, name or location code; an empty query keeps
     * every line. Locale.ROOT keeps the lowercasing independent of the device language. The
     * matched count is posted for the label.
     */
    fun filterList(items: ArrayList<AdjustmentDetail>, query: String): ArrayList<AdjustmentDetail> {
        val filterText: String = query.lowercase(Locale.ROOT)
        val itemsFiltered = ArrayList<AdjustmentDetail>()
        items.forEach {
            val text1 = it.itemCode.lowercase(Locale.ROOT)
            val text2 = it.itemName.lowercase(Locale.ROOT)
            val text3 = it.cWarehouseLocationCode.lowercase(Locale.ROOT)
            if (text1.contains(filterText) || text2.contains(filterText) || text3.contains(filterText)) {
                itemsFiltered.add(it)
            }
        }
        countListItems.postValue(itemsFiltered.size)
        return itemsFiltered
    }

    fun adjustmentDetailWithDifferences(): ArrayList<AdjustmentDetail> {
        var adjustments = ArrayList<AdjustmentDetail>()
        adjustmentDetail.forEach {
            val old = it.oldQty
            // An item is kept only when the quantities compare unequal.
            val same = if (allowSellCasesUnits && it.hasCasesAndUnits())
                // Cases-and-units lines use the item's own comparison; all other lines use exact
                // Double equality, so old 5.0 and new 5.0 are left out.
                it.isEqualsNewAndOldQty(old, it.newQty)
            else old == it.newQty
            if (!same) {
                adjustments.add(it)
            }
        }
        return adjustments
    }

    fun deleteTransaction() {
        adjustmentHeader?.let {
            // Lines are deleted before their header, both by the header's headerId.
            AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(it.headerId)
            AppMgr.MainDBHelper.deletePhysicalHeaderById(it.headerId)
        }
    }

    fun saveTransactionHeader() {
        adjustmentHeader?.let {
            // The header is converted and then saved or updated in local storage.
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(it.castToHeader())
        }
    }

}
