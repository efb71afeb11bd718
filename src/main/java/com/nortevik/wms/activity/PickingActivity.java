package com.nortevik.wms.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityPickTicketReviewBinding;

/**
 * Order list of the older picking flow, opened with the "Module" extra "Picking",
 * "PickingReview" (when WMS_pickreviewtype is not "2") or "LoadTruck". An order or invoice is
 * worked in PickingDetailFragment, which the dashboard also reopens while one is in progress.
 * It uses the order-list layout of the pick ticket review; only the parts it needs are shown.
 */
public class PickingActivity extends AppCompatActivity {
    ActivityPickTicketReviewBinding binding;
    String moduleName = "Picking";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityPickTicketReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("Module") != null) {
            moduleName = extras.getString("Module");
        }
        switch (moduleName) {
            case "PickingReview":
                binding.titleModule.setText(getString(R.string.pickReviewMenu));
                break;
            case "LoadTruck":
                binding.titleModule.setText(getString(R.string.load_truck));
                break;
            default:
                binding.titleModule.setText(getString(R.string.picking));
        }

        // The review's search form, filters and scanner have no use here.
        binding.filterOrders.setVisibility(View.GONE);
        binding.filterCommit.setVisibility(View.GONE);
        binding.syncOrders.setVisibility(View.GONE);
        binding.barCode.setVisibility(View.GONE);
        binding.scannerView.setVisibility(View.GONE);
        binding.search.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);

        binding.recyclerViewOrders.setLayoutManager(new LinearLayoutManager(this));
        binding.textEmpty.setVisibility(View.VISIBLE);

        binding.imgBackPick.setOnClickListener(v -> finish());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }

    /**
     * System back does nothing; only imgBackPick leaves the screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMgr.setDispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
