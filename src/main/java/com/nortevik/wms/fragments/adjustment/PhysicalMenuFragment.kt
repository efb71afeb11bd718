/*
 * Shows a menu of three counting modules and starts the one the user taps. Each icon passes a
 * numeric code to startModule. Code 3 goes straight to the cycle-count list. Any other code first
 * checks the local pending-transaction count: if there are pending transactions, a confirmation
 * dialog asks before going on. Either way, a ResyncFragment is then laid over the menu. When it
 * posts "RESYNC_DATA_RESULT", initPhysicalInventoryWithSubType opens the module for that code.
 */
package com.nortevik.wms.fragments.adjustment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.activity.InventoryActivity
import com.nortevik.wms.databinding.FragmentPhysicalMenuBinding
import com.nortevik.wms.fragments.ResyncFragment

class PhysicalMenuFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated;
     * startModuleAndSyncData reads it to find the overlay container.
     */
    private lateinit var binding: FragmentPhysicalMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhysicalMenuBinding.inflate(inflater, container, false)
        // The codes follow the icons: 1 physical inventory, 2 blind count, 3 cycle count.
        binding.iconPhysicalInv.setOnClickListener { startModule(1) }
        binding.iconBlindCount.setOnClickListener { startModule(2) }
        binding.iconCycleCount.setOnClickListener { startModule(3) }
        binding.toolbar.setNavigationOnClickListener {
            actionBack()
        }
        return binding.root
    }

    private fun actionBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun startModule(type: Int) {
        // Cycle count never triggers a resync or the pending-transactions check.
        if (type == 3){
            initPhysicalInventoryWithSubType(3)
        } else if (AppMgr.MainDBHelper.countTransactionsPending > 0) {
            showDialogConfirm(type, requireContext())
        } else {
            startModuleAndSyncData(type)
        }
    }

    private fun showDialogConfirm(type: Int, activity: Context) {
        // Only the Yes button is wired here, so the module starts only when the user confirms.
        val dialog = AppMgr.renderNewDialogPositiveNegative(
            activity,
            activity.getString(R.string.confirm),
            activity.getString(R.string.pendingTransactions),
            activity.getString(R.string.transactionsPending),
            "WARNING"
        )
        val btnYes = dialog.findViewById<Button>(R.id.btnYes)

        btnYes.setOnClickListener {
            // The resync overlay is added before the dialog is closed.
            startModuleAndSyncData(type)
            dialog.cancel()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun startModuleAndSyncData(type: Int) {
        // The order of this list is the order handed to ResyncFragment.
        val dataSync = arrayListOf(
            "Time Server",
            "Warehouse Items",
            "Time Server"
        )

        val manager = parentFragmentManager
        val tr = manager.beginTransaction()

        val frag = ResyncFragment()
        frag.setSyncModules(dataSync)
        tr.setCustomAnimations(
            R.anim.slide_in_up, R.anim.slide_out_down
        )
        // The tag lets the overlay be found in the parent fragment manager.
        tr.add(binding.layoutMain.id, frag, "RESYNC_DATA")
        tr.setReorderingAllowed(true)
        tr.commit()

        // A commit is only scheduled, so this listener is already registered before ResyncFragment
        // can run and post its result. Registering again for the same key replaces the earlier
        // listener, so repeated taps start the module once per result.
        manager.setFragmentResultListener("RESYNC_DATA_RESULT", this) { _, _ ->
            initPhysicalInventoryWithSubType(type)
        }
    }

    /**
     * Maps a module code to its screen. Code 1 launches InventoryActivity with "PhysicalInventory"
     * as the Module extra. Code 3 uses the navigation graph.
     */
    private fun initPhysicalInventoryWithSubType(subType: Int) {
        when (subType) {
            1 -> {
                val bundleFBS = Bundle()
                bundleFBS.putString("Module", "PhysicalInventory")
                AppMgr.CommAppMgr().loadActivity(InventoryActivity::class.java, requireContext(), bundleFBS)
            }

            3 -> {
                val bundle = Bundle()
                findNavController().navigate(R.id.action_physicalMenuFragment_to_cycleCountListFragment, bundle)

                val manager = parentFragmentManager
                // The result posted under "inventory" is only logged here.
                manager.setFragmentResultListener("inventory", this) { _, _ ->
                    println("BACK FROM FRAGMENT")
                }
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment PhysicalMenuFragment.
         */
        fun newInstance() = PhysicalMenuFragment()
    }
}
