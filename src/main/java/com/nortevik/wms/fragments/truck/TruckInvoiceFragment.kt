/*
 * Shows one truck invoice while the truck is loaded. The info tab holds the header fields, a note
 * and photos. The items tab lets the user set each line's loaded quantity (newQty) against its
 * expected quantity with buttons, a keypad or a barcode scan. Items come from the shared
 * TruckViewModel and are edited in place through the adapter's list. Finishing or holding posts a
 * JSON request built from the header and item lines, then uploads pending photos one at a time
 * before popping the back stack. Three local LiveData values (tab, detail visibility, scan on/off)
 * drive view changes through observers registered once the binding exists.
 */
package com.nortevik.wms.fragments.truck

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.adapter.loadtruck.OptionAdapter
import com.nortevik.wms.adapter.loadtruck.TruckInvoiceItemsAdapter
import com.nortevik.wms.databinding.FragmentTruckInvoiceBinding
import com.nortevik.wms.databinding.RandomOptionsBinding
import com.nortevik.wms.fragments.utils.KeypadFragment
import com.nortevik.wms.fragments.utils.TakePhotoFragment
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.pickTicket.Struct_FileTemp
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult
import com.nortevik.wms.utils.ImageConvert
import com.nortevik.wms.utils.SlideAnimationUtils
import com.nortevik.wms.viewmodels.TruckViewModel
import java.io.File
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

//******************Scanner methods ********************//
//*************************************************//
private lateinit var barcode2D: Barcode2D
/**
 * Both scanner objects live at file level, so they are shared by every instance of this fragment.
 * They are only assigned in setConfigurationScanner when CurrentScanner is 2, and openScan and
 * closeScan are only reached under that same check.
 */
private lateinit var barcodeBroadcast: BarcodeBroadcast
//*************************************************//

class TruckInvoiceFragment : Fragment(), IBarcodeResult, BarcodeResult {
    private var _binding: FragmentTruckInvoiceBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout into _binding.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so invoiceCurrent and the items list are the same objects other
     * fragments of that activity see.
     */
    private val viewModel: TruckViewModel by activityViewModels()
    /**
     * Read from the arguments in onCreate. Both stay 0 when no arguments are set.
     */
    private var invoiceId: Int = 0
    private var truckId: Int = 0

    /**
     * Kept as fields so the keypad can be reused and the back callback can check whether either
     * child is showing.
     */
    private var keypadFragment: KeypadFragment? = null
    private var takePhotoFragment: TakePhotoFragment? = null

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var itemAdapter: TruckInvoiceItemsAdapter
    private lateinit var invoiceCurrent: Struct_Order
    /**
     * The item shown in the detail overlay, set by showDetailItem. The detail's plus, minus,
     * keypad and paging buttons all read it, so it must be set before that overlay is used.
     */
    private lateinit var itemCurrent: Struct_Item

    //Globals
    private var upcAutoIncrement: Boolean = false
    /**
     * True when the invoice status is 5. Quantity listeners are then never attached and note
     * fields are disabled.
     */
    private var isOnlyRead: Boolean = false
    /**
     * Progress counters and queue for the photo upload loop in sendImages. They are reset after
     * each successful invoice post.
     */
    private var totalImages: Int=0
    private var currentCountImg: Int=0
    private var imagesPendingForSync: ArrayList<Struct_FileTemp> = arrayListOf()

    private var colorGreen: Int = 0
    private var colorWhite: Int = 0
    private var colorBlue: Int = 0
    private var colorRed: Int = 0
    /**
     * When false, the items observer prefills every zero newQty with the expected quantity.
     */
    private var isSetAllQtyUnloaded: Boolean = false


    /**
     * These are changed with postValue, so observers run on a later main-thread pass. A read of
     * .value right after posting can still return the old value.
     */
    private val tabSelect = MutableLiveData<Int>()
    private val isVisibleDetailItem = MutableLiveData<Boolean>()
    private val isScanActive = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            invoiceId = it.getInt("INVOICE_ID")
            truckId = it.getInt("TRUCK_ID")
            // Defaults to the info tab (0) when TAB_SELECT is absent. The value posted here
            // reaches the observer added later in onCreateView, because LiveData delivers its
            // latest value to new observers.
            tabSelect.postValue(it.getInt("TAB_SELECT",0))
            // Scanning starts switched on only when arguments exist. Otherwise isScanActive stays
            // null and the barcode button does nothing.
            isScanActive.postValue(true)
        }
        setConfigurationsAndPermissions()
        setupBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruckInvoiceBinding.inflate(inflater,container, false)

        // Resolved once here and reused by the tab styling and the scan button tint.
        colorGreen = ResourcesCompat.getColor(resources, R.color.mainGreenDarkNortevik, null)
        colorWhite = ResourcesCompat.getColor(resources, R.color.white, null)
        colorBlue = ResourcesCompat.getColor(resources, R.color.mainBlueNortevik, null)
        colorRed = ResourcesCompat.getColor(resources, R.color.mainRedNortevik, null)
        // Holds the view model's own object, so later edits to note, status and photos change that
        // shared invoice.
        invoiceCurrent = viewModel.invoiceCurrent
        //Load the photos stored for this invoice
        invoiceCurrent.photos = AppMgr.MainDBHelper.getFilesReferenceForTrxId(invoiceId, 2, true)
        //Finished invoices are read only
        isOnlyRead = invoiceCurrent.cProcessStatusId == 5
        linearLayoutManager = LinearLayoutManager(requireContext())


        // Starts empty and is filled by the viewModel.items observer.
        itemAdapter = TruckInvoiceItemsAdapter(requireContext(), arrayListOf()).apply {
            setCheckClickListener(){ item, position -> setCheckItem(item, position) }
            setInfoClickListener(){ item, position -> showDetailItem(item, position) }

            // In read-only mode only the check and info listeners are set, so rows cannot change
            // quantities.
            if (!isOnlyRead) {
                setBtnMinusClickListener { item, position -> setQuantity(item, position, 0.0, "less") }
                setBtnPlusClickListener { item, position -> setQuantity(item, position, 0.0, "add") }
                setKeypadClickListener { item, position -> showKeypad(item, position) }
            }
        }
        binding.run {
            //Product details
            previoItem.setOnClickListener { AppMgr.disableView(previoItem)
                // actionPaginate ignores negative positions, so pressing previous on the first
                // item does nothing.
                actionPaginate(itemCurrent.index - 1)
            }

            nextItem.setOnClickListener { AppMgr.disableView(nextItem)
                // Stepping one past the last item closes the detail overlay instead of paging.
                actionPaginate(itemCurrent.index + 1)
            }

            recyclerViewItems.apply {
                layoutManager = linearLayoutManager
                adapter = itemAdapter
                // No item animator, so the frequent notifyItemChanged calls redraw rows without
                // change animations.
                itemAnimator = null
            }

            // Toggles the posted value. It has no effect while the value is still null.
            btnBarcode.setOnClickListener { isScanActive.value?.let { isScanActive.postValue(!it) } }
            // Goes through the dispatcher so the callback from setupBack decides what back means
            // here.
            backInvoiceTruck.setOnClickListener {  requireActivity().onBackPressedDispatcher.onBackPressed() }

            btnInfo.setOnClickListener { changeTab(0) }
            btnItems.setOnClickListener { changeTab(1) }

            //Info tab
            btnAddPhoto.setOnClickListener { AppMgr.disableView(btnAddPhoto)
                showTakePhoto(invoiceCurrent)
            }

            if (isOnlyRead){
                edtNote.isEnabled=false
                edtitemNote.isEnabled=false
                layoutOptionsBottom.isVisible=false
            }else {
                //QUANTITY CHANGES
                qtyPicked.setOnClickListener { showKeypad(itemCurrent, itemCurrent.index) }
                addBtn.setOnClickListener { setQuantity(itemCurrent, itemCurrent.index, 0.0, "add") }
                lessBtn.setOnClickListener { setQuantity(itemCurrent, itemCurrent.index, 0.0, "less") }
                btnFinished.setOnClickListener { AppMgr.disableView(btnFinished)
                    saveChanges(5) //FINISHED
                }
                btnHold.setOnClickListener { AppMgr.disableView(btnHold)
                    saveChanges(4) //HOLD
                }

                //Note changes
                edtNote.afterTextChanged{ invoiceCurrent.note = it }
                edtitemNote.afterTextChanged{ itemCurrent.itemNote = it }
            }
        }
        // Scanner setup must come before subscribeToObservers. The isScanActive observer can call
        // openScan, which needs the scanner objects to exist.
        renderInfoInvoice(invoiceCurrent)
        setConfigurationScanner()
        subscribeToObservers()
        viewModel.requestAllItems(requireContext(), truckId, invoiceId)

        return binding.root
    }

    private fun setConfigurationsAndPermissions() {
        // Only the exact text "true" enables a setting. A missing config row leaves it false.
        AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement")?.let {
            upcAutoIncrement = it.value == "true"
        }
        AppMgr.MainDBHelper.getSpecificConfig("SetAllQtyUnloaded")?.let {
            isSetAllQtyUnloaded = it.value == "true"
        }
    }

    /**
     * Besides the text callback, this replaces any touch listener on the field. It stops the
     * parent from stealing vertical drags while a finger is down, so a multi-line note can scroll
     * inside the outer scroll view.
     */
    fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        this.setOnTouchListener { view, motionEvent ->
            // Let the ScrollView know we're dealing with this touch event
            view.parent.requestDisallowInterceptTouchEvent(true)

            // Looks like we're done dealing with scroll events, tell the ScrollView she can have this event again too
            if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) view.parent.requestDisallowInterceptTouchEvent(
                false
            )
            // Returning false lets the EditText still handle the touch normally (focus, cursor).
            false
        }
    }

    /**
     * Checking an item copies quantity into a zero newQty when the invoice is editable. For
     * example, quantity 12 and newQty 0 becomes 12. Unchecking leaves newQty unchanged.
     */
    private fun setCheckItem(item: Struct_Item, position: Int) {
        item.checkItem = !item.checkItem
        if (!isOnlyRead && item.checkItem && item.newQty==0.0)
            item.newQty = item.quantity
        itemAdapter.notifyItemChanged(position)
    }

    /**
     * Valid positions run from 0 to size-1. The index is written into the item because the paging
     * buttons compute their next step from itemCurrent.index. Exactly size closes the overlay, and
     * anything else is ignored.
     */
    private fun actionPaginate(position: Int) {
        if (position>=0 && position<=itemAdapter.items.size-1) {
            val item = itemAdapter.items[position]
            item.index = position
            showDetailItem(item, item.index)
        } else if (position==itemAdapter.items.size)
            isVisibleDetailItem.postValue(false)
    }

    /**
     * newQuantity is only used by the "keyboard" case. For "add" with quantity 10, newQty 9
     * becomes 10, but at 10 a warning is shown and the value stays. "less" only subtracts when the
     * result stays at 0 or above, so 0.5 cannot go lower this way. The keyboard case only checks
     * the upper bound.
     */
    private fun setQuantity(item: Struct_Item, position: Int, newQuantity: Double, operationType: String){
        when (operationType) {
            "add" -> {
                if (item.newQty + 1 <= item.quantity)
                    item.newQty  += 1
                else
                    AppMgr.renderNewDialogOk(requireContext(), getString(R.string.WMS), getString(R.string.wmsGreaterLoaded),"","WARNING").show()
            }
            "less" -> item.newQty.takeIf { it - 1 >= 0 }?.let { item.newQty  -= 1 }
            "keyboard" -> {
                if (newQuantity<=item.quantity)
                    item.newQty = newQuantity
                else
                    AppMgr.renderNewDialogOk(requireContext(), getString(R.string.WMS), getString(R.string.wmsGreaterLoaded),"","WARNING").show()
            }
        }
        itemAdapter.notifyItemChanged(position)
        // Redraws the open detail overlay so its counter and button colours follow the new value.
        if (isVisibleDetailItem.value==true)
            showDetailItem(item,position)
    }

    private fun renderInfoInvoice(invoice: Struct_Order) {
        with(binding) {
            titleText.setCompoundDrawablesWithIntrinsicBounds(
                AppMgr.getDrawableProcessStatus(invoice.cProcessStatusId, resources),
                null, null, null
            )
            // The same title text is rebuilt in onChangeVisibilityDetail when the overlay closes,
            // so the two must match.
            titleText.text = "%s %s".format(getString(R.string.invoiceNoStr), invoice.invoiceNo)
            tvCompany.text = invoice.accountName
            tvAddress.text = invoice.shipToAddress
            tvOrder.text = invoice.cOrderId.toString()
            tvLines.text = invoice.totalItems.toString()
            tvTotalItems.text = AppMgr.decimalFormat.format(invoice.totalQty)
            tvTotalWeight.text = invoice.totalWeight
            tvTruckName.text = invoice.truck
            tvShipDate.text = invoice.dueDate
            tvStopNumber.text = "%s %s".format(getString(R.string.stLabel), invoice.stopNo)
            edtNote.setText(invoice.note)
            btnAddPhoto.text = getString(R.string.addPhotoAndValue).format(invoice.photos.size,2)
        }
    }

    /**
     * Posts only when the tab actually changes, so the slide animation is not replayed.
     */
    private fun changeTab(tab: Int) {
        if (tabSelect.value == null || tab != tabSelect.value)
            tabSelect.postValue(tab)
    }

    private fun showDetailItem(item: Struct_Item, position: Int){
        itemCurrent = item
        val statusColor: Int
        var isImgFileExists: Boolean
        isImgFileExists=false

        // Green when fully loaded, red when partly loaded, grey when nothing is loaded. For
        // quantity 8, newQty 8 gives green, 3 gives red and 0 gives grey.
        statusColor=if (item.newQty>0)
            if (item.newQty == item.quantity) R.color.mainGreenDarkNortevik else R.color.mainRedNortevik
        else R.color.mainLightGreyNortevik

        binding.run {
            tvItemCode.text=item.itemCode
            tvItemName.text=item.itemName
            tvStorage.text=item.itemStorage
            tvUpcCode.text=item.upcCode
            tvUM.text=item.unitTypeCode

            qtyPicked.text = AppMgr.decimalFormat.format(item.newQty)
            tvQty.text = AppMgr.decimalFormat.format(item.quantity)

            edtitemNote.setText(item.itemNote)
            lessBtn.setBackgroundTintList(ResourcesCompat.getColorStateList(resources, statusColor, null))
            addBtn.setBackgroundTintList(ResourcesCompat.getColorStateList(resources, statusColor, null))

            // These only tint the buttons. The buttons stay clickable and actionPaginate enforces
            // the bounds.
            if (position>=itemAdapter.items.size-1) nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(resources, R.color.mainLightGreyNortevik, null))
            else  nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(resources, R.color.mainBlueNortevik, null))

            if (position==0) previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(resources, R.color.mainLightGreyNortevik, null))
            else  previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(resources, R.color.mainBlueNortevik, null))

            // The item picture is looked up by name in the catalog folder. With no name or no
            // file, the no-picture drawable is shown.
            if (!item.imageName.isNullOrEmpty() ) {
                val file = File(AppMgr.catalogPath, item.imageName)
                if (file.exists()) {
                    isImgFileExists=true
                    Glide.with(this@TruckInvoiceFragment).load(Uri.fromFile(file))
                        .placeholder(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.no_pic_available, null
                            )
                        ).into(imageItem)
                }
            }

            if (!isImgFileExists) imageItem.setImageResource(R.drawable.no_pic_available)
        }

        // Skips posting when the overlay is already open. This avoids replaying its slide-in on
        // every refresh.
        if (isVisibleDetailItem.value != true) isVisibleDetailItem.postValue(true)
    }

    //SAVE
    private fun saveChanges(processStatus:Int){
        // Any line whose loaded quantity differs from the expected one needs a reason. For
        // example, 7 of 10 loaded sends the user to the reason dialog first.
        val differenceItems = ArrayList(itemAdapter.items.filter { it.newQty != it.quantity })
        if (differenceItems.isNotEmpty()) showDifference(differenceItems, processStatus)
        else confirmChanges(processStatus)
    }

    private fun confirmChanges(processStatus:Int){
        // Status 4 asks the hold question, and any other status asks the finish question.
        val messageTitle = if (processStatus == 4) R.string.confirmLoadTruckOnHold else R.string.confirmLoadTruckFinished
        val dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(),"",getString(messageTitle),"","WARNING")
        val btnYes = dialog.findViewById<Button>(R.id.btnYes)
        btnYes.setOnClickListener {
            // The items come from the view model's LiveData, or an empty list if it has none yet.
            syncInvoice(
                requireContext(),invoiceCurrent,viewModel.items.value ?: arrayListOf()
                ,processStatus
            )
            dialog.dismiss()
            dialog.cancel()
        }
        dialog.show()
    }
    /**
     * Writes the new status and the current note text into the invoice object before building the
     * request.
     */
    private fun syncInvoice(context: Context, invoice: Struct_Order, items: ArrayList<Struct_Item>, processStatusId:Int) {
        invoice.cProcessStatusId = processStatusId
        invoice.note = binding.edtNote.text.toString()
        var processStatus = if (processStatusId == 4) "HOLD" else "FINISHED"
        val source = "app_wms_put_load_truck"

        // The request has token and source at the top, a header object for the invoice and a
        // detail object whose InvoiceXref array holds the item lines.
        var rootObject = JSONObject()
        try {
            rootObject.put("token", AppMgr.token)
            rootObject.put("source", source)

            //****HEADER ********//
            val rootHeader = JSONObject()
            rootHeader.put("typeId", 2)
            rootHeader.put("cInvoiceId", invoice.invoiceId)
            rootHeader.put("cOrderId", invoice.cOrderId)
            rootHeader.put("cDeliveryTruckId", invoice.cTruckId)
            rootHeader.put("InvoiceStatusId", processStatusId)
            rootHeader.put("InvoiceStatus", processStatus)
            rootHeader.put("Note", invoice.note)
            rootObject.put("header", rootHeader)

            //*********DETAIL **********//
            val rootDetail = JSONObject()
            val jArray = JSONArray()
            for (itemInv in items) {
                val jGroup = JSONObject()
                jGroup.put("cInvoiceItemXrefId", itemInv.cInvoiceItemXrefId)
                jGroup.put("cInvoiceId", invoice.invoiceId)
                jGroup.put("cItemStatusId", itemInv.cItemStatusId)
                jGroup.put("ItemStatus", itemInv.cItemStatus)
                jGroup.put("quantity", itemInv.quantity)
                jGroup.put("NewQty", itemInv.newQty)
                jGroup.put("note", itemInv.itemNote)
                jArray.put(jGroup)
                // When finishing, a short line with reasonDiffId above 1 adds a second entry that
                // carries the reason status and the missing amount. For example, quantity 10 and
                // newQty 7 adds an entry with NewQty 3.
                if (processStatusId== 5 && (itemInv.newQty<itemInv.quantity && itemInv.reasonDiffId>1)) {
                    val jGroupReason = JSONObject()
                    jGroupReason.put("cInvoiceItemXrefId", itemInv.cInvoiceItemXrefId)
                    jGroupReason.put("cInvoiceId", invoice.invoiceId)

                    jGroupReason.put("cItemStatusId",  itemInv.reasonDiffId)
                    jGroupReason.put("ItemStatus", itemInv.reasonDiff)
                    jGroupReason.put("quantity", itemInv.quantity)
                    jGroupReason.put("NewQty", itemInv.quantity-itemInv.newQty)
                    jGroupReason.put("note", itemInv.itemNote)

                    jArray.put(jGroupReason)
                }
            }
            rootDetail.put("InvoiceXref", jArray)
            rootObject.put("detail", rootDetail)

        } catch (e: Exception) { e.printStackTrace() }

        // Logs a copy without the session token.
        println("JSON-SYNC MOVE STOP:${withoutToken(rootObject)}")
        // The progress bar stays up through the image uploads and is dismissed in sendImages once
        // the queue is empty.
        AppMgr.showProgressBar(requireActivity(), null)
        AppMgr.performSyncDataPost({ result, code, message, errorBody ->
            if (code == 200) {
                println(result)
                //SEND IMAGES
                imagesPendingForSync = ArrayList(invoiceCurrent.photos.filter { it.syncFlag == -1 })
                currentCountImg = 0
                totalImages = imagesPendingForSync.size
                sendImages()
            } else {
                AppMgr.showMessageError(code, message, context)
            }
        }, rootObject)
    }

    /**
     * Lists the differing items in a dialog with OptionAdapter and the delivery item statuses as
     * choices. Confirm only closes the dialog and proceeds once no differing line is left without
     * a reasonDiff; otherwise the tap does nothing.
     */
    private fun showDifference(items: ArrayList<Struct_Item>, processStatus: Int) {
        val diffDialog = Dialog(requireContext(), R.style.PauseDialog)
        diffDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // This local binding shadows the fragment's binding inside this method.
        val binding = RandomOptionsBinding.inflate(layoutInflater, null, false).apply {
            lblTitle.text = getString(R.string.differenceReason)
            iconTitle.isVisible = true
            iconTitle.setImageResource(R.drawable.icon_reason_diff_top)
            layoutBottom.isVisible = true

            modalLayout.setOnClickListener { diffDialog.cancel();diffDialog.dismiss() }
            btnCancel.setOnClickListener { diffDialog.cancel();diffDialog.dismiss() }
            btnYes.setOnClickListener {
                // Checks the whole adapter list, not only the items passed in.
                val isMissingReason = itemAdapter.items.filter { it.newQty != it.quantity && it.reasonDiff == null }
                if (isMissingReason.isEmpty()){
                    diffDialog.cancel()
                    diffDialog.dismiss()
                    confirmChanges(processStatus)
                }
            }
            containerOptions.addView(RecyclerView(requireContext()).apply {
                adapter = OptionAdapter(requireContext(), items, AppMgr.MainDBHelper.getDeliveryItemStatus())
                layoutManager = LinearLayoutManager(requireContext())
            })
        }
        diffDialog.setContentView(binding.root)
        diffDialog.show()
    }

    /**
     * Called from network callbacks, so it checks isAdded before using the nav controller.
     */
    private fun finishTransaction(){
        if (isAdded) findNavController().popBackStack()
    }

    //OTHER METHODS
    private fun subscribeToObservers() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        tabSelect.observe(viewLifecycleOwner) { onChangeTab(it) }
        isVisibleDetailItem.observe(viewLifecycleOwner) { onChangeVisibilityDetail(it) }
        isScanActive.observe(viewLifecycleOwner) { setScanActive(it) }

        // Runs on every emission. For editable invoices without SetAllQtyUnloaded, each zero
        // newQty is filled with quantity: 0 of 6 becomes 6, and 2 of 6 stays 2.
        viewModel.items.observe(viewLifecycleOwner){ items ->
            if (!isSetAllQtyUnloaded  && invoiceCurrent.cProcessStatusId!= 5 )
                items.forEach { it.newQty = if (it.newQty==0.0) it.quantity else it.newQty }

            itemAdapter.setData(items)
        }
    }

    /**
     * Opening the overlay hides the list and the scan button and shows the item code as a centred
     * title. Closing restores the invoice title and its status icon.
     */
    private fun onChangeVisibilityDetail(isVisibleDetailItem: Boolean) {
        if (isVisibleDetailItem) {
            SlideAnimationUtils.slideFromBottom(activity, binding.layoutInfoFullScreen)
            binding.run {
                mainLayout.isVisible = false
                layoutInfoFullScreen.isVisible = true
                btnBarcode.isInvisible = true
                titleTop.gravity = Gravity.CENTER
                titleText.apply {
                    text = itemCurrent.itemCode
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

        } else {
            SlideAnimationUtils.slideOutBottom(activity, binding.layoutInfoFullScreen)
            binding.run {
                mainLayout.isVisible = true
                layoutInfoFullScreen.isVisible = false
                btnBarcode.isVisible = true
                titleTop.gravity = Gravity.START
                titleText.apply {
                    text ="%s %s".format(getString(R.string.invoiceNoStr), invoiceCurrent.invoiceNo)
                    setCompoundDrawablesWithIntrinsicBounds(
                        AppMgr.getDrawableProcessStatus(invoiceCurrent.cProcessStatusId, resources),
                        null, null, null
                    )
                }
            }
        }
    }

    private fun onChangeTab(tab: Int) {
        when (tab) {
            0 -> {
                // The info tab only slides in when coming from the items layout. The items tab
                // always slides in.
                if (binding.layoutMain.isVisible)
                    SlideAnimationUtils.slideInFromLeft(activity,binding.invoiceInfoLayout)

                binding.invoiceInfoLayout.isVisible = true
                binding.layoutMain.isVisible = false
                binding.btnInfo.apply {
                    backgroundTintList = ColorStateList.valueOf(colorGreen)
                    iconTint = ColorStateList.valueOf(colorWhite)
                    setTextColor(colorWhite)
                }
                binding.btnItems.apply {
                    backgroundTintList = ColorStateList.valueOf(colorWhite)
                    iconTint =  ColorStateList.valueOf(colorBlue)
                    setTextColor(colorBlue)
                }
                binding. run {
                    titleTop.gravity = Gravity.CENTER
                    btnBarcode.isInvisible=true
                }
            }
            1 -> {
                SlideAnimationUtils.slideInFromRight(activity,binding.layoutMain)
                binding.layoutMain.isVisible = true
                binding.invoiceInfoLayout.isVisible=false
                binding.btnInfo.apply {
                    backgroundTintList = ColorStateList.valueOf(colorWhite)
                    iconTint = ColorStateList.valueOf(colorBlue)
                    setTextColor(colorBlue)
                }
                binding.btnItems.apply {
                    backgroundTintList = ColorStateList.valueOf(colorGreen)
                    iconTint = ColorStateList.valueOf(colorWhite)
                    setTextColor(colorWhite)
                }
                binding. run {
                    titleTop.gravity = Gravity.START
                    btnBarcode.isVisible=true
                }
            }
        }
    }

    /**
     * A new photo fragment is added on each call, seeded with the invoice's current photos. Its
     * result replaces invoice.photos with the fragment's fileTemps and refreshes the photo count
     * on the button.
     */
    private fun showTakePhoto(invoice: Struct_Order) {
        val fm: FragmentManager = childFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        takePhotoFragment = TakePhotoFragment()

        takePhotoFragment?.setData(invoice.photos, 2, invoiceId, 2,0,requireActivity().filesDir?.path,2, !isOnlyRead)

        ft.add(binding.fragmentContainer.id, takePhotoFragment!!, "TAKE_PHOTO")
        ft.setReorderingAllowed(true)
        ft.setTransition(TRANSIT_FRAGMENT_OPEN)
        ft.commit()

        // Registered after the commit, with this fragment as lifecycle owner, so results arrive
        // only while it is started.
        fm.setFragmentResultListener("take_photo", this, { _, _ ->
            invoice.photos = arrayListOf()
            invoice.photos.addAll(takePhotoFragment!!.fileTemps)
            binding.btnAddPhoto.text =getString(R.string.addPhotoAndValue) .format(invoice.photos.size, 2)
        })
    }

    /**
     * The keypad instance is reused. If it is already added it is reset and shown; otherwise it is
     * added. Its result gives "quantity", which falls back to the current newQty and goes through
     * the keyboard check in setQuantity.
     */
    private fun showKeypad(item: Struct_Item, position: Int) {
        val fm: FragmentManager = childFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        if (keypadFragment==null)
            keypadFragment = KeypadFragment()

        keypadFragment?.let {
            it.setData(item.newQty, item.quantity, item.packSize, item.itemCode, item.itemName, 1 )
            it.setParameters(false, true, false, null)

            if (it.isAdded) {
                it.setupKeypad()
                ft.show(it)
            }else
                ft.add(binding.fragmentContainer.id, it, "KEYPAD")
        }
        ft.setReorderingAllowed(true)
        ft.setTransition(TRANSIT_FRAGMENT_OPEN)
        ft.commit()

        // Setting a listener for the same key replaces the earlier one, so the result applies to
        // the item of the latest call.
        fm.setFragmentResultListener("KEYPAD", this, { _, bundle ->
            val newQty = bundle.getDouble("quantity", item.newQty)
            setQuantity(item, position, newQty,"keyboard")
        })
    }

    private fun setupBack(){
        // Back is ignored while the photo or keypad child is visible. Otherwise it closes the
        // detail overlay first, then returns from the items tab to the info tab, and only then
        // leaves the screen.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (takePhotoFragment?.isVisible != true && keypadFragment?.isVisible != true)
                when {
                    isVisibleDetailItem.value ==true -> isVisibleDetailItem.postValue(false)
                    tabSelect.value == 1 -> {
                        changeTab(0)
                    }
                    else -> finishTransaction()
                }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Scanner hardware is only opened or closed for CurrentScanner 2. The button tint shows the
     * state in either case: red when active, blue when inactive.
     */
    private fun setScanActive(active: Boolean) {
            if (active) {
                if (AppMgr.CommAppMgr().CurrentScanner == 2){
                    openScan()
                }
            } else {
                if (AppMgr.CommAppMgr().CurrentScanner ==2)
                    closeScan()
            }

            // Cambiar el tint del botón dependiendo si está activo o no
            val tintColor =if (active) colorRed else colorBlue
            binding.btnBarcode.iconTint = ColorStateList.valueOf(tintColor)
        }

        private fun setConfigurationScanner() {
            // Any positive CurrentScanner shows the scan button, but only 2 creates the scanner
            // objects.
            if (AppMgr.CommAppMgr().CurrentScanner > 0) {
                binding.btnBarcode.isVisible = true
                if (AppMgr.CommAppMgr().CurrentScanner == 2) {
                    barcode2D = Barcode2D()
                    barcodeBroadcast = BarcodeBroadcast()
                }
            } else binding.btnBarcode.isVisible = false
        }

    /**
     * A null barcode becomes the text "null" and is searched like any other code.
     */
    override  fun getBarcode(barcode: String?) = searchUPC(barcode.toString())

    override  fun getBarcodeBroadcast(barcode: String?) = searchUPC(barcode.toString())

        /**
         * A linear search picks the first item whose upcCode equals the scan and stores its index
         * in the item. Read-only invoices toggle the check, and editable ones add one or open the
         * keypad. The list then scrolls the match to the top, and a success or failure sound plays
         * either way.
         */
        private fun searchUPC (barcode: String){
            val itemData = itemAdapter.items
            var isSuccess =false
            // This placeholder is only used when no item matches, and it is then ignored.
            var item = Struct_Item()
            for ((index, itemObject) in itemData.withIndex()) {
                if (itemObject.upcCode== barcode){
                item = itemObject
                item.index=index
                isSuccess=true
                    break
                }
            }

            if (isSuccess){
                if (isOnlyRead)
                    setCheckItem(item,item.index)
                else {
                    if (upcAutoIncrement)  setQuantity(item, item.index, 0.0, "add")
                    else showKeypad(item,item.index)
                }
                linearLayoutManager.scrollToPositionWithOffset(item.index, 0)
            }
            AppMgr.CommAppMgr().PlaySoundS(isSuccess,requireContext())
        }

    /**
     * Both readers are registered with this fragment as the result target, so either route ends in
     * searchUPC.
     */
    private fun openScan(){
        barcode2D.open(context, this)
        barcodeBroadcast.registerReceiverZebraScanner(context,this)
    }

    private fun closeScan(){
        barcode2D.stopScan(context)
        barcode2D.close(context)
        barcodeBroadcast.unregisterReceiverZebraScanner(context)
    }

    /**
     * Releases the scanner with the same type check used when it was opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (AppMgr.CommAppMgr().CurrentScanner ==2)
            closeScan()
    }

    /**
     * Each call uploads the head of the queue. When the upload and the file record both finish, or
     * when the upload fails, the head is removed and the method calls itself again. An empty queue
     * dismisses progress and leaves the screen. With 3 queued images the progress text reads 1, 2
     * and 3 of 3, and the fourth call ends the loop.
     */
    private fun sendImages(){
        currentCountImg++
        if (imagesPendingForSync.size > 0) {
            val  fileName = imagesPendingForSync[0].cFileName
            val rootObject = JSONObject()
            val rootInfo = JSONObject()
            try {
                rootInfo.put("dbName", String.format(Locale.getDefault(), "SQRL_%s",viewModel.tenantId))
                // The server file name joins a fixed folder, the invoice id and the local file
                // name.
                rootInfo.put("filename",String.format(Locale.getDefault(), "AppInventory\\LoadTruck\\%d\\%s", invoiceId, fileName))

                val f = File(requireActivity().filesDir?.path, fileName)
                // A missing local file still sends a request, with a text marker in place of the
                // image data.
                if (f.exists()) {
                    val options = BitmapFactory.Options()
                    val bitmap = BitmapFactory.decodeFile(f.absolutePath, options)

                    // Resized only when both sides are over the limits. A 1200×1800 image is sent
                    // at its own size because its height is under 2048.
                    val newBitmap = if (bitmap.width > 1024 && bitmap.height > 2048)
                        ImageConvert.resizeKeepAspect(bitmap, 1024, 2048)
                    else bitmap

                    // Every image is rotated by the app-wide rotationDegrees before encoding.
                    val newApproxResizeKeepAspectBitmap = ImageConvert.rotateBitmap(newBitmap, AppMgr.rotationDegrees)
                    rootInfo.put("image", ImageConvert.getStringImage(newApproxResizeKeepAspectBitmap))
                } else rootInfo.put("image", "File not found")
            } catch (e: Exception) { e.printStackTrace() }

            try {
                rootObject.put("token", AppMgr.token)
                rootObject.put("source", "app_wms_receive_image_sync")
                rootObject.put("header", rootInfo)
            } catch (e: Exception) { e.printStackTrace() }

            AppMgr.updateTextProgressBar(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages))

            println(withoutToken(rootObject))
            // A successful upload is followed by a request that records the file, and only when
            // that succeeds is the local reference updated. Failures still advance the queue, so
            // one bad image does not stop the others.
            AppMgr.syncImages({ result1, code1, message1, errorBody1 ->
                if (code1 == 200) {
                    val objExtraDataSave = dataForUpdateFile(invoiceId, fileName)
                    AppMgr.performCommonPostWithCallbackRequest({ result, code, message, errorBody ->
                        if (code != 200) {
                            println("FAILED UPDATE DATA FOR IMAGE SAVED   ${withoutToken(objExtraDataSave)}")
                        } else {
                            println("JSON SENT SUCCESSFULLY  ${withoutToken(objExtraDataSave)}")
                            AppMgr.MainDBHelper.updateFileReference(invoiceId, 2, fileName, 0)
                        }
                        imagesPendingForSync.removeAt(0)
                        sendImages()
                    }, objExtraDataSave)
                } else {
                    AppMgr.updateTextProgressBar(String.format(Locale.getDefault(), "Error sending image CODE: %d", code1))
                    imagesPendingForSync.removeAt(0)
                    sendImages()
                }
            }, rootObject)

        } else {
            AppMgr.dismissProgress()
            finishTransaction()
        }
    }

    // Copy of a request body without the session token, for console output
    private fun withoutToken(json: JSONObject): JSONObject = JSONObject(json.toString()).apply { remove("token") }

    /**
     * The two arrays are parallel and read by index up to 5, so both must keep five entries in the
     * same order. invoiceId goes under cAccountId.
     */
    private fun dataForUpdateFile(invoiceId: Int, nameFile: String): JSONObject {
        val rootObject = JSONObject()
        val keys = arrayOf("FileType", "cAccountId", "cItemId", "nameFile", "userId" )
        val values = arrayOf("TruckLoad", invoiceId.toString(), "0", nameFile, viewModel.userId)
        try {
            val jArrayData = JSONArray()

            // Each key and value pair becomes one object. For example, index 3 gives parameterName
            // nameFile and the uploaded file name as its value.
            for (i in 0 until 5) {
                val objValue = JSONObject()
                objValue.put("parameterName", keys[i])
                objValue.put("parameterValue", values[i])
                jArrayData.put(objValue)
            }
            rootObject.put("token", AppMgr.token)
            rootObject.put("element", jArrayData)
            rootObject.put("source", "app_wms_add_cfile")
        } catch (e: Exception) { e.printStackTrace() }
        return rootObject
    }


    /**
     * The argument keys written here are the ones onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(invoiceId: Int, truckId: Int, tabSelect: Int = 0) =
            TruckInvoiceFragment().apply {
                arguments = Bundle().apply {
                    putInt("INVOICE_ID", invoiceId)
                    putInt("TRUCK_ID", truckId)
                    putInt("TAB_SELECT", tabSelect)
                }
            }
    }
}
