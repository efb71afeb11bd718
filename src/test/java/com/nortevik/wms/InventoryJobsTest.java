/*
 * Drives the inventory screens as a user would: a dashboard tile, then taps, broadcast scans,
 * keypad dialogs and a drawn signature. Each result is checked by reading item or stock rows back
 * from the server through the app's own request helper. Every test starts with AppRun.reset and a
 * validated network, logs in through AppRun.dashboard, and opens screens with AppRun.next. The
 * helpers wait with AppRun.waitFor, which idles the main looper, because answers arrive on request
 * threads. All tests share one server, so each works on its own items and locations.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.activity.ItemInquiryActivity;
import com.nortevik.wms.activity.PhysicalActivity;
import com.nortevik.wms.activity.TransactionActivity;
import com.nortevik.wms.activity.UnloadTruckActivity;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Item inquiry, physical inventory, move inventory, cycle counts, unload truck and transactions, each from its
 * dashboard tile against the stand-in server (one server per test JVM: each test uses its own rows).
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryJobsTest {

    @Before
    public void setUp() throws Exception {
        // reset closes the previous test's screens and clears the app's static state, so it must
        // run before any screen is built.
        AppRun.reset();
        // a device on a validated network (the cycle count list checks it)
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the network the shadow reports as active, so code that
        // asks for the active network's capabilities gets this object.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    /**
     * Returns only after the login, the first sync and the catalog pictures are done.
     */
    static DashBoardActivity dashboard(String user, String password) throws Exception {
        return AppRun.dashboard(user, password);
    }

    /** The shown TextView with exactly this text under root, or null. */
    static TextView text(View root, String text) {
        // Depth-first in child order: the first shown match wins, so a label that appears twice
        // resolves to the earlier one in the tree. isShown also rejects views under a hidden
        // parent.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view holding this text, as a finger would. */
    static void tap(android.app.Activity activity, String label) throws InterruptedException {
        View[] v = new View[1];
        // The wait covers labels that appear only after a list loads or a dialog opens. The
        // one-slot array carries the found view out of the lambda, which cannot assign a local
        // variable.
        AppRun.waitFor(() -> (v[0] = text(activity.getWindow().getDecorView(), label)) != null);
        // Text inside a list row is often not clickable itself, so the walk climbs to the first
        // clickable ancestor, which holds the row's listener. It stops at the root if none is
        // clickable.
        View target = v[0];
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        // A condition that is already true makes waitFor idle the main looper once, so work posted
        // by the click runs before the caller continues.
        AppRun.waitFor(() -> true);
    }

    /** Does what tapping the tile does. */
    static void tile(DashBoardActivity dashboard, String label) {
        // Same as AppRun.openTile; a label that matches no module does nothing.
        AppRun.openTile(dashboard, label);
    }

    /** Chooses a warehouse in the screen's selector and waits until the screen has taken it (on a later pass of the main thread). */
    static void warehouse(android.app.Activity screen, int field, String name) throws InterruptedException {
        // Opening the selector lists the warehouses, and the tap picks the named one. The wait
        // then covers the screen writing that name into the field.
        screen.findViewById(field).performClick();
        tap(screen, name);
        AppRun.waitFor(() -> ((TextView) screen.findViewById(field)).getText().toString().equals(name));
    }

    /** Scans until the screen, still loading the warehouse's items, shows the item at this location. */
    static void scanUntilShown(InventoryActivity screen, String code, String location) throws InterruptedException {
        TextView shown = screen.findViewById(R.id.edtFromLocation);
        // The scan is repeated on every pass of the wait. Until the warehouse's items have loaded,
        // a scan finds nothing and the location field keeps its old text.
        AppRun.waitFor(() -> {
            try {
                scan(code);
            } catch (InterruptedException e) {
                // waitFor's condition cannot throw checked exceptions, so the interruption is
                // wrapped in an unchecked one.
                throw new IllegalStateException(e);
            }
            return shown.getText().toString().equals(location);
        });
    }

    static void scan(String code) throws InterruptedException {
        // Delivers the code as a broadcast, the way scans reach the app in these tests, then idles
        // once so the screen handles it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("nortevik.scan")
                .addCategory(Intent.CATEGORY_DEFAULT).putExtra("com.symbol.datawedge.data_string", code));
        AppRun.waitFor(() -> true);
    }

    /** Reads rows back from the stand-in through one of its data sources. */
    static JSONArray server(String source, Object... params) throws Exception {
        JSONArray element = new JSONArray();
        // params are name-value pairs. For example ("lastSync", "", "currentPage", 1) becomes two
        // objects of parameterName and parameterValue. An odd count throws on the missing value.
        for (int k = 0; k < params.length; k += 2) element.put(new JSONObject().put("parameterName", params[k]).put("parameterValue", params[k + 1]));
        Object[] answer = new Object[1];
        // A non-200 status stores "[]", so a failed read returns an empty array instead of waiting
        // until the timeout. The one-slot array hands the callback's result back to this thread.
        AppMgr.performCommonPostWithCallbackRequest((response, status, message, extra) -> answer[0] = status == 200 ? response : "[]",
                new JSONObject().put("token", AppMgr.token).put("source", source).put("element", element));
        AppRun.waitFor(() -> answer[0] != null);
        return new JSONArray(answer[0].toString());
    }

    static JSONObject serverItem(int itemId) throws Exception {
        // Reads one page of up to 1000 items and looks for the id; an item not on that page
        // returns null.
        JSONArray items = server("app_wms_get_items", "lastSync", "", "currentPage", 1, "pageSize", 1000);
        for (int i = 0; i < items.length(); i++) if (items.getJSONObject(i).getInt("cItemId") == itemId) return items.getJSONObject(i);
        return null;
    }

    @Test
    public void itemInquiryFindsShowsAndUpdatesAnItem() throws Exception {
        tile(dashboard("super", "Super#2024"), "Item Inquiry");
        ItemInquiryActivity inquiry = AppRun.next(ItemInquiryActivity.class);
        // Searching needs the loaded items; the loading view turning GONE marks the end of the
        // load.
        AppRun.waitFor(() -> inquiry.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        SearchView search = inquiry.findViewById(R.id.searchItemInq);

        // by search
        search.setQuery("peach", false);
        // tap waits for the filtered row to appear before clicking it, which fills the detail
        // panes checked below.
        tap(inquiry, "Peach Halves 15oz");
        assertEquals("ITM0007", ((TextView) inquiry.findViewById(R.id.prodCode)).getText().toString());
        assertTrue(inquiry.findViewById(R.id.listPriceLayout).isShown());
        assertEquals("$23.10", ((TextView) inquiry.findViewById(R.id.listPrice)).getText().toString());
        assertTrue(inquiry.findViewById(R.id.InfoLocationsTab).isShown());
        // The two secondary UPC rows and the two location rows come from this item's rows on the
        // server.
        assertEquals(2, ((ViewGroup) inquiry.findViewById(R.id.secondaryUPCList)).getChildCount());
        inquiry.findViewById(R.id.btnLocations).performClick();
        assertEquals(2, ((RecyclerView) inquiry.findViewById(R.id.recyclerLocations)).getAdapter().getItemCount());

        scan("999999999999"); // not in the catalog: the shown item stays
        assertEquals("Peach Halves 15oz", ((TextView) inquiry.findViewById(R.id.prodName)).getText().toString());

        // by scan: another item, its custom fields, its one location and stock
        search.setQuery("", false);
        // With the peach query cleared, the scanned UPC shows Black Beans, item 1003, which the
        // update below targets by id.
        scan("074310070213");
        assertEquals("Black Beans 15oz", ((TextView) inquiry.findViewById(R.id.prodName)).getText().toString());
        assertTrue(text(inquiry.findViewById(R.id.customFieldList), "Mexico") != null);
        assertEquals("A-01-03", ((TextView) inquiry.findViewById(R.id.binLocationDetail)).getText().toString());

        // Item Inquiry:Update: a new UPC and a BIN chosen in the location picker
        inquiry.findViewById(R.id.updateUPCBtn).performClick();
        EditText upc = inquiry.findViewById(R.id.upcCodeValue);
        upc.setText("074310079991");
        // The typed UPC is saved to the local database after a short delay, so the test waits on
        // item 1003's local row rather than on the screen.
        AppRun.waitFor(() -> "074310079991".equals(AppMgr.MainDBHelper.getAllItems().stream()
                .filter(i -> i.itemId == 1003).findFirst().get().upcCode));
        inquiry.findViewById(R.id.binLocationDetail).performClick();
        // The location picker is built after the click, so its search view is awaited before use.
        AppRun.waitFor(() -> inquiry.findViewById(R.id.searchLocations) != null);
        ((SearchView) inquiry.findViewById(R.id.searchLocations)).setQuery("A-01-04", false);
        tap(inquiry, "A-01-04");
        assertEquals("A-01-04", ((TextView) inquiry.findViewById(R.id.binLocationDetail)).getText().toString());
        // Saving the BIN sends the change to the server, and the loading view going away marks the
        // reply. The server's row must then hold the new UPC and location 104, the id for A-01-04.
        inquiry.findViewById(R.id.saveChangeBIN).performClick();
        AppRun.waitFor(() -> inquiry.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        JSONObject item = serverItem(1003);
        assertEquals("074310079991", item.getString("upcCode"));
        assertEquals(104, item.getInt("cWarehouseLocationId"));
    }

    @Test
    public void aUpcTypedJustBeforeAnotherItemIsShownStaysWithItsOwnItem() throws Exception {
        tile(dashboard("super", "Super#2024"), "Item Inquiry");
        ItemInquiryActivity inquiry = AppRun.next(ItemInquiryActivity.class);
        AppRun.waitFor(() -> inquiry.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        // Shows item 1003 and opens its UPC editor; the typed UPC is still pending when the search
        // switches the screen to item 1007.
        scan("074310070213");
        inquiry.findViewById(R.id.updateUPCBtn).performClick();
        ((EditText) inquiry.findViewById(R.id.upcCodeValue)).setText("074310079991");
        // within the half second that the field waits before it saves
        ((SearchView) inquiry.findViewById(R.id.searchItemInq)).setQuery("peach", false);
        tap(inquiry, "Peach Halves 15oz");
        // Sleeping past the half-second delay lets the pending save come due, and the idle that
        // follows runs it.
        Thread.sleep(800);
        AppRun.waitFor(() -> true);
        // The UPC must land on item 1003, where it was typed, and not on item 1007, which was
        // shown when the save ran.
        assertEquals("074310079991", AppMgr.MainDBHelper.getAllItems().stream().filter(i -> i.itemId == 1003).findFirst().get().upcCode);
        assertTrue(!"074310079991".equals(AppMgr.MainDBHelper.getAllItems().stream().filter(i -> i.itemId == 1007).findFirst().get().upcCode));
    }

    @Test
    public void physicalInventoryCountsAndApproves() throws Exception {
        tile(dashboard("super", "Super#2024"), "Physical Inventory");
        PhysicalActivity menu = AppRun.next(PhysicalActivity.class);
        // The physical inventory icon opens a new count in InventoryActivity.
        menu.findViewById(R.id.iconPhysicalInv).performClick();
        InventoryActivity count = AppRun.next(InventoryActivity.class);
        warehouse(count, R.id.edtWarehouse, "Main Warehouse");
        // This UPC belongs to item 1004, expected at A-01-04, which is location id 104 in the
        // stock check below.
        scanUntilShown(count, "074310070282", "A-01-04");
        assertEquals("A-01-04", ((TextView) count.findViewById(R.id.edtFromLocation)).getText().toString());
        count.findViewById(R.id.plus).performClick();
        count.findViewById(R.id.plus).performClick();
        // Each plus adds one, and the field shows a decimal, so two presses read "2.0".
        assertEquals("2.0", ((TextView) count.findViewById(R.id.quantity)).getText().toString());
        count.findViewById(R.id.quantity).performClick();
        // C clears the 2.0, then 3 and 5 make the count 35, the value the server must hold
        // afterwards.
        keypad("C35");
        assertEquals("Difference: 14", ((TextView) count.findViewById(R.id.diff)).getText().toString());
        count.findViewById(R.id.edtDifferenceReason).performClick();
        // The difference reason opens as a list of labels; tapping "Damaged" chooses it.
        tap(count, "Damaged");
        ((EditText) count.findViewById(R.id.edtDifferenceNote)).setText("two found on the floor");
        ((EditText) count.findViewById(R.id.edtRefNumber)).setText("PI-TEST");
        // approve signs, confirms, waits for the success dialog and asserts that the screen
        // finished.
        approve(count);
        // A physical count sets the stock on hand, so item 1004 at location 104 must read exactly
        // the counted 35.
        assertEquals(35, serverStock(1004, 104), 0);
    }

    @Test
    public void moveInventoryTakesStockToAnotherWarehouse() throws Exception {
        tile(dashboard("super", "Super#2024"), "Move Inventory");
        InventoryActivity move = AppRun.next(InventoryActivity.class);
        warehouse(move, R.id.edtWarehouse, "Main Warehouse");
        // A move needs a source and a destination warehouse; each choice waits until its field
        // shows the name.
        warehouse(move, R.id.edtToWarehouse, "North Depot");
        scanUntilShown(move, "074310070428", "B-01-02");
        assertEquals("B-01-02", ((TextView) move.findViewById(R.id.edtFromLocation)).getText().toString());
        move.findViewById(R.id.edtToLocation).performClick();
        AppRun.waitFor(() -> move.findViewById(R.id.searchLocations) != null);
        ((SearchView) move.findViewById(R.id.searchLocations)).setQuery("N-01-02", false);
        tap(move, "N-01-02");
        // Three plus presses set the quantity to 3.
        for (int i = 0; i < 3; i++) move.findViewById(R.id.plus).performClick();
        move.findViewById(R.id.quantity).performClick();
        keypad("C99"); // more than the 40 on hand: refused
        assertEquals("3.0", ((TextView) move.findViewById(R.id.quantity)).getText().toString());
        approve(move);
        // 40 on hand at location 106 minus the 3 moved leaves 37. Location 116, N-01-02, receives
        // the 3.
        assertEquals(37, serverStock(1006, 106), 0);
        assertEquals(3, serverStock(1006, 116), 0);
    }

    @Test
    public void cycleCountIsCountedSavedResumedDeletedAndApproved() throws Exception {
        DashBoardActivity dashboard = dashboard("super", "Super#2024");
        tile(dashboard, "Physical Inventory");
        PhysicalActivity screen = AppRun.next(PhysicalActivity.class);
        screen.findViewById(R.id.iconCycleCount).performClick();
        // The row is found by its full label: the localized adjustment word, the count's number,
        // and its reference in parentheses.
        String count = screen.getString(R.string.adjustment) + " #12002 (CC-12002)";
        tap(screen, count);
        // referenceValue exists only once the count's detail has opened.
        AppRun.waitFor(() -> screen.findViewById(R.id.referenceValue) != null);
        // Two adds and one less leave the first row at 1, the quantity checked after resuming.
        row(screen, 0, R.id.addBtn);
        row(screen, 0, R.id.addBtn);
        row(screen, 0, R.id.lessBtn);
        ((EditText) screen.findViewById(R.id.noteValue)).setText("aisle 3 recounted");
        row(screen, 0, R.id.iconInfoItem); // a line without custom fields
        assertEquals("aisle 3 recounted", ((EditText) screen.findViewById(R.id.noteValue)).getText().toString());
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.layoutPropertiesInfo)).getChildCount()); // stock, difference, pack size
        // The first back closes the item info panel; the second, below, asks what to do with the
        // unsaved count.
        screen.getOnBackPressedDispatcher().onBackPressed();

        // save for later, reopen from Transactions and resume from the list with the count kept, then delete it
        screen.getOnBackPressedDispatcher().onBackPressed();
        // saveForLater keeps the counted lines, so Transactions can list the count.
        ShadowDialog.getLatestDialog().findViewById(R.id.saveForLater).performClick();
        tile(dashboard, "Transactions");
        TransactionActivity transactions = AppRun.next(TransactionActivity.class);
        tap(transactions, transactions.getString(R.string.cycleCountStr));
        // Yes in the confirmation reopens the saved count in a new PhysicalActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        PhysicalActivity reopened = AppRun.next(PhysicalActivity.class);
        assertEquals("1", rowText(reopened, 0, R.id.tvQty));
        // The first PhysicalActivity is still open, and its list resumes the same saved count
        // through the same confirmation.
        tap(screen, count);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        AppRun.waitFor(() -> screen.findViewById(R.id.referenceValue) != null && screen.findViewById(R.id.referenceValue).isShown());
        assertEquals("1", rowText(screen, 0, R.id.tvQty));
        screen.getOnBackPressedDispatcher().onBackPressed();
        // Delete and its confirmation discard the saved progress, so opening the count again shows
        // the first row back at 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        tap(screen, count);
        AppRun.waitFor(() -> screen.findViewById(R.id.referenceValue) != null && screen.findViewById(R.id.referenceValue).isShown());
        assertEquals("0", rowText(screen, 0, R.id.tvQty));

        // count again and approve
        row(screen, 0, R.id.addBtn);
        // Tapping the second row's quantity opens the on-screen keypad; 7, 5 and done set it to
        // 75.
        row(screen, 1, R.id.tvQty);
        AppRun.waitFor(() -> screen.findViewById(R.id.t9_key_done) != null);
        for (int key : new int[]{R.id.t9_key_7, R.id.t9_key_5, R.id.t9_key_done}) screen.findViewById(key).performClick();
        AppRun.waitFor(() -> true);
        ((EditText) screen.findViewById(R.id.referenceValue)).setText("CC-12002 counted");

        // The first approve opens the approval dialog, whose approve button and then Yes send the
        // count. The OK button appears when the server has answered.
        screen.findViewById(R.id.btnStartApprove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStartApprove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        // rows by name: the milk counted 1; the next 75 on the keypad; the last left at 0
        assertEquals(1, serverStock(1028, 109), 0);
        // The sum holds whichever of the two rows got the keypad's 75, the other being left at 0.
        assertEquals(75, serverStock(1020, 113) + serverStock(1024, 114), 0);
    }

    static String rowText(PhysicalActivity screen, int n, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyclerViewItems);
        // Waits for the row's view holder to be bound before reading one of its text views.
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(n) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(n).itemView.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the n-th row of the count's item list. */
    static void row(PhysicalActivity screen, int n, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyclerViewItems);
        // Scrolling first makes the RecyclerView bind the row, so a holder for position n exists.
        list.scrollToPosition(n);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(n) != null);
        list.findViewHolderForAdapterPosition(n).itemView.findViewById(id).performClick();
        AppRun.waitFor(() -> true);
    }

    @Test
    public void withoutTheApproveRightACountWaitsForReviewInTransactions() throws Exception {
        // The receiver login is used here; for it the count's main button must read Submit for
        // review rather than approve.
        DashBoardActivity dashboard = dashboard("receiver", "Receiver#2024");
        tile(dashboard, "Physical Inventory");
        AppRun.next(PhysicalActivity.class).findViewById(R.id.iconPhysicalInv).performClick();
        InventoryActivity count = AppRun.next(InventoryActivity.class);
        assertEquals(count.getString(R.string.SumbitReview), ((TextView) count.findViewById(R.id.btnStartApprove)).getText().toString());
        warehouse(count, R.id.edtWarehouse, "Main Warehouse");
        scanUntilShown(count, "074310070350", "B-01-01");
        count.findViewById(R.id.plus).performClick();
        approve(count);
        assertEquals(29, serverStock(1005, 105), 0);

        tile(dashboard, "Transactions");
        TransactionActivity transactions = AppRun.next(TransactionActivity.class);
        // The pending row is found by the status string filled with the pending-for-review text.
        tap(transactions, String.format(transactions.getString(R.string.statusTransaction), transactions.getString(R.string.pendingForReview)));
        InventoryActivity reopened = AppRun.next(InventoryActivity.class);
        assertEquals("Main Warehouse", ((TextView) reopened.findViewById(R.id.edtWarehouse)).getText().toString());
        // The completed tab must come up empty, since the only count is still pending.
        transactions.findViewById(R.id.btnCompleted).performClick();
        AppRun.waitFor(() -> ((RecyclerView) transactions.findViewById(R.id.recyclerTransactions)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void aMoveSavedForLaterIsReopenedAndApprovedFromTransactions() throws Exception {
        DashBoardActivity dashboard = dashboard("super", "Super#2024");
        double before = serverStock(1008, 108); // the unload test takes from it too
        tile(dashboard, "Move Inventory");
        InventoryActivity move = AppRun.next(InventoryActivity.class);
        warehouse(move, R.id.edtWarehouse, "Main Warehouse");
        warehouse(move, R.id.edtToWarehouse, "North Depot");
        scanUntilShown(move, "074310070565", "B-01-04");
        move.findViewById(R.id.plus).performClick();
        move.findViewById(R.id.plus).performClick();
        // Leaving through the back image and choosing saveForLater keeps the move as pending in
        // Transactions.
        move.findViewById(R.id.backInventoryImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveForLater).performClick();

        tile(dashboard, "Transactions");
        TransactionActivity transactions = AppRun.next(TransactionActivity.class);
        tap(transactions, transactions.getString(R.string.moveInventory));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        InventoryActivity reopened = AppRun.next(InventoryActivity.class);
        assertEquals("North Depot", ((TextView) reopened.findViewById(R.id.edtToWarehouse)).getText().toString());
        // The reopened move has one line, the item added before saving, and scanning it again
        // shows the saved 2.0.
        assertEquals(1, ((RecyclerView) reopened.findViewById(R.id.recyclerInventory)).getAdapter().getItemCount());
        scanUntilShown(reopened, "074310070565", "B-01-04");
        assertEquals("2.0", ((TextView) reopened.findViewById(R.id.quantity)).getText().toString());

        // approved there, it leaves the pending tab for the completed one
        approve(reopened);
        // Two units left location 108, so its stock is 2 below the value read before the move.
        assertEquals(before - 2, serverStock(1008, 108), 0);
        tile(dashboard, "Transactions");
        TransactionActivity after = AppRun.next(TransactionActivity.class);
        RecyclerView list = after.findViewById(R.id.recyclerTransactions);
        // After approval the pending tab empties, and the completed tab then shows the move.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 0);
        after.findViewById(R.id.btnCompleted).performClick();
        AppRun.waitFor(() -> text(list, after.getString(R.string.moveInventory)) != null);
    }

    @Test
    public void unloadTruckIsSetSavedResumedFromTransactionsAndApproved() throws Exception {
        DashBoardActivity dashboard = dashboard("super", "Super#2024");
        tile(dashboard, "Unload Truck");
        // serverStock returns -1 when no row exists, so the max with 0 treats a missing
        // destination row as empty stock.
        double before = serverStock(1008, 108), beforeTo = Math.max(serverStock(1008, 116), 0); // the move test takes from it too
        UnloadTruckActivity unload = AppRun.next(UnloadTruckActivity.class);
        warehouse(unload, R.id.edtWarehouse, "Main Warehouse");
        warehouse(unload, R.id.edtToWarehouse, "North Depot");
        // a line per item the truck carries; all set to zero, then 2 of one item unloaded to a chosen location
        assertEquals(34, ((RecyclerView) unload.findViewById(R.id.recyclerInventory)).getAdapter().getItemCount());
        // Every line is zeroed; then ITM0008's line gets 2, a reason and the N-01-02 destination.
        unload.findViewById(R.id.btnSetAllToZero).performClick();
        line(unload, "ITM0008");
        unload.findViewById(R.id.plus).performClick();
        unload.findViewById(R.id.plus).performClick();
        unload.findViewById(R.id.edtDifferenceReason).performClick();
        tap(unload, "Damaged");
        unload.findViewById(R.id.edtToLocation).performClick();
        AppRun.waitFor(() -> unload.findViewById(R.id.searchLocations) != null);
        ((SearchView) unload.findViewById(R.id.searchLocations)).setQuery("N-01-02", false);
        tap(unload, "N-01-02");
        // The screen is left here with no dialog answered, and the unload is still found below in
        // Transactions.
        unload.findViewById(R.id.backInventoryImage).performClick();

        tile(dashboard, "Transactions");
        TransactionActivity transactions = AppRun.next(TransactionActivity.class);
        tap(transactions, transactions.getString(R.string.unloadTruckTransaction));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        UnloadTruckActivity resumed = AppRun.next(UnloadTruckActivity.class);
        line(resumed, "ITM0008");
        // The resumed line shows its quantity as "2", with no decimal, and keeps its reason and
        // destination.
        assertEquals("2", ((TextView) resumed.findViewById(R.id.quantity)).getText().toString());
        assertEquals("Damaged", ((TextView) resumed.findViewById(R.id.edtDifferenceReason)).getText().toString());
        assertEquals("N-01-02", ((TextView) resumed.findViewById(R.id.edtToLocation)).getText().toString());
        approve(resumed);
        // Item 1008 goes from location 108 to 116 (N-01-02), 2 units each way.
        assertEquals(before - 2, serverStock(1008, 108), 0);
        assertEquals(beforeTo + 2, serverStock(1008, 116), 0);
    }

    /** Taps the unload line of the item with this code, the list laid out at a tablet's size. */
    static void line(UnloadTruckActivity screen, String code) {
        RecyclerView lines = screen.findViewById(R.id.recyclerInventory);
        // Measuring and laying out the list at 1200 by 9000 pixels binds rows down to that height,
        // so the code's text view can be found among its children.
        lines.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 1200, 9000);
        View row = text(lines, code);
        while (!row.isClickable()) row = (View) row.getParent();
        // The click goes to the first clickable ancestor of the code's text, the row that opens
        // the line for editing.
        row.performClick();
    }

    /** Types on the quantity keypad (C clears) and closes it. */
    static void keypad(String digits) {
        // The keypad is the latest dialog, opened by the quantity tap made before this call.
        Dialog keys = ShadowDialog.getLatestDialog();
        // Key ids are looked up by name, so "C35" clicks t9KeyClear, t9Key3 and t9Key5 in that
        // order.
        for (char d : digits.toCharArray()) keys.findViewById(keys.getContext().getResources().getIdentifier(d == 'C' ? "t9KeyClear" : "t9Key" + d, "id", keys.getContext().getPackageName())).performClick();
        keys.findViewById(R.id.t9KeyDone).performClick();
    }

    /** Signs, opens the summary and approves (or submits) with the confirmation's Yes, up to the success message. */
    static void approve(android.app.Activity screen) throws Exception {
        screen.findViewById(R.id.btnStartSummary).performClick();
        screen.findViewById(R.id.SignSummary).performClick();
        View pad = screen.findViewById(R.id.sign);
        // Down at 10,10, a move to 60,40 and up there draw one stroke, so the pad holds a
        // signature when DoneSign is pressed.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 40, 0));
        screen.findViewById(R.id.DoneSign).performClick();
        screen.findViewById(R.id.ApproveSummary).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // OK appears only after the server has answered, so its presence marks the end of the
        // request.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Closing the success message must finish the screen.
        assertTrue(screen.isFinishing());
    }

    static double serverStock(int itemId, int locationId) throws Exception {
        // Reads one page of up to 1000 stock rows. -1 means no row for that item and location,
        // which the unload test maps to 0.
        JSONArray rows = server("app_wms_get_stock_item_warehouse", "startDate", "", "currentPage", 1, "pageSize", 1000);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject r = rows.getJSONObject(i);
            if (r.getInt("cItemId") == itemId && r.getInt("cWarehouseLocationId") == locationId) return r.getDouble("quantityOnHand");
        }
        return -1;
    }
}
