/*
 * Shows a full-screen searchable list of options and reports the chosen one through a "dropdown"
 * fragment result, then hides itself. The caller configures it with setData. Those values are read
 * only when onCreateView runs setupData, so setData must come before view creation for the title,
 * header and type to apply. Only type 1 loads data, the vendor list from AppMgr.MainDBHelper; any
 * other type leaves the list empty with no adapter.
 */
package com.nortevik.wms.fragments.utils;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.utils.DropdownAdapter;
import com.nortevik.wms.databinding.FragmentDropdownFullScreenBinding;
import com.nortevik.wms.model.Struct_Dropdown;

import java.util.ArrayList;

public class DropdownFullScreenFragment extends Fragment {

    FragmentDropdownFullScreenBinding binding;
    private ArrayList<Struct_Dropdown> items = new ArrayList<>();
    public Typeface typefaceSemiBold, typefaceMedium, typefaceBold;
    private int colorBlue;
    public Struct_Dropdown itemSelected; //Selected item

    public int defaultItemId = -1;
    String title = "", header = "";

    /**
     * Stays -1 until setData runs; setupData loads items only when this is 1.
     */
    int typeDropDown = -1;

    public DropdownAdapter dropdownAdapter;

    public DropdownFullScreenFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDropdownFullScreenBinding.inflate(inflater, container,false);

        // Resources.getFont needs API 26; older versions load the same fonts through
        // ResourcesCompat.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
        binding.recycler.setItemAnimator(null);
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));

        //Listeners
        binding.backDropdown.setOnClickListener(view -> actionSelectOption(null, false));

        binding.optionClear.setOnClickListener(view -> actionSelectOption(null, true));
        //Search

        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (dropdownAdapter != null) {
                    dropdownAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // Uses whatever title, header and type setData stored before this point; with the default
        // type of -1, only the two labels are set.
        setupData(typeDropDown);

        return binding.getRoot();
    }

    /**
     * If a list is already showing, the adapter's filter is re-run with an empty query so the list
     * is rebuilt. A changed type does not reload items, because only setupData loads them.
     */
    public void setData(String title, String header, int defaultItemId, int type){
        this.defaultItemId = defaultItemId;
        this.title = title;
        this.header = header;

        this.typeDropDown = type;

        if(items.size()>0 && dropdownAdapter!=null){
            dropdownAdapter.getFilter().filter("");
        }
    }

    private void setupData(int type){

        binding.title.setText(title);
        binding.titleHeader.setText(header);

        // Any other type keeps items empty and dropdownAdapter null, so search typing and
        // refiltering in setData do nothing.
        if(type == 1){//vendors

            items = AppMgr.MainDBHelper.getVendorDropdownList();
            renderOptions(items);
        }


    }

    /**
     * successSelect is always set; ValueID and Description are added only on success, taken from
     * option, or -1 and "" when option is null.
     */
    public void actionSelectOption(Struct_Dropdown option, boolean successSelect){


        Bundle result = new Bundle();
        result.putBoolean("successSelect", successSelect);

        if(successSelect){
            if(option!=null){
                result.putInt("ValueID", option.ValueID);
                result.putString("Description", option.Description);
            }else {
                result.putInt("ValueID", -1);
                result.putString("Description", "");
            }
        }

        getParentFragmentManager().setFragmentResult("dropdown", result);

        actionBack();
    }

    //Back action to hide this fragment
    private void actionBack(){
        // Hides rather than removes, so the same instance and its loaded items remain for the next
        // setData and show.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.hide(this);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.commit();
    }

    //Render the item list for the selected filter
    private void renderOptions(ArrayList<Struct_Dropdown> options){
        //creates object adapter

        dropdownAdapter = new DropdownAdapter(options, requireContext(), this);
        //RecycleView set settings for the display
        binding.recycler.setAdapter(dropdownAdapter);
        dropdownAdapter.getFilter().filter("");
    }
}
