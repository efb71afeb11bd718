/*
 * Builds the second dashboard page and keeps a pending-transaction badge current. On phones it
 * forces portrait and sets up Item Inquiry and Physical Inventory. On tablets and computers it
 * sets up Transactions and Print Label instead. On every device it sets up Move Inventory, Load
 * Truck, Unload Truck and Production. Each tile goes to AppMgr.setConfigurationModule with its
 * activity class and a Bundle. Each onResume re-reads the pending count from AppMgr.MainDBHelper,
 * but only on devices that are not phones, the same condition under which the Transactions tile is
 * set up here.
 */
package com.nortevik.wms.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.activity.ItemInquiryActivity;
import com.nortevik.wms.activity.PickTicketReviewActivity;
import com.nortevik.wms.activity.PickingActivity;
import com.nortevik.wms.activity.ProductionActivity;
import com.nortevik.wms.activity.TransactionActivity;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.databinding.D2LayoutBinding;

public class Dashboard2 extends Fragment{
    D2LayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = D2LayoutBinding.inflate(inflater, container,false);

        if(AppMgr.isPhone){//Phones
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); /*force portrait*/
            AppMgr.setConfigurationModule(null, binding.ItemInquiry,
                    ItemInquiryActivity.class, requireActivity(), new Bundle(),-1);

            Bundle bundleInventory = new Bundle();//bundle to pass the data
            bundleInventory.putString("Module", "PhysicalInventory");
            AppMgr.setConfigurationModule( "Physical Inventory", binding.PhysicalInv,
                    InventoryActivity.class, requireActivity(), bundleInventory,1);

        }else{//Tablet & computers
            AppMgr.setConfigurationModule(null, binding.Transactions,
                    TransactionActivity.class, requireActivity(), new Bundle(),-1);

            // Print Label

            Bundle bundlePrintLabel = new Bundle();
            bundlePrintLabel.putString("Module", "PRINT LABEL"); //name module
            // Print Label reuses PickTicketReviewActivity; the "PRINT LABEL" Module value is the
            // only thing that marks this flow.
            AppMgr.setConfigurationModule(null, binding.printLabel, PickTicketReviewActivity.class, requireActivity(), bundlePrintLabel,-1);
            // End Print Label

        }

        //Move Inventory

        Bundle bundleMoveInventory = new Bundle();//bundle to pass the data
        bundleMoveInventory.putString("Module", "MoveInventory");
        AppMgr.setConfigurationModule( "Move Inventory", binding.MoveInventory,
                InventoryActivity.class, requireActivity(), bundleMoveInventory,3);

        Bundle bundleLoadTruck = new Bundle();//bundle to pass the data
        bundleLoadTruck.putString("Module", "LoadTruck");
        // Load Truck opens PickingActivity and is told apart from the Picking flow only by the
        // "LoadTruck" Module value.
        AppMgr.setConfigurationModule(null, binding.LoadTruck,
                PickingActivity.class, requireActivity(), bundleLoadTruck,-1);

        Bundle bundleUnloadTruck = new Bundle();//bundle to pass the data
        bundleUnloadTruck.putString("Module", "UnLoadTruck");
        AppMgr.setConfigurationModule( "Unload Truck", binding.UnloadTruck,
                UnloadTruckActivity.class, requireActivity(), bundleUnloadTruck,4);

        //Production
        AppMgr.setConfigurationModule("Production", binding.production,
                ProductionActivity.class, requireActivity(), new Bundle(), -1);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the badge follows database changes made while
        // another screen was on top.
        refreshCountTransactions();
    }

    /**
     * Shows the count only when it is above zero, e.g. 3 pending makes the badge visible with the
     * text "3". At zero the badge is made INVISIBLE, which keeps its layout space. On phones the
     * method does nothing.
     */
    public void refreshCountTransactions() {
        if (!AppMgr.isPhone) {
            int countTrans = AppMgr.MainDBHelper.getCountTransactionsPending();
            if (countTrans > 0) {
                binding.countPending.setVisibility(View.VISIBLE);
                binding.countPending.setText(String.valueOf(countTrans));
            } else {
                binding.countPending.setVisibility(View.INVISIBLE);
            }
        }
    }
}
