/*
 * Shows a checkout summary for one truck and turns the truck's loaded data into PDF reports. The
 * header fields come from the activity-scoped TruckViewModel. A progress bar stays up until the
 * items LiveData first emits. Each report is built by PdfService on an IO coroutine, from the
 * items and invoices the view model currently holds. PdfService answers through callbacks that
 * switch back to the UI thread, dismiss the progress bar and then open the PDF or show the error.
 */
package com.nortevik.wms.fragments.truck

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.FragmentTruckCheckOutBinding
import com.nortevik.wms.model.PackingList
import com.nortevik.wms.service.print.models.Struct_Company
import com.nortevik.wms.service.report.PdfService
import com.nortevik.wms.utils.DateConvert
import com.nortevik.wms.viewmodels.TruckViewModel
import java.io.File
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TruckCheckOutFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment reads the same truckCurrent, items and invoices as
     * other fragments of that activity.
     */
    private val viewModel: TruckViewModel by activityViewModels()
    private lateinit var company: Struct_Company
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private var truckId = 0
    private var _binding: FragmentTruckCheckOutBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            truckId = it.getInt("TRUCK_ID")
        }

        // Read once here and used by the load-summary and differences reports. The packing list
        // reads the header again on the background thread.
        company = AppMgr.getCompanyHeader(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruckCheckOutBinding.inflate(inflater, container, false)

        viewModel.truckCurrent.apply {
            binding.tvTruck.text = name
            // A totalWeight of 1250 shows as "1250 Lb.".
            binding.tvWeight.text = "%s Lb.".format(totalWeight)
            // With 4 invoices this shows "4 " followed by the localized invoices string and a
            // period.
            binding.tvInvoices.text = "%s %s.".format(totalInvoices.toString(), getString(R.string.invoices))
            binding.tvDate.text = DateConvert.dateToStringWithFormat(Date(), "MM-dd-yyyy")
        }

        binding.backCheckOut.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.btnHold.setOnClickListener { generateReport(Report.LoadSummary) }
        binding.btnFinished.setOnClickListener { generateReport(Report.PackingList) }
        // Dismissed by the items observer once requestAllItems delivers data.
        AppMgr.showProgressBar(requireActivity(), null)
        subscribeObservers()

        viewModel.requestAllItems(requireContext(), truckId, 0)

        return binding.root
    }

    private fun subscribeObservers() {
        // Every emission dismisses the progress bar, including emissions after a report is
        // generated.
        viewModel.items.observe(viewLifecycleOwner) { AppMgr.dismissProgress() }
    }

    enum class Report {
        LoadSummary, PackingList, LoadDifferences
    }

    /**
     * Reads the view model's current LiveData values at call time, with no wait for loading. If
     * items is still null, the report is built from an empty list.
     */
    fun generateReport(report: Report) {
        AppMgr.showProgressBar(requireActivity(), null)

        val activity = requireActivity()
        val ctx = requireContext()
        GlobalScope.launch(Dispatchers.IO) {
            // The isAdded check matters because the fragment may be detached by the time the
            // background work ends. Toasting or opening the file would then call requireContext
            // and throw.
            val onError: (Exception) -> Unit = { e ->
                activity.runOnUiThread { AppMgr.dismissProgress(); if (isAdded) toastErrorMessage(e.message ?: "") }
            }
            val onFinish: (File) -> Unit = { file ->
                activity.runOnUiThread { AppMgr.dismissProgress(); if (isAdded) openFile(file) }
            }
            val companyHeader = AppMgr.getCompanyHeader(ctx)
            val service = PdfService()

            when (report) {
                Report.LoadSummary -> {
                    // A null items value yields an empty list rather than skipping the report.
                    val itemsTruck = viewModel.items.value?.let {
                        viewModel.filterSummaryItems(it, -1, true)
                    } ?: ArrayList()

                    service.createLoadSummaryTable(
                        itemsTruck,
                        company,
                        onFinish,
                        onError,
                        ctx
                    )
                }

                Report.PackingList -> {
                    val items = viewModel.items.value ?: ArrayList()
                    // Only invoices whose cProcessStatusId is 5 go into the packing list.
                    val invoices = viewModel.invoices.value?.filter { it.cProcessStatusId == 5 } ?: ArrayList()

                    val packingListOrders = ArrayList<PackingList>()
                    for (invoice in invoices) {
                        // Groups items by invoice id. For example, invoices A and B with items for
                        // A, A and C give A two items and B none, and the C item appears in no
                        // group.
                        val itemsGroup = ArrayList(items.filter { invoice.invoiceId == it.cInvoiceId })
                        packingListOrders.add(PackingList(invoice, itemsGroup))
                    }

                    service.createPackingListTable(
                        packingListOrders,
                        companyHeader,
                        onFinish,
                        onError,
                        ctx
                    )
                }

                Report.LoadDifferences -> {
                    // Keeps only items whose new quantity differs from the old one.
                    val items = viewModel.items.value?.filter { it.newQty != it.oldQty } ?: ArrayList()
                    service.createDifferencesSummaryTable(
                        items,
                        company,
                        onFinish,
                        onError,
                        ctx
                    )
                }
            }
        }
    }

    fun toastErrorMessage(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * From Android N on, the PDF is shared through a content URI from the FileProvider registered
     * under the package name plus ".provider". Older versions use a plain file URI.
     */
    fun openFile(file: File) {
        val pdfUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pdfUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
        } else {
            pdfUri = Uri.fromFile(file)
        }

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        val pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.setDataAndType(pdfUri, "application/pdf")
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Lets the viewer read the content URI without holding storage permission itself.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            startActivity(pdfIntent)
        } catch (e: ActivityNotFoundException) {
            toastErrorMessage("Can't read pdf file")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(truckId: Int) = TruckCheckOutFragment().apply {
            arguments = Bundle().apply {
                putInt("TRUCK_ID", truckId)
            }
        }
    }
}
