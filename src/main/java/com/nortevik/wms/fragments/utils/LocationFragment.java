/*
 * Shows a searchable list of warehouse locations and returns the chosen one to the parent fragment
 * manager under the result key "location", then hides itself. setData stores the warehouse and ids
 * and loads locations from the database. It loads every location, or only those with stock for the
 * item given to setLocationItemId, so that setter must run before setData. onCreateView wires the
 * list, search box, type filter dialog and scanner. A scanned code matching a location code is
 * passed to actionSelectBin. When CurrentScanner is 2, the Zebra 2D reader is opened and closed as
 * the view is shown, hidden and destroyed.
 */
package com.nortevik.wms.fragments.utils;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.utils.LocationAdapter;
import com.nortevik.wms.databinding.FragmentLocationBinding;
import com.nortevik.wms.databinding.RandomOptionsBinding;
import com.nortevik.wms.model.Struct_TypeLocation;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;

import java.util.ArrayList;

public class LocationFragment extends Fragment implements IBarcodeResult, BarcodeResult {

    private FragmentLocationBinding binding;
    public Struct_Warehouse warehouseSelected;
    /**
     * List handed to each new adapter; getLocations replaces it with a fresh database result
     * rather than changing it in place.
     */
    private ArrayList<Struct_WHLocation> allLocations = new ArrayList<>();
    /**
     * Set when a row in the type dialog is tapped and stays null until then; rows are matched
     * against it by id, not by reference.
     */
    public Struct_TypeLocation typeLocationSelected;
    private ArrayList<Struct_TypeLocation> typeLocations = new ArrayList<>();
    private int colorBlue;
    public Typeface typefaceBold;
    public Typeface typefaceMedium;
    public Typeface typefaceSemiBold;
    // -1 means no default location selected
    public int defaultWarehouseLocationId = -1;
    /**
     * setData assigns the caller's list reference here, so later changes the caller makes to that
     * list are seen through this field.
     */
    public ArrayList<Integer> locationIds = new ArrayList<>();
    /**
     * -1 loads every location and shows the clear option. Any other value is an item id: only
     * locations holding stock of that item are loaded, and the quantity column is shown instead.
     */
    public int locationItemId = -1;
    public boolean allowStockZero = true;
    public LocationAdapter locationAdapter;

    public LocationFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationBinding.inflate(inflater, container, false);

        // Resources.getFont exists only from API 26, so older devices load the same three fonts
        // through ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typefaceSemiBold = getResources().getFont(R.font.montserrat_semibold);
            typefaceMedium = getResources().getFont(R.font.montserrat_medium);
            typefaceBold = getResources().getFont(R.font.montserrat_bold);
        } else {
            typefaceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
            typefaceMedium = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
            typefaceBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold);
        }

        // Cached for the unselected rows of the type dialog.
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);

        // With no item animator, rows change at once when the filter swaps the list, without
        // change animations.
        binding.recyclerLocations.setItemAnimator(null);
        binding.recyclerLocations.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.iconFilterLocations.setOnClickListener(v -> {
            showTypeLocations(typeLocations);
        });

        binding.backLocations.setOnClickListener(v -> {
            // Back sends success false, so the result bundle carries only successSelect=false and
            // no location keys.
            actionSelectBin(null, false);
        });

        binding.optionClear.setOnClickListener(v -> {
            // Clear sends success true with no location, which puts an empty code and id -1 in the
            // result.
            actionSelectBin(null, true);
        });

        binding.searchLocations.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Nothing happens on submit; filtering runs on every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //set filter adapter
                if (locationAdapter != null) {
                    // The adapter is null until renderLocations has run, so typing before then is
                    // ignored.
                    locationAdapter.getFilter().filter(newText);
                }

                return false;
            }
        });

        // The adapter is created here, before setupScanner may open the reader, so a barcode
        // arriving right away finds a non-null adapter in actionReadBarcode.
        renderLocations();
        setupTypeLocations();
        setupScanner();

        binding.scanIconLocations.setOnClickListener(v -> {
            changeStateScan();
        });
        return binding.getRoot();
    }

    /**
     * Picks the query from locationItemId and re-renders only when a view already exists. Before
     * onCreateView, the loaded list waits in allLocations, and onCreateView renders it.
     */
    private void getLocations() {
        //get locations
        if (locationItemId == -1) {//if locationItemId has a itemId then just get locations which item exist
            allLocations = AppMgr.MainDBHelper.getAllWarehouseLocationsObjects();
        } else {
            allLocations = AppMgr.MainDBHelper.getAllWarehouseLocationsWithStockByItem(locationItemId);
        }

        // locationAdapter is null until onCreateView has rendered once; renderLocations needs the
        // binding, so it is skipped before then.
        if (locationAdapter != null) {
            renderLocations();
        }
    }

    /**
     * Can be called before or after the view exists; see getLocations for how each case ends up
     * rendered.
     */
    public void setData(Struct_Warehouse warehouseSelected, int defaultWarehouseLocationId, ArrayList<Integer> locationIds) {
        this.warehouseSelected = warehouseSelected;
        this.defaultWarehouseLocationId = defaultWarehouseLocationId;
        this.locationIds = locationIds;
        getLocations();
    }

    /**
     * Only stores the id; it takes effect at the next getLocations, which setData triggers.
     */
    public void setLocationItemId(int locationItemId) {
        this.locationItemId = locationItemId;
    }

    public void setAllowStockZero(boolean allowStockZero) {
        this.allowStockZero = allowStockZero;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reopens the reader when the fragment is shown again after actionBack closed it, but only
        // if scanning is on and setupScanner created the reader for type 2.
        if (!hidden && isScanActive && barcode2D != null && AppMgr.CommAppMgr().CurrentScanner == 2) {
            openZebraScanner();
        }
    }

    @Override
    public void onDestroyView() {
        // A hidden fragment is skipped, since hiding through actionBack has already closed the
        // reader.
        if (!isHidden() && isScanActive && AppMgr.CommAppMgr().CurrentScanner == 2) {
            closeZebraScanner();
        }
        super.onDestroyView();
    }

    private void setupTypeLocations() {
        // Rebuilt on every onCreateView with the fixed ids 1, 6 and 0 shown in the dialog in this
        // order.
        typeLocations = new ArrayList<>();
        typeLocations.add(new Struct_TypeLocation(1, "Stock"));
        typeLocations.add(new Struct_TypeLocation(6, "Picking"));
        typeLocations.add(new Struct_TypeLocation(0, "Over Stock"));
    }

    /**
     * Builds the result bundle and hides the fragment. For example, a location with code "A1", id
     * 42 and quantity 3.5 gives successSelect=true, locationCode="A1", locationId=42 and
     * LocationQuantity=3.5. A cleared selection sends "" and -1 and no LocationQuantity key, and
     * success false sends only successSelect.
     */
    public void actionSelectBin(Struct_WHLocation location, boolean success) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("successSelect", success);
        if (success) {
            if (location != null) {
                bundle.putString("locationCode", location.code);
                bundle.putInt("locationId", location.warehouseLocationId);
                bundle.putDouble("LocationQuantity", location.quantity);
            } else {//cleared selection
                bundle.putString("locationCode", "");
                bundle.putInt("locationId", -1);
            }
        }
        getParentFragmentManager().setFragmentResult("location", bundle);
        actionBack();
    }

    /**
     * Closes the reader before hiding so scans stop reaching this fragment. Hiding keeps the
     * fragment and its view for the next show, where onHiddenChanged reopens the reader.
     */
    private void actionBack(){
        if (AppMgr.CommAppMgr().CurrentScanner == 2) {
            closeZebraScanner();
        }
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.hide(this);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.commit();
    }

    /**
     * Each call makes a new adapter over allLocations and runs its filter once with an empty
     * query. INVISIBLE keeps the quantity header's space in the layout, while GONE removes the
     * clear option entirely.
     */
    private void renderLocations() {
        //setup adapter
        locationAdapter = new LocationAdapter(allLocations, requireContext(), this);
        binding.recyclerLocations.setAdapter(locationAdapter);
        locationAdapter.getFilter().filter("");
        if(locationItemId==-1) {
            binding.qty.setVisibility(View.INVISIBLE);
            binding.optionClear.setVisibility(View.VISIBLE);
        } else {
            binding.qty.setVisibility(View.VISIBLE);
            binding.optionClear.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one text row per type into the options layout. The current type is drawn red and the
     * others blue. Tapping outside the rows cancels the dialog.
     */
    private void showTypeLocations(ArrayList<Struct_TypeLocation> typeLocations) {
        Dialog dialog = new Dialog(requireContext(), R.style.PauseDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RandomOptionsBinding randomOptionsBinding = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding16 = AppMgr.CommAppMgr().getPixels(16, requireActivity());
        int padding8 = AppMgr.CommAppMgr().getPixels(8, requireActivity());

        randomOptionsBinding.lblTitle.setText(getString(R.string.type));

        randomOptionsBinding.modalLayout.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
        });

        for (int i = 0; i < typeLocations.size(); i++) {
            Struct_TypeLocation element = typeLocations.get(i);
            String message = element.name;
            TextView lgContent = new TextView(requireContext());
            try {
                lgContent.setText(message);
                lgContent.setTag(element);
                lgContent.setOnClickListener(v1 -> {
                    typeLocationSelected = element;
                    // Re-runs the filter with an empty query, not the text currently in the search
                    // box, and turns the filter icon red to show a type is active.
                    locationAdapter.getFilter().filter("");
                    binding.iconFilterLocations.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                    dialog.cancel();
                });
                lgContent.setPadding(padding16, padding8, padding16, padding8);
                lgContent.setTextSize(13);
                lgContent.setTypeface(typefaceMedium);
                // Matched by id because the type list is rebuilt with new objects in each
                // onCreateView.
                if(typeLocationSelected!=null&&typeLocationSelected.id==element.id){
                    lgContent.setTextColor(getResources().getColor(R.color.mainRedNortevik));
                }else{
                    lgContent.setTextColor(colorBlue);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            lgContent.setGravity(Gravity.START);
            lgContent.setLayoutParams(params);

            randomOptionsBinding.layoutBase.addView(lgContent);

        }
        dialog.setContentView(randomOptionsBinding.getRoot());

        dialog.show();
    }

    //region Scanner Setup

    // 2 = zebra 2D normal
    Barcode2D barcode2D;
    /**
     * Created only in setupScanner for scanner type 2, so it stays null for other types.
     */
    BarcodeBroadcast barcodeBroadcast;
    /**
     * Set true for type 2 and false for type 3 or no scanner; types 1 and 4 leave it unchanged.
     * The scan icon flips it through changeStateScan.
     */
    boolean isScanActive;

    /**
     * Needs barcode2D and barcodeBroadcast to be non-null, which holds only after setupScanner ran
     * with type 2. The direct callback and the broadcast receiver both end in actionReadBarcode.
     */
    private void openZebraScanner() {
        barcode2D.open(requireContext(), this);
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    /**
     * The null checks let actionBack and setScanActive call this even when setupScanner never
     * created the reader objects.
     */
    public void closeZebraScanner() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }

    /**
     * Only type 2 creates and opens a reader and leaves the icon enabled and red. Every other type
     * disables the icon, so the user cannot toggle scanning.
     */
    private void setupScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case 1:
                    setIconScanner(false, false);
                    break;
                case 2://zebra 2D
                    barcode2D = new Barcode2D();
                    barcodeBroadcast = new BarcodeBroadcast();
                    openZebraScanner();
                    isScanActive = true;
                    setIconScanner(true, true);
                    break;
                case 3:
                    isScanActive = false;
                    setIconScanner(false, false);
                    break;
                case 4:
                    setIconScanner(false, false);
                    break;
                default:
            }
        } else {
            isScanActive = false;
            setIconScanner(false, false);
        }
    }

    private void setIconScanner(boolean isScanning, boolean enabled) {
        // Red marks active scanning, blue marks inactive.
        int color = isScanning ? getResources().getColor(R.color.mainRedNortevik) : getResources().getColor(R.color.mainBlueNortevik);
        binding.scanIconLocations.setColorFilter(color);
        binding.scanIconLocations.setEnabled(enabled);
    }

    /**
     * Runs on icon taps, which only type 2 leaves enabled.
     */
    private void changeStateScan() {
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Opens or closes the reader only for type 2, and always leaves the icon enabled.
     */
    private void setScanActive(boolean isActive) {

        if (isActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {//only ZEBRA scanner 2d
                openZebraScanner();
            }
        } else {//inactived
            if (AppMgr.CommAppMgr().CurrentScanner == 2) {//only ZEBRA scanner 2d
                closeZebraScanner();
            }
        }
        //set the scan
        setIconScanner(isActive, true);
    }

    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    public void actionReadBarcode(String barcode) {
        // Scans are dropped while the fragment is hidden, before the adapter exists, or when the
        // code is null.
        if(barcode!=null&&locationAdapter!=null&&!isHidden()){
            searchBarcode(barcode);
        }
    }

    /**
     * Walks the adapter's list for the first exact code match; an empty barcode never matches. For
     * example, "B7" against codes "A1","B7" matches at index 1, selects that location and scrolls
     * to row 1. The sound plays on both success and failure.
     */
    private void searchBarcode(String barcode) {
        boolean readSuccess = false;
        for (int i = 0; i < locationAdapter.locations.size(); i++) {
            Struct_WHLocation location = locationAdapter.locations.get(i);
            if (!barcode.isEmpty() && barcode.equals(location.code)) {
                readSuccess = true;
                actionSelectBin(location, true);
                binding.recyclerLocations.scrollToPosition(i);
                break;
            }
        }
        AppMgr.CommAppMgr().PlaySoundS(readSuccess, getActivity());
    }

    //endregion Scanner Setup
}
