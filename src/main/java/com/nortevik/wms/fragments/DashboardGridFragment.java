/*
 * Shows a set of dashboard modules as a grid with a given column count inside a RecyclerView. The
 * host passes the modules and column count through setData. After recreation, onCreate reads back
 * the saved column count and module names, and onCreateView rebuilds the list by matching those
 * names against the host dashboard activity's modules. Phones are locked to portrait, and each
 * resume redraws the grid.
 */
package com.nortevik.wms.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.adapter.DashboardGridAdapter;
import com.nortevik.wms.databinding.FragmentDashboardGridBinding;
import com.nortevik.wms.model.Struct_Module;

import java.util.ArrayList;

public class DashboardGridFragment extends Fragment {

    FragmentDashboardGridBinding binding;
    ArrayList<Struct_Module> modules;
    DashboardGridAdapter dashboardGridAdapter;
    /**
     * Stays 0 unless setData or saved state supplies it, and GridLayoutManager rejects a span
     * count below 1.
     */
    int numColumns=0;
    ArrayList<String> moduleNames;
    /**
     * Must be called before the view is created. A recreated fragment restores the column count
     * and takes its modules again from the dashboard, by name.
     */
    public void setData(ArrayList<Struct_Module> modules, int numColumns)
    {
        this.modules=modules;
        this.numColumns=numColumns;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when setData was not called on this instance, so fresh data from the host
        // wins over saved state.
        if(savedInstanceState!=null && modules==null)
        {
            numColumns=savedInstanceState.getInt("numColumns", numColumns);
            moduleNames=savedInstanceState.getStringArrayList("moduleNames");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("numColumns", numColumns);
        // With no modules, no names are saved, so a later recreation shows an empty grid.
        if(modules!=null)
        {
            ArrayList<String> names=new ArrayList<>();
            for(Struct_Module module : modules) names.add(module.nameModule);
            outState.putStringArrayList("moduleNames", names);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentDashboardGridBinding.inflate(inflater, container, false);
        if(AppMgr.isPhone)
        {
            requireActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if(modules==null)
        {
            modules=new ArrayList<>();
            for(Struct_Module module : ((DashBoardActivity) requireActivity()).getModules())
            {
                // Keeps the dashboard's order, not the saved order, and adds every module whose
                // name matches, duplicates included; a null name list leaves the grid empty.
                if(moduleNames!=null && moduleNames.contains(module.nameModule)) modules.add(module);
            }
        }
        dashboardGridAdapter = new DashboardGridAdapter(modules, getResources(), requireActivity());
        GridLayoutManager gridLayoutManager= new GridLayoutManager(requireContext(),numColumns);

        binding.recyclerModules.setLayoutManager(gridLayoutManager);
        binding.recyclerModules.setAdapter(dashboardGridAdapter);

        return binding.getRoot();

    }

    @Override
    public void onResume() {
        super.onResume();
        if(dashboardGridAdapter!=null)
        {
            // Redraws all items on each resume so changes made while the fragment was paused
            // appear.
            dashboardGridAdapter.notifyDataSetChanged();
        }
    }

}
