/*
 * Shows the cycle-count adjustments fetched from a remote endpoint, lets the user filter them, and
 * opens one for counting. contactId is read from local config when the view is created and is sent
 * with both the list request and the detail request. Each onStart refresh clears the list, shows
 * the refresh spinner and posts a request, and its callback fills the adapter. Tapping a row first
 * looks for a local copy of the same adjustment; if one exists, a dialog asks whether to continue
 * it. The detail request then either merges the saved quantities or stores a new header and
 * details locally, and finally navigates to the adjustment screen.
 */
package com.nortevik.wms.fragments.adjustment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.adapter.inventory.AdjustmentAdapter
import com.nortevik.wms.databinding.FragmentCycleCountListBinding
import com.nortevik.wms.model.AdjustmentDetail
import com.nortevik.wms.model.AdjustmentHeader
import com.nortevik.wms.model.Struct_cPhysicalDetail
import com.nortevik.wms.utils.DateConvert
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class CycleCountListFragment : Fragment() {

    /**
     * Created in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adjustmentAdapter: AdjustmentAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var _binding:FragmentCycleCountListBinding? = null
    /**
     * Non-null accessor for the view binding; it throws if read while _binding is null, so it is
     * valid only after onCreateView has assigned it.
     */
    private val binding get() = _binding!!

    /**
     * Filled from the "cContactId" config entry and sent as the cContactId parameter in both
     * requests; it stays 0 when the entry is missing.
     */
    private var contactId = 0
    /**
     * Filled from the "userId" config entry; it stays 0 when the entry is missing.
     */
    private var cUserId = 0

    companion object {
        @JvmStatic
        fun newInstance() = CycleCountListFragment().apply {
            arguments = Bundle().apply { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCycleCountListBinding.inflate(inflater, container, false)

        // toInt() throws NumberFormatException if the stored config value is not an integer
        // string, which would make onCreateView fail.
        AppMgr.MainDBHelper.getSpecificConfig("cContactId")?.let { contactIdConfig ->
            contactIdConfig.value.let { contactIdValue ->
                contactId = contactIdValue.toInt()
            }
        }

        AppMgr.MainDBHelper.getSpecificConfig("userId")?.let { contactIdConfig ->
            contactIdConfig.value.let { userIdValue ->
                cUserId = userIdValue.toInt()
            }
        }

        // Starts with an empty list; rows are supplied later by renderAdjustments, and each tap
        // goes through the in-progress check.
        adjustmentAdapter = AdjustmentAdapter(requireContext(), ArrayList()).apply {
            setOnItemClickListener { adjustment, _ -> // callback to detail
                validateTransactionsInProgress(adjustment)
            }
        }

        layoutManager = LinearLayoutManager(requireContext())

        with(binding) {
            toolbar.setNavigationOnClickListener { actionBack() }
            with(recyclerViewItems) {
                adapter = adjustmentAdapter
                // The qualified this is needed because inside with(recyclerViewItems) a bare
                // layoutManager would refer to the RecyclerView's own property.
                layoutManager = this@CycleCountListFragment.layoutManager
            }
            refreshItems.setOnRefreshListener {
                onRefreshData()
            }
            // The same filter runs on every keystroke and on submit, so the list narrows as the
            // user types.
            search.setOnQueryTextListener(onQueryTextListener())
        }
        return binding.root
    }

    /**
     * The lookup matches on both manualInventoryId and manualInventoryTypeId. If no local row is
     * found, details are fetched as a fresh adjustment; otherwise the user is asked whether to
     * resume the local one.
     */
    private fun validateTransactionsInProgress(adjustment: AdjustmentHeader){
        val transactionInProgress: AdjustmentHeader? =
            AppMgr.MainDBHelper.getAdjustmentHeaderByManualInventoryId(
                adjustment.manualInventoryId,
                adjustment.manualInventoryTypeId
            )
        //Not found in local DB
        if (transactionInProgress == null) {
            requestAllAdjustmentsDetail(
                requireContext(),
                adjustmentHeader = adjustment,
                transactionInProgress = null)
        } else {
            showMessageContinueTransaction(adjustment, transactionInProgress)
        }
    }

    private fun showMessageContinueTransaction(
        adjustment: AdjustmentHeader,
        transactionInProgress: AdjustmentHeader
    ) {
        val dialog = AppMgr.renderNewDialogPositiveNegative(
            requireContext(),
            "",
            getString(R.string.app_name),
            getString(R.string.transactionsInProgress),
            "WARNING"
        )
        // Yes fetches the server details with the local header attached, so saved counts can be
        // merged before navigating.
        dialog.findViewById<Button>(R.id.btnYes).setOnClickListener {
            requestAllAdjustmentsDetail(
                requireContext(),
                adjustmentHeader = adjustment,
                transactionInProgress = transactionInProgress
            )
            dialog.dismiss()
            dialog.cancel()
        }
        dialog.findViewById<Button>(R.id.btnCancel)
        dialog.dismiss()
        dialog.cancel()
        dialog.show()
    }

    private fun onQueryTextListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            /**
             * Both callbacks return true to mark the query as handled.
             */
            override fun onQueryTextSubmit(s: String): Boolean {
                adjustmentAdapter.getFilter().filter(s)
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                adjustmentAdapter.getFilter().filter(s)
                return true
            }
        }
    }

    /**
     * Runs on every start, including returning from the adjustment screen, so the list is reloaded
     * each time.
     */
    override fun onStart() {
        super.onStart()
        onRefreshData()
    }

    private fun onRefreshData() {
        if (AppMgr.isInternetAvailable(requireContext())) {
            // post() queues the work on the view's message queue, so the spinner, the list
            // clearing and the request run on the main thread after the current pass. Clearing the
            // list first keeps stale rows from showing while the request runs.
            binding.refreshItems.post {
                binding.refreshItems.isRefreshing = true
                renderAdjustments(ArrayList())
                requestAllAdjustments(requireContext())
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.error_offLine), Toast.LENGTH_SHORT)
                .show()
            binding.refreshItems.isRefreshing = false
        }
    }

    /**
     * Builds the request body as an array of {parameterName, parameterValue} objects. For example,
     * contactId 5 gives
     * [{"parameterName":"cContactId","parameterValue":5},{"parameterName":"cAdjustmentId","parameterValue":"0"},{"parameterName":"cEmployeeId","parameterValue":"0"}];
     * the Int is stored as a JSON number and the "0" values as JSON strings.
     */
    private fun requestAllAdjustments(context: Context) {
        val params = JSONObject()
        val elements = JSONArray()
        val paramName = arrayOf(
            "cContactId",
            "cAdjustmentId",
            "cEmployeeId"
        )
        val paramValue = arrayOf(contactId, "0", "0")
        try {
            for (index in paramName.indices) {
                val element = JSONObject()
                element.put("parameterName", paramName[index])
                element.put("parameterValue", paramValue[index])
                elements.put(element)
            }

            params.put("source", "app_wms_get_inventory_cyclecount")
            params.put("token", AppMgr.token)
            params.put("element", elements)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The list is rendered and the spinner stopped on both outcomes, so a non-200 response
        // leaves an empty list after the error message. JSONArray(response) throws if the body is
        // not a JSON array.
        AppMgr.performCommonPostWithCallbackRequest(
                { response, responseCode, responseMessage, _ ->
                    var adjustment: AdjustmentHeader?
                    var adjustmentArray: JSONArray
                    val listAdjustment = ArrayList<AdjustmentHeader>()
                    if (responseCode == 200) {
                        val gson = Gson()
                        adjustmentArray = JSONArray(response)
                        val length = adjustmentArray.length()
                        for (i in 0 until length) {
                            adjustment =
                                gson.fromJson(adjustmentArray.getString(i), AdjustmentHeader::class.java)
                            listAdjustment.add(adjustment)
                        }
                    } else {
                        AppMgr.showMessageError(responseCode, responseMessage, context)
                    }
                    //Render adjustments
                    renderAdjustments(listAdjustment)
                    binding.refreshItems.isRefreshing = false
                }, params)

    }

    private fun requestAllAdjustmentsDetail(
        context: Context,
        adjustmentHeader: AdjustmentHeader,
        transactionInProgress: AdjustmentHeader?
    ) {
        var refNumSTR = ""
        // Adds the reference in parentheses only when it is present. For example, id 42 with
        // refNumber "R-7" gives "Getting <adjustment> #42 (R-7)"; with an empty refNumber, the
        // message ends in a trailing space.
        if (adjustmentHeader.refNumber.isNotEmpty()){
            refNumSTR = java.lang.String.format("(%s)", adjustmentHeader.refNumber)

        }
        val msgViewItemDetail = java.lang.String.format(Locale.getDefault(),
            "Getting %s #%d %s", context.getString(R.string.adjustment),
                adjustmentHeader.manualInventoryId, refNumSTR)
        // The progress bar stays up until showAdjustment dismisses it after navigation.
        AppMgr.showProgressBar(requireActivity(), msgViewItemDetail)

        val params = JSONObject()
        val elements = JSONArray()
        val paramName = arrayOf(
            "cContactId",
            "cAdjustmentId"
        )
        val paramValue = arrayOf(contactId, adjustmentHeader.manualInventoryId)
        try {
            for (index in paramName.indices) {
                val element = JSONObject()
                element.put("parameterName", paramName[index])
                element.put("parameterValue", paramValue[index])
                elements.put(element)
            }

            params.put("source", "app_wms_get_inventory_cyclecount_detail")
            params.put("token", AppMgr.token)
            params.put("element", elements)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppMgr.performCommonPostWithCallbackRequest(
                { response, responseCode, responseMessage, _ ->
                    if (responseCode == 200) {
                        val gson = Gson()
                        val detailAdjustmentArray = JSONArray(response)
                        val productDetail = ArrayList<AdjustmentDetail>()
                        val length = detailAdjustmentArray.length()
                        for (i in 0 until length) {
                            val detailAdjustment = gson.fromJson(
                                detailAdjustmentArray.getString(i), AdjustmentDetail::class.java
                            )
                            productDetail.add(detailAdjustment)
                        }
                        // The fetched details replace the header's productDetail before the merge
                        // and the save below use them.
                        adjustmentHeader.productDetail = productDetail

                        if (transactionInProgress != null) {
                            val detailTransactionInProgress =
                                AppMgr.MainDBHelper.getAdjustmentDetail(transactionInProgress)

                            //Recover transaction in progress
                            for (cPhysicalDetail in adjustmentHeader.productDetail) {
                                for (cPhysicalDetailInprogress in detailTransactionInProgress) {
                                    if (cPhysicalDetail.itemId == cPhysicalDetailInprogress.itemId
                                            && cPhysicalDetail.cManualInventoryItemXrefId == cPhysicalDetailInprogress.cManualInventoryItemXrefId) {
                                        cPhysicalDetail.newQty = cPhysicalDetailInprogress.newQty
                                        cPhysicalDetail.isPicking = cPhysicalDetailInprogress.isPicking
                                    }
                                }
                            }
                        }

                        // A new adjustment has its date converted from MM/dd/yyyy to GMT_FORMAT
                        // and both status ids set to 1 before saving. saveAdjustment must run
                        // before showAdjustment because it assigns the headerId that is passed as
                        // a navigation argument.
                        if (transactionInProgress == null) {
                            adjustmentHeader.inventoryDate = DateConvert.stringToStringWithFormat(
                                adjustmentHeader.inventoryDate,
                                "MM/dd/yyyy",
                                DateConvert.GMT_FORMAT
                            )
                            adjustmentHeader.localProcessStatusId = 1
                            adjustmentHeader.processStatusId = 1
                            saveAdjustment(adjustmentHeader)
                            showAdjustment(adjustmentHeader)
                        } else {
                            // The local header already carries its stored headerId, so navigation
                            // can use it directly.
                            showAdjustment(transactionInProgress)
                        }

                    } else {
                        AppMgr.showMessageError(responseCode, responseMessage, context)
                    }
                }, params)
    }

    private fun renderAdjustments(listAdjustment: ArrayList<AdjustmentHeader>) {
        adjustmentAdapter.setData(listAdjustment)
    }


    /**
     * The arguments are built on a background dispatcher, then the code switches to Main, because
     * navigation and registering the fragment-result listener must happen on the main thread.
     */
    private fun showAdjustment(adjustmentHeader: AdjustmentHeader) {

        CoroutineScope(Dispatchers.Default).launch {
            val args = Bundle()
            args.putString("Module", "PhysicalInventory")
            args.putInt(ARG_ADJUSTMENT_HEADER_ID,adjustmentHeader.headerId)
            args.putInt(ARG_MANUAL_INVENTORY_TYPE_ID, adjustmentHeader.manualInventoryTypeId)
            withContext(Dispatchers.Main){
                findNavController().navigate(
                    R.id.action_cycleCountListFragment_to_adjustmentFragment, args)
                // Listens for the "inventory" result key for as long as this fragment's view
                // lifecycle is active.
                parentFragmentManager.setFragmentResultListener(
                    "inventory",
                    viewLifecycleOwner,
                    { key, result ->
                        println("BACK FROM FRAGMENT")
                    }
                )
                // Handler() binds to the looper of the current thread, which is main here. The
                // progress bar is dismissed 600 ms after navigation starts.
                Handler().postDelayed({
                    AppMgr.dismissProgress()
                },600L)
            }
        }

    }

    /**
     * Converts the adjustment to a local header and saves it. The physicalHeaderId is read after
     * the save call, and details are written only when it is positive; that id is also copied to
     * headerId. Each AdjustmentDetail is converted with castToDetail against its header and
     * inserted in one batch. The id is returned, so 0 or less means no details were stored.
     */
    private fun saveAdjustment(adjustmentTask: AdjustmentHeader): Int {
        val physicalHeader = adjustmentTask.castToHeader()
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(physicalHeader)
        if (physicalHeader.physicalHeaderId > 0) {
            adjustmentTask.headerId = physicalHeader.physicalHeaderId
            val details = ArrayList<Struct_cPhysicalDetail?>()
            for (detail: AdjustmentDetail in adjustmentTask.productDetail) {
                val physicalDetail = detail.castToDetail(adjustmentTask)
                details.add(physicalDetail)
            }
            AppMgr.MainDBHelper.insertOrUpdateDetails(details)
        }
        return physicalHeader.physicalHeaderId
    }

    private fun actionBack() {
        // Goes through the back-pressed dispatcher, so it behaves the same as the system Back
        // action.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }



}
