/*
 * Supplies view-model creation extras: the given producer's result when one exists, otherwise the
 * host activity's default extras.
 */
package com.nortevik.wms.fragments.adjustment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AdjustmentFragmentExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,
                                       private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
}
