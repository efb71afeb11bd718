package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.activity.SyncActivity;
import com.nortevik.wms.fragments.ReceiveDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Receive and Receive Review, from the dashboard tiles against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    static DashBoardActivity dashboard() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = AppRun.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtName)).setText("super");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("Super#2024");
        login.findViewById(R.id.loginLayout).performClick();
        AppRun.next(SyncActivity.class);
        return AppRun.next(DashBoardActivity.class);
    }

    /** Clicks the dashboard tile with this name. */
    static void tile(Activity dashboard, String name) {
        View label = find(laidOut(dashboard.getWindow().getDecorView()), name);
        assertNotNull(name, label);
        while (label.getId() != R.id.optionLayout) label = (View) label.getParent();
        label.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup g)
            for (int k = 0; k < g.getChildCount(); k++) {
                View f = find(g.getChildAt(k), text);
                if (f != null) return f;
            }
        return null;
    }

    static ReceiveActivity receiveScreen() throws Exception {
        tile(dashboard(), "Receive");
        ReceiveActivity receive = AppRun.next(ReceiveActivity.class);
        AppRun.waitFor(() -> receive.binding.loadingView.getVisibility() == View.GONE);
        return receive;
    }

    /** Lays the view out on a tall screen, so that lists bind all their rows. */
    static <T extends View> T laidOut(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
        return v;
    }

    static RecyclerView list(Activity a, int id) {
        return laidOut((RecyclerView) a.findViewById(id));
    }

    static ReceiveDetailFragment detail(Activity a) throws Exception {
        AppRun.waitFor(() -> ((ReceiveActivity) a).getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") != null);
        ReceiveDetailFragment f = (ReceiveDetailFragment) ((ReceiveActivity) a).getSupportFragmentManager().findFragmentByTag("fragmentPickDetail");
        AppRun.waitFor(() -> f.binding != null);
        return f;
    }

    @Test
    public void receiveTileListsVendorsAndOpensPurchaseOrders() throws Exception {
        ReceiveActivity receive = receiveScreen();
        assertEquals("4 Vendors", receive.binding.tvCountItems.getText().toString());
        receive.binding.filterOpenPO.setChecked(true);
        AppRun.waitFor(() -> receive.binding.tvCountItems.getText().toString().equals("3 Vendors"));

        // tap the vendor, then its PO
        list(receive, R.id.recyclerReceive).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutVendorItem).performClick();
        assertEquals("Harbor Foods Supply", receive.binding.company.getText().toString());
        receive.binding.btnOpenPO.performClick();
        list(receive, R.id.recyclerPO).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutPOItem).performClick();
        ReceiveDetailFragment fragment = detail(receive);
        assertEquals(4 + 16, fragment.VendorItems.size());
        assertEquals(9001, fragment.VendorItems.get(0).cPoId);
    }
}
