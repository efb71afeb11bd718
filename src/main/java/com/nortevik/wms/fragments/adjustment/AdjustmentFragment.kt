package com.nortevik.wms.fragments.adjustment

/**
 * Bundle keys under which the adjustment fragment's arguments are passed.
 */
const val ARG_MANUAL_INVENTORY_TYPE_ID = "MANUAL_INVENTORY_TYPE_ID"
const val ARG_ADJUSTMENT_HEADER_ID = "ADJUSTMENT_HEADER_ID"
