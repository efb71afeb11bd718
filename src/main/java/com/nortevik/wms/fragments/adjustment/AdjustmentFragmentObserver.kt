/*
 * Wraps a lambda as a LiveData observer; two wrappers are equal, with equal hash codes, when they
 * hold the same function.
 */
package com.nortevik.wms.fragments.adjustment

import androidx.lifecycle.Observer

internal class AdjustmentFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
    override fun equals(other: Any?): Boolean = other is AdjustmentFragmentObserver && function == other.function
    override fun hashCode(): Int = function.hashCode()
}
