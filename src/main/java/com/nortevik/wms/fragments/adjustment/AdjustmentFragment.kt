/*
 * Shows one stock adjustment (a header plus its item lines) so the lines can be counted, given
 * reasons and approved. onCreateView loads the header, lines, warehouses and reason options into
 * the activity-scoped AdjustmentViewModel, then fills the info tab and the item list. Quantity
 * changes can come from the list's plus/minus buttons, the keypad child fragment, scanned barcodes
 * or the item detail panel; all of them go through viewModel.setNewQuantity, which stores the
 * line, and then the affected row is refreshed. Approval posts a JSON body built from the header
 * and every line; on a 200 response the header is marked status 3 and saved, a resync runs, and a
 * success dialog leads back out. LiveData fields in the view model drive the scanner state, the
 * loading indicator, the item count and read-only mode.
 */
package com.nortevik.wms.fragments.adjustment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.adapter.inventory.AdjustmentItemAdapter
import com.nortevik.wms.adapter.inventory.AdjustmentItemDiffAdapter
import com.nortevik.wms.databinding.BackDialogBinding
import com.nortevik.wms.databinding.DifferenceSummaryBinding
import com.nortevik.wms.databinding.FragmentAdjustmentBinding
import com.nortevik.wms.databinding.ItemDescriptionBinding
import com.nortevik.wms.databinding.ItemOptionBinding
import com.nortevik.wms.databinding.ItemPropertyAdjustmentDetailBinding
import com.nortevik.wms.databinding.ModalOptionsBinding
import com.nortevik.wms.fragments.ResyncFragment
import com.nortevik.wms.fragments.utils.KeypadFragment
import com.nortevik.wms.model.AdjustmentDetail
import com.nortevik.wms.model.AdjustmentHeader
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult
import com.nortevik.wms.service.print.models.Struct_Field
import com.nortevik.wms.utils.DateConvert
import com.nortevik.wms.utils.toDecimalFormat
import java.io.File
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Argument keys read in onCreate; when an argument is missing, its id stays 0.
 */
const val ARG_MANUAL_INVENTORY_TYPE_ID = "MANUAL_INVENTORY_TYPE_ID"
const val ARG_ADJUSTMENT_HEADER_ID = "ADJUSTMENT_HEADER_ID"

/**
 * Scans arrive through two callbacks, one from the built-in 2D reader (IBarcodeResult) and one
 * from the broadcast receiver (BarcodeResult), and both end in searchUPC.
 */
class AdjustmentFragment : Fragment(), IBarcodeResult, BarcodeResult {

    /**
     * Created only in setConfigurationScanner when the current scanner setting is 2; openScan and
     * closeScan are only reached behind that same check.
     */
    private lateinit var barcode2D: Barcode2D
    private lateinit var barcodeBroadcast: BarcodeBroadcast
    /**
     * Scoped to the activity, so the header, lines and flags outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    private val viewModel: AdjustmentViewModel by activityViewModels()
    private lateinit var adjustmentItemAdapter: AdjustmentItemAdapter
    private lateinit var adjustmentItemDiffAdapter: AdjustmentItemDiffAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var layoutManagerDiff: LinearLayoutManager
    /**
     * Both ids default to 0 when no arguments are set, and a header id of 0 is still passed to
     * setAdjustmentHeader.
     */
    private var adjustmentHeaderId: Int = 0
    private var manualInventoryTypeId: Int = 0
    /**
     * Colors are resolved once in onCreateView: red and blue tint the barcode icon,
     * colorBackgroundDashboard marks disabled fields and the currently chosen reason, and white
     * marks the other reasons.
     */
    private var redColor: Int = 0
    private var blueColor: Int = 0
    private var lightGreyColor: Int = 0
    private var whiteColor: Int = 0
    private var colorBackgroundDashboard: Int = 0
    private lateinit var binding: FragmentAdjustmentBinding

    companion object {
        /**
         * Builds the fragment without arguments, so both ids stay 0 unless arguments are attached
         * before onCreate.
         */
        fun newInstance() = AdjustmentFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before any view exists, because onCreateView needs adjustmentHeaderId
        // to load the header.
        arguments?.let {
            adjustmentHeaderId = it.getInt(ARG_ADJUSTMENT_HEADER_ID, 0)
            manualInventoryTypeId = it.getInt(ARG_MANUAL_INVENTORY_TYPE_ID, 0)
        }
        // The scanner objects are created and isScanActive is posted here, before
        // subscribeObservers runs; LiveData hands the latest value to the observer when it
        // attaches, so setScanActive still receives it.
        setConfigurationScanner()
        // The back callback is registered with this fragment as lifecycle owner, so it stops
        // handling back presses once the fragment is destroyed.
        setupBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdjustmentBinding.inflate(inflater, container, false)
        blueColor =
            ResourcesCompat.getColor(
                resources,
                R.color.mainBlueNortevik,
                null
            )
        redColor =
            ResourcesCompat.getColor(
                resources,
                R.color.mainRedNortevik,
                null
            )
        lightGreyColor =
            ResourcesCompat.getColor(
                resources,
                R.color.mainLightGreyNortevik,
                null
            )
        whiteColor = ResourcesCompat.getColor(resources, R.color.white, null)
        colorBackgroundDashboard =
            ResourcesCompat.getColor(resources, R.color.backgroundDashboard, null)

        // The adapter starts empty; renderAdjustmentDetail fills it once a header has been found.
        adjustmentItemAdapter = AdjustmentItemAdapter(requireContext(), ArrayList(), viewModel)
        layoutManager = LinearLayoutManager(requireContext())

        // Plus and minus change and store the quantity in the view model; only the touched row is
        // rebound afterwards.
        adjustmentItemAdapter.setBtnPlusClickListener { adjustmentDetail: AdjustmentDetail, position: Int ->
            viewModel.setNewQuantity(
                adjustmentDetail,
                "add"
            )
            adjustmentItemAdapter.notifyItemChanged(position)
        }

        adjustmentItemAdapter.setBtnMinusClickListener { adjustmentDetail: AdjustmentDetail, position: Int ->
            viewModel.setNewQuantity(
                adjustmentDetail,
                "less"
            )
            adjustmentItemAdapter.notifyItemChanged(position)
        }

        adjustmentItemAdapter.setKeypadClickListener { adjustmentDetail: AdjustmentDetail, position: Int ->
            showKeypad(adjustmentDetail, position)
        }

        adjustmentItemAdapter.setInfoClickListener { adjustmentDetail: AdjustmentDetail, position: Int ->
            showDetailItem(adjustmentDetail, position)
        }

        // The header is looked up again on every view creation; if none is found, the form stays
        // empty and no lines, warehouses or reasons are loaded.
        viewModel.setAdjustmentHeader(adjustmentHeaderId)
        val adjustmentHeader = viewModel.adjustmentHeader
        if (adjustmentHeader != null) {
            // Status 3 is what a successful approval post stores, so reopening an approved
            // adjustment shows it read-only; because postValue delivers later, setViewsOnlyRead
            // runs after subscribeObservers has attached.
            viewModel.isOnlyRead.postValue(adjustmentHeader.localProcessStatusId == 3)
            viewModel.setAdjustmentDetail(adjustmentHeader)
            // This has to run before renderAdjustmentHeader, because it copies the matching
            // warehouse's name into header.warehouseName, which the info tab then displays.
            viewModel.setWarehouses()
            // Fills the reason list that renderReasonDifferences offers.
            viewModel.setManualInventoryStatus()
            renderAdjustmentHeader(adjustmentHeader)
            renderAdjustmentDetail(viewModel.adjustmentDetail)
        }

        binding.toolbar.setOnMenuItemClickListener { item: MenuItem -> setupToolbarMenu(item) }
        // Both navigation icons go through the dispatcher, so they hit the setupBack callback:
        // first the open detail panel closes, then the leave or confirm logic runs.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbarDetail.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Approval always starts with the differences check rather than posting directly.
        binding.btnStartApprove.setOnClickListener { v ->
            AppMgr.disableView(v)
            validateDifferences()
        }
        binding.btnAdjustmentInfo.setOnClickListener { onClickBtnAdjustmentInfo() }
        binding.btnItems.setOnClickListener { onClickTabItems() }
        binding.search.setOnQueryTextListener(setupSearchView())

        binding.recyclerViewItems.adapter = adjustmentItemAdapter
        // With no item animator, notifyItemChanged rebinds a row in place without a change
        // animation.
        binding.recyclerViewItems.itemAnimator = null
        binding.recyclerViewItems.layoutManager = layoutManager

        println("ADJUSTMENT ITEMS: " + viewModel.adjustmentDetail)
        subscribeObservers()

        return binding.root
    }

    /**
     * Fills and opens the detail panel for one line. index is the line's row in
     * adjustmentItemAdapter.itemsFiltered, and every listener set below captures it. Each quantity
     * change, reason pick or page step calls this method again, so the panel is redrawn with
     * current values and its listeners are rebound to the item now shown.
     */
    private fun showDetailItem(item: AdjustmentDetail, index: Int) {
        // In read-only mode every editing control is hidden and the new quantity appears only as
        // text.
        val isOnlyRead = viewModel.isOnlyRead.value == true
        binding.toolbarDetail.title = String.format("%s - %s", item.itemCode.trim(), item.itemName.trim())
        binding.tvItemCode.text = item.itemCode
        binding.tvItemName.text = item.itemName
        binding.tvGroup.text = item.itemGroup
        binding.tvUpcCode.text = item.upcCode
        // A unit type of "NA" is shown as a blank field.
        binding.tvUM.text = if (item.unitTypeCode == "NA") "" else item.unitTypeCode
        binding.tvItemLocationCode.setText(item.cWarehouseLocationCode)
        binding.optionDiff.text = item.cManualInventoryStatus
        binding.noteValueDetail.setText(item.note)
        val displayedOldQty = item.oldQty
        // The difference is the new count minus the stock on record: oldQty 10 and newQty 7 give
        // -3.
        val displayedDiff = item.newQty - item.oldQty
        val oldQty: String
        val diff: String

        // The case-and-unit controls are used only when the setting allows them and the item has
        // both; otherwise a single decimal quantity with plus/minus buttons is shown.
        if (viewModel.allowSellCasesUnits && item.hasCasesAndUnits()) {
            if (isOnlyRead) {
                binding.layoutQtyCasesAndUnits.visibility = View.GONE
                binding.layoutQty.visibility = View.GONE
                binding.newQty.visibility = View.VISIBLE
                binding.newQty.text = String.format("New Qty: ${item.getLabelCasesAndUnits(item.newQty)}")
            } else {
                // Styles the case/unit fields with the adapter's own helper, comparing against the
                // old quantity, so the panel looks like the list row.
                adjustmentItemAdapter.setAppearanceQuantityCasesAndUnits(
                    item,
                    binding.qtyValueCaseLayout,
                    binding.qtyValueUnitLayout,
                    displayedOldQty)
                // The single stored newQty is split into its case and unit parts by the item's
                // helpers for display.
                binding.qtyValueCase.text = item.getCasesQty(item.newQty).toString()
                binding.qtyValueUnit.text = item.getUnitsQty(item.newQty).toString()
                binding.layoutQtyCasesAndUnits.visibility = View.VISIBLE
                binding.layoutQty.visibility = View.GONE
                binding.newQty.visibility = View.GONE
            }
            oldQty = item.getLabelCasesAndUnits(displayedOldQty)
            diff = item.getLabelCasesAndUnits(displayedDiff)
        } else {
            if (isOnlyRead) {
                binding.layoutQtyCasesAndUnits.visibility = View.GONE
                binding.layoutQty.visibility = View.GONE
                binding.newQty.visibility = View.VISIBLE
                binding.newQty.text = String.format("New Qty: ${item.newQty.toDecimalFormat()}")
            } else {
                adjustmentItemAdapter.setAppearanceQuantity(
                    item,
                    binding.addBtn,
                    binding.lessBtn,
                    binding.tvQty,
                    displayedOldQty)
                binding.tvQty.text = item.newQty.toDecimalFormat()
                binding.layoutQtyCasesAndUnits.visibility = View.GONE
                binding.layoutQty.visibility = View.VISIBLE
                binding.newQty.visibility = View.GONE
            }
            oldQty = displayedOldQty.toDecimalFormat()
            diff = displayedDiff.toDecimalFormat()
        }

        // The three fixed rows come first, followed by the item's custom fields; null entries in
        // customFieldsList are skipped.
        val fields = mutableListOf<Struct_Field>()

        fields.add(Struct_Field("In Stock: ", oldQty))
        fields.add(Struct_Field("Difference: ", diff))
        fields.add(Struct_Field("PackSize: ", item.packSize.toString()))

        for(customField in item.customFieldsList){
            customField?.run {
                fields.add(Struct_Field(label, value))
            }
        }

        // The rows are cleared first because this method runs again after every change, and the
        // old rows would otherwise stay.
        binding.layoutPropertiesInfo.removeAllViews()
        for (field in fields) {
            val itemBinding = ItemPropertyAdjustmentDetailBinding.inflate(layoutInflater, null, false)
            itemBinding.tvLabel.text = field.label
            itemBinding.tvValue.text = field.value
            binding.layoutPropertiesInfo.addView(itemBinding.root)
        }

        // Each tap stores the change, rebinds the list row and, while the panel is open, redraws
        // the panel with the new value.
        binding.addBtn.setOnClickListener { _ ->
            viewModel.setNewQuantity(item, "add")
            adjustmentItemAdapter.notifyItemChanged(index)
            if (binding.coordinatorLayoutDetail.visibility == View.VISIBLE) showDetailItem(item, index)
        }

        binding.lessBtn.setOnClickListener { _ ->
            viewModel.setNewQuantity(item, "less")
            adjustmentItemAdapter.notifyItemChanged(index)
            if (binding.coordinatorLayoutDetail.visibility == View.VISIBLE) showDetailItem(item, index)
        }

        binding.tvQty.setOnClickListener { _ ->
            showKeypad(item, index)
        }

        binding.layoutQtyCasesAndUnits.setOnClickListener { _ ->
            showKeypad(item, index)
        }

        // The image loads only when imageName is set and the file exists in the catalog folder.
        // Glide's disk cache is turned off for these local files, and the placeholder shows while
        // the image loads.
        val file = File(AppMgr.catalogPath, item.imageName)
        if (item.imageName.isNotEmpty() && file.exists()) {
            Glide.with(this)
                .load(Uri.fromFile(file))
                .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.no_pic_available, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.imageItem)
        } else {
            binding.imageItem.setImageResource(R.drawable.no_pic_available)
        }

        // Only the tint changes at the ends; the buttons stay clickable. With 5 filtered rows at
        // index 4, next turns grey, and pressing it calls actionPaginate(5), which closes the
        // panel.
        if (index >= adjustmentItemAdapter.itemsFiltered.size - 1) {
            binding.nextItem.backgroundTintList = ResourcesCompat.getColorStateList(resources, R.color.mainLightGreyNortevik, null)
        } else {
            binding.nextItem.backgroundTintList = ResourcesCompat.getColorStateList(resources, R.color.mainBlueNortevik, null)
        }

        if (index == 0) {
            binding.previoItem.backgroundTintList = ResourcesCompat.getColorStateList(resources, R.color.mainLightGreyNortevik, null)
        } else {
            binding.previoItem.backgroundTintList = ResourcesCompat.getColorStateList(resources, R.color.mainBlueNortevik, null)
        }

        // Paging uses the filtered list, so it steps through only the rows the current search
        // shows.
        binding.previoItem.setOnClickListener {
            AppMgr.disableView(it)
            actionPaginate(index - 1)
        }

        binding.nextItem.setOnClickListener {
            AppMgr.disableView(it)
            actionPaginate(index + 1)
        }

        // The reason dialog redraws the panel when it closes, whether a reason was picked or not,
        // so a new reason appears immediately.
        binding.optionDiff.setOnClickListener { _ ->
            renderReasonDifferences(item) { _ ->
                showDetailItem(item, index)
            }
        }

        // Only the first call makes the panel visible; later calls just refresh its contents.
        if (binding.coordinatorLayoutDetail.visibility == View.GONE) {
            binding.coordinatorLayoutDetail.visibility = View.VISIBLE
        }
    }

    /**
     * An index inside the filtered list shows that item and stores its row in item.index. An index
     * one past the end presses back, and the back callback hides the visible panel. A negative
     * index does nothing.
     */
    private fun actionPaginate(index: Int) {
        if (index in 0..<adjustmentItemAdapter.itemsFiltered.size) {
            val itemFiltered = adjustmentItemAdapter.itemsFiltered[index]
            itemFiltered.index = index
            showDetailItem(itemFiltered, itemFiltered.index)
        } else if (index == adjustmentItemAdapter.itemsFiltered.size) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The barcode item flips isScanActive, and its observer opens or closes the scanner and
     * recolors the icon; a null value is left unchanged. Returning false reports the click as not
     * consumed.
     */
    private fun setupToolbarMenu(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.barcode) {
            val current = viewModel.isScanActive.value
            current?.run { viewModel.isScanActive.postValue(!this) }
        }
        return false
    }

    /**
     * Observers are bound to the view lifecycle, so they detach with the view and receive the
     * current values again when a new view subscribes.
     */
    private fun subscribeObservers() {
        viewModel.isScanActive.observe(viewLifecycleOwner) { setScanActive(it) }
        viewModel.isShowLoading.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.countListItems.observe(viewLifecycleOwner) { setCountListItems(it) }
        viewModel.isOnlyRead.observe(viewLifecycleOwner) { setViewsOnlyRead(it) }
    }

    /**
     * Only switches into read-only; a false value leaves the views as they are and re-enables
     * nothing. All rows are rebound so they can reflect the mode.
     */
    private fun setViewsOnlyRead(isOnlyRead: Boolean) {
        if (isOnlyRead) {
            binding.btnStartApprove.visibility = View.GONE
            binding.noteTextInputLayout.isEnabled = false
            binding.noteTextInputLayout.setBackgroundColor(colorBackgroundDashboard)
            binding.referenceTextInputLayout.isEnabled = false
            binding.referenceTextInputLayout.setBackgroundColor(colorBackgroundDashboard)
            adjustmentItemAdapter.notifyDataSetChanged()
        }
    }

    private fun setCountListItems(t: Int?) {
        binding.tvCountItems.text = String.format(Locale.getDefault(), "%d items", t)
    }

    private fun showLoading(isShowLoading: Boolean) {
        if (isShowLoading) {
            AppMgr.showProgressBar(requireContext(), null)
        } else {
            AppMgr.dismissProgress()
        }
    }

    /**
     * The list is re-filtered on submit and on every text change; null queries are ignored, and
     * returning false keeps the SearchView's default handling.
     */
    private fun setupSearchView(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                s?.run {
                    adjustmentItemAdapter.filterList(this)
                }
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                s?.run {
                    adjustmentItemAdapter.filterList(this)
                }
                return false
            }
        }
    }

    /**
     * Switching tabs always leaves exactly one of the two content layouts visible.
     */
    private fun onClickTabItems() {
        setButtonTab(binding.btnAdjustmentInfo, false)
        setButtonTab(binding.btnItems, true)
        binding.contentAdjustmentLayout.visibility = View.GONE
        binding.contentSummaryLayout.visibility = View.VISIBLE
    }

    private fun onClickBtnAdjustmentInfo() {
        setButtonTab(binding.btnAdjustmentInfo, true)
        setButtonTab(binding.btnItems, false)
        binding.contentAdjustmentLayout.visibility = View.VISIBLE
        binding.contentSummaryLayout.visibility = View.GONE
    }

    /**
     * An active tab gets a dark green background with white text and icon; an inactive tab gets a
     * white background with blue text and icon.
     */
    private fun setButtonTab(btnTab: MaterialButton, active: Boolean) {
        val bgColor = if (active) R.color.mainGreenDarkNortevik else R.color.white
        val iconColor = if (active) R.color.white else R.color.mainBlueNortevik
        val textColor = if (!active) R.color.mainBlueNortevik else R.color.white

        btnTab.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, bgColor, null))
        btnTab.setTextColor(ResourcesCompat.getColor(resources, textColor, null))
        btnTab.iconTint = ColorStateList.valueOf(ResourcesCompat.getColor(resources, iconColor, null))
    }

    /**
     * Opens KeypadFragment as a child over layoutMain for one line. Case/unit entry is enabled
     * when the item qualifies for cases and units, or when master-case multiplying is on and
     * masterCase is above 1; only that second case passes the item's masterCase, otherwise the
     * value is 1. Example: multiplyMasterCase on and masterCase 12 pass 12 and enable case entry,
     * even with allowSellCasesUnits off.
     */
    private fun showKeypad(item: AdjustmentDetail, index: Int) {
        val transaction = childFragmentManager.beginTransaction()
        val keypadFragment = KeypadFragment()

        val enabledMultiplyCases = viewModel.multiplyMasterCase && item.masterCase > 1
        val casesAndUnitsEnabled =
            (viewModel.allowSellCasesUnits && item.hasCasesAndUnits()) || enabledMultiplyCases
        val masterCase = if (enabledMultiplyCases) item.masterCase else 1

        keypadFragment.setData(
            item.newQty,
            item.oldQty,
            item.packSize,
            item.itemCode,
            item.itemName,
            masterCase
        )
        keypadFragment.setParameters(false, true, casesAndUnitsEnabled, null)
        
        if (keypadFragment.isAdded) {
            keypadFragment.setupKeypad()
            transaction.show(keypadFragment)
        } else {
            transaction.add(binding.layoutMain.id, keypadFragment, "KEYPAD")
        }

        transaction.setReorderingAllowed(true)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.commit()

        // Registering a listener for "KEYPAD" replaces the earlier one, so the result is applied
        // to the item this keypad was opened for. A result without "quantity" re-stores the
        // current newQty, and the result is delivered once this fragment is at least started.
        childFragmentManager.setFragmentResultListener(
            "KEYPAD",
            this
        ) { key: String?, bundle: Bundle ->
            val quantity = bundle.getDouble("quantity", item.newQty)
            viewModel.setNewQuantity(item, "keyboard", quantity)
            adjustmentItemAdapter.notifyItemChanged(index)
            if (binding.coordinatorLayoutDetail.visibility == View.VISIBLE) showDetailItem(
                item,
                index
            )
        }
    }

    /**
     * The adapter's content is replaced with the loaded lines.
     */
    private fun renderAdjustmentDetail(adjustmentDetails: ArrayList<AdjustmentDetail>) {
        adjustmentItemAdapter.setData(adjustmentDetails)
    }

    /**
     * Builds the info tab. The label/value rows are the adjustment number, type, date (converted
     * from GMT_FORMAT to MM/dd/yyyy) and employee. The warehouse field is always disabled here,
     * while the reference and note stay editable and are read back from the fields at approval.
     */
    private fun renderAdjustmentHeader(adjustmentHeader: AdjustmentHeader) {
        val list = mutableListOf<Struct_Field>()
        list.add(
            Struct_Field(
                "Adjustment",
                String.format("# %s", adjustmentHeader.manualInventoryId.toString())
            )
        )
        list.add(Struct_Field("Type", adjustmentHeader.manualInventoryType))
        list.add(
            Struct_Field(
                "Date",
                DateConvert.stringToStringWithFormat(
                    adjustmentHeader.inventoryDate,
                    DateConvert.GMT_FORMAT,
                    "MM/dd/yyyy"
                )
            )
        )
        list.add(Struct_Field("Employee", adjustmentHeader.employee))
        binding.toolbar.title =
            String.format("Adjustment # %s", adjustmentHeader.manualInventoryId.toString())
        binding.warehouseNameValue.setText(adjustmentHeader.warehouseName)
        binding.referenceValue.setText(adjustmentHeader.refNumber)
        binding.noteValue.setText(adjustmentHeader.note)
        binding.warehouseNameTextInputLayout.isEnabled = false
        binding.warehouseNameTextInputLayout.setBackgroundColor(colorBackgroundDashboard)
        // Old rows are removed so a second render does not duplicate them.
        binding.layoutDetail.removeAllViews()
        for (field in list) {
            val itemBinding = ItemDescriptionBinding.inflate(layoutInflater, null, false)
            itemBinding.itemLabel.text = field.label
            itemBinding.itemValue.text = field.value
            binding.layoutDetail.addView(itemBinding.root)
        }
    }

    /**
     * Matches the scanned code against the main UPC and the secondary UPCs, searching only the
     * currently filtered rows and stopping at the first match. index is therefore a position in
     * the filtered list and is stored in item.index. Example: with a search showing 3 rows, a
     * match on the second row gives index 1.
     */
    private fun searchUPC(barcode: String) {
        val adjustmentDetails = adjustmentItemAdapter.itemsFiltered
        var itemFound: AdjustmentDetail
        var isFound = false
        var index = 0
        var adjustmentDetail = AdjustmentDetail()

        for (adjustmentDetailObj in adjustmentDetails) {
            itemFound = adjustmentDetailObj
            if (itemFound.upcCode == barcode || itemFound.upcCodeSecondaries.contains(barcode)) {
                isFound = true
                itemFound.index = index
                adjustmentDetail = itemFound
                break
            }
            index++
        }
        // In read-only mode a match only scrolls to the row. Otherwise auto-increment adds one
        // (the 0.0 argument has no effect on "add"), and without auto-increment the keypad opens.
        if (isFound) {
            if (viewModel.isOnlyRead.value != true) {
                if (viewModel.upcAutoIncrement) {
                    viewModel.setNewQuantity(
                        adjustmentDetail,
                        "add",
                        0.0
                    )
                    adjustmentItemAdapter.notifyItemChanged(adjustmentDetail.index)
                } else {
                    showKeypad(adjustmentDetail, adjustmentDetail.index)
                }
            }
            layoutManager.scrollToPositionWithOffset(adjustmentDetail.index, 0)
            if (binding.coordinatorLayoutDetail.visibility == View.VISIBLE) showDetailItem(
                adjustmentDetail,
                adjustmentDetail.index
            )
        }
        // The found or not-found sound plays for every scan, including scans in read-only mode.
        AppMgr.CommAppMgr().PlaySoundS(isFound, requireContext())
    }

    /**
     * Lines whose new quantity differs from the stock on record are listed in a bottom sheet
     * before confirmation; with no differences the flow goes straight to the confirmation dialog.
     */
    private fun validateDifferences() {
        val adjustmentDetails = viewModel.adjustmentDetailWithDifferences()
        if (adjustmentDetails.isNotEmpty()) {
            val dialog = BottomSheetDialog(requireActivity(), R.style.bottomSheetCustom)
            // Inside this branch, binding refers to the sheet's layout and not the fragment's; the
            // fragment's views are reached only through showDetailItem.
            val binding = DifferenceSummaryBinding.inflate(layoutInflater, null, false)
            // Adapter and layout manager are rebuilt each time the sheet opens, over a list of
            // differences taken at this moment.
            adjustmentItemDiffAdapter =
                AdjustmentItemDiffAdapter(requireContext(), adjustmentDetails, viewModel)
            layoutManagerDiff = LinearLayoutManager(requireContext())
            adjustmentItemDiffAdapter.setInfoClickListener { adjustmentDetail: AdjustmentDetail, position: Int ->
                renderReasonDifferences(adjustmentDetail) { _ ->
                    adjustmentItemDiffAdapter.notifyItemChanged(position)
                    // position here is the row in the differences list, so the item's row in the
                    // main list is looked up for showDetailItem.
                    val mainIndex = adjustmentItemAdapter.itemsFiltered.indexOfFirst { it === adjustmentDetail }
                    if (mainIndex >= 0) showDetailItem(adjustmentDetail, mainIndex)
                }
            }
            binding.imgBackSummary.setOnClickListener { _ ->
                dialog.dismiss()
            }
            binding.recyclerViewItems.adapter = adjustmentItemDiffAdapter
            binding.recyclerViewItems.itemAnimator = null
            binding.recyclerViewItems.layoutManager = layoutManagerDiff
            binding.recyclerViewItems.addItemDecoration(
                DividerItemDecoration(
                    binding.recyclerViewItems.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // Approving from the sheet opens the confirmation dialog and then closes the sheet.
            binding.btnStartApprove.setOnClickListener { v ->
                AppMgr.disableView(v)
                showMessageConfirmationApprove()
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            // The sheet opens fully expanded and cannot be dragged down.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.isDraggable = false
            dialog.show()
        } else {
            showMessageConfirmationApprove()
        }
    }

    /**
     * Shows one option per reason status, with the item's current status highlighted. Picking an
     * option stores the status and description through the view model and closes the dialog.
     * Tapping the backdrop closes it without a change. onDismissListener runs for every way the
     * dialog closes.
     */
    private fun renderReasonDifferences(
        item: AdjustmentDetail,
        onDismissListener: DialogInterface.OnDismissListener
    ) {
        val inflater = layoutInflater
        val builder = Dialog(requireContext(), R.style.PauseDialog)
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = ModalOptionsBinding.inflate(inflater, null, false)
        binding.lblTitle.text = getString(R.string.selectReason)
        binding.options.removeAllViews()
        for (dropdown in viewModel.manualInventoryStatusList) {
            val optionBinding = ItemOptionBinding.inflate(inflater, null, false)
            optionBinding.option.text = dropdown.Description
            optionBinding.option.tag = dropdown.ValueID
            if (item.cManualInventoryStatusId == dropdown.ValueID) {
                optionBinding.option.setBackgroundColor(colorBackgroundDashboard)
            } else {
                optionBinding.option.setBackgroundColor(whiteColor)
            }
            optionBinding.option.setOnClickListener {
                viewModel.setDetailManualInventoryStatus(item, dropdown)
                builder.dismiss()
            }
            binding.options.addView(optionBinding.root)
        }
        binding.optionsView.setOnClickListener { _ -> builder.dismiss() }
        builder.setOnDismissListener(onDismissListener)
        builder.setContentView(binding.root)
        builder.show()
    }

    /**
     * Only the Yes button is wired here; it starts the approval post and closes the dialog.
     */
    private fun showMessageConfirmationApprove() {
        val dialog = AppMgr.renderNewDialogPositiveNegative(
            context,
            "",
            getString(R.string.approve),
            resources.getString(R.string.approveDialog),
            "WARNING"
        )
        val btnYes = dialog.findViewById<Button>(R.id.btnYes)
        btnYes.setOnClickListener { _ ->
            processCycleCountInventory(requireContext())
            dialog.dismiss()
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * Sends the approval. The loading indicator is shown first, and every exit path posts false
     * again: a missing header, a build error, or the end of the network callback. The body has the
     * form {token, source, header{...}, detail{AdjustmentDetail:[...]}}. Every line is sent, not
     * only those with differences. Reference and note are taken from the text fields as they are
     * at this moment.
     */
    private fun processCycleCountInventory(context: Context) {
        viewModel.isShowLoading.postValue(true)
        viewModel.adjustmentHeader?.run {
            val json = JSONObject()
            val header = JSONObject()
            val detail = JSONObject()
            val items = JSONArray()
            // A header failure skips the items entirely. A failure on one item lets the loop
            // continue but still blocks the post.
            var error = false
            try {
                header.put("cManualInventoryID", this.manualInventoryId)
                header.put("cEmployeeId", this.employeeId)
                header.put("cWarehouseId", this.warehouseId)
                header.put("cContactId", viewModel.cContactId)
                header.put("userId", viewModel.userId)
                header.put("RefNumber", binding.referenceValue.text.toString())
                header.put("Note", binding.noteValue.text.toString())
                header.put("signature", this.signature)
                header.put("Approved", true)
            } catch (ex: Exception) {
                ex.printStackTrace()
                error = true
            }
            if (!error) {
                for (i in 0..<viewModel.adjustmentDetail.size) {
                    val adjustmentDetail = viewModel.adjustmentDetail[i]
                    val item = JSONObject()
                    try {
                        item.put("cItemId", adjustmentDetail.itemId)
                        item.put("oldQuantity", adjustmentDetail.oldQty)
                        item.put("newQuantity", adjustmentDetail.newQty)
                        item.put("cWarehouseLocationId", adjustmentDetail.cWarehouseLocationId)
                        item.put(
                            "cManualInventoryStatusId",
                            adjustmentDetail.cManualInventoryStatusId
                        )
                        item.put(
                            "cManualInventoryItemXrefId",
                            adjustmentDetail.cManualInventoryItemXrefId
                        )
                        items.put(item)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        error = true
                    }
                }
                // A failure attaching the item array is only logged and does not set error.
                try {
                    detail.put("AdjustmentDetail", items)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (!error) {
                    try {
                        json.put("token", AppMgr.token)
                        json.put("source", "app_wms_put_inventory_cyclecount_sync")
                        json.put("header", header)
                        json.put("detail", detail)
                        // the token is kept out of the log output
                        println("Body: ----- " + JSONObject(json.toString()).apply { remove("token") })
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    AppMgr.CommAppMgr()
                        .ShowAlertMessage(context, "Error getting detail")
                }
            } else {
                AppMgr.CommAppMgr().ShowAlertMessage(context, "Error parsing data")
            }
            println(JSONObject(json.toString()).apply { remove("token") })
            if (!error) {
                // On 200 the header gets status 3 (read-only when reopened), is saved, and the
                // resync starts; any other code shows an error. Exceptions in the success path are
                // only logged, and loading is hidden in every case.
                AppMgr.performSyncDataPost(
                    { wSender: String?, code: Int, resultObj: String?, wSource: String? ->
                        if (code == 200) {
                            try {
                                viewModel.adjustmentHeader?.localProcessStatusId = 3
                                viewModel.saveTransactionHeader()
                                refreshWarehousesItems()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        } else {
                            AppMgr.showMessageError(code, resultObj, context)
                        }
                        viewModel.isShowLoading.postValue(false)
                    },
                    json
                )
            } else {
                viewModel.isShowLoading.postValue(false)
            }
        } ?: viewModel.isShowLoading.postValue(false)
    }

    /**
     * Adds a ResyncFragment for the listed modules in order. commitAllowingStateLoss lets the
     * transaction go through even after the activity's state has been saved. The success dialog
     * appears only when "RESYNC_DATA_RESULT" is set on the parent fragment manager.
     */
    private fun refreshWarehousesItems() {
        val list = ArrayList<String>()
        list.add("Time Server")
        list.add("Warehouse Items")
        list.add("Time Server")
        val resyncFragment = ResyncFragment()
        resyncFragment.setSyncModules(list)
        val transaction = parentFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
        transaction.add(binding.layoutMain.id, resyncFragment, "resync")
        transaction.commitAllowingStateLoss()
        parentFragmentManager.setFragmentResultListener(
            "RESYNC_DATA_RESULT",
            this
        ) { _: String?, _: Bundle? ->
            showMessageSuccess()
        }
    }

    /**
     * Shows a success dialog with the adjustment number; it cannot be cancelled by back or an
     * outside tap, so OK, which calls actionBack, is the way out.
     */
    private fun showMessageSuccess() {
        val adjustmentHeader = viewModel.adjustmentHeader
        if (adjustmentHeader != null) {
            val message = String.format(
                Locale.getDefault(),
                getString(R.string.physicalInventoryDone),
                adjustmentHeader.manualInventoryId
            )
            val dialog = AppMgr.renderNewDialogOk(
                requireContext(),
                "",
                getString(R.string.successOperation),
                message,
                "SUCCESS"
            )
            val btnOk = dialog.findViewById<Button>(R.id.btnOk)
            btnOk.setOnClickListener { _ ->
                dialog.dismiss()
                dialog.cancel()
                actionBack()
            }
            dialog.show()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Only scanner type 2 gets scanner objects and starts with scanning active; other positive
     * values leave scanning off here.
     */
    private fun setConfigurationScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {//SCANNER
                barcode2D = Barcode2D()
                barcodeBroadcast = BarcodeBroadcast()
                viewModel.isScanActive.postValue(true)
            }
        }
    }

    //scanner built-in receiver
    override fun getBarcode(barcode: String) {
        searchUPC(barcode)
    }

    /**
     * Both scanner callbacks share searchUPC, so a scan behaves the same whichever reader delivers
     * it.
     */
    override fun getBarcodeBroadcast(barcode: String) {
        searchUPC(barcode)
    }

    /**
     * Registers this fragment as the callback for both the 2D reader and the broadcast receiver;
     * closeScan undoes both and also stops any scan in progress.
     */
    private fun openScan() {
        barcode2D.open(context, this)
        barcodeBroadcast.registerReceiverZebraScanner(context, this)
    }

    private fun closeScan() {
        barcode2D.stopScan(context)
        barcode2D.close(context)
        barcodeBroadcast.unregisterReceiverZebraScanner(context)
    }

    /**
     * The barcode icon is red while scanning is active and blue otherwise, whichever scanner type
     * is set.
     */
    private fun setScanActive(isScanActive: Boolean) {
        if (isScanActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {//SCANNER
                openScan()
            }
        } else {
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {//SCANNER
                closeScan()
            }
        }
        //toolbar icon color
        val menuItem: MenuItem = binding.toolbar.menu.findItem(R.id.barcode)
        val iconColor = if (isScanActive) redColor else blueColor
        menuItem.icon?.setTintList(ColorStateList.valueOf(iconColor))
    }

    /**
     * The scanner is released when the fragment itself is destroyed, matching its creation in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (AppMgr.CommAppMgr().CurrentScanner == 2) {
            closeScan()
        }
    }

    /**
     * Back-press choices for an editable adjustment: approve runs the differences check, delete
     * asks for confirmation, save for later stores the header and leaves, and dismiss just closes
     * the dialog. Here binding is the dialog's own layout.
     */
    private fun backDialog() {
        val dialog = Dialog(requireContext(), R.style.CustomDialog)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = BackDialogBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(binding.root)
        binding.backDialog.setOnClickListener { _ ->
            dialog.dismiss()
            dialog.cancel()
        }
        binding.approve.text = getString(R.string.approve)
        binding.approve.setOnClickListener { _ ->
            dialog.dismiss()
            dialog.cancel()
            validateDifferences()
        }
        binding.delete.setOnClickListener { _ ->
            dialog.dismiss()
            dialog.cancel()
            showDialogConfirmForOption()
        }
        binding.saveForLater.setOnClickListener { _ ->
            viewModel.adjustmentHeader?.localProcessStatusId = 1
            viewModel.saveTransactionHeader()
            dialog.dismiss()
            dialog.cancel()
            actionBack()
        }
        binding.dismiss.setOnClickListener { _ ->
            dialog.dismiss()
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * On Yes, the lines and the header are removed from local storage and the screen is left.
     */
    private fun showDialogConfirmForOption() {
        val dialog = AppMgr.renderNewDialogPositiveNegative(
            requireContext(),
            "",
            getString(R.string.confirm),
            resources.getString(R.string.deleteDialog),
            "WARNING"
        )
        val btnYes = dialog.findViewById<Button>(R.id.btnYes)
        btnYes.setOnClickListener { _ ->
            viewModel.deleteTransaction()
            actionBack()
            dialog.cancel()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Finishes the activity when there is no earlier destination or when the earlier one is also
     * adjustmentFragment; otherwise it pops back one step. Example: opened as the start
     * destination, it finishes the activity.
     */
    private fun actionBack() {
        val navController = findNavController()
        val previousEntry = navController.previousBackStackEntry
        if (previousEntry == null) {
            requireActivity().finish()
        } else {
            val previousDestination = previousEntry.destination
            if (previousDestination.id == R.id.adjustmentFragment) {
                requireActivity().finish()
            } else {
                navController.popBackStack()
            }
        }
    }

    /**
     * Back first closes an open detail panel. After that, a read-only adjustment leaves directly
     * and an editable one shows backDialog.
     */
    private fun setupBack() {
        val callback = requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            if (binding.coordinatorLayoutDetail.visibility == View.VISIBLE) {
                binding.coordinatorLayoutDetail.visibility = View.GONE
            } else {
                if (viewModel.isOnlyRead.value == true) {
                    actionBack()
                } else {
                    backDialog()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

}
