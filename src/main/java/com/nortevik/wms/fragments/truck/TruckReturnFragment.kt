/*
 * Lists the truck return items held in the activity-scoped TruckViewModel and offers Save and
 * Back. Save posts an empty SAVE_TRUCK_RETURN result to the parent fragment manager and then pops
 * the back stack. A listener registered for that key learns that the user confirmed. Back only
 * pops, without posting a result. The JvmName annotation fixes the Java class name of the file's
 * top-level declarations.
 */
@file:JvmName("TruckReturnFragmentKt")

package com.nortevik.wms.fragments.truck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.nortevik.wms.R
import com.nortevik.wms.adapter.loadtruck.TruckReturnAdapter
import com.nortevik.wms.databinding.FragmentTruckReturnBinding
import com.nortevik.wms.viewmodels.TruckViewModel

/**
 * The key under which newInstance stores the truck id and onCreate reads it back.
 */
private const val ARG_TRUCK_ID = "TRUCK_ID"

class TruckReturnFragment : Fragment() {
    private var truckId: String? = null
    private val viewModel: TruckViewModel by activityViewModels()
    private var _binding: FragmentTruckReturnBinding? = null
    private val binding get() = _binding!!
    private lateinit var itemAdapter: TruckReturnAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            truckId = it.getString(ARG_TRUCK_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruckReturnBinding.inflate(inflater, null, false)
        binding.backOption.setOnClickListener {
            actionBack()
        }

        binding.btnSave.setOnClickListener {
            actionSave()
        }

        // The adapter is built on the view model's list, and that view model is scoped to the
        // activity, so it outlives this fragment.
        itemAdapter = TruckReturnAdapter(requireContext(), viewModel.itemsTruckReturnList)
        binding.recyclerViewItems.adapter = itemAdapter

        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewItems.layoutManager = linearLayoutManager

        return binding.root
    }

    private fun actionSave() {
        // The result bundle is empty, so the key alone signals the save. It is posted before the
        // pop so that it is already set when the previous screen resumes.
        parentFragmentManager.setFragmentResult("SAVE_TRUCK_RETURN", Bundle())
        actionBack()
    }

    private fun actionBack() {
        // Pops the navigation controller of navHostFragment directly, where TruckMoveStopFragment
        // goes through the back-pressed dispatcher instead.
        Navigation.findNavController(requireActivity(), R.id.navHostFragment).popBackStack()
    }

    companion object {
        @JvmStatic
        fun newInstance(truckId: String) =
            TruckReturnFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TRUCK_ID, truckId)
                }
            }
    }
}
