/*
 * Shows the production menu, where only the job card entry responds. At creation iconBOM and
 * iconWorkOrder are disabled and given the disabled background, and iconJobCard adds a
 * JobCardFragment over the production container. Locale and theme are set before inflation, and
 * phones are locked to portrait. Touches pass through AppMgr first, and the system back key is
 * ignored, so BackProduction is the way to close the screen.
 */
package com.nortevik.wms.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityProductionBinding;
import com.nortevik.wms.fragments.JobCardFragment;

public class ProductionActivity extends AppCompatActivity implements Common {
    ActivityProductionBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);
        binding = ActivityProductionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both icons get a disabled state and a matching background, and only iconJobCard gets a
        // click listener.
        binding.iconBOM.setEnabled(false);
        binding.iconBOM.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_menu_disabled, null));
        binding.iconWorkOrder.setEnabled(false);
        binding.iconWorkOrder.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_menu_disabled, null));
        binding.iconJobCard.setOnClickListener(v -> loadJobCardsFragment());
        binding.BackProduction.setOnClickListener(v -> finish());
        if (AppMgr.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * Re-applies the stored app locale after each configuration change.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The fragment is added, not replaced, over baseProduction with the tag FragmentJobCard, so
     * each tap adds another instance on top.
     */
    private void loadJobCardsFragment(){
        JobCardFragment jobCardFrag = new JobCardFragment();
        FragmentTransaction fragmentTransact = getSupportFragmentManager().beginTransaction();
        fragmentTransact.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransact.add(binding.baseProduction.getId(), jobCardFrag, "FragmentJobCard").commit();
    }
    @Override
    public void onBackPressed() {
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppMgr.setDispatchTouchEvent(event, this);
        return super.dispatchTouchEvent(event);
    }
}
