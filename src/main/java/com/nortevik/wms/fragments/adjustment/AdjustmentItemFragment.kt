package com.nortevik.wms.fragments.adjustment

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Bundle key for the second fragment argument.
 */
private const val ARG_PARAM2 = "param2"
