@file:JvmName("TruckReturnFragmentKt")

package com.nortevik.wms.fragments.truck

/**
 * This is the same key string both truck fragments use to store and read the truck id.
 */
private const val ARG_PARAM1 = "TRUCK_ID"
