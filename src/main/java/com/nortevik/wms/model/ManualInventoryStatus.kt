/*
 * Holds one manual inventory status as an id and a description, which default to 0 and empty text.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

// Synced from get_DropdownListV2 (DropdownTypeId 33), which returns ValueID/Description rows.
data class ManualInventoryStatus(
    @SerializedName("ValueID")
    var cManualInventoryStatusId: Int = 0,
    @SerializedName("Description")
    var cManualInventoryStatus: String = ""
) {
    /**
     * Copies the id and the description into a new Struct_Dropdown, so the status can be used
     * wherever dropdown options are expected.
     */
    fun castToDropdownOption(): Struct_Dropdown {
        val dropdown = Struct_Dropdown()
        dropdown.ValueID = cManualInventoryStatusId
        dropdown.Description = cManualInventoryStatus
        return dropdown
    }
}
