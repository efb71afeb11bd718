package com.nortevik.wms.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nortevik.wms.fragments.DashboardGridFragment;
import com.nortevik.wms.model.Struct_Module;

import java.util.ArrayList;

/**
 * Pages of the dashboard. Page i shows the modules from i * pageItemsCount up to pageItemsCount
 * of them, in a grid of spanCount columns; the last page takes whatever is left.
 */
public class DashboardFragmentAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Struct_Module> modules;
    private final int spanCount;
    private final int pageItemsCount;
    private final int numPage;

    public DashboardFragmentAdapter(@NonNull FragmentManager fm, ArrayList<Struct_Module> modules, int spanCount, int pageItemsCount, int numPage) {
        // A state adapter builds new pages through getItem, so a new adapter set on the pager
        // (DashBoardActivity.setPagerAdapter on every onStart) shows the current modules instead
        // of reusing the fragments of the previous one.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.modules = modules;
        this.spanCount = spanCount;
        this.pageItemsCount = pageItemsCount;
        this.numPage = numPage;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        int from = position * pageItemsCount;
        int to = Math.min(from + pageItemsCount, modules.size());

        DashboardGridFragment page = new DashboardGridFragment();
        page.setData(new ArrayList<>(modules.subList(from, to)), spanCount);
        return page;
    }

    @Override
    public int getCount() {
        return numPage;
    }
}
