package com.nortevik.wms.fragments.truck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.nortevik.wms.R
import com.nortevik.wms.viewmodels.TruckViewModel

/**
 * Start of the load-truck graph: the trucks to load, by name. A tap opens the truck's invoices to
 * load them; a long press opens the truck's load (its loaded invoices and Load).
 */
class TruckListFragment : Fragment() {
    private val viewModel: TruckViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val list = ListView(requireContext())
        viewModel.trucks.observe(viewLifecycleOwner) { trucks ->
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, trucks)
        }
        list.setOnItemClickListener { _, _, position, _ -> open(position, 1) }
        list.setOnItemLongClickListener { _, _, position, _ -> open(position, 2); true }
        viewModel.requestAllTrucks(requireContext())
        return list
    }

    /** Type 1 loads the truck's invoices one by one; type 2 is the truck's load (Load). */
    private fun open(position: Int, typeId: Int) {
        val truck = viewModel.trucks.value!![position]
        viewModel.truckCurrent = truck
        findNavController().navigate(
            R.id.action_truckListFragment_to_loadTruckFragment,
            LoadTruckFragment.newInstance(truck.getcTruckId(), typeId).arguments
        )
    }
}
