/*
 * Returns the host activity's default view-model factory, for view models created at activity
 * scope.
 */
package com.nortevik.wms.fragments.adjustment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AdjustmentFragmentFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
