/*
 * Binds the dashboard layout's views by slot. sViewsWithIds gives each view id a slot number,
 * mapBindings fills a 14-slot array, and the private constructor casts each slot into its field.
 * Slot 0 goes to baseDashboard, which has no entry in the table. Rebinding sets nothing on the
 * views; it only clears the dirty flag.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nortevik.wms.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indexes the private constructor reads: R.id.btnSync maps to
        // 4, and bindings[4] becomes btnSync.
        sViewsWithIds.put(R.id.btnCalendar, 1);
        sViewsWithIds.put(R.id.btnLogout, 2);
        sViewsWithIds.put(R.id.btnSettings, 3);
        sViewsWithIds.put(R.id.btnSync, 4);
        sViewsWithIds.put(R.id.dots, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.progressCatalog, 8);
        sViewsWithIds.put(R.id.textProgress, 9);
        sViewsWithIds.put(R.id.textProgressInfoAdditional, 10);
        sViewsWithIds.put(R.id.tvCopyright, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.welcome, 13);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is baseDashboard plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[4]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[6]
                , (ProgressBar) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (ViewPager) bindings[12]
                , (TextView) bindings[13]
        );
        this.baseDashboard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; any id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flags is the whole rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}

