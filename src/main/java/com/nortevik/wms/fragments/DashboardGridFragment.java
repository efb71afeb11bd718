package com.nortevik.wms.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.adapter.DashboardGridAdapter;
import com.nortevik.wms.databinding.FragmentDashboardGridBinding;
import com.nortevik.wms.model.Struct_Module;

import java.util.ArrayList;

public class DashboardGridFragment extends Fragment {

    FragmentDashboardGridBinding binding;
    ArrayList<Struct_Module> modules;
    DashboardGridAdapter dashboardGridAdapter;
    int numColumns=0;
    /**
     * Must be called before the view is created. The values live only in fields and are not
     * restored from savedInstanceState, so a recreated fragment starts with null modules and zero
     * columns.
     */
    public void setData(ArrayList<Struct_Module> modules, int numColumns)
    {
        this.modules=modules;
        this.numColumns=numColumns;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentDashboardGridBinding.inflate(inflater, container, false);
        // This locks the whole host activity to portrait, not just this fragment.
        if(AppMgr.isPhone)
        {
            requireActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        dashboardGridAdapter = new DashboardGridAdapter(modules, getResources(), requireActivity());
        // GridLayoutManager rejects a span count below 1, so the default of 0 fails here.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(requireContext(),numColumns);

        binding.recyclerModules.setLayoutManager(gridLayoutManager);
        binding.recyclerModules.setAdapter(dashboardGridAdapter);

        return binding.getRoot();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until the first onCreateView, so resume can run safely without an adapter.
        if(dashboardGridAdapter!=null)
        {
            dashboardGridAdapter.notifyDataSetChanged();
        }
    }

}
