/*
 * Builds the first dashboard page by inflating its layout and linking each module tile to an
 * activity through AppMgr.setConfigurationModule. On phones this method configures no Item Inquiry
 * or Physical Inventory tile and only locks the screen to portrait. Tablets and computers get both
 * tiles. The picking, pick ticket, pick and pack, picking review, receiving and receiving review
 * tiles are set up on every device. Each call gets a fresh Bundle, and where a "Module" string is
 * put into it, that string is what separates flows that share an activity class.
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
import com.nortevik.wms.activity.PickTicketActivity;
import com.nortevik.wms.activity.PickTicketReviewActivity;
import com.nortevik.wms.activity.PickingActivity;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.activity.ReceiveReviewActivity;
import com.nortevik.wms.databinding.D1LayoutBinding;

public class Dashboard1 extends Fragment {
    /**
     * Set in onCreateView and read only there, as the source of the tiles handed to
     * setConfigurationModule.
     */
    D1LayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = D1LayoutBinding.inflate(inflater, container,false);

        // AppMgr.isPhone decides which tiles get configured; in the phone branch only the
        // orientation changes.
        if(AppMgr.isPhone){//Phones
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); /*force portrait*/
        }else{//Tablet & computers

            AppMgr.setConfigurationModule(null, binding.ItemInquiry,
                    ItemInquiryActivity.class, requireActivity(), new Bundle(),-1);

            Bundle bundleInventory = new Bundle();//bundle to pass the data
            bundleInventory.putString("Module", "PhysicalInventory");
            AppMgr.setConfigurationModule( "Physical Inventory", binding.PhysicalInv,
                    InventoryActivity.class, requireActivity(), bundleInventory,1);

        }
        //Tablet, phones & computers

        //Picking > Picking
        Bundle bundlePicking = new Bundle();
        bundlePicking.putString("Module", "Picking"); //name module
        AppMgr.setConfigurationModule("Picking", binding.Picking, PickingActivity.class, requireActivity(), bundlePicking,-1);

        //Picking > Pickticket

        Bundle bundlePickticket = new Bundle();
        bundlePickticket.putString("Module", "PICK TICKET"); //name module
        // PickTicketActivity backs both Pick Ticket and Pick & Pack; only the "Module" value,
        // "PICK TICKET" versus "PICK AND PACK", tells the two apart.
        AppMgr.setConfigurationModule("Pick Ticket", binding.pickTicket, PickTicketActivity.class, requireActivity(), bundlePickticket,-1);

        //Picking > Pick&Pack

        Bundle bundlePickPack = new Bundle();
        bundlePickPack.putString("Module", "PICK AND PACK"); //name module
        AppMgr.setConfigurationModule("Pick & Pack", binding.pickPack, PickTicketActivity.class, requireActivity(), bundlePickPack,-1);

        //Picking > Picking Review

        Bundle bundlePickTicketReview = new Bundle();
        bundlePickTicketReview.putString("Module", "PICKING REVIEW"); //name module
        AppMgr.setConfigurationModule("Picking:Review", binding.pickingReview, PickTicketReviewActivity.class, requireActivity(), bundlePickTicketReview,-1);

        //Dashboard Receiving
        AppMgr.setConfigurationModule("Receive", binding.Receive,
                ReceiveActivity.class, requireActivity(), new Bundle(),-1);

        //Dashboard Receiving Review
        AppMgr.setConfigurationModule("Receive:Review", binding.receiveReview,
                ReceiveReviewActivity.class, requireActivity(), new Bundle(),-1);


        return binding.getRoot();
    }

}
