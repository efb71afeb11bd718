package com.nortevik.wms.fragments.truck

/**
 * What the load-truck list shows: the invoices loaded on the truck, or the invoices that can be
 * added to it.
 */
enum class ModeComponent {
    LOAD_INVOICE,
    ADD_INVOICE
}
