/*
 * Mutable holder pairing an item id with its custom fields and UPC codes.
 */
package com.nortevik.wms.model

data class ItemProperties(var cItemId: Int = 0,
                          var customFields: ArrayList<CustomField> = ArrayList(),
                          var upcCodes: ArrayList<String> = ArrayList())
