/*
 * Lets the user reorder a truck's delivery stops by dragging, then posts each invoice's new stop
 * number to the server. The stops come from the invoices in the activity-scoped TruckViewModel.
 * assignStops numbers them and copies each number onto the invoices of the same account. The stops
 * are shown in a RecyclerView with an ItemTouchHelper built on the adapter. Done renumbers the
 * adapter's current stop list and sends it through performSyncDataPost. A 200 status returns to
 * the previous screen, and any other status shows an error.
 */
package com.nortevik.wms.fragments.truck

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.adapter.loadtruck.MoveStopAdapter
import com.nortevik.wms.databinding.FragmentTruckMoveStopBinding
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.utils.DrawItemTouchHelper.SimpleItemTouchHelperCallback
import com.nortevik.wms.viewmodels.TruckViewModel

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TruckMoveStopFragment : Fragment() {
    private var truckId: Int? = null
    private val viewModel: TruckViewModel by activityViewModels()
    private var _binding: FragmentTruckMoveStopBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because onDestroyView clears _binding and
     * the non-null assertion would then throw.
     */
    private val binding get() = _binding!!
    private lateinit var stopAdapter: MoveStopAdapter
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var callback: SimpleItemTouchHelperCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            truckId = it.getInt("TRUCK_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruckMoveStopBinding.inflate(inflater, container, false)
        binding.backMoveStops.setOnClickListener {
            actionBack()
        }
        binding.btnCancel.setOnClickListener {
            actionBack()
        }
        binding.btnDone.setOnClickListener {
            // Nothing is sent when the view model holds no invoices. The adapter's stops are read
            // at click time, so they are in the order left after dragging.
            viewModel.invoices.value?.let {
                actionDone(stopAdapter.stops, it)
            }
        }

        renderStops()
        subscribeObservers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds one MoveStop entry per invoice with its truck, invoice and order ids and the sortId
     * that assignStops wrote. A JSON exception is only printed, and the request is still posted
     * with whatever was added before it.
     */
    private fun syncMoveStop(context: Context, invoices: ArrayList<Struct_Order>) {
        // Build the request body: token, source, header and the stop order of each invoice
        val parameters = JSONObject()
        try {
            parameters.put("token", AppMgr.token)
            parameters.put("source", "app_wms_put_load_truck")

            val header = JSONObject()
            header.put(
                "typeId",
                1
            )
            parameters.put("header", header)

            val detail = JSONObject()

            val itemsTruck = JSONArray()
            for (invoiceStruct in invoices) {
                val jsonItem = JSONObject()
                jsonItem.put("cDeliveryTruckId", invoiceStruct.cTruckId)
                jsonItem.put("cInvoiceId", invoiceStruct.invoiceId)
                jsonItem.put("cOrderId", invoiceStruct.cOrderId)
                jsonItem.put("stopId", invoiceStruct.sortId)

                itemsTruck.put(jsonItem)
            }
            detail.put("MoveStop", itemsTruck)
            parameters.put("detail", detail)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        println("JSON-SYNC MOVE STOP:$parameters")
        AppMgr.showProgressBar(requireActivity(), null)
        AppMgr.performSyncDataPost({ response: String?, status: Int, moreInfo: String?, parameters ->
            if (status == 200) {
                try {
                    println(response)
                    // The response can arrive after the fragment is detached, and requireActivity
                    // would then throw, so it navigates back only while the fragment is added.
                    if (isAdded) actionBack()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                AppMgr.showMessageError(status, moreInfo, context)
            }
            // Runs for both the success and the error branch, so the progress bar shown before the
            // post is always dismissed.
            AppMgr.dismissProgress()
        }, parameters)
    }


    private fun actionBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }


    private fun actionDone(
        stops: java.util.ArrayList<Struct_Stop>,
        invoices: java.util.ArrayList<Struct_Order>
    ) {
        // The stops must be renumbered before the sync so that each invoice's sortId follows the
        // order the user dragged into.
        assignStops(stops, invoices)
        syncMoveStop(requireContext(), invoices)
    }

    /**
     * Numbers the stops from 1 in list order and gives every invoice with the same account id that
     * number. For example, stops for accounts A, B, C get 1, 2, 3, and two invoices of account B
     * both get 2. Invoices whose account has no stop keep their old sortId, and an empty stop list
     * changes nothing.
     */
    private fun assignStops(
        stops: java.util.ArrayList<Struct_Stop>,
        invoices: java.util.ArrayList<Struct_Order>
    ) {
        var stopSort = 0
        for (stop in stops) {
            stopSort += 1
            stop.sortId = stopSort
            for (invoice in invoices) {
                if (invoice.cAccountId == stop.accountId) {
                    invoice.sortId = stop.sortId
                }
            }
        }
    }

    private fun renderStops() {
        val context = requireContext()
        // The adapter is created with an empty list so that stopAdapter is initialised even when
        // there are no invoices, since btnDone reads stopAdapter.stops.
        stopAdapter = MoveStopAdapter(context, arrayListOf())
        viewModel.invoices.value?.let {
            var stops = viewModel.filterStops(it)
            assignStops(stops, it)
            stopAdapter.stops = stops
        }

        binding.recyclerViewStops.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewStops.adapter = stopAdapter
        binding.recyclerViewStops.itemAnimator = null
        // Add the ItemTouchHelper callback
        callback = SimpleItemTouchHelperCallback(stopAdapter)
        mItemTouchHelper = ItemTouchHelper(callback!!)
        mItemTouchHelper!!.attachToRecyclerView(binding.recyclerViewStops)
    }

    private fun subscribeObservers() {

    }

    companion object {
        @JvmStatic
        fun newInstance(truckId: String) =
            TruckMoveStopFragment().apply {
                arguments = Bundle().apply {
                    putString("TRUCK_ID", truckId)
                }
            }
    }
}
