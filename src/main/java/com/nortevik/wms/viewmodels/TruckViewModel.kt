/*
 * Loads truck-delivery data from a server and publishes it through LiveData for screens to
 * observe. At construction it reads the contact, tenant, user and route-sync settings from the
 * local config store. Each request method builds a JSON body made of a source name, the app token
 * and a list of parameterName/parameterValue pairs, then posts it through AppMgr. On a 200
 * response the callback parses the JSON array with Gson and posts the models to the matching
 * LiveData; other codes show an error. Helper methods group invoices into stops, merge item lines
 * into a summary with totals, and join the ids of invoices still to deliver, reading the invoices
 * LiveData that requestAllInvoices fills.
 */
package com.nortevik.wms.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.model.Struct_Config
import com.nortevik.wms.model.Struct_Dropdown
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.model.Struct_cTruck
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.utils.DateConvert

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * truckCurrent and invoiceCurrent are plain fields rather than LiveData, so assigning them
 * notifies no observer.
 */
class TruckViewModel : ViewModel() {
    // Reference to all trucks
    val trucks: MutableLiveData<ArrayList<Struct_cTruck>> by lazy {
        // The lazy delegate creates each LiveData on first access; request callbacks write to it
        // with postValue, so observers get the value later on the main thread.
        MutableLiveData<ArrayList<Struct_cTruck>>()
    }

    // Reference to invoices of the truck
    val invoices: MutableLiveData<ArrayList<Struct_Order>> by lazy {
        MutableLiveData<ArrayList<Struct_Order>>()
    }

    var itemsTruckReturnList: ArrayList<Struct_Item> = arrayListOf()

    // References to Invoices without truck asigned
    val invoicesWithOutAssign: MutableLiveData<ArrayList<Struct_Order>> by lazy {
        MutableLiveData<ArrayList<Struct_Order>>()
    }

    // References detail Items by invoice
    val items: MutableLiveData<ArrayList<Struct_Item>> by lazy {
        MutableLiveData<ArrayList<Struct_Item>>()
    }

    // References to item storages
    val itemStorages: MutableLiveData<ArrayList<Struct_Dropdown>> by lazy {
        MutableLiveData<ArrayList<Struct_Dropdown>>()
    }
    // Keep the current truck
    var truckCurrent: Struct_cTruck = Struct_cTruck()
    // Keep the current invoice selected
    var invoiceCurrent: Struct_Order = Struct_Order()
    // Totals of table detail
    var summaryTotalWeight : MutableLiveData<Double> = MutableLiveData()
    /**
     * Both totals are written only by filterSummaryItems, and they arrive asynchronously through
     * postValue.
     */
    var summaryTotalLines : MutableLiveData<Int> = MutableLiveData()
    // Get properties
    var tenantId: String = ""
    /**
     * These keep their defaults (0, empty, false) when the matching config entry is missing.
     */
    var cContactId: Int = 0
    var userId: Int = 0
    var routeSyncServer: Boolean = false

    /**
     * Init
     */
    init {
        // The constructor reads AppMgr.MainDBHelper, so that helper must be ready before the view
        // model is created. toInt() throws NumberFormatException on a non-numeric stored value,
        // and toBoolean() gives true only for "true" in any case.
        val resultCContactId: Struct_Config? =
            AppMgr.MainDBHelper.getSpecificConfig("cContactId")
        if (resultCContactId != null) {
            cContactId = resultCContactId.value.toInt()
        }
        val resultTenantId: Struct_Config? =
            AppMgr.MainDBHelper.getSpecificConfig("tenantId")
        if (resultTenantId != null) {
            tenantId = resultTenantId.value
        }
        val resultUserId: Struct_Config? =
            AppMgr.MainDBHelper.getSpecificConfig("userId")
        if (resultUserId != null) {
            userId = resultUserId.value.toInt()
        }
        val resultRouteSyncServer: Struct_Config? =
            AppMgr.MainDBHelper.getSpecificConfig("RouteSyncServer")
        if (resultRouteSyncServer != null) {
            routeSyncServer = resultRouteSyncServer.value.toBoolean()
        }
    }

    /**
     * Request All Trucks
     */
    fun requestAllTrucks (context: Context)
    {
        // The body has the shape
        // {"source":"app_wms_load_truck","token":<token>,"element":[{"parameterName":"cContactId","parameterValue":<id>}]}.
        val jsonBody = JSONObject()
        val list = JSONArray()
        var jsonObj = JSONObject()

        jsonObj.put("parameterName", "cContactId")
        jsonObj.put("parameterValue", cContactId)
        list.put(jsonObj)

        jsonBody.put("source", "app_wms_load_truck")
        jsonBody.put("token",AppMgr.token)
        jsonBody.put("element",list)

        // Request async
        AppMgr.performCommonPostWithCallbackRequest({ response, responseCode, errorMessage, exception ->
            if (responseCode == 200) {
                val gson = Gson()
                // JSONArray(response) throws JSONException when the body is not an array, and this
                // callback does not catch it. getString(i) returns each element's JSON text, which
                // Gson then maps to a Struct_cTruck.
                val aItemsIds = JSONArray(response)
                val listTrucks = ArrayList<Struct_cTruck>()

                // Cycle all truck, to load into model
                for(i in 0 until aItemsIds.length()) {
                    val truckData = aItemsIds.getString(i)
                    val objTruck: Struct_cTruck = gson.fromJson(truckData, Struct_cTruck::class.java)
                    listTrucks.add(objTruck)
                }

                // A new list replaces the previous one rather than being appended to it.
                trucks.postValue(listTrucks)
            }
            else {
                AppMgr.showMessageError(responseCode, errorMessage, context)
                // Posting an empty list on failure clears whatever the observers showed before.
                trucks.postValue(arrayListOf())
            }
        }, jsonBody)
    }

    /**
     * Request invoices of a truck by typeId
     */
    fun requestAllInvoices (context: Context, truckId: Int, typeId: Int)
    {
        // Sends three parameters: contact, truck and typeId. The server decides what typeId
        // selects.
        val jsonBody = JSONObject()
        val list = JSONArray()
        var jsonObj = JSONObject()
        var jsonObj2 = JSONObject()
        var jsonObj3 = JSONObject()

        jsonObj.put("parameterName", "cContactId")
        jsonObj.put("parameterValue", cContactId)
        list.put(jsonObj)

        jsonObj2.put("parameterName", "cTruckId")
        jsonObj2.put("parameterValue", truckId)
        list.put(jsonObj2)

        jsonObj3.put("parameterName", "typeId")
        jsonObj3.put("parameterValue", typeId)
        list.put(jsonObj3)

        jsonBody.put("source", "app_wms_load_truck_invoice")
        jsonBody.put("token",AppMgr.token)
        jsonBody.put("element",list)

        // Request async
        AppMgr.performCommonPostWithCallbackRequest({ response, responseCode, errorMessage, exception ->
            if (responseCode == 200) {

                val aItemsIds = JSONArray(response)
                val arrayInvoices = ArrayList<Struct_Order>()

                val gsonConvert = Gson()
                // Cycle all invoices, to load into model
                for(i in 0 until aItemsIds.length()) {
                    val invoiceData = aItemsIds.getString(i)
                    val objInvoice: Struct_Order = gsonConvert.fromJson(invoiceData, Struct_Order::class.java)

                    // Adjust date fixed formats
                    objInvoice.dueDate = DateConvert.stringToStringWithFormat(objInvoice.dueDate, DateConvert.SERVER_FORMAT,"MM-dd-yyyy")
                    objInvoice.shipDate = DateConvert.stringToStringWithFormat(objInvoice.shipDate, DateConvert.SERVER_FORMAT,"MM-dd-yyyy")
                    objInvoice.invoiceDate = DateConvert.stringToStringWithFormat(objInvoice.invoiceDate, DateConvert.SERVER_FORMAT,"MM-dd-yyyy")
                    arrayInvoices.add(objInvoice)
                }

                // A truckId of 0 sends the result to invoicesWithOutAssign instead of invoices, so
                // one request feeds both lists. Failures follow the same split.
                if (truckId == 0) {
                    invoicesWithOutAssign.postValue(arrayInvoices)
                }
                else {
                    invoices.postValue(arrayInvoices)
                }
            }
            else {
                AppMgr.showMessageError(responseCode, errorMessage, context)
                if (truckId == 0) {
                    invoicesWithOutAssign.postValue(arrayListOf())
                }
                else {
                    invoices.postValue(arrayListOf())
                }
            }
        }, jsonBody)
    }

    /**
     * Request all items of a truck, optionally for one invoice
     */
    fun requestAllItems(context: Context, truckId: Int, invoiceId: Int = 0)
    {
        // When invoiceId keeps its default of 0, the value 0 is sent as cInvoiceIds.
        val jsonBody = JSONObject()
        val list = JSONArray()
        var jsonObj = JSONObject()
        var jsonObj2 = JSONObject()
        var jsonObj3 = JSONObject()

        jsonObj.put("parameterName", "cContactId")
        jsonObj.put("parameterValue", cContactId)
        list.put(jsonObj)

        jsonObj2.put("parameterName", "cTruckId")
        jsonObj2.put("parameterValue", truckId)
        list.put(jsonObj2)

        jsonObj3.put("parameterName", "cInvoiceIds")
        jsonObj3.put("parameterValue", invoiceId)
        list.put(jsonObj3)

        jsonBody.put("source", "app_wms_load_truck_invoice_detail")
        jsonBody.put("token",AppMgr.token)
        jsonBody.put("element",list)

        // Request async
        AppMgr.performCommonPostWithCallbackRequest({ response, responseCode, errorMessage, exception ->
            if (responseCode == 200) {
                val aItemsIds = JSONArray(response)
                val listItems = ArrayList<Struct_Item>()

                val gsonConvert = Gson()
                // Cycle all items, to load into model
                for(i in 0 until aItemsIds.length()) {
                    val itemData = aItemsIds.getString(i)
                    val objItem: Struct_Item = gsonConvert.fromJson(itemData, Struct_Item::class.java)
                    listItems.add(objItem)
                }

                items.postValue(listItems)
            }
            else {
                AppMgr.showMessageError(responseCode, errorMessage, context)
                items.postValue(arrayListOf())
            }
        }, jsonBody)
    }

    /**
     * Request All storages
     */
    fun requestAllStorages(context: Context)
    {
        // arrayTemp is filled from inside the async callback and then posted.
        var arrayTemp: ArrayList<Struct_Dropdown> = arrayListOf()
        val jsonBody = JSONObject()
        var jsonObj = JSONArray()

        try {
            jsonBody.put("token", AppMgr.token)
            jsonBody.put("source", "wms_get_item_storage")
            jsonBody.put("element", jsonObj)
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Request async
        AppMgr.performCommonPostWithCallbackRequest({ response, responseCode, errorMessage, exception ->
            if (responseCode == 200) {
                // Prepare Data from API, to ArrayList
                try {
                    val arrayTemp1 = JSONArray(response)

                    // An empty response posts nothing, so itemStorages keeps its earlier value. A
                    // JSONException, or a non-200 code, also leaves it unchanged.
                    if (arrayTemp1.length() > 0) {

                        for (i in 0 until arrayTemp1.length()) {
                            val obj: JSONObject = arrayTemp1.getJSONObject(i)
                            var dropdownTemp = Struct_Dropdown()

                            dropdownTemp.ValueID = obj.getInt("cItemStorageId")
                            dropdownTemp.Description = obj.getString("ItemStorage")

                            // Puts in first position the entry without a valid id
                            if (dropdownTemp.ValueID <= 0) {
                                dropdownTemp.ValueID = 0
                                arrayTemp.add(0, dropdownTemp)
                            }
                            else {
                                arrayTemp.add(dropdownTemp)
                            }
                        }

                        itemStorages.postValue(arrayTemp)
                    }
                }
                catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            else {
                AppMgr.showMessageError(responseCode, errorMessage, context)
            }
        }, jsonBody)
    }

    /**
     * Filter all stops from invoices
     */
    fun filterStops(invoices: ArrayList<Struct_Order>): ArrayList<Struct_Stop>
    {
        // Builds one Struct_Stop for each distinct cAccountId. The stop takes its number, name,
        // address and sortId from the first invoice seen for that account.
        var stops: ArrayList<Struct_Stop> = arrayListOf()

        // Order Invoices into Stops
        invoices.forEach { inv->
            if (stops.filter { s-> s.accountId == inv.cAccountId }.isEmpty()) {
                val stop = Struct_Stop()
                stop.accountId = inv.cAccountId
                // A null stopNo becomes an empty string, which sorts first among the stops that
                // have sortId 0.
                stop.stopNumber = inv.stopNo ?: ""
                stop.accountName = inv.accountName
                stop.accountAddress = inv.shipToAddress
                stop.sortId = inv.sortId
                stops.add(stop)
            }
        }

        // Stops with a sort id go first, the rest after
        var arrStopsSort1 = ArrayList(stops.filter { s-> s.sortId != 0 })
        var arrStopsSort2 = ArrayList(stops.filter { s-> s.sortId == 0 })

        if (arrStopsSort1.size > 1) {
            arrStopsSort1.sortBy { s -> s.sortId }
        }

        if (arrStopsSort2.size > 1) {
            arrStopsSort2.sortBy { s -> s.stopNumber }
        }

        arrStopsSort1.addAll(arrStopsSort2)

        return arrStopsSort1
    }

    /**
     * Merges item lines into one line per itemId plus unitTypeId and publishes the weight total
     * and the line count. A negative storageId includes every storage; otherwise only lines with
     * that itemStorageId count.
     */
    fun filterSummaryItems (items: ArrayList<Struct_Item>, storageId: Int, onlyLoaded: Boolean): ArrayList<Struct_Item>
    {
        var arraySummaryItems: ArrayList<Struct_Item> = arrayListOf()
        var summaryTotalWeightTemp = 0.00

        items.forEach { it ->
            if (storageId < 0 || ((storageId >= 0) && (it.itemStorageId == storageId))) {
                // Lines merge by itemId plus unitTypeId. The first line of each group is a copy of
                // the input line, so the later lines' weight and quantities leave the caller's
                // items as they were.
                val tempSummary = arraySummaryItems.filter { itInv -> itInv.itemId == it.itemId && itInv.unitTypeId == it.unitTypeId }

                if (tempSummary.isNotEmpty()) {
                    // Weight and the three quantities add into the first matching summary line.
                    // The filter returns at most one match, because each key is added only once.
                    tempSummary[0].also { x -> x.totalWeight = x.totalWeight + it.totalWeight }
                    tempSummary[0].also { x -> x.quantity = x.quantity + it.quantity }
                    tempSummary[0].also { x -> x.newQty = x.newQty + it.newQty }
                    tempSummary[0].also { x -> x.oldQty = x.oldQty + it.oldQty }
                } else {
                    // Serializing and parsing back through Gson produces a separate Struct_Item,
                    // so merging changes the copy and not the input line.
                    arraySummaryItems.add(Gson().let { gson -> gson.fromJson(gson.toJson(it), Struct_Item::class.java) })
                }

                // The total weight adds every matching input line, including lines that the
                // onlyLoaded filter drops later. The total can therefore exceed the sum of the
                // lines returned.
                summaryTotalWeightTemp += it.totalWeight
            }
        }

        // Filter only load
        if (onlyLoaded) {
            // onlyLoaded keeps only summary lines whose merged newQty is above zero.
            arraySummaryItems = ArrayList(arraySummaryItems.filter { it -> it.newQty > 0.00 })
        }

        // Publish the totals
        summaryTotalWeight.postValue(summaryTotalWeightTemp)
        // The line count is taken after the onlyLoaded filter, so it matches the size of the list
        // returned.
        summaryTotalLines.postValue(arraySummaryItems.size)

        if (arraySummaryItems.size > 1) {
            // Sorting happens after the totals are posted. sortBy is stable, so lines with the
            // same itemId but different unit types keep the order they were added in.
            arraySummaryItems.sortBy { it.itemId }
        }

        return arraySummaryItems
    }

    /**
     * Get all the invoices from all stops available to deliver
     */
    fun getInvoicesIdToDeliver(): String
    {
        // Only invoices without load truck
        var invoicesTemp = StringBuilder()
        // Reads the value last delivered to invoices. If no invoices were ever loaded, or a post
        // is still pending, the result is an empty string or stale.
        invoices.value?.forEachIndexed { i, itemInv ->
            if (itemInv.cLoadTruckId == 0) {
                // Invoices 5 and 7 with cLoadTruckId 0, plus invoice 6 already on a load, give
                // "5,7".
                if (invoicesTemp.isNotEmpty()) invoicesTemp.append(",")
                invoicesTemp.append(itemInv.invoiceId)
            }
        }

        return invoicesTemp.toString()
    }


}
