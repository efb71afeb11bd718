/*
 * Tests the Load Truck screens reached from the supervisor's dashboard. The tests cover the truck
 * list, a truck's invoices with search, status and date filters, adding an unassigned invoice,
 * reordering stops, and loading or holding an invoice with a reason. They also cover the load,
 * return and check-out steps with their PDFs. LoadTruckActivity shows its screens through a
 * navigation host, so shown() reads the current destination and tests wait until it has the
 * expected fragment type. rows and qty lay out a list at a fixed size first so its row views
 * exist, then read their texts. viewedPdf reads the PDF the app handed to a viewer. The waits go
 * through AppRun.waitFor, since lists and screens fill in after the calls that trigger them.
 */
package com.nortevik.wms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.AppRun;
import com.nortevik.wms.R;
import com.nortevik.wms.fragments.truck.LoadTruckFragment;
import com.nortevik.wms.fragments.truck.TruckCheckOutFragment;
import com.nortevik.wms.fragments.truck.TruckListFragment;
import com.nortevik.wms.fragments.truck.TruckReturnFragment;
import com.nortevik.wms.fragments.truck.TruckInvoiceFragment;
import com.nortevik.wms.fragments.truck.TruckMoveStopFragment;
import com.nortevik.wms.adapter.loadtruck.MoveStopAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LoadTruckActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // the device is online (Robolectric's active network has no capabilities by itself)
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A capability set holding only NET_CAPABILITY_VALIDATED is attached to the active
        // network.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
    }

    private static <V extends View> V laidOut(V list) {
        // A list creates its row views only during layout. Laying it out at exactly 1080x1920
        // makes the rows that fit in that area exist, so only those are counted and read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The invoice numbers shown, top to bottom. */
    private static String rows(RecyclerView invoices) {
        StringBuilder shown = new StringBuilder();
        laidOut(invoices);
        for (int k = 0; k < invoices.getChildCount(); k++) {
            // The greedy ".*INV-" drops everything up to and including the last "INV-", so a text
            // ending in "INV-60003" becomes "60003". A text without "INV-" is kept whole. Numbers
            // are joined by single spaces and the trailing space is trimmed.
            shown.append(((TextView) invoices.getChildAt(k).findViewById(R.id.tvTransactionId)).getText().toString().replaceAll(".*INV-", "")).append(' ');
        }
        return shown.toString().trim();
    }

    private static Fragment shown(LoadTruckActivity trucks) {
        // The current screen is the primary navigation fragment of the navigation host's child
        // fragment manager.
        return trucks.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Package-private, so other tests in this package can open the screen too.
     */
    static LoadTruckActivity openLoadTruck() throws Exception {
        DashBoardActivity dashboard = AppRun.dashboard("super", "Super#2024");
        AppRun.openTile(dashboard, dashboard.getString(R.string.load_truck));
        return AppRun.next(LoadTruckActivity.class);
    }

    /** A truck's invoices, opened from the truck list of the Load Truck tile. */
    private static View truck(int row, String name) throws Exception {
        LoadTruckActivity activity = openLoadTruck();
        ListView trucks = (ListView) shown(activity).getView();
        // Waits until the adapter is set and exactly three trucks are laid out. performItemClick
        // passes row as both the position and the id.
        AppRun.waitFor(() -> trucks.getAdapter() != null && laidOut(trucks).getChildCount() == 3);
        trucks.performItemClick(trucks.getChildAt(row), row, row);
        AppRun.waitFor(() -> shown(activity) instanceof LoadTruckFragment);
        View screen = shown(activity).getView();
        // The title confirms that the intended truck was opened.
        assertEquals(name, ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        return screen;
    }

    @Test
    public void trucksAreListedAndATrucksInvoicesFiltered() throws Exception {
        View screen = truck(0, "Truck 1 - Route North");
        RecyclerView invoices = screen.findViewById(R.id.recyclerViewInvoices);
        // by stop: 60003 is stop 1, 60001 stop 3
        AppRun.waitFor(() -> rows(invoices).equals("60003 60001"));
        ((SearchView) screen.findViewById(R.id.search)).setQuery("60001", false);
        // A query of "60001" leaves only that invoice. Clearing the query (without submitting)
        // brings both back.
        AppRun.waitFor(() -> rows(invoices).equals("60001"));
        ((SearchView) screen.findViewById(R.id.search)).setQuery("", false);
        AppRun.waitFor(() -> rows(invoices).equals("60003 60001"));

        // status filter: Hold (4)
        ((ViewGroup) screen.findViewById(R.id.listStatus)).getChildAt(1).performClick();
        // The second child of listStatus toggles that status. Clicked once, only 60003 is left;
        // clicked again on the next line, the filter is off before the date part.
        AppRun.waitFor(() -> rows(invoices).equals("60003"));
        ((ViewGroup) screen.findViewById(R.id.listStatus)).getChildAt(1).performClick();

        // date typed in the picker, on a device west of UTC: the invoice due that day
        TimeZone zone = TimeZone.getDefault();
        // The zone is changed for the picker part only and restored in finally. The android.icu
        // default is reset to null so it follows the restored java.util default again.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            screen.findViewById(R.id.btnShipDate).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog picker = ShadowDialog.getLatestDialog();
            // The header toggle switches the material date picker to text input, so the date can
            // be typed into its field.
            picker.findViewById(R.id.mtrl_picker_header_toggle).performClick();
            ((TextInputLayout) picker.findViewById(R.id.mtrl_picker_text_input_date)).getEditText().setText("03/01/2025");
            picker.findViewById(R.id.confirm_button).performClick();
            // The picker's selection is UTC midnight of the chosen day, which falls on the
            // previous day in a zone west of UTC. Only 60001 must remain, so the day must be read
            // without that shift.
            AppRun.waitFor(() -> rows(invoices).equals("60001"));
        } finally {
            TimeZone.setDefault(zone);
            android.icu.util.TimeZone.setDefault(null);
        }
    }

    @Test
    public void unassignedInvoiceIsAddedToTheTruck() throws Exception {
        View screen = truck(1, "Truck 2 - Route South");
        RecyclerView invoices = screen.findViewById(R.id.recyclerViewInvoices);
        // btnAddInvoices switches the same list to the unassigned invoices, here only 60002.
        screen.findViewById(R.id.btnAddInvoices).performClick();
        AppRun.waitFor(() -> rows(invoices).equals("60002"));
        // Selecting the row enables btnAddInvoiceToTruck; the wait covers that happening later.
        invoices.getChildAt(0).findViewById(R.id.itemLayout).performClick();
        AppRun.waitFor(() -> screen.findViewById(R.id.btnAddInvoiceToTruck).isEnabled());
        screen.findViewById(R.id.btnAddInvoiceToTruck).performClick();
        // Yes on the confirmation dialog adds the invoice.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // back on the truck's own list, where the invoice is its first stop
        AppRun.waitFor(() -> rows(invoices).equals("60002")
                && ((TextView) invoices.getChildAt(0).findViewById(R.id.tvStopNumber)).getText().toString().equals("Stop # 1"));
    }

    private static String qty(RecyclerView items, int row) {
        // Lays out the list first so the row exists. row is an index among the laid-out children,
        // not an adapter position.
        return ((TextView) laidOut(items).getChildAt(row).findViewById(R.id.tvQty)).getText().toString();
    }

    /** The texts drawn in the PDF that the app handed to a viewer (through its FileProvider), each followed by "|". */
    private static String viewedPdf() throws Exception {
        // The one-element array lets the lambda keep the intent. The assignment inside the
        // condition captures the first activity started.
        Intent[] viewed = new Intent[1];
        AppRun.waitFor(() -> (viewed[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewed[0].getAction());
        assertEquals("application/pdf", viewed[0].getType());
        // The PDF must come through the app's FileProvider authority and is read back through the
        // content resolver.
        assertEquals("com.nortevik.wms.provider", viewed[0].getData().getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(viewed[0].getData())) {
            // ISO-8859-1 maps each byte to one char, so binary bytes survive decoding. Each "BT
            // /F<digit> ... (text) Tj ET" block ending in a newline becomes "text|", and other
            // content stays as it is. (?s) lets the lazy .*? run across lines up to the first ")
            // Tj ET", so "BT /F1 12 Tf (Total) Tj ET" plus newline gives "Total|".
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).replaceAll("(?s)BT /F\\d [^(]*\\((.*?)\\) Tj ET\n", "$1|");
        }
    }

    @Test
    public void invoiceIsLoadedShortWithAReasonThenTheTruckWithItsReturn() throws Exception {
        View screen = truck(0, "Truck 1 - Route North");
        RecyclerView invoices = screen.findViewById(R.id.recyclerViewInvoices);
        AppRun.waitFor(() -> rows(invoices).equals("60003 60001"));
        // The second row is 60001, the invoice at stop 3.
        invoices.getChildAt(1).findViewById(R.id.itemLayout).performClick();
        LoadTruckActivity activity = (LoadTruckActivity) screen.getContext();
        AppRun.waitFor(() -> shown(activity) instanceof TruckInvoiceFragment);
        View invoice = shown(activity).getView();
        // the Info tab: its lines, their quantity and the truck
        assertEquals("3", ((TextView) invoice.findViewById(R.id.tvLines)).getText().toString());
        // tvTotalItems shows 4 across the 3 lines.
        assertEquals("4", ((TextView) invoice.findViewById(R.id.tvTotalItems)).getText().toString());
        assertEquals("Truck 1 - Route North", ((TextView) invoice.findViewById(R.id.tvTruckName)).getText().toString());
        RecyclerView items = invoice.findViewById(R.id.recyclerViewItems);
        // every line starts at its invoiced quantity
        AppRun.waitFor(() -> laidOut(items).getChildCount() == 3 && qty(items, 0).equals("2"));
        // lessBtn lowers the first line at once, from 2 to 1, so the load no longer matches the
        // invoice.
        items.getChildAt(0).findViewById(R.id.lessBtn).performClick();
        assertEquals("1", qty(items, 0));

        // Finishing with a difference opens the difference dialog. Its containerOptions holds a
        // list with exactly one row, the changed line.
        invoice.findViewById(R.id.btnFinished).performClick();
        Dialog difference = ShadowDialog.getLatestDialog();
        RecyclerView reasons = laidOut((RecyclerView) ((ViewGroup) difference.findViewById(R.id.containerOptions)).getChildAt(0));
        assertEquals(1, reasons.getChildCount());
        // Clicking that row opens a reason list as the latest dialog, and its second option is
        // chosen on the next line.
        reasons.getChildAt(0).findViewById(R.id.option).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.options)).getChildAt(1).findViewById(R.id.option).performClick();
        // Yes on the difference dialog, then Yes on the confirmation that follows.
        difference.findViewById(R.id.btnYes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();

        // back on the truck's list; the invoice opens again finished, read only, with what was loaded
        AppRun.waitFor(() -> shown(activity) instanceof LoadTruckFragment && rows(invoices).equals("60003 60001"));
        invoices.getChildAt(1).findViewById(R.id.itemLayout).performClick();
        AppRun.waitFor(() -> shown(activity) instanceof TruckInvoiceFragment);
        View loaded = shown(activity).getView();
        RecyclerView loadedItems = loaded.findViewById(R.id.recyclerViewItems);
        AppRun.waitFor(() -> laidOut(loadedItems).getChildCount() == 3);
        // The reopened invoice keeps the reduced quantity of 1, and layoutOptionsBottom is GONE,
        // which leaves it without the buttons that change it.
        assertEquals("1", qty(loadedItems, 0));
        assertEquals(View.GONE, loaded.findViewById(R.id.layoutOptionsBottom).getVisibility());

        // the truck's load (a long press on the truck) holds its finished invoices only
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Each back press goes one step up the navigation stack: from the invoice to the truck's
        // invoices, then to the truck list.
        AppRun.waitFor(() -> shown(activity) instanceof LoadTruckFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRun.waitFor(() -> shown(activity) instanceof TruckListFragment);
        ListView trucks = (ListView) shown(activity).getView();
        AppRun.waitFor(() -> trucks.getAdapter() != null && laidOut(trucks).getChildCount() == 3);
        // The long press is sent straight to the listener with position 0 and id 0. It opens
        // LoadTruckFragment showing the truck's load, where only the finished 60001 is listed.
        trucks.getOnItemLongClickListener().onItemLongClick(trucks, trucks.getChildAt(0), 0, 0);
        AppRun.waitFor(() -> shown(activity) instanceof LoadTruckFragment);
        View load = shown(activity).getView();
        RecyclerView loadInvoices = load.findViewById(R.id.recyclerViewInvoices);
        AppRun.waitFor(() -> rows(loadInvoices).equals("60001"));
        load.findViewById(R.id.btnLoad).performClick();
        // the one left off comes back as a return, then the load is confirmed: 1 of the truck's 2 invoices
        AppRun.waitFor(() -> shown(activity) instanceof TruckReturnFragment);
        // The return list has one row, ITM0005, the line loaded at 1 of its invoiced 2.
        RecyclerView returns = laidOut((RecyclerView) shown(activity).getView().findViewById(R.id.recyclerViewItems));
        assertEquals(1, returns.getChildCount());
        assertEquals("ITM0005", ((TextView) returns.getChildAt(0).findViewById(R.id.codeListDetail)).getText().toString());
        shown(activity).getView().findViewById(R.id.btnSave).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.messageSecondaryDialog) != null);
        // The count is finished invoices against all of the truck's invoices: 60001 of 60001 and
        // 60003.
        assertEquals("1 of 2 invoices loaded.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageSecondaryDialog)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // Yes leads to the success dialog with btnOk, whose message names the truck and the load
        // number.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        assertEquals("Truck Truck 1 - Route North has been loaded successfully. Load #80001",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageSecondaryDialog)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();

        // check-out: the Load Summary has what was loaded, the Packing List each finished invoice
        AppRun.waitFor(() -> shown(activity) instanceof TruckCheckOutFragment && !ShadowDialog.getLatestDialog().isShowing());
        // On check-out, btnHold produces the Load Summary and btnFinished the Packing List.
        // viewedPdf takes the next started activity, so each PDF must be read right after its own
        // click.
        View checkOut = shown(activity).getView();
        checkOut.findViewById(R.id.btnHold).performClick();
        String summary = viewedPdf();
        assertTrue(summary.contains("LOAD SUMMARY|"));
        // Each drawn text is followed by "|", so a table row reads as its cells in order, from the
        // code to the amount.
        assertTrue(summary.contains("ITM0016|Cola 12oz Can|CS|1|1|20.16|"));
        checkOut.findViewById(R.id.btnFinished).performClick();
        String packing = viewedPdf();
        assertTrue(packing.contains("|Invoice #: INV-60001"));
        assertTrue(packing.contains("|Address: 9 Division Ave, Tacoma WA 98403|"));
        assertTrue(packing.contains("ITM0005|Chicken Broth 32oz|CS|2|1|26.46|"));
        // 60003 was never finished, so the Packing List leaves it out.
        assertFalse(packing.contains("INV-60003"));
    }

    @Test
    public void stopsAreReordered() throws Exception {
        // The third truck lists 60004, then 60005.
        View screen = truck(2, "Van 3 - City");
        RecyclerView invoices = screen.findViewById(R.id.recyclerViewInvoices);
        AppRun.waitFor(() -> rows(invoices).equals("60004 60005"));
        screen.findViewById(R.id.btnChangeSort).performClick();
        LoadTruckActivity activity = (LoadTruckActivity) screen.getContext();
        AppRun.waitFor(() -> shown(activity) instanceof TruckMoveStopFragment);
        View move = shown(activity).getView();
        RecyclerView stops = laidOut((RecyclerView) move.findViewById(R.id.recyclerViewStops));
        // the drag of the second stop above the first
        ((MoveStopAdapter) stops.getAdapter()).onItemMove(1, 0);
        move.findViewById(R.id.btnDone).performClick();
        // After Done, the list is back with the two invoices swapped.
        AppRun.waitFor(() -> shown(activity) instanceof LoadTruckFragment && rows(invoices).equals("60005 60004"));
    }

    private static void scan(String code) {
        // A scan is sent as a broadcast with the action nortevik.scan, the default category, and
        // the code in the data-string extra. Idling the looper delivers it before qty is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("nortevik.scan").addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("com.symbol.datawedge.data_string", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void invoiceIsHeldWithScansKeypadAndNote() throws Exception {
        View screen = truck(0, "Truck 1 - Route North");
        RecyclerView invoices = screen.findViewById(R.id.recyclerViewInvoices);
        AppRun.waitFor(() -> rows(invoices).equals("60003 60001"));
        invoices.getChildAt(0).findViewById(R.id.itemLayout).performClick();
        LoadTruckActivity activity = (LoadTruckActivity) screen.getContext();
        AppRun.waitFor(() -> shown(activity) instanceof TruckInvoiceFragment);
        Fragment invoice = shown(activity);
        RecyclerView items = invoice.getView().findViewById(R.id.recyclerViewItems);
        // 60003 has a single line that starts at 3.
        AppRun.waitFor(() -> laidOut(items).getChildCount() == 1 && qty(items, 0).equals("3"));

        // Tapping the quantity opens a keypad child fragment tagged KEYPAD. Clear, 1 and done set
        // the quantity to 1.
        items.getChildAt(0).findViewById(R.id.tvQty).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View keypad = invoice.getChildFragmentManager().findFragmentByTag("KEYPAD").getView();
        keypad.findViewById(R.id.t9_key_clear).performClick();
        keypad.findViewById(R.id.t9_key_1).performClick();
        keypad.findViewById(R.id.t9_key_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", qty(items, 0));
        // a scan of the line's UPC adds one; a code not on the invoice changes nothing
        scan("074310070350");
        // 1 plus the scanned unit gives 2.
        assertEquals("2", qty(items, 0));
        scan("000000000000");
        assertEquals("2", qty(items, 0));
        ((EditText) invoice.getView().findViewById(R.id.edtNote)).setText("Back door");

        // Holding with 2 of 3 opens the difference dialog. This time the third reason option
        // (index 2) is picked.
        invoice.getView().findViewById(R.id.btnHold).performClick();
        Dialog difference = ShadowDialog.getLatestDialog();
        laidOut((RecyclerView) ((ViewGroup) difference.findViewById(R.id.containerOptions)).getChildAt(0)).getChildAt(0).findViewById(R.id.option).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.options)).getChildAt(2).findViewById(R.id.option).performClick();
        difference.findViewById(R.id.btnYes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();

        // The held invoice stays on the truck's list in the same order.
        AppRun.waitFor(() -> shown(activity) instanceof LoadTruckFragment && rows(invoices).equals("60003 60001"));
        invoices.getChildAt(0).findViewById(R.id.itemLayout).performClick();
        AppRun.waitFor(() -> shown(activity) instanceof TruckInvoiceFragment);
        View held = shown(activity).getView();
        RecyclerView heldItems = held.findViewById(R.id.recyclerViewItems);
        AppRun.waitFor(() -> laidOut(heldItems).getChildCount() == 1);
        assertEquals("2", qty(heldItems, 0));
        // Both the scanned quantity of 2 and the typed note are kept after the hold.
        assertEquals("Back door", ((EditText) held.findViewById(R.id.edtNote)).getText().toString());
    }
}
