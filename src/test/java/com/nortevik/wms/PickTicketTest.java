/*
 * Robolectric end-to-end tests that log in through the dashboard and open the Pick Ticket, Pick &
 * Pack, Picking Review and Print Label tiles. They drive the screens with clicks, barcode
 * broadcasts and dialog buttons, then check both the screen state and what the list reads back
 * from the server. Static helpers do the shared steps: tile taps a visible label or starts the
 * module itself, tickets and refresh wait for a reloaded adapter, fragment waits for a tagged
 * fragment to resume, and yes and confirm press the latest alert's or custom dialog's positive
 * button. Each asynchronous step is followed by AppRun.waitFor, because reading state earlier
 * would see the previous data. The last test checks GS1 weight parsing and ZPL label text without
 * any screen.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.adapter.pickTicket.ItemAddPickAdapter;
import com.nortevik.wms.activity.PickTicketActivity;
import com.nortevik.wms.activity.PickTicketReviewActivity;
import com.nortevik.wms.fragments.PickTicketDetailFragment;
import com.nortevik.wms.fragments.PickAndPackFragment;
import com.nortevik.wms.fragments.PickTicketFragment;
import com.nortevik.wms.fragments.PickTicketReviewDetailFragment;
import com.nortevik.wms.service.print.models.Struct_Company;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.model.pickTicket.Struct_Box;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.service.print.main.BuildLabelZPL;
import com.nortevik.wms.model.Struct_Module;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import me.dm7.barcodescanner.core.CameraWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pick Ticket, Pick & Pack, label printing and the picking review, from the dashboard tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class PickTicketTest {

    @Before
    public void setUp() throws Exception {
        // Resets AppRun before anything else, so each test starts from its reset state.
        AppRun.reset();
        // the scan sounds: Robolectric's media player plays what it is told about
        for (int sound : new int[]{R.raw.scan, R.raw.alert}) {
            // Registers each raw sound's resource URI with ShadowMediaPlayer (100 ms duration, no
            // preparation delay). Without this, the shadow player fails on an unknown data source
            // when a scan sound is set.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    static DashBoardActivity dashboard(String user, String password) throws Exception {
        return AppRun.dashboard(user, password);
    }

    /** Taps the dashboard tile with this label. */
    static void tile(DashBoardActivity dashboard, String label) {
        // The label is a TextView inside the tile, and the click is sent two parents up to the
        // tile's container. A label that is hidden on another dashboard page is not found by find,
        // because find needs isShown.
        View text = find(dashboard.getWindow().getDecorView(), label);
        if (text != null) {
            ((View) text.getParent().getParent()).performClick();
            return;
        }
        // a tile on a later page of the dashboard: what its tap does
        for (Struct_Module module : dashboard.getModules()) {
            // Fallback for tiles on another page: the module with exactly this name is started
            // directly. With no match anywhere, the test fails with the label in the message.
            if (module.nameModule.equals(label)) {
                dashboard.startModuleAndSyncData(module);
                return;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /**
     * Depth-first search that returns the first Button in child order, or null if there is none.
     */
    static View findButton(View v) {
        if (v instanceof android.widget.Button) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = findButton(((ViewGroup) v).getChildAt(k));
                if (found != null) return found;
            }
        }
        return null;
    }

    static View find(View v, String text) {
        // Needs the exact text and a shown view, and returns the first depth-first match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = find(((ViewGroup) v).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Ids in adapter order, so List.equals comparisons below also check the order.
     */
    static List<Integer> listed(PickTicketActivity screen) {
        List<Integer> ids = new ArrayList<>();
        for (Struct_PickTicket t : screen.pickTicketAdapter.pickTickets) ids.add(t.WMSPickId);
        return ids;
    }

    static PickTicketActivity tickets(String user, String password, String tile) throws Exception {
        tile(dashboard(user, password), tile);
        // The activity that the tile tap started.
        PickTicketActivity screen = AppRun.next(PickTicketActivity.class);
        // the tickets and the status filter arrive by separate requests
        AppRun.waitFor(() -> screen.pickTicketAdapter != null && screen.binding.loadingView.getVisibility() == View.GONE
                && screen.binding.listStatus.getChildCount() > 0);
        return screen;
    }

    static void refresh(PickTicketActivity screen) throws Exception {
        // The adapter is cleared first so that the wait below passes only once the reload has set
        // a new adapter, not on the old one.
        screen.pickTicketAdapter = null;
        screen.binding.layoutGetData.performClick();
        AppRun.waitFor(() -> screen.pickTicketAdapter != null);
    }

    static <T extends Fragment> T fragment(FragmentActivity a, String tag) throws Exception {
        return fragment(a.getSupportFragmentManager(), tag);
    }

    static <T extends Fragment> T fragment(FragmentManager m, String tag) throws Exception {
        // Waits until the fragment is both present and resumed, so that requireView on it does not
        // throw.
        AppRun.waitFor(() -> m.findFragmentByTag(tag) != null && m.findFragmentByTag(tag).isResumed());
        @SuppressWarnings("unchecked") T f = (T) m.findFragmentByTag(tag);
        return f;
    }

    static void yes() throws Exception {
        // After clicking the positive button, the main looper is idled so the work the click posts
        // has run before the test goes on.
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm() throws Exception {
        // Targets the latest custom dialog that has an R.id.btnYes view, which an AlertDialog
        // found by yes would not have.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
    }

    /** The ticket's status on the stand-in, as the list reads it again. */
    static int serverStatus(PickTicketActivity screen, int id) throws Exception {
        // Filters by the single number, reloads, and clears the field so later refreshes are not
        // filtered. It reads row 0, so the id must match exactly one ticket.
        screen.binding.edtPickNumber.setText(String.valueOf(id));
        refresh(screen);
        screen.binding.edtPickNumber.setText("");
        return screen.pickTicketAdapter.pickTickets.get(0).WMSPickStatusId;
    }

    @Test
    public void pickTicketTileListsFiltersSortsAndOpensTickets() throws Exception {
        PickTicketActivity screen = tickets("super", "Super#2024", "Pick Ticket");
        // new tickets of type Pick Ticket first
        assertFalse(listed(screen).isEmpty());
        // On first load, every listed ticket has status 1.
        for (Struct_PickTicket t : screen.pickTicketAdapter.pickTickets) assertEquals(1, t.WMSPickStatusId);

        // status Hold too, truck 2 only
        screen.binding.listStatus.findViewById(2).performClick();
        AutoCompleteTextView trucks = screen.binding.truckSpinner;
        AppRun.waitFor(() -> trucks.getAdapter() != null && trucks.getAdapter().getCount() == 4);
        trucks.getOnItemClickListener().onItemClick(null, null, 2, 2);
        refresh(screen);
        assertEquals(List.of(7002), listed(screen));

        // picker and sales rep (the supervisor's filters) narrow the list on the screen
        trucks.getOnItemClickListener().onItemClick(null, null, 0, 0);
        screen.binding.listStatus.findViewById(3).performClick();
        screen.binding.listStatus.findViewById(4).performClick();
        refresh(screen);
        assertTrue(listed(screen).containsAll(List.of(7001, 7002, 7005, 7006)));
        AutoCompleteTextView pickers = screen.binding.pickerSpinner;
        AppRun.waitFor(() -> pickers.getAdapter() != null);
        pickers.getOnItemClickListener().onItemClick(null, null, 2, 2); // Pat Lindqvist, 502
        // Filtering with "" re-applies the on-screen filters without a new request. The filter
        // runs asynchronously, hence the wait that follows.
        screen.pickTicketAdapter.getFilter().filter("");
        AppRun.waitFor(() -> listed(screen).equals(List.of(7001)));
        pickers.getOnItemClickListener().onItemClick(null, null, 0, 0);
        screen.binding.salesRepSpinner.getOnItemClickListener().onItemClick(null, null, 3, 3); // Luis Romero: Lakeside Grill
        screen.pickTicketAdapter.getFilter().filter("");
        AppRun.waitFor(() -> listed(screen).equals(List.of(7002, 7006)));
        screen.binding.salesRepSpinner.getOnItemClickListener().onItemClick(null, null, 0, 0);
        screen.binding.storageSpinner.getOnItemClickListener().onItemClick(null, null, 3, 3); // Frozen
        screen.pickTicketAdapter.getFilter().filter("");
        AppRun.waitFor(() -> listed(screen).contains(7001) && !listed(screen).contains(7002));
        for (Struct_PickTicket t : screen.pickTicketAdapter.pickTickets) assertTrue(t.ItemStorage.contains("Frozen"));
        screen.binding.storageSpinner.getOnItemClickListener().onItemClick(null, null, 0, 0);

        // sort by order number, descending
        screen.binding.sortOrders.performClick();
        screen.binding.switchDescending.setChecked(true);
        AppRun.waitFor(() -> {
            List<Struct_PickTicket> sorted = screen.pickTicketAdapter.pickTickets;
            for (int k = 1; k < sorted.size(); k++) if (sorted.get(k - 1).refNumber.compareTo(sorted.get(k).refNumber) < 0) return false;
            return sorted.size() > 1;
        });

        // an empty scan opens nothing; a scanned number opens its ticket
        screen.actionReadBarcode("");
        AppRun.waitFor(() -> !screen.isSearchScan && screen.getSupportFragmentManager().getFragments().isEmpty());
        screen.getBarcodeBroadcast("7002");
        PickTicketDetailFragment detail = fragment(screen, "DETAIL_PICK_TICKET");
        assertEquals(7002, detail.pickTicketSelected.WMSPickId);
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out the list at 480 by 4000 makes it bind its rows. Without layout,
        // findViewHolderForAdapterPosition returns null, and rows beyond that height are still
        // unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the ticket from the list (all statuses) by tapping its row. */
    static PickTicketDetailFragment open(PickTicketActivity screen, String numbers, int position) throws Exception {
        // Comma-separated numbers list several tickets, for example "7005,7006" lists both, and
        // position chooses the row that is tapped.
        screen.binding.edtPickNumber.setText(numbers);
        refresh(screen);
        row(screen.binding.recyclerViewPickTickets, position).findViewById(R.id.layoutPickTicket).performClick();
        PickTicketDetailFragment detail = fragment(screen, "DETAIL_PICK_TICKET");
        // The detail loads its items asynchronously, so the method waits until there is at least
        // one.
        AppRun.waitFor(() -> !detail.allPickItems.isEmpty());
        return detail;
    }

    @Test
    public void ticketDetailPagesAddsAnItemAndStartsWithAPallet() throws Exception {
        PickTicketActivity screen = tickets("super", "Super#2024", "Pick Ticket");
        PickTicketDetailFragment detail = open(screen, "7005,7006", 0);
        assertEquals(7005, detail.pickTicketSelected.WMSPickId);
        // The next and previous arrows move between the listed tickets, 7005 to 7006 and back.
        // Each has 2 items once loaded.
        detail.requireView().findViewById(R.id.nextItem).performClick();
        AppRun.waitFor(() -> detail.pickTicketSelected.WMSPickId == 7006 && detail.allPickItems.size() == 2);
        detail.requireView().findViewById(R.id.previoItem).performClick();
        AppRun.waitFor(() -> detail.pickTicketSelected.WMSPickId == 7005 && detail.allPickItems.size() == 2);

        // an item from the catalog
        detail.requireView().findViewById(R.id.imgAdd).performClick();
        RecyclerView catalog = detail.requireView().findViewById(R.id.recyclerItemsForAdding);
        AppRun.waitFor(() -> catalog.getAdapter() != null && detail.requireView().findViewById(R.id.loadingView).getVisibility() == View.GONE);
        List<Struct_PickItem> products = ((ItemAddPickAdapter) catalog.getAdapter()).items;
        // Scrolls to the row of item 1009 before binding it, since row only finds bound holders.
        // Adding the item raises the ticket from 2 items to 3.
        int spaghetti = products.indexOf(item(products, 1009));
        catalog.scrollToPosition(spaghetti);
        row(catalog, spaghetti).findViewById(R.id.itemProduct).performClick();
        detail.requireView().findViewById(R.id.optionAdd).performClick();
        AppRun.waitFor(() -> detail.allPickItems.size() == 3);

        // Starting the pick needs a yes, then the status becomes 3 and the pallet dialog opens.
        detail.requireView().findViewById(R.id.tvPick).performClick();
        yes();
        // started: the pallet code is asked
        AppRun.waitFor(() -> detail.pickTicketSelected.WMSPickStatusId == 3 && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog pallet = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) pallet.findViewById(R.id.editText)).setText("P-77");
        pallet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pick screen is a child fragment of the detail and carries the pallet code and all 3
        // items.
        PickTicketFragment pick = fragment(detail.getChildFragmentManager(), "fragmentPickTicketDetail");
        assertEquals("P-77", pick.pickTicketSelected.Pallet);
        assertEquals(3, pick.allPickItems.size());
    }

    @Test
    public void aTicketStartedElsewhereIsRefused() throws Exception {
        PickTicketActivity screen = tickets("super", "Super#2024", "Pick Ticket");
        PickTicketDetailFragment detail = open(screen, "7001", 0);
        // another device starts it meanwhile
        JSONObject body = new JSONObject().put("token", AppMgr.token).put("source", "app_wms_update_pick_ticket").put("element", new JSONArray()
                .put(new JSONObject().put("parameterName", "cContacId").put("parameterValue", "502"))
                .put(new JSONObject().put("parameterName", "PickTicketStatus").put("parameterValue", "3"))
                .put(new JSONObject().put("parameterName", "PickTicketIds").put("parameterValue", "7001")));
        // A one-element array lets the callback lambda set the flag that the wait reads.
        boolean[] done = {false};
        AppMgr.performCommonPostWithCallbackRequest((r, status, m, e) -> done[0] = true, body);
        AppRun.waitFor(() -> done[0]);

        detail.requireView().findViewById(R.id.tvPick).performClick();
        yes();
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Pick Ticket is already started".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The local copy keeps status 1, read before the change, while the pick is refused with
        // the "already started" message.
        assertEquals(1, detail.pickTicketSelected.WMSPickStatusId);
    }

    static Struct_PickItem item(List<Struct_PickItem> items, int id) {
        // First item with this cItemId. A missing id fails the test instead of returning null.
        for (Struct_PickItem i : items) if (i.cItemId == id) return i;
        throw new AssertionError("no item " + id);
    }

    /** Saves the pick with one of the status buttons and waits until the detail has reloaded. */
    static void save(PickTicketDetailFragment detail, PickTicketFragment pick, int button) throws Exception {
        // Presses a status button, confirms it, then waits for the pick fragment to close and for
        // the detail to reload its items.
        pick.requireView().findViewById(button).performClick();
        confirm();
        AppRun.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("fragmentPickTicketDetail") == null);
        AppRun.waitFor(() -> detail.requireView().findViewById(R.id.loadingView).getVisibility() == View.GONE && !detail.allPickItems.isEmpty());
    }

    @Test
    public void pickItemsByScanWithWeightsAndNotesThenHoldAndCommit() throws Exception {
        PickTicketActivity screen = tickets("super", "Super#2024", "Pick Ticket");
        // any quantity may be picked (the mobile config), so each scan adds one
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("PickForceNoSkipAllowAnyQty", "true", 1));
        // Ticket 7008 is on status 2, and tapping tvPick opens the pallet dialog with no yes step
        // first, unlike the new ticket above.
        PickTicketDetailFragment detail = open(screen, "7008", 0);
        assertEquals(2, detail.pickTicketSelected.WMSPickStatusId);
        detail.requireView().findViewById(R.id.tvPick).performClick();
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editText)).setText("P-8");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PickTicketFragment pick = fragment(detail.getChildFragmentManager(), "fragmentPickTicketDetail");

        // Two scans of the same UPC give item 1003 a QtyPicked of 2.
        pick.getBarcodeBroadcast("074310070213");
        pick.getBarcodeBroadcast("074310070213");
        ((EditText) pick.requireView().findViewById(R.id.edtNote)).setText("two dented");
        // a GS1-128 label: GTIN 00074310071401, net weight 12.50 lb (3202 001250)
        pick.getBarcodeBroadcast("0100074310071401320200125010");
        // Idles the looper so the handling of the three scans has run before the quantities and
        // weight are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, item(pick.allPickItems, 1003).QtyPicked, 0);
        assertEquals(12.5, item(pick.allPickItems, 1020).detailRandomWeight.get(0).Weight, 0.001);

        // a photo: the camera app writes the picture the photo screen asked for
        pick.requireView().findViewById(R.id.camera).performClick();
        Fragment photos = fragment(pick.getChildFragmentManager(), "TAKE_PHOTO");
        findButton(photos.requireView()).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(screen.getFilesDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, AppMgr.MainDBHelper.getFilesReferenceForTrxId(7008, 1, false).size());

        // Hold keeps status 2, and after the save the ticket still has the picked quantity, note,
        // weight and pallet.
        save(detail, pick, R.id.optionHold);
        assertEquals(2, detail.pickTicketSelected.WMSPickStatusId);
        // the photo went up (Cloud/Save and app_wms_add_cfile)
        assertEquals(0, AppMgr.MainDBHelper.getFilesReferenceForTrxId(7008, 1, false).size());
        Struct_PickItem beans = item(detail.allPickItems, 1003);
        assertEquals(2, beans.QtyPicked, 0);
        assertEquals("two dented", beans.ItemNote);
        assertEquals(1, item(detail.allPickItems, 1020).detailRandomWeight.size());
        assertEquals("P-8", detail.pickTicketSelected.Pallet);

        // Reopens the pick and commits it, after which the server-side status reads 5.
        detail.requireView().findViewById(R.id.tvPick).performClick();
        save(detail, fragment(detail.getChildFragmentManager(), "fragmentPickTicketDetail"), R.id.optionCommitted);
        assertEquals(5, serverStatus(screen, 7008));
    }

    @Test
    public void supervisorFulfilsAFinishedTicketAndTheTicketShowsItsInvoice() throws Exception {
        PickTicketActivity screen = tickets("super", "Super#2024", "Pick Ticket");
        // a ticket not fulfilled has no invoice, though its order has one from elsewhere
        screen.binding.edtPickNumber.setText("7002");
        refresh(screen);
        // Ticket 7002 has invoiceId 0.
        assertEquals(0, screen.pickTicketAdapter.pickTickets.get(0).detail.get(0).invoiceId);
        PickTicketDetailFragment detail = open(screen, "7006", 0);
        assertEquals(1, detail.pickTicketSelected.IsFulfilled);
        // On ticket 7006, which has IsFulfilled 1, tvPick leads to an invoice id above 0 and
        // IsFulfilled 0. The dialog message holds "#" followed by that id, and the print button is
        // visible.
        detail.requireView().findViewById(R.id.tvPick).performClick();
        AppRun.waitFor(() -> detail.pickTicketSelected.detail.get(0).invoiceId > 0);
        assertEquals(0, detail.pickTicketSelected.IsFulfilled);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.messageSecondaryDialog);
        assertTrue(message.getText().toString().contains("#" + detail.pickTicketSelected.detail.get(0).invoiceId));
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.print).getVisibility());
    }

    @Test
    public void pickAndPackPutsTheItemsInBoxesAndFinishes() throws Exception {
        PickTicketActivity screen = tickets("super", "Super#2024", "Pick & Pack");
        AppMgr.CommAppMgr().CurrentScanner = 4; // the phone's camera
        PickTicketDetailFragment detail = open(screen, "7007", 0);
        detail.requireView().findViewById(R.id.tvPick).performClick();
        // The first yes starts the ticket. The positive button then accepts the pallet dialog with
        // its field left empty, and the second yes confirms going on without a pallet.
        yes();
        // no pallet: confirmed empty
        AppRun.waitFor(() -> detail.pickTicketSelected.WMSPickStatusId == 3 && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        yes();
        PickAndPackFragment pack = fragment(detail.getChildFragmentManager(), "fragmentPickPackDetail");
        // Advances the looper one second, then waits for the scanner view's private camera wrapper
        // to exist. The Camera is kept so the test can check at the end that it was released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.waitFor(() -> ReflectionHelpers.getField(pack.binding.scannerView, "mCameraWrapper") != null);
        Camera camera = ReflectionHelpers.<CameraWrapper>getField(pack.binding.scannerView, "mCameraWrapper").mCamera;

        // a scan asks to confirm the whole ordered quantity
        pack.getBarcodeBroadcast("074310070633");
        confirm();
        // the box, scanned into the box field
        View box = pack.requireView().findViewById(R.id.edtBox);
        // The focus listener is called directly so that the next broadcast, "1", goes into the box
        // field and becomes the item's pickLocation.
        box.getOnFocusChangeListener().onFocusChange(box, true); // the field touched
        pack.getBarcodeBroadcast("1");
        AppRun.waitFor(() -> "1".equals(item(pack.allPickItems, 1009).pickLocation));
        assertEquals(2, item(pack.allPickItems, 1009).QtyPicked, 0);

        // Finishing closes the pack fragment, the server-side status reads 4, the ticket lists "1"
        // as its total boxes, and the camera has been released.
        pack.requireView().findViewById(R.id.optionFinished).performClick();
        yes();
        AppRun.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("fragmentPickPackDetail") == null);
        assertEquals(4, serverStatus(screen, 7007));
        assertEquals("1", screen.pickTicketAdapter.pickTickets.get(0).totalBoxes);
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void settingEveryQuantityPickedFillsEachOrderWithItsOwn() throws Exception {
        PickTicketActivity screen = tickets("super", "Super#2024", "Pick & Pack");
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("WMS_SetAllQuantityPicked", "true", 1));
        // PT-7003 has item 1027 on both its orders: 2 on SO-40004 and 3 on SO-40013
        Struct_PickItem shared = item(open(screen, "7003", 0).allPickItems, 1027);
        // With the config on, item 1027 opens already at 5 picked (2 + 3), and each order's
        // quantityPicked equals its own quantity.
        assertEquals(5, shared.QtyPicked, 0);
        for (Struct_Order order : shared.detail) assertEquals(order.quantity, order.quantityPicked, 0);
    }

    @Test
    public void boxLabelsPrintToTheConfiguredPrinterAndTheBoxTotalIsPosted() throws Exception {
        // the printer: a listener on this machine, as the PrintLabel1 config names it
        ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName(System.getProperty("stub.host", "127.0.0.1")));
        StringBuilder zpl = new StringBuilder();
        // Reads everything the app sends until it closes the connection. Errors are ignored, so a
        // failed print shows up as an empty string in the assertion message.
        Thread listener = new Thread(() -> {
            try (Socket s = printer.accept()) {
                zpl.append(new String(s.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        });
        listener.start();
        PickTicketActivity screen = tickets("super", "Super#2024", "Pick Ticket");
        // The config value holds two host|port entries separated by a space, and the spinner lists
        // 2 printers. Position 1 is the listener opened above.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("PrintLabel1", "127.0.0.9|9 " + printer.getInetAddress().getHostAddress() + "|" + printer.getLocalPort(), 1));
        PickTicketDetailFragment detail = open(screen, "7009", 0);
        detail.requireView().findViewById(R.id.print).performClick();
        Fragment print = fragment(detail.getChildFragmentManager(), "PRINT");

        ((EditText) print.requireView().findViewById(R.id.edtQtyCarton)).setText("3");
        Spinner printers = print.requireView().findViewById(R.id.spnPrinter);
        assertEquals(2, printers.getAdapter().getCount());
        printers.getOnItemSelectedListener().onItemSelected(printers, null, 1, 1);
        print.requireView().findViewById(R.id.btnPrint).performClick();
        // Waits up to 30 seconds for the listener, then closes the socket. The output must contain
        // ^XA and the invoice number.
        listener.join(30000);
        printer.close();
        assertTrue(zpl.toString(), zpl.toString().contains("^XA") && zpl.toString().contains("INV-60001"));

        // the preview: the label renderer's image (the stand-in's placeholder)
        print.requireView().findViewById(R.id.btnCancel).performClick();
        ImageView preview = print.requireView().findViewById(R.id.preview);
        AppRun.waitFor(() -> preview.getDrawable() != null);

        // the stand-in keeps the box total: the labels read it back
        print.requireView().findViewById(R.id.imgBackInfo).performClick();
        AppRun.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("PRINT") == null);
        detail.requireView().findViewById(R.id.print).performClick();
        Fragment again = fragment(detail.getChildFragmentManager(), "PRINT");
        assertEquals("3", ((EditText) again.requireView().findViewById(R.id.edtQtyCarton)).getText().toString());
    }

    /** Picking Review: the order found by its number and opened. */
    static PickTicketReviewActivity review(DashBoardActivity dashboard, String order) throws Exception {
        // Tapped by the string resource, so the label matches the shown text. The method waits for
        // the first load, unchecks filterCommit, searches, and opens the single matching row.
        tile(dashboard, dashboard.getString(R.string.pickReviewMenu));
        PickTicketReviewActivity review = AppRun.next(PickTicketReviewActivity.class);
        AppRun.waitFor(() -> review.binding.loadingView.getVisibility() == View.GONE);
        review.binding.filterCommit.setChecked(false); // finished tickets too, not only committed
        review.binding.orderNumSearch.setText(order);
        review.binding.btnStartSearch.performClick();
        AppRun.waitFor(() -> review.binding.loadingView.getVisibility() == View.GONE && review.binding.recyclerViewOrders.getAdapter().getItemCount() == 1);
        row(review.binding.recyclerViewOrders, 0).performClick();
        return review;
    }

    @Test
    public void pickingReviewFindsAnOrderAndFulfilsItAndPrintingLabelOpensAnInvoicesLabels() throws Exception {
        DashBoardActivity dashboard = dashboard("super", "Super#2024");
        PickTicketReviewActivity review = review(dashboard, "40012");
        PickTicketReviewDetailFragment detail = fragment(review, "DETAIL_PICK_TICKET_REVIEW");
        assertEquals(40012, detail.orderSelected.cOrderId);
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.layoutAction).getVisibility());
        detail.requireView().findViewById(R.id.tvAction).performClick();
        // tvAction fulfils the order. The action layout then turns INVISIBLE, and the dialog
        // message carries an invoice number matching INV- followed by digits.
        AppRun.waitFor(() -> detail.orderSelected.isFullFilled && ShadowDialog.getLatestDialog().findViewById(R.id.messageSecondaryDialog) != null);
        assertEquals(View.INVISIBLE, detail.requireView().findViewById(R.id.layoutAction).getVisibility());
        Matcher invoice = Pattern.compile("INV-\\d+").matcher(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageSecondaryDialog)).getText());
        assertTrue(invoice.find());
        // The review activity is closed before the Print Label tile opens another
        // PickTicketReviewActivity.
        review.finish();

        tile(dashboard, dashboard.getString(R.string.printLabelMenu));
        PickTicketReviewActivity labels = AppRun.next(PickTicketReviewActivity.class);
        AppRun.waitFor(() -> labels.binding.loadingView.getVisibility() == View.GONE && labels.binding.recyclerViewOrders.getAdapter() != null);
        // invoice.group() returns the match found above. Scanning it opens the PRINT fragment for
        // that transaction.
        labels.getBarcodeBroadcast(invoice.group());
        Fragment print = fragment(labels, "PRINT");
        assertTrue(((TextView) print.requireView().findViewById(R.id.tvTransactionId)).getText().toString().contains(invoice.group()));
    }

    @Test
    public void pickingReviewOpensAnOrdersPickAndPackTicket() throws Exception {
        PickTicketReviewDetailFragment detail = fragment(review(dashboard("super", "Super#2024"), "40010"), "DETAIL_PICK_TICKET_REVIEW");
        // Row 0 of order 40010 opens ticket 7007 inside the review detail, with isPickTicket
        // false.
        row(detail.requireView().findViewById(R.id.recyclerPickTicketDetail), 0).performClick();
        PickTicketDetailFragment ticket = fragment(detail.getChildFragmentManager(), "DETAIL_PICK_TICKET");
        AppRun.waitFor(() -> !ticket.allPickItems.isEmpty());
        assertEquals(7007, ticket.pickTicketSelected.WMSPickId);
        assertFalse(ticket.isPickTicket);
    }

    @Test
    public void aPickerSeesHisOwnTicketsWithoutThePickerFilter() throws Exception {
        // Logged in as the picker, the picker filter is gone, only 3 statuses are offered, and
        // every listed ticket is assigned to 502.
        PickTicketActivity screen = tickets("picker", "Picker#2024", "Pick Ticket");
        assertEquals(View.GONE, screen.binding.layoutFilterPicker.getVisibility());
        assertEquals(3, screen.binding.listStatus.getChildCount()); // new, hold, started
        for (Struct_PickTicket t : screen.pickTicketAdapter.pickTickets) assertEquals(502, t.assignedToId);
    }

    @Test
    public void gs1WeightsAndLabelFields() {
        // The GTIN and weight come from the GS1 label, as 12.5 pounds.
        UpcData pounds = AppMgr.CommAppMgr().isGS1B("0100074310071401320200125010");
        assertEquals("00074310071401", pounds.getGTIN());
        assertEquals(12.5, pounds.getPounds(), 0.001);
        // 3102: kilograms, 1.00 kg in pounds
        assertEquals(2.20462, AppMgr.CommAppMgr().isGS1B("0100074310071401310200010010").getPounds(), 0.0001);
        // a plain UPC is no GS1 label: no weight, and an empty GTIN that the scan rules compare
        assertEquals(0, AppMgr.CommAppMgr().isGS1B("074310070213").getPounds(), 0);
        assertEquals("", AppMgr.CommAppMgr().isGS1B("074310070213").getGTIN());

        // An order with three boxes, B1 to B3, for both label builders.
        Struct_Order order = new Struct_Order();
        order.invoiceNo = "INV-60001";
        order.accountName = "Corner Deli & Co";
        order.customerNo = "C-3005";
        order.stopNo = "3";
        order.boxNo = 3;
        order.cartonNo = "2";
        order.shipToAddress = "9 Division Ave\nTacoma WA";
        order.boxList = new ArrayList<>();
        for (String id : new String[]{"B1", "B2", "B3"}) {
            Struct_Box box = new Struct_Box();
            box.cartonID = id;
            order.boxList.add(box);
        }
        Struct_Company company = new Struct_Company("Nortevik Demo Foods", "1200 Harbor Way", "Tacoma WA 98421", "(253) 555-0100", "");
        // With a last argument of 3, the ANS label contains ^PQ3, "3-3" and the invoice and
        // customer lines.
        String ans = BuildLabelZPL.getLabelANS(false, company, order, 3);
        assertTrue(ans, ans.contains("^PQ3") && ans.contains("Sales Order #: INV-60001") && ans.contains("3-3") && ans.contains("Cust#: C-3005"));
        // The SOBLBL call with true and 1 has no ^PQ, shows the account name in upper case, lists
        // box B2, and writes the address newline as \&, the ZPL field-block line break.
        String soblbl = BuildLabelZPL.getLabelSOBLBL(true, company, order, 1);
        assertTrue(soblbl, !soblbl.contains("^PQ") && soblbl.contains("CORNER DELI & CO") && soblbl.contains("B2") && soblbl.contains("9 Division Ave\\&Tacoma WA"));
    }
}
