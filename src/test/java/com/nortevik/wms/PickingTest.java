/*
 * These Robolectric tests drive picking through the UI. A dashboard tile or an intent opens
 * PickingActivity, a list row opens a PickingDetailFragment found by the tag "fragmentPickDetail",
 * and the buttons and keypad on its RecyclerView rows change quantities. The helpers act, then
 * wait on a condition or idle the main looper before they read anything. restart() launches the
 * app again, so the tests can check that an order, review or invoice left open comes back in the
 * detail over the dashboard and can be saved from there.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.PickingActivity;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.model.Struct_Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PickingTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from AppRun.reset(), and restart() calls it again partway through a
        // test to stand for a new launch.
        AppRun.reset();
    }

    /**
     * A RecyclerView binds its child rows only during layout, so measuring and laying out here
     * lets getChildAt find a row; the 5000-pixel height gives every line of these orders a bound
     * child.
     */
    static <V extends View> V laidOut(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
        return v;
    }

    /** The orders (or invoices) listed, by id. */
    static List<Long> listed(PickingActivity screen) throws Exception {
        ListView list = screen.findViewById(R.id.listOrders);
        // The ids are read only once an adapter exists and loadingView is GONE, so a list that is
        // still loading is never read. Item ids are the order or invoice ids, and open() relies on
        // that.
        AppRun.waitFor(() -> list.getAdapter() != null && screen.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        List<Long> ids = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getCount(); k++) ids.add(list.getAdapter().getItemId(k));
        return ids;
    }

    /** Taps the row of this order or invoice; its detail. */
    static PickingDetailFragment open(PickingActivity screen, long id) throws Exception {
        ListView list = screen.findViewById(R.id.listOrders);
        // The click carries no view, only the position found by indexOf and the id, which is all
        // the list's item-click handling receives here.
        list.performItemClick(null, listed(screen).indexOf(id), id);
        return detail(screen);
    }

    static PickingDetailFragment detail(FragmentActivity screen) throws Exception {
        FragmentManager fm = screen.getSupportFragmentManager();
        // Both conditions are needed because the fragment can be found by its tag before its
        // binding is set, and callers use binding at once.
        AppRun.waitFor(() -> fm.findFragmentByTag("fragmentPickDetail") != null
                && ((PickingDetailFragment) fm.findFragmentByTag("fragmentPickDetail")).binding != null);
        return (PickingDetailFragment) fm.findFragmentByTag("fragmentPickDetail");
    }

    static View row(PickingDetailFragment f, int position, int id) {
        // getChildAt takes a child index, which equals the adapter position only while rows are
        // bound from the top. The tall layout keeps that true for these orders.
        return laidOut(f.binding.recyclerOnPicking).getChildAt(position).findViewById(id);
    }

    static PickingActivity tile(DashBoardActivity dashboard, String name) throws Exception {
        AppRun.openTile(dashboard, name);
        return AppRun.next(PickingActivity.class);
    }

    /** The app is closed and started again: the dashboard opens with the data already synced. */
    static DashBoardActivity restart() throws Exception {
        AppRun.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Building MainActivity through setup() is the launch path, and the DashBoardActivity it
        // starts is the one returned.
        return AppRun.next(DashBoardActivity.class);
    }

    static void save(FragmentActivity screen, PickingDetailFragment f) throws Exception {
        f.binding.btnSavePicking.performClick();
        // A save counts as done only once the detail fragment is gone. Idling afterwards runs any
        // work posted to the main thread during the save before callers check lists or configs.
        AppRun.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") == null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingAnOrderSendsItToReview() throws Exception {
        DashBoardActivity dashboard = AppRun.dashboard("super", "Super#2024");
        PickingActivity picking = tile(dashboard, "Picking");
        assertTrue(listed(picking).contains(40001L));
        assertTrue(!listed(picking).contains(40012L)); // already picked, waiting for review
        PickingDetailFragment f = open(picking, 40001);
        assertEquals(4, f.items.size());
        row(f, 0, R.id.addBtn).performClick();
        row(f, 0, R.id.addBtn).performClick();
        row(f, 0, R.id.lessBtn).performClick();
        // a scan of a line's UPC adds one, a code not on the order nothing
        f.getBarcodeBroadcast("074310070077");
        f.getBarcodeBroadcast("000000000000");
        assertEquals(2, f.items.get(0).qtySent, 0);
        row(f, 2, R.id.qtyField).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View keypad = f.getChildFragmentManager().findFragmentByTag("KEYPAD").getView();
        keypad.findViewById(R.id.t9_key_clear).performClick();
        keypad.findViewById(R.id.t9_key_3).performClick();
        keypad.findViewById(R.id.t9_key_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, f.items.get(2).qtySent, 0);
        // Opening an order records its id in the orderInProgress config, and saving sets it back
        // to "0".
        assertEquals("40001", AppMgr.MainDBHelper.getSpecificConfig("orderInProgress").parameter);

        save(picking, f);
        assertTrue(!listed(picking).contains(40001L));
        assertEquals("0", AppMgr.MainDBHelper.getSpecificConfig("orderInProgress").parameter);
        // the review, where WMS_pickreviewtype is not 2, lists it
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("WMS_pickreviewtype", "1"));
        assertTrue(listed(tile(dashboard, "Picking Review")).contains(40001L));
    }

    @Test
    public void aFractionOnTheKeypadIsOpenedAndDoneAgainOnADeviceWithADecimalComma() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        // The format is rebuilt after the default locale changes, so it formats with a decimal
        // comma as it would on a German device.
        AppMgr.decimalFormat = new DecimalFormat("0.####"); // made at the app's start, in the device's locale
        try {
            PickingDetailFragment f = open(tile(AppRun.dashboard("super", "Super#2024"), "Picking"), 40004);
            // Two passes. The first types 1.5 with the point key. The second reopens the keypad on
            // the shown value and presses only done, so the comma-formatted text must parse back
            // to 1.5 and not change the quantity.
            for (int[] keys : new int[][]{{R.id.t9_key_clear, R.id.t9_key_1, R.id.t9_key_point, R.id.t9_key_5, R.id.t9_key_done}, {R.id.t9_key_done}}) {
                row(f, 0, R.id.qtyField).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                View keypad = f.getChildFragmentManager().findFragmentByTag("KEYPAD").getView();
                for (int key : keys) keypad.findViewById(key).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(1.5, f.items.get(0).qtySent, 0);
            }
        } finally {
            // Restoring the US locale and the format keeps later tests from running with a decimal
            // comma.
            Locale.setDefault(Locale.US);
            AppMgr.decimalFormat = new DecimalFormat("0.####");
        }
    }

    @Test
    public void anOrderLeftInProgressIsResumedWithItsLotsNotesAndAddedItems() throws Exception {
        PickingActivity picking = tile(AppRun.dashboard("super", "Super#2024"), "Picking");
        PickingDetailFragment f = open(picking, 40002);
        row(f, 1, R.id.addBtn).performClick();
        row(f, 1, R.id.iconInfoItem).performClick();
        f.binding.detailLot.setText("LOT-77");
        f.binding.detailNotes.setText("dented case");
        f.binding.closeItemDetail.performClick();
        // a catalog item is added: listed, chosen, then joined to the order
        f.binding.imgAdd.performClick();
        f.binding.search.setQuery("074310072101", false);
        AppRun.waitFor(() -> f.binding.recyclerOnPicking.getAdapter().getItemCount() == 1);
        row(f, 0, R.id.addBtn).performClick();
        row(f, 0, R.id.addBtn).performClick();
        f.binding.imgAdd.performClick();
        assertEquals(4, f.items.size());

        DashBoardActivity dashboard = restart();
        // After the restart the dashboard shows the detail of the unfinished order, so no tile or
        // row is tapped.
        PickingDetailFragment resumed = detail(dashboard);
        assertEquals("Picking", resumed.currentModule);
        assertEquals(40002, PickingDetailFragment.SelectedOrder.cOrderId);
        assertEquals(4, resumed.items.size());
        assertEquals(1, resumed.items.get(1).qtySent, 0);
        assertEquals("LOT-77", resumed.items.get(1).lotNumber);
        assertEquals("dented case", resumed.items.get(1).notes);
        assertEquals("ITM0030", resumed.items.get(3).itemCode);
        assertEquals(2, resumed.items.get(3).quantity, 0);

        // saved from the dashboard, the added item is a line of the order on the server
        save(dashboard, resumed);
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("WMS_pickreviewtype", "1"));
        PickingDetailFragment review = open(tile(dashboard, "Picking Review"), 40002);
        assertEquals("ITM0030", review.items.get(3).itemCode);
    }

    @Test
    public void aReviewLeftInProgressResumesAsReviewAndFinishesTheOrder() throws Exception {
        DashBoardActivity dashboard = AppRun.dashboard("super", "Super#2024");
        // The review type is set before the tile opens so that 40012 is listed for review.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("WMS_pickreviewtype", "1"));
        PickingActivity review = tile(dashboard, "Picking Review");
        PickingDetailFragment f = open(review, 40012);
        assertEquals("PickingReview", f.currentModule);
        row(f, 0, R.id.addBtn).performClick();

        dashboard = restart();
        PickingDetailFragment resumed = detail(dashboard);
        assertEquals("PickingReview", resumed.currentModule);
        assertEquals(1, resumed.items.get(0).qtySent, 0);
        save(dashboard, resumed);
        // finished: neither to pick nor to review
        assertTrue(!listed(tile(dashboard, "Picking Review")).contains(40012L));
        assertTrue(!listed(tile(dashboard, "Picking")).contains(40012L));
    }

    @Test
    public void anInvoiceLeftLoadingInTheOldTruckModeIsResumed() throws Exception {
        AppRun.dashboard("super", "Super#2024");
        // the older fixed dashboard's Load Truck tile opened this screen so
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickingActivity.class).putExtra("Module", "LoadTruck");
        PickingActivity loading = Robolectric.buildActivity(PickingActivity.class, intent).setup().get();
        assertEquals(List.of(60001L, 60003L, 60004L, 60005L), listed(loading));
        PickingDetailFragment f = open(loading, 60001);
        assertEquals(3, f.invoiceItems.size());
        row(f, 0, R.id.addBtn).performClick();
        row(f, 0, R.id.addBtn).performClick();
        // 800 ms outlasts the half-second delay noted here, so the two adds are kept before the
        // restart.
        Thread.sleep(800); // the adapter keeps the quantities half a second after the last tap

        DashBoardActivity dashboard = restart();
        PickingDetailFragment resumed = detail(dashboard);
        assertTrue(resumed.isLoadTruck);
        assertEquals(2, resumed.invoiceItems.get(0).quantityLoaded, 0);
        assertEquals(0, resumed.invoiceItems.get(1).quantityLoaded, 0);
        save(dashboard, resumed);
        // Saving clears invoiceInProgress, and a fresh screen with the same intent no longer lists
        // invoice 60001.
        assertEquals("0", AppMgr.MainDBHelper.getSpecificConfig("invoiceInProgress").parameter);
        PickingActivity again = Robolectric.buildActivity(PickingActivity.class, intent).setup().get();
        assertEquals(List.of(60003L, 60004L, 60005L), listed(again));
    }
}
