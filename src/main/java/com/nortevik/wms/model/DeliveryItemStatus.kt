/*
 * Binds one delivery item status from its Gson keys and converts it to a dropdown option, with its
 * id becoming ValueID and its label becoming Description.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class DeliveryItemStatus(
    @SerializedName("cDeliveryItemStatusId")
    var cDeliveryItemStatusId: Int = 0,
    @SerializedName("DeliveryItemStatus")
    var deliveryStatus: String = ""
) {
    fun castToDropdownOption(): Struct_Dropdown {
        val dropdown = Struct_Dropdown()
        dropdown.ValueID = cDeliveryItemStatusId
        dropdown.Description = deliveryStatus
        return dropdown
    }
}
