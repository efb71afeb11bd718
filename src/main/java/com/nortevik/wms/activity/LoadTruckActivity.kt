/*
 * Hosts the load-truck screen: it applies the app's current locale and selected theme, inflates
 * its view binding, reapplies the locale on configuration changes, and passes every touch event to
 * AppMgr before normal dispatch.
 */
package com.nortevik.wms.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.databinding.ActivityLoadTruckBinding

class LoadTruckActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoadTruckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated so that the inflated views use it.
        AppMgr.setAppLocaleCurrent(this)
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected)

        binding = ActivityLoadTruckBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppMgr.setAppLocaleCurrent(this)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        AppMgr.setDispatchTouchEvent(event, this)
        return super.dispatchTouchEvent(event)
    }
}
