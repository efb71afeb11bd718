/*
 * Shows the invoices of one delivery truck in two modes: the invoices already on the truck
 * (LOAD_INVOICE) and unassigned invoices that can be checked and added to it (ADD_INVOICE). Every
 * mode change calls getInvoices, which asks TruckViewModel for data. The answer comes back through
 * the observed LiveData lists and is drawn by renderInvoices, but only when it matches the current
 * mode. Loading runs as a chain: actionLoad either goes straight to checkout or asks the server
 * for return items, then confirmLoadTruck and buildRequestDeliveryStartData post the finished load
 * and lead to checkout. The fields mode, truckId, typeId and the isLoading flag are shared by all
 * of these steps.
 */
package com.nortevik.wms.fragments.truck

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.GsonBuilder
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.adapter.loadtruck.TruckInvoiceAdapter
import com.nortevik.wms.databinding.FragmentLoadTruckBinding
import com.nortevik.wms.databinding.RandomOptionsBinding
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.model.Struct_cTruck
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.model.pickTicket.Struct_PickStatus
import com.nortevik.wms.request.CallbackRequest
import com.nortevik.wms.utils.DateConvert
import com.nortevik.wms.viewmodels.TruckViewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Fragment that keeps its binding across view recreation, so listeners, the adapter and observers
 * are set up once, while onChangeMode runs on every onCreateView.
 */
class LoadTruckFragment : Fragment() {

    private var _binding: FragmentLoadTruckBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding, so only view callbacks and
     * methods reached from them may use it.
     */
    private val binding get() = _binding!!

    /**
     * Truck whose invoices are listed; it is sent in every request and in the bundles for the
     * summary, invoice and checkout screens.
     */
    private var truckId: Int = 0
    /**
     * Selects the screen variant: 1 shows the status filter drawer and hides the load button, 2
     * does the reverse. If arguments exist without TYPE_ID, getInt returns 0, which matches
     * neither branch.
     */
    private var typeId: Int = 1
    /**
     * Pick statuses offered as filter rows in the drawer; rebuilt by setupProcessStatus.
     */
    private var status: ArrayList<Struct_PickStatus> = arrayListOf()
    private val viewModel: TruckViewModel by activityViewModels()
    private lateinit var truckCurrent: Struct_cTruck
    private lateinit var invoicesAdapter: TruckInvoiceAdapter

    /**
     * Current screen mode; the back handler, the observers and getInvoices all read it to decide
     * what to do.
     */
    private var mode: ModeComponent = ModeComponent.LOAD_INVOICE
    /**
     * Number of invoices checked in ADD_INVOICE mode; its observer updates the add button's label
     * and enabled state.
     */
    private val qtyInvoicesSelected = MutableLiveData<Int>()
    /**
     * True when the last rendered list has no invoice with cLoadTruckId 0; actionLoad uses it to
     * skip the truck return step.
     */
    private val isAllInvoiceLoaded = MutableLiveData<Boolean>()
    /**
     * Drives the progress dialog and hides the bottom options while a server request is running.
     */
    private val isLoading = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.truckId = it.getInt("TRUCK_ID", 0)
            this.typeId = it.getInt("TYPE_ID")

        }
        // Registered in onCreate with the fragment as owner, so back presses are handled for the
        // fragment's whole life and not only while a view exists.
        setupBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is never reset in the shown code, so when the view is recreated this block
        // is skipped and the existing views and listeners are reused.
        if (_binding == null) {
            _binding = FragmentLoadTruckBinding.inflate(inflater, container, false)
            truckCurrent = viewModel.truckCurrent

            setupSearch()
            setupProcessStatus()

            // Starts empty with type 0, the load list; onChangeMode later switches type to 1 for
            // the add list.
            invoicesAdapter = TruckInvoiceAdapter(requireContext(), arrayListOf(), 0)
            invoicesAdapter.setItemClickListener { invoice, _ ->
                showInvoiceDetail(invoice)
            }
            invoicesAdapter.setItemCheckClickListener { invoice, position ->
                setCheckInvoice(invoice, position)
            }

            binding.recyclerViewInvoices.apply {
                // Without an item animator, notifyItemChanged after a check toggle redraws the row
                // without a change animation.
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext())
                adapter = invoicesAdapter
            }


            binding.btnAddInvoices.setOnClickListener {
                onChangeMode(ModeComponent.ADD_INVOICE)
            }

            binding.btnAddInvoiceToTruck.setOnClickListener {
                addInvoicesToTruck()
            }
            binding.backLoadTruck.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            binding.btnShipDate.setOnClickListener {
                takeShipDate()
            }
            binding.btnSyncInvoices.setOnClickListener {
                getInvoices()
            }
            binding.btnSortInvoices.setOnClickListener {
                // The values() array order defines the popup item ids, which showSortOptions maps
                // back by ordinal.
                showSortOptions(SortOptions.values())
            }

            binding.btnSummary.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("TRUCK_ID", truckId)
                navigation(R.id.action_loadTruckFragment_to_truckSummaryFragment, bundle)
            }

            binding.btnLoad.setOnClickListener {
                actionLoad()
            }
            binding.btnChangeSort.setOnClickListener {
                navigation(R.id.action_loadTruckFragment_to_truckMoveStopFragment)
            }


            binding.btnLayoutFilterInvoice.setOnClickListener {
                // Toggles the end drawer: it opens when closed and closes when open.
                openLayoutFilter(!binding.drawerLayout.isDrawerOpen(Gravity.END))
            }
            binding.swipeRefreshLayoutInvoices.setOnRefreshListener { getInvoices() }

            // The stop reordering screen is offered only when the route is synced with the server;
            // onChangeMode can show it again but only hides it in ADD_INVOICE mode.
            if (viewModel.routeSyncServer) {
                binding.btnChangeSort.visibility = View.VISIBLE
            } else {
                binding.btnChangeSort.visibility = View.GONE
            }
            subscribeToObservers()
        }

        // Runs on every view creation, so returning to this screen refetches invoices for the mode
        // that was active.
        onChangeMode(mode)

        return binding.root
    }


    private fun actionLoad() {
        // A null value counts as not all loaded, which takes the truck return path.
        if (isAllInvoiceLoaded.value == true) {
            startCheckOutFragment()
        } else {
            startTruckReturnFragment()
        }
    }

    private fun startCheckOutFragment() {
        val bundle = Bundle()
        bundle.putInt("TRUCK_ID", truckId)
        navigation(R.id.action_loadTruckFragment_to_truckCheckOutFragment, bundle)

    }

    private fun showInvoiceDetail(invoice: Struct_Order) {
        viewModel.invoiceCurrent = invoice
        val bundle = Bundle()
        bundle.putInt("INVOICE_ID", invoice.invoiceId)
        bundle.putInt("TRUCK_ID", truckId)
        navigation(R.id.action_loadTruckFragment_to_truckInvoiceFragment, bundle)
    }

    private fun setupProcessStatus() {
        status = arrayListOf()
        // typeId 1 offers two filter statuses with ids 10 and 4. typeId 2 offers none and hides
        // and locks the drawer. Any other value leaves the list empty and the drawer unchanged.
        when (typeId) {
            1 -> {
                this.status.add(Struct_PickStatus(10, "New"))
                this.status.add(Struct_PickStatus(4, "Hold"))
            }

            2 -> {
                binding.btnLayoutFilterInvoice.visibility = View.GONE
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }


        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A 4 unit margin is converted to pixels for the current screen density before it is
        // applied to every row.
        val margins = AppMgr.CommAppMgr().getPixels(4, requireContext())
        params.setMargins(margins, margins, margins, margins)
        // clearSearch calls this method again, so old rows are removed to avoid duplicates;
        // rebuilt checkboxes start unchecked, matching the cleared adapter selection.
        binding.listStatus.removeAllViews()

        status.forEach { it ->

            val linearLayout = LinearLayout(requireContext())
            // The row's view id is the status id.
            linearLayout.id = it.WMSPickStatusId
            linearLayout.layoutParams = params
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.gravity = Gravity.CENTER_VERTICAL

            val checkBox = CheckBox(requireContext())
            checkBox.isEnabled = true
            // The checkbox ignores direct taps; the row's click listener toggles it, so the box
            // and the adapter filter change together.
            checkBox.isClickable = false
            checkBox.isFocusable = false
            CompoundButtonCompat.setButtonTintList(
                checkBox,
                ContextCompat.getColorStateList(requireContext(), R.color.check_box_selector)
            )
            val drawable = AppMgr.getDrawableProcessStatus(it.WMSPickStatusId, resources)
            val img = ImageView(requireContext())
            img.background = drawable


            val textView = TextView(requireContext())
            textView.text = it.PickStatus
            textView.setTextColor(
                ResourcesCompat.getColor(
                    textView.resources,
                    R.color.mainLightGreyNortevik,
                    null
                )
            )
            textView.textSize = 13F
            textView.typeface =
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.montserrat_medium
                )

            textView.setPadding(10, 0, 0, 0)

            linearLayout.addView(checkBox)
            linearLayout.addView(img)
            linearLayout.addView(textView)
            linearLayout.setOnClickListener { _ ->
                actionCheckBoxStatus(checkBox, it)
            }

            binding.listStatus.addView(linearLayout)


        }

    }

    private fun actionCheckBoxStatus(checkBox: CheckBox, pickStatus: Struct_PickStatus) {
        // The new state is the opposite of the shown state; it both updates the box and decides
        // whether the id is added or removed.
        val enable = !checkBox.isChecked
        checkBox.isChecked = enable
        updatePickStatusSelected(pickStatus.WMSPickStatusId.toString(), enable)
    }

    /**
     * Status ids are kept as strings in the adapter's processStatusSelected list, and applyFilter
     * reruns the filtering with the updated set.
     */
    private fun updatePickStatusSelected(idStatus: String, add: Boolean) {
        if (add) {
            invoicesAdapter.processStatusSelected.add(idStatus)

        } else {
            invoicesAdapter.processStatusSelected.remove(idStatus)
        }
        invoicesAdapter.applyFilter()
    }


    private fun setCheckInvoice(invoice: Struct_Order, position: Int) {
        // An unset count is read as 0.
        var qty = qtyInvoicesSelected.value ?: 0

        // The choice uses the flag before it is flipped. With 2 selected, tapping an already
        // checked invoice gives 1 and tapping an unchecked one gives 3.
        if (invoice.checkInvoice) qty-- else qty++

        qtyInvoicesSelected.postValue(qty)
        invoice.checkInvoice = !invoice.checkInvoice
        // Only the tapped row is rebound to show its new check state.
        invoicesAdapter.notifyItemChanged(position)

    }

    private fun setupSearch() {
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                // Submitting and typing apply the same filter, so the list narrows while the user
                // types.
                invoicesAdapter.filter.filter(p0)
                return true
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                invoicesAdapter.filter.filter(p0)
                return true
            }

        })
    }

    private fun getInvoices() {
        val context = requireContext()
        // When offline only a toast is shown and the refresh spinner is stopped; no request is
        // made.
        if (AppMgr.isInternetAvailable(context)) {
            // Posted to the refresh layout so the spinner and list reset run on the UI thread
            // after the current layout pass.
            binding.swipeRefreshLayoutInvoices.post {
                binding.swipeRefreshLayoutInvoices.isRefreshing = true
                // Resets query, date, sort and status filters, so every reload starts unfiltered.
                clearSearch()
                invoicesAdapter.setData(arrayListOf())
                invoicesAdapter.filter.filter("")
                // ADD_INVOICE mode sends truck id 0, which the view model uses to return
                // unassigned invoices; the result arrives through the observers, not here.
                val truckIdFilter = if (mode == ModeComponent.LOAD_INVOICE) truckId else 0
                viewModel.requestAllInvoices(requireContext(), truckIdFilter, typeId)
            }
        } else {
            Toast.makeText(context, getString(R.string.error_offLine), Toast.LENGTH_SHORT)
                .show()
            binding.swipeRefreshLayoutInvoices.isRefreshing = false
        }
    }


    private fun addInvoicesToTruck() {
        // Collects every invoice in the adapter's invoices list whose checkInvoice flag is set.
        val invoices = ArrayList<Struct_Order>()
        invoicesAdapter.invoices.forEach {
            if (it.checkInvoice) {
                invoices.add(it)
            }
        }

        // Nothing is sent until the user confirms in the dialog.
        showChooseStops(invoices, ArrayList())

    }

    /**
     * Posts the checked invoices to this truck with stopId 0 and header typeId fixed at 1. On HTTP
     * 200 it switches back to LOAD_INVOICE mode, which reloads the truck's invoices; on any other
     * code it shows the server error.
     */
    private fun syncAddInvoice(context: Context, invoices: ArrayList<Struct_Order>) {
        val json = JSONObject()
        try {
            json.put("token", AppMgr.token)
            json.put("source", "app_wms_put_load_truck")

            val header = JSONObject()
            header.put("typeId", 1)
            json.put("header", header)

            val detail = JSONObject()
            val invoicesArray = JSONArray()
            invoices.forEach { invoice ->
                val json = JSONObject()
                json.put("cDeliveryTruckId", truckId)
                json.put("cInvoiceId", invoice.invoiceId)
                json.put("cOrderId", invoice.cOrderId)
                json.put("stopId", 0)
                invoicesArray.put(json)
            }

            detail.put("MoveStop", invoicesArray)
            json.put("detail", detail)


        } catch (ex: Exception) {
            // A failed put is only printed, and the partly built object is still sent below.
            ex.printStackTrace()
        }
        println("JSON-SYNC MOVE STOP:$json")
        // Set before the post and cleared in the callback for both outcomes, so the progress
        // dialog always closes.
        isLoading.postValue(true)
        AppMgr.performSyncDataPost(
            { response, errorCode, errorDescription, ex ->
                if (errorCode == 200) {
                    try {
                        println(response)
                        // The callback can arrive after the fragment is detached, and touching the
                        // binding then would fail; isAdded skips the mode change in that case.
                        if (isAdded) onChangeMode(ModeComponent.LOAD_INVOICE)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    AppMgr.showMessageError(errorCode, errorDescription, context)
                }
                isLoading.postValue(false)

            }, json
        )

    }


    private fun setupBack() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this, true
        ) {
            // In ADD_INVOICE mode, back returns to the truck's own list instead of leaving the
            // screen.
            if (mode == ModeComponent.ADD_INVOICE) {
                onChangeMode(ModeComponent.LOAD_INVOICE)
            } else {
                findNavController().popBackStack()

            }
        }.also {
            requireActivity().onBackPressedDispatcher.addCallback(this, it)
        }

    }


    private fun openLayoutFilter(openLayout: Boolean) {
        if (openLayout) {
            binding.drawerLayout.openDrawer(Gravity.END)
        } else {
            binding.drawerLayout.closeDrawer(Gravity.END)
        }

    }


    private fun renderInvoices(invoices: ArrayList<Struct_Order>) {
        // A new list starts with nothing counted as selected.
        qtyInvoicesSelected.postValue(0)
        // Counts invoices whose cLoadTruckId is 0. With three invoices where one has 0, the count
        // is 1 and isAllInvoiceLoaded becomes false.
        var qtyTrucks = 0
        invoices.forEach {
            if (it.cLoadTruckId == 0) {
                qtyTrucks++
            }
        }
        isAllInvoiceLoaded.postValue(qtyTrucks == 0)
        // New data is set, then an empty filter pass rebuilds the shown list from it.
        invoicesAdapter.setData(invoices)
        invoicesAdapter.filter.filter("")
        // Posted so the spinner stops on the UI thread even when this runs from an observer during
        // layout.
        binding.swipeRefreshLayoutInvoices.post {
            binding.swipeRefreshLayoutInvoices.isRefreshing = false
        }
    }

    private fun takeShipDate() {

        // The picker opens on today's date in UTC milliseconds.
        val datePicker = MaterialDatePicker.Builder
            .datePicker()
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setTheme(R.style.AppThemeCalendar)
            .setNegativeButtonText(getString(R.string.cancel))
            .setPositiveButtonText(getString(R.string.ok))
            .build()
        datePicker.show(parentFragmentManager, datePicker.toString())

        // Cancel clears the date filter and restores the button's default label.
        datePicker.addOnNegativeButtonClickListener {
            binding.btnShipDate.text = getString(R.string.dueDateString)

            invoicesAdapter.dateSelected = null
            invoicesAdapter.applyFilter()
        }

        datePicker.addOnPositiveButtonClickListener {
            // The picker returns UTC midnight for the chosen day, so reading it in UTC keeps the
            // same calendar day in any device time zone.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.timeInMillis = it
            // The adapter filters on this MM-dd-yyyy string, so the format here must match how the
            // adapter compares dates.
            val date = DateConvert.calendarToDate(context, calendar, "MM-dd-yyyy")
            binding.btnShipDate.text = date

            invoicesAdapter.dateSelected = date
            invoicesAdapter.applyFilter()

        }

    }


    /**
     * Navigates with an empty bundle unless one is given.
     */
    private fun navigation(direction: Int, bundle: Bundle = Bundle()) {
        findNavController().navigate(direction, bundle)
    }

    private fun showSortOptions(sortOptions: Array<SortOptions>) {
        val wrapper = ContextThemeWrapper(requireContext(), R.style.wms_PopupMenu)
        val popupMenu = PopupMenu(wrapper, binding.btnSortInvoices)
        popupMenu.menuInflater.inflate(R.menu.popup_menu_sort, popupMenu.menu)

        // Each added item's id is its enum ordinal, so sortOptions[item.itemId] finds the chosen
        // option only while the array is in ordinal order, as values() gives it.
        popupMenu.setOnMenuItemClickListener { item ->
            onChangeSort(sortOptions[item.itemId])
            true
        }

        sortOptions.forEach {

            popupMenu.menu
                .add(0, it.ordinal, 0, it.name)
                .setIcon(R.drawable.icon_sort2)
        }

        popupMenu.setForceShowIcon(true)

        popupMenu.show()
    }

    private fun showChooseStops(invoices: ArrayList<Struct_Order>, stops: ArrayList<Struct_Stop>) {
        val dialog = Dialog(requireContext(), R.style.PauseDialog)

        // A transparent window background lets the dialog layout draw its own shape and backdrop.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val binder =
            RandomOptionsBinding.inflate(
                layoutInflater,
                null,
                false
            )
        binder.lblTitle.text = getString(R.string.addInvoice)
        binder.iconTitle.visibility = View.VISIBLE
        binder.iconTitle.setImageResource(R.drawable.icon_add_top)
        // The question names the current truck, read from the view model when the binding was
        // created.
        binder.tvDescription.text =
            getString(R.string.areYouSureYouWantToAddTheseInvoicesToTruck, truckCurrent.name)
        binder.layoutTop.visibility = View.VISIBLE
        binder.layoutBottom.visibility = View.VISIBLE

        // Tapping the backdrop closes the dialog without sending anything.
        binder.modalLayout.setOnClickListener {
            dialog.cancel()
            dialog.dismiss()
        }
        binder.btnCancel.setOnClickListener {
            dialog.cancel()
            dialog.dismiss()
        }

        // Only this button sends the selected invoices to the server.
        binder.btnYes.setOnClickListener {
            dialog.cancel()
            dialog.dismiss()
            syncAddInvoice(requireContext(), invoices)
        }
        dialog.setContentView(binder.root)
        dialog.show()
    }

    /*region OBSERVER*/
    private fun subscribeToObservers() {
        // Each list is rendered only in its own mode, so a late answer meant for the other mode is
        // ignored. Because these observers use the fragment as owner, they are added once, inside
        // the first binding setup.
        viewModel.invoices.observe(this) {
            if (mode == ModeComponent.LOAD_INVOICE) {
                renderInvoices(it)
            }
        }
        viewModel.invoicesWithOutAssign.observe(this) {
            if (mode == ModeComponent.ADD_INVOICE) {
                renderInvoices(it)
            }
        }

        // The count changes the add button only in ADD_INVOICE mode, where that button is shown.
        qtyInvoicesSelected.observe(this) {
            if (mode == ModeComponent.ADD_INVOICE) {

                // The label shows the count, and the button is disabled and half transparent while
                // the count is 0.
                binding.btnAddInvoiceToTruck.text =
                    String.format("%s (%d)", getString(R.string.addInvoice), it)
                binding.btnAddInvoiceToTruck.isEnabled = it > 0
                binding.btnAddInvoiceToTruck.alpha = if (it > 0) 1F else 0.5F
            }
        }
        isLoading.observe(this) {

            // While loading, the bottom options are hidden so no second load or add can start.
            if (it) {
                AppMgr.showProgressBar(requireContext(), null)
                binding.layoutOptionsBottom.visibility = View.GONE
            } else {
                binding.layoutOptionsBottom.visibility = View.VISIBLE
                AppMgr.dismissProgress()
            }
        }

    }

    private fun onChangeSort(sortOption: SortOptions) {

        // Sets the chosen sort order on the adapter, then reruns its filter so the new order is
        // applied.
        invoicesAdapter.sortSelected = sortOption
        invoicesAdapter.applyFilter()

    }

    private fun onChangeMode(_mode: ModeComponent) {
        // Each mode sets visibility for the title, buttons, drawer lock and adapter type, then
        // reloads invoices for that mode.
        mode = _mode
        binding.apply {
            when (mode) {
                ModeComponent.LOAD_INVOICE -> {
                    tvTitle.text = viewModel.truckCurrent.name
                    // typeId 1 exposes the status filter, typeId 2 the load button; any other
                    // value leaves both unchanged.
                    if (typeId == 1) {
                        btnLayoutFilterInvoice.visibility = View.VISIBLE
                        btnLoad.visibility = View.GONE

                    } else if (typeId == 2) {
                        btnLayoutFilterInvoice.visibility = View.GONE
                        btnLoad.visibility = View.VISIBLE
                    }
                    btnSummary.visibility = View.VISIBLE
                    btnAddInvoiceToTruck.visibility = View.GONE
                    btnAddInvoices.visibility = View.VISIBLE
                    // This branch only shows the button; it is hidden in ADD_INVOICE mode and when
                    // routeSyncServer is false at view creation.
                    if (viewModel.routeSyncServer){
                        binding.btnChangeSort.visibility = View.VISIBLE
                    }
                    btnSortInvoices.visibility = View.VISIBLE
                    // The drawer is unlocked for every typeId here. For typeId 2, the getInvoices
                    // call below locks it again when online, because its posted block calls
                    // clearSearch, which calls setupProcessStatus.
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    invoicesAdapter.type = 0
                    getInvoices()
                }

                ModeComponent.ADD_INVOICE -> {
                    tvTitle.text = getString(R.string.addInvoice)
                    btnLayoutFilterInvoice.visibility = View.GONE
                    btnAddInvoiceToTruck.visibility = View.VISIBLE
                    btnAddInvoices.visibility = View.GONE
                    btnChangeSort.visibility = View.GONE
                    btnSummary.visibility = View.GONE
                    btnLoad.visibility = View.GONE
                    btnSortInvoices.visibility = View.GONE
                    // Adding invoices has no status filter, so the drawer is locked shut.
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    invoicesAdapter.type = 1
                    getInvoices()
                }
            }
        }
    }


    private fun clearSearch() {
        // The query is replaced without submitting, then the date label, the status rows and the
        // adapter's sort, statuses and date go back to their defaults.
        binding.search.setQuery("", false)
        binding.btnShipDate.text = getString(R.string.dueDateString)
        setupProcessStatus()
        invoicesAdapter.sortSelected = SortOptions.Ascending
        invoicesAdapter.processStatusSelected = arrayListOf()
        invoicesAdapter.dateSelected = null

    }
    /*endregion*/

    /*region TRUCK RETURN*/

    private fun startTruckReturnFragment() {
        // Clears return items from an earlier attempt before asking the server again, so
        // confirmLoadTruck never sees stale items.
        isLoading.postValue(true)
        viewModel.itemsTruckReturnList = arrayListOf()

        val json = JSONObject()
        val elements = JSONArray()


        val callback =
            CallbackRequest { serverRequest: String?, resultCode: Int, errorDescription: String?, parseError: String? ->

                val itemsTruckReturn = ArrayList<Struct_Item>()
                // A non-200 code or an unparsable body shows an error and stops before the load
                // confirmation.
                var failed = resultCode != 200
                var errorMessage = errorDescription
                if (resultCode == 200) {
                    val gson = GsonBuilder().create()
                    try {
                        // The body must be a JSON array; each element is decoded by Gson from its
                        // string form into a Struct_Item.
                        val jsonArray = JSONArray(serverRequest)

                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                itemsTruckReturn.add(
                                    gson.fromJson(
                                        jsonArray.getString(i),
                                        Struct_Item::class.java
                                    )
                                )
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A body that does not parse counts as a failure, and the parser's message
                        // replaces the server description.
                        failed = true
                        errorMessage = e.message
                    }

                }

                // Decides the next step. An empty return list goes straight to confirmation; a
                // non-empty one is stored in the view model for the return screen, and
                // confirmation waits for that screen's result.
                isLoading.postValue(false)
                if (failed) {
                    AppMgr.showMessageError(resultCode, errorMessage, requireContext())
                } else if (itemsTruckReturn.size == 0) {
                    confirmLoadTruck()
                } else {
                    viewModel.itemsTruckReturnList = itemsTruckReturn
                    // Navigates through the activity's main nav host and not through this
                    // fragment's own controller.
                    Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                        .navigate(R.id.action_loadTruckFragment_to_truckReturnFragment, Bundle())
                    // Registered with this fragment as owner, so the SAVE_TRUCK_RETURN result
                    // reaches confirmLoadTruck once the user is back on this screen.
                    parentFragmentManager.setFragmentResultListener(
                        "SAVE_TRUCK_RETURN",
                        this
                    ) { _: String?, _: Bundle? ->
                        confirmLoadTruck()
                    }
                }

            }

        try {

            // add the token and set it on the base structure
            json.put("token", AppMgr.token)
            // Server parameters go as an element array of parameterName and parameterValue pairs;
            // typeId is sent as the string "1" whatever the fragment's typeId.
            json.put("source", "app_delivery_truck_return")
            //create the collection of elements to the command

            json.put("element", elements)
            var interiorElement: JSONObject

            interiorElement = JSONObject()
            interiorElement.put("parameterName", "cContactId")
            interiorElement.put("parameterValue", viewModel.cContactId)
            elements.put(interiorElement)

            interiorElement = JSONObject()
            interiorElement.put("parameterName", "cTruckId")
            interiorElement.put("parameterValue", truckId)
            elements.put(interiorElement)

            interiorElement = JSONObject()
            interiorElement.put("parameterName", "cInvoiceIds")
            // The invoice ids come from the view model's own getInvoicesIdToDeliver, not from the
            // adapter.
            interiorElement.put("parameterValue", viewModel.getInvoicesIdToDeliver())
            elements.put(interiorElement)

            interiorElement = JSONObject()
            interiorElement.put("parameterName", "typeId")
            interiorElement.put("parameterValue", "1")
            elements.put(interiorElement)

        } catch (ex: JSONException) {
            ex.printStackTrace()
        } finally {
            println(json)
            // Sent in finally, so the request goes out even if a put above threw.
            AppMgr.performCommonPostWithCallbackRequest(callback, json)
        }
    }


    private fun confirmLoadTruck() {
        // The dialog starts as a warning and becomes a success prompt only when nothing is
        // missing.
        var typeMessage = "WARNING"
        var title = getString(R.string.notAllProductsWereLoadedCorrectly)
        // The loaded count is the size of the adapter's invoices list, the same list
        // addInvoicesToTruck reads.
        val loadedInvoices = invoicesAdapter.invoices.size
        val summary: String = String.format(
            (Locale.getDefault()),
            getString(R.string.totalInvoicesLoaded),
            loadedInvoices,
            truckCurrent.totalInvoices
        )
        // Both counts must match and there must be no return items. With 12 total, 12 listed and
        // no returns, the SUCCESS prompt appears; with 12 total and 10 listed, the warning
        // appears.
        if (truckCurrent.totalInvoices == loadedInvoices && viewModel.itemsTruckReturnList.size == 0) {
            title = getString(R.string.areYousureYouWantToSubmitTheLoad)
            typeMessage = "SUCCESS"

        }

        val dialog =
            AppMgr.renderNewDialogPositiveNegative(requireContext(), "", title, summary, typeMessage)

        val btnYes = dialog.findViewById<Button>(R.id.btnYes)

        btnYes.setOnClickListener {

            // Confirming starts the finish-load request; the dialog closes right away while
            // isLoading shows progress.
            buildRequestDeliveryStartData()
            dialog.dismiss()
            dialog.cancel()
        }
        dialog.show()
    }


    /**
     * Requires viewModel.invoices to hold a value, since the !! below throws on null. Sends every
     * invoice with its account and truck, plus every return item, as one finish-load request.
     */
    private fun buildRequestDeliveryStartData() {

        isLoading.postValue(true)
        val invoices = viewModel.invoices.value!!
        var hasInvalidData = false
        // create the object basic structure
        val json = JSONObject()
        val header = JSONObject()
        val detail = JSONObject()
        try {
            /*Load invoice data*/
            val invoicesArray = JSONArray()
            for (i in 0 until invoices.size) {

                val invoice = invoices[i]
                val invoiceJson = JSONObject()
                invoiceJson.put("cAccountId", invoice.cAccountId)
                // The truck id comes from each invoice's own cTruckId, while return items below
                // use the fragment's truckId.
                invoiceJson.put("cDeliveryTruckId", invoice.cTruckId)
                invoiceJson.put("cInvoiceId", invoice.invoiceId)

                invoicesArray.put(invoiceJson)
            }

            /*Load return data*/
            //truckReturn
            val itemsArray = JSONArray()
            viewModel.itemsTruckReturnList.forEach {

                val itemJson = JSONObject()
                itemJson.put("cInvoiceId", it.cInvoiceId)
                itemJson.put("cInvoiceItemXrefId", it.cInvoiceItemXrefId)
                itemJson.put("cItemId", it.itemId)
                itemJson.put("ItemCode", it.itemCode)
                itemJson.put("ItemName", it.itemName)
                itemJson.put("quantity", it.quantity)
                // Item status id and name are sent under delivery status keys.
                itemJson.put("cDeliveryItemStatusId", it.cItemStatusId)
                itemJson.put("DeliveryItemStatus", it.cItemStatus)
                itemJson.put("cTruckId", truckId)

                itemsArray.put(itemJson)

            }
            // Now store the objects inside the main object
            header.put("status", "Load Finished")
            detail.put("FinishTruckLoad", invoicesArray)
            detail.put("truckReturn", itemsArray)

            // add the token and set it on the base structure
            json.put("token", AppMgr.token)
            json.put("source", "app_finish_truck_load")
            json.put("header", header)
            json.put("detail", detail)


        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any exception while building marks the data invalid, and then no request is sent.
            hasInvalidData = true
        }

        println(json)

        // Only send the server request if the data is valid
        if (!hasInvalidData) {
            AppMgr.performSyncDataPost(
                { response, errorCode, errorDescription, ex ->
                    if (errorCode == 200) {

                        try {
                            // Success is shown only when the response is a non-empty array whose
                            // first object has Result; a 200 without it shows nothing beyond
                            // hiding the progress.
                            val jsonArray = JSONArray(response)
                            if (jsonArray.length() > 0) {
                                val jsonObject = jsonArray.getJSONObject(0)
                                if (jsonObject.has("Result")) {
                                    // The success text is formatted with the truck name and the
                                    // Result value.
                                    var message = getString(R.string.truckHasBeenSuccessfully)
                                    message = java.lang.String.format(
                                        message,
                                        truckCurrent.name,
                                        jsonObject.getString("Result")
                                    )
                                    val dialog = AppMgr.renderNewDialogOk(
                                        requireContext(),
                                        "",
                                        getString(R.string.successOperation),
                                        message,
                                        "SUCCESS"
                                    )
                                    val btnOk = dialog.findViewById<Button>(R.id.btnOk)
                                    btnOk.setOnClickListener {
                                        startCheckOutFragment()
                                        dialog.cancel()
                                        dialog.dismiss()

                                    }
                                    // The dialog can't be dismissed by back or outside taps, so
                                    // leaving it always goes through OK and on to checkout.
                                    dialog.setCancelable(false)
                                    dialog.setCanceledOnTouchOutside(false)
                                    dialog.show()


                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    } else if (isAdded) {
                        // Errors are shown only while attached, since requireContext would throw
                        // after detach.
                        AppMgr.showMessageError(errorCode, errorDescription, requireContext())
                    }
                    // Cleared on every response so the progress dialog closes whatever the
                    // outcome.
                    isLoading.postValue(false)

                }, json
            )

        }
    }

    /*endregion*/

    companion object {
        @JvmStatic
        fun newInstance(truckId: Int, typeId: Int): LoadTruckFragment {
            // Builds the fragment with TRUCK_ID and TYPE_ID arguments, the same keys that onCreate
            // reads.
            val fragment = LoadTruckFragment()
            val args = Bundle()
            args.putInt("TRUCK_ID", truckId)
            args.putInt("TYPE_ID", typeId)
            fragment.arguments = args
            return fragment
        }
    }
}
