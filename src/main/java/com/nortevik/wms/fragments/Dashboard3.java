/*
 * Builds the third dashboard page and keeps its pending-transaction badge current. On phones it
 * carries the Transactions and Print Label tiles that Dashboard2 shows on tablets and computers.
 * On other devices no tile is configured here and the badge is never updated.
 */
package com.nortevik.wms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.PickTicketReviewActivity;
import com.nortevik.wms.activity.TransactionActivity;
import com.nortevik.wms.databinding.D3LayoutBinding;

public class Dashboard3 extends Fragment{
    D3LayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = D3LayoutBinding.inflate(inflater, container,false);
        if(AppMgr.isPhone){//Phones
            AppMgr.setConfigurationModule(null, binding.Transactions,
                    TransactionActivity.class, requireActivity(), new Bundle(),-1);
            // Print Label

            Bundle bundlePrintLabel = new Bundle();
            bundlePrintLabel.putString("Module", "PRINT LABEL"); //name module
            // Print Label reuses PickTicketReviewActivity; only the "PRINT LABEL" Module value
            // marks this flow.
            AppMgr.setConfigurationModule(null, binding.printLabel, PickTicketReviewActivity.class, requireActivity(), bundlePrintLabel,-1);
            // End Print Label

        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCountTransactions();
    }

    /**
     * Mirrors Dashboard2's refresh but is gated on isPhone instead. A count above zero is written
     * into the visible badge; otherwise the badge goes INVISIBLE while keeping its space.
     */
    public void refreshCountTransactions(){
        if(AppMgr.isPhone) {
            int countTrans = AppMgr.MainDBHelper.getCountTransactionsPending();
            if (countTrans > 0) {
                binding.countPending.setVisibility(View.VISIBLE);
                binding.countPending.setText(String.valueOf(countTrans));
            } else {
                binding.countPending.setVisibility(View.INVISIBLE);
            }
        } }
}
