/*
 * Opens the physical-inventory navigation flow and picks its first screen from the launching
 * intent. onCreate reads the adjustment header id and the inventory type id from the extras. When
 * the header id is positive, it switches the start destination to the adjustment screen. It then
 * inflates the layout and builds the navigation graph in code, so the start destination can vary.
 * The same extras are passed on as the start screen's arguments.
 */
package com.nortevik.wms.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.ActivityPhysicalBinding

class PhysicalActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPhysicalBinding
    /**
     * This stays 0 when the extra is missing or there are no extras, and then the menu remains the
     * start screen.
     */
    var adjustmentHeaderId = 0
    var manualInventoryTypeId = 0
    var _startDestination = startDestination.MENU

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppMgr.setAppLocaleCurrent(this)
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected)


        val extras = intent.extras
        if (extras != null) {
            adjustmentHeaderId = extras.getInt("ADJUSTMENT_HEADER_ID", 0)
            manualInventoryTypeId = extras.getInt("MANUAL_INVENTORY_TYPE_ID", 0)
            if(adjustmentHeaderId > 0){
                _startDestination = startDestination.ADJUSTMENT
            }
        }

        binding = ActivityPhysicalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setInitFragment()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppMgr.setAppLocaleCurrent(this)
    }

    private fun setInitFragment() {
        val navHost =
            binding.navHostFragment.getFragment<Fragment>() as NavHostFragment
        val navController = navHost.navController

        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.adjustment_nav_graph)

        when (_startDestination) {
            startDestination.MENU ->
                graph.setStartDestination(R.id.physicalMenuFragment)
            startDestination.ADJUSTMENT ->
                graph.setStartDestination(R.id.adjustmentFragment)
        }



        // The start destination must be chosen before setGraph. The intent extras become the
        // arguments of whichever start screen was chosen.
        navController.setGraph(graph, intent.extras)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        AppMgr.setDispatchTouchEvent(event, this)
        return super.dispatchTouchEvent(event)
    }
}
