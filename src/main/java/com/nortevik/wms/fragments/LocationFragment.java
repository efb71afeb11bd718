/*
 * Lets the user pick a warehouse bin from a searchable list or by scanning a barcode, and reports
 * the choice to the parent fragment. Locations are loaded from AppMgr.MainDBHelper into a
 * LocationAdapter that is handed this fragment. Search text, setData and the type dialog all
 * re-run that adapter's filter. Every exit goes through actionSelectBin, which posts a "location"
 * fragment result and then hides the fragment instead of removing it. A Zebra scanner, used when
 * CurrentScanner is 2, is opened while scanning is on and the fragment is visible, and is closed
 * on hide and on view destruction.
 */
package com.nortevik.wms.fragments;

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

import androidx.annotation.Nullable;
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
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;

import java.util.ArrayList;

public class LocationFragment extends Fragment implements IBarcodeResult, BarcodeResult {

    //Scanner
    Barcode2D barcode2D; //Zebra scanner
    /**
     * Both scanner helpers are created only when setupScanner sees scanner 2; otherwise they stay
     * null, which closeZebraScanner tolerates.
     */
    BarcodeBroadcast barcodeBroadcast;

    /**
     * The user's scan on/off choice. It is not cleared when the fragment hides, so for scanner 2
     * it decides whether onHiddenChanged reopens the scanner.
     */
    boolean isScanActive;
    private FragmentLocationBinding binding;

    private ArrayList<Struct_WHLocation> allLocations = new ArrayList<>();
    private ArrayList<Struct_TypeLocation> typeLocations = new ArrayList<>();

    public Struct_Warehouse warehouseSelected;
    private int colorBlue;
    /**
     * Set only from the type dialog and never reset to null here; null means no type has been
     * chosen yet.
     */
    public Struct_TypeLocation typeLocationSelected;

    public LocationAdapter locationAdapter;

    public int defaultWarehouseLocationId = -1;

    public Typeface typefaceSemiBold, typefaceMedium, typefaceBold;

    public LocationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationBinding.inflate(inflater, container,false);

        // Resources.getFont needs API 26; older devices load the same fonts through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typefaceSemiBold = getResources().getFont(R.font.montserrat_semibold);
            typefaceMedium = getResources().getFont(R.font.montserrat_medium);
            typefaceBold = getResources().getFont(R.font.montserrat_bold);
        } else {
            typefaceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
            typefaceMedium = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
            typefaceBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold);
        }

        colorBlue = getResources().getColor(R.color.mainBlueNortevik);//Color blue

        //RecycleView set settings for the display
        binding.recyclerLocations.setItemAnimator(null);
        binding.recyclerLocations.setLayoutManager(new LinearLayoutManager(requireContext()));

        //listener

        binding.iconFilterLocations.setOnClickListener(view -> showTypeLocations(typeLocations));

        // Back posts successSelect false without locationCode or locationId, while Clear posts a
        // successful selection of nothing: code "" and id -1.
        binding.backLocations.setOnClickListener(view -> actionSelectBin(null, false));

        binding.optionClear.setOnClickListener(view -> actionSelectBin(null, true));

        binding.searchLocations.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing before the adapter exists is ignored. Returning false leaves the
                // SearchView's default handling in place.
                if (locationAdapter != null) {
                    locationAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // The database is queried only while the list is still empty.
        if(allLocations !=null && allLocations.size()==0){
            getLocations();
        }

        setupTypeLocations();
        setupScanner();
        binding.scanIconLocations.setOnClickListener(e -> changeStateScan());

        return binding.getRoot();
    }

    private void getLocations(){
        allLocations = AppMgr.MainDBHelper.getAllWarehouseLocationsObject();

        renderLocations();
    }

    /**
     * Stores the warehouse and default location id, then re-runs the filter with an empty query so
     * the list is rebuilt under the new values. Before the adapter exists, only the fields change.
     */
    public void  setData(Struct_Warehouse whSelected, int warehouseLocationId){
        this.warehouseSelected = whSelected;
        this.defaultWarehouseLocationId = warehouseLocationId;

        if(locationAdapter !=null){
            locationAdapter.getFilter().filter("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // actionBack closes the scanner before committing the hide, so the hidden path needs no
        // close here.
        super.onHiddenChanged(hidden);
        // The Zebra scanner was released when hidden; reopen it when shown again if still active.
        if (!hidden && isScanActive && AppMgr.CommAppMgr().CurrentScanner == 2) {
            openZebraScanner();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the scanner and its receiver together with the view, so no scan callback
        // outlives the binding that searchBarcode uses.
        if (AppMgr.CommAppMgr().CurrentScanner == 2) {
            closeZebraScanner();
        }
        super.onDestroyView();
    }

    //Initialize type locations
    private void setupTypeLocations(){

        // The list is rebuilt on every view creation. The dialog compares these ids with
        // typeLocationSelected.id to mark the current choice.
        typeLocations = new ArrayList<>();
        typeLocations.add(new Struct_TypeLocation(1, "Stock"));
        typeLocations.add(new Struct_TypeLocation(6, "Picking"));
        typeLocations.add(new Struct_TypeLocation(0, "Over Stock"));

    }

    /**
     * successSelect is always set; locationCode and locationId follow only on success, with "" and
     * -1 when item is null. For example, a matched bin with code "A-01" and id 57 posts true,
     * "A-01", 57.
     */
    public void actionSelectBin(Struct_WHLocation item, boolean successSelect){

        Bundle result = new Bundle();
        result.putBoolean("successSelect", successSelect);

        if(successSelect){
            if(item!=null){
                result.putString("locationCode", item.code);
                result.putInt("locationId", item.warehouseLocationId);
            }else {
                result.putString("locationCode", "");
                result.putInt("locationId", -1);
            }
        }

        // The parent receives this only if it registered a listener for the "location" key on the
        // same FragmentManager.
        getParentFragmentManager().setFragmentResult("location", result);

        actionBack();
    }

    //Back action to hide this fragment
    private void actionBack(){
        if (AppMgr.CommAppMgr().CurrentScanner == 2) {
            closeZebraScanner();
        }

        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.hide(this);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.commit();
    }

    //Render the item list for the selected filter
    private void renderLocations(){
        //creates object adapter

        locationAdapter = new LocationAdapter(allLocations, requireContext(), this);
        //RecycleView set settings for the display
        binding.recyclerLocations.setAdapter(locationAdapter);
        // An empty query makes the adapter produce its initial list.
        locationAdapter.getFilter().filter("");
    }

    private void showTypeLocations(ArrayList<Struct_TypeLocation> options){
        // Tapping an option stores it, re-filters the list, tints the filter icon red and closes
        // the dialog. Tapping the backdrop closes the dialog without any change.
        Dialog myDialog = new Dialog(requireContext(),R.style.CustomDialog);
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // This local binding shadows the fragment's field, which is why the option listener uses
        // this.binding to reach the filter icon.
        RandomOptionsBinding binding = RandomOptionsBinding.inflate(getLayoutInflater(),null,false);

        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int px = AppMgr.CommAppMgr().getPixels(16,requireActivity());
        int py = AppMgr.CommAppMgr().getPixels(8,requireActivity());

        String newName = "Type";

        binding.lblTitle.setText(newName);

        binding.modalLayout.setOnClickListener(v -> {//click closes the dialog
            myDialog.cancel();
            myDialog.dismiss();
        });

        for(int i=0; i<options.size(); i++){
            Struct_TypeLocation text = options.get(i);
            String value = text.name;

            TextView tv = new TextView(requireContext());

            // A failure while styling one option is printed, and the option is still added,
            // possibly without its listener or colour.
            try{
                tv.setText(value);
                tv.setTag(text);

                tv.setOnClickListener(view -> {
                    typeLocationSelected = text;

                    locationAdapter.getFilter().filter("");
                    this.binding.iconFilterLocations.setColorFilter(getResources().getColor(R.color.mainRedNortevik));

                    myDialog.cancel();
                });

                tv.setPadding(px,py,px,py);
                tv.setTextSize(13);
                tv.setTypeface(typefaceMedium);

                if(typeLocationSelected != null && typeLocationSelected.id == text.id){//Selected option
                    tv.setTextColor(getResources().getColor(R.color.mainRedNortevik));
                }else{
                    tv.setTextColor(colorBlue);
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }

            tv.setGravity(Gravity.START);
            tv.setLayoutParams(viewParam);
            binding.layoutBase.addView(tv);

        }

        myDialog.setContentView(binding.getRoot());
        myDialog.show();

    }

    //Zebra
    private void openZebraScanner() {
        // Both helpers must already exist; each caller checks for scanner 2, the only case in
        // which setupScanner creates them.
        barcode2D.open(requireContext(), this);
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    /**
     * Zebra close scanner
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

    private void setupScanner(){
        // Scanner 2 opens at once with scanning on and a red, enabled icon. Scanners 1, 3 and 4,
        // and values of 0 or less, leave a blue, disabled icon. Cases 1 and 4 leave isScanActive
        // unchanged. Any other positive value matches no case and changes nothing.
        int scnIndex = AppMgr.CommAppMgr().CurrentScanner;
        if(scnIndex>0){
            switch (scnIndex){
                case 1:
                case 4:
                    setIconScanner(false,false);
                    break;
                case 2://Zebra
                    barcode2D = new Barcode2D();
                    barcodeBroadcast = new BarcodeBroadcast();
                    openZebraScanner();

                    isScanActive = true;

                    setIconScanner(true,true);
                    break;
                case 3:
                    isScanActive = false;
                    setIconScanner(false,false);
                    break;

            }

        }
        else{
            isScanActive = false;
            setIconScanner(false,false);
        }
    }

    /**
     * The first flag picks the colour, red when true and blue when false; the second decides
     * whether the icon accepts taps.
     */
    private void setIconScanner(boolean isEnabled, boolean enabled){
        int newColor = isEnabled ? getResources().getColor(R.color.mainRedNortevik) : getResources().getColor(R.color.mainBlueNortevik);
        binding.scanIconLocations.setColorFilter(newColor);
        binding.scanIconLocations.setEnabled(enabled);
    }

    /**
     * Turning scanning off closes the Zebra scanner and turning it on reopens it; either way the
     * icon stays enabled.
     */
    private void changeStateScan(){
        isScanActive = !isScanActive;//change the state
        setScanActive(isScanActive);
    }

    private void setScanActive(boolean active){
        if(active){
            if(AppMgr.CommAppMgr().CurrentScanner == 2) {//Zebra
                openZebraScanner();
            }
        }else{
            if(AppMgr.CommAppMgr().CurrentScanner == 2) {//Zebra
                closeZebraScanner();
            }
        }

        setIconScanner(active,true);
    }

    //region Scanner

    //Implementation Zebra Scanner
    @Override
    public void getBarcode(String s) {
        actionReadBarcode(s);
    }

    @Override
    public void getBarcodeBroadcast(String s) {
        actionReadBarcode(s);
    }

    /**
     * validates the read barcode
     * @param barcode barcode
     */
    public void actionReadBarcode(String barcode){
        // Reads are dropped while the fragment is hidden or before the list exists, so a scan made
        // on another screen cannot select a bin here.
        if(barcode != null && locationAdapter !=null && !isHidden()){
            searchBarcode(barcode);
        }
    }

    //Looks up the scanned code among the listed locations
    private void searchBarcode(String barcode){
        // Walks the adapter's locations in order and selects the first one whose code equals the
        // barcode exactly; an empty barcode never matches. A sound reports match or no match
        // through PlaySoundS.
        boolean isFound = false;
        for(int i=0; i< locationAdapter.locations.size(); i++){
            Struct_WHLocation item = locationAdapter.locations.get(i);

            if(!barcode.isEmpty() && barcode.equals(item.code)){
                actionSelectBin(item, true);

                binding.recyclerLocations.scrollToPosition(i);


                isFound = true;
                break;
            }
        }

        AppMgr.CommAppMgr().PlaySoundS(isFound, getActivity());
    }
}
