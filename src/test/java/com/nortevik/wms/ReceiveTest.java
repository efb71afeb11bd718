/*
 * Drives the app's Receive and Receive Review screens end to end under Robolectric, signing in
 * from the dashboard and talking to the test server that holds the seed purchase orders. Static
 * helpers open screens, wait for fragments, type on the app's keypad, take a camera photo and pick
 * spinner entries, and each test chains them the way a user would. Each test starts from
 * AppRun.reset() in setUp. The two review tests delete the local database mid-test so that a
 * second user starts with only the server's data. Item ids, UPCs and expected counts are the
 * seed's values as the tests assert them.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.activity.ReceiveReviewActivity;
import com.nortevik.wms.activity.TransactionActivity;
import com.nortevik.wms.fragments.ReceiveDetailFragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.Struct_PO_Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * Receive and Receive Review, from the dashboard tiles against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiveTest {

    /**
     * Runs before each test so that no test inherits app state, cached FileProvider roots or media
     * setup from the one before it.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // FileProvider keeps the first test's files folder; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, so it is read with get(null) after lifting access
        // checks.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // the scan sounds: Robolectric's media player needs to know the clips
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Signs in with the account that the review tests use as the supervisor who approves.
     */
    static DashBoardActivity dashboard() throws Exception {
        return dashboard("super", "Super#2024");
    }

    static DashBoardActivity dashboard(String user, String password) throws Exception {
        return AppRun.dashboard(user, password);
    }

    /** Clicks the dashboard tile with this name. */
    static void tile(DashBoardActivity dashboard, String name) {
        View label = null;
        // Pages through the dashboard's view pager until some page shows the label, stopping at
        // the adapter's page count.
        for (int page = 0; label == null && page < dashboard.binding.viewPager.getAdapter().getCount(); page++) {
            dashboard.binding.viewPager.setCurrentItem(page);
            // Runs the page change's pending main-thread work before searching, so the new page's
            // tiles are attached.
            shadowOf(Looper.getMainLooper()).idle();
            // The decor view is laid out again on each page so the search sees freshly bound
            // tiles.
            label = find(laidOut(dashboard.getWindow().getDecorView()), name);
        }
        // Fails with the tile name as the message when no page shows it.
        assertNotNull(name, label);
        while (label.getId() != R.id.optionLayout) label = (View) label.getParent();
        // The click goes to the tile's optionLayout ancestor, because the label's own TextView
        // does not carry the tile's click handling.
        label.performClick();
    }

    static View find(View v, String text) {
        // contentEquals compares the characters, so a styled or Spannable text matches as well as
        // a plain String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // Depth-first, in child order, so the first matching view in that order is returned.
        if (v instanceof ViewGroup g)
            for (int k = 0; k < g.getChildCount(); k++) {
                View f = find(g.getChildAt(k), text);
                if (f != null) return f;
            }
        // null when no view in the subtree shows exactly this text.
        return null;
    }

    static ReceiveActivity receiveScreen() throws Exception {
        return receiveScreen(dashboard());
    }

    static ReceiveActivity receiveScreen(DashBoardActivity dashboard) throws Exception {
        tile(dashboard, "Receive");
        // Takes the ReceiveActivity that the tap started.
        ReceiveActivity receive = AppRun.next(ReceiveActivity.class);
        // Waits until the loading overlay is gone, so callers see the screen after its first load
        // and not the spinner.
        AppRun.waitFor(() -> receive.binding.loadingView.getVisibility() == View.GONE);
        return receive;
    }

    /** Lays the view out on a tall screen, so that lists bind all their rows. */
    static <T extends View> T laidOut(T v) {
        // Both sizes are EXACTLY, so the view is 1080 by 5000 pixels whatever it asks for, which
        // is tall enough for every row of the seed's lists.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
        return v;
    }

    static RecyclerView list(Activity a, int id) {
        // Laid out before it is returned, so findViewHolderForAdapterPosition has bound holders to
        // return.
        return laidOut((RecyclerView) a.findViewById(id));
    }

    static ReceiveDetailFragment detail(Activity a) throws Exception {
        FragmentManager fm = ((AppCompatActivity) a).getSupportFragmentManager();
        // The detail fragment is added asynchronously, so the wait comes before the lookup by tag.
        AppRun.waitFor(() -> fm.findFragmentByTag("fragmentPickDetail") != null);
        ReceiveDetailFragment f = (ReceiveDetailFragment) fm.findFragmentByTag("fragmentPickDetail");
        // binding is filled once the fragment's view exists, so the test must not touch views
        // before it is non-null.
        AppRun.waitFor(() -> f.binding != null);
        // the user looks at the screen for a while (the header's vendor is saved after 1 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return f;
    }

    /** Types on the app's keypad dialog and presses Done. */
    static void keypad(String value) {
        // Uses the most recently shown dialog, so it must be called just after the click that
        // opens the keypad.
        Dialog keys = ShadowDialog.getLatestDialog();
        int[] digits = {R.id.t9Key0, R.id.t9Key1, R.id.t9Key2, R.id.t9Key3, R.id.t9Key4, R.id.t9Key5, R.id.t9Key6, R.id.t9Key7, R.id.t9Key8, R.id.t9Key9};
        // Each character picks a key: '.' presses the point key and a digit indexes the array, so
        // "10.25" presses 1, 0, point, 2, 5. Any other character falls outside the array.
        for (char ch : value.toCharArray()) keys.findViewById(ch == '.' ? R.id.t9KeyPoint : digits[ch - '0']).performClick();
        keys.findViewById(R.id.t9KeyDone).performClick();
    }

    static Struct_PO_Item received(ReceiveDetailFragment f, int itemId) {
        // Finds the first item with this id in the items already received, or null if it is not in
        // the receive yet. The tests dereference the result directly, so a missing item fails the
        // test.
        for (Struct_PO_Item item : f.receivedItems) if (item.cItemId == itemId) return item;
        return null;
    }

    /** Opens PO-9002 (Cascade Frozen: 1020 random weight, 1024, 1027) by typing its number. */
    static ReceiveDetailFragment purchaseOrder9002() throws Exception {
        return purchaseOrder9002(dashboard());
    }

    static ReceiveDetailFragment purchaseOrder9002(DashBoardActivity dashboard) throws Exception {
        ReceiveActivity receive = receiveScreen(dashboard);
        // Submitting the query with true runs the search, which opens the order directly.
        receive.binding.searchReceive.setQuery("PO-9002", true);
        return detail(receive);
    }

    /** Takes one photo of the shown item through the photo screen and the camera app; its file name. */
    static String takePhoto(ReceiveDetailFragment f) throws Exception {
        Activity a = f.requireActivity();
        // Opens the photo screen; it is added to the parent fragment manager under the tag
        // TAKE_PHOTO.
        f.binding.takePicLayout.performClick();
        AppRun.waitFor(() -> f.getParentFragmentManager().findFragmentByTag("TAKE_PHOTO") != null);
        TakePhotoFragment photo = (TakePhotoFragment) f.getParentFragmentManager().findFragmentByTag("TAKE_PHOTO");
        // The photo screen's bar is reached by position: the first child of the first child of the
        // fragment's root view.
        ViewGroup photoBar = (ViewGroup) ((ViewGroup) ((ViewGroup) photo.getView()).getChildAt(0)).getChildAt(0);
        // The bar's third child starts the camera app. Robolectric records that intent instead of
        // launching anything.
        photoBar.getChildAt(2).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The app chose the output URI. The test writes the photo itself at that name in the files
        // folder.
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(a.getFilesDir(), uri.getLastPathSegment()))) {
            // A 40 by 30 blank bitmap saved as JPEG gives the app a readable image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Sends RESULT_OK back for the recorded intent, as if the camera app had saved the
        // picture.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        photoBar.getChildAt(0).performClick();
        // The file name the app stores for the item, which the tests compare against the item's
        // base64Img.
        return uri.getLastPathSegment();
    }

    /**
     * Checks the vendor list count, the open-PO filter, and opening an order from the vendor's
     * list.
     */
    @Test
    public void receiveTileListsVendorsAndOpensPurchaseOrders() throws Exception {
        ReceiveActivity receive = receiveScreen();
        assertEquals("4 Vendors", receive.binding.tvCountItems.getText().toString());
        receive.binding.filterOpenPO.setChecked(true);
        // The filter is applied asynchronously, so the test waits for the new count instead of
        // asserting at once.
        AppRun.waitFor(() -> receive.binding.tvCountItems.getText().toString().equals("3 Vendors"));

        // tap the vendor, then its PO
        list(receive, R.id.recyclerReceive).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutVendorItem).performClick();
        assertEquals("Harbor Foods Supply", receive.binding.company.getText().toString());
        receive.binding.btnOpenPO.performClick();
        list(receive, R.id.recyclerPO).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutPOItem).performClick();
        ReceiveDetailFragment fragment = detail(receive);
        // The detail holds the expected total of 4 + 16 = 20 items, and the first one belongs to
        // PO 9001.
        assertEquals(4 + 16, fragment.VendorItems.size());
        assertEquals(9001, fragment.VendorItems.get(0).cPoId);
    }

    /**
     * Walks one order from scanning to the summary: scans, keypad quantities, a random-weight box,
     * a reason, a photo, a note, the warehouse, a signature and the summary.
     */
    @Test
    public void receivingThePurchaseOrdersItems() throws Exception {
        ReceiveDetailFragment f = purchaseOrder9002();
        Activity a = f.requireActivity();
        // a UPC scan adds one, the keypad sets the quantity
        f.getBarcodeBroadcast("074320071897");
        assertEquals(1, received(f, 1027).quantityReceived);
        f.binding.qtyReceivedValueDetail.performClick();
        keypad("8");
        // The keypad replaces the quantity: 1 from the scan becomes 8, not 9.
        assertEquals(8, received(f, 1027).quantityReceived);
        // a GS1 label adds a box of 12.5 lb, the keypad another of 10.25 lb
        f.getBarcodeBroadcast("0110074310071401320200125021123");
        // btnRW opens the keypad for another random-weight box of the item shown, here the one
        // just scanned.
        f.binding.btnRW.performClick();
        keypad("10.25");
        Struct_PO_Item beef = received(f, 1020);
        assertEquals(2, beef.quantityReceived);
        // Two boxes of 12.5 and 10.25 give 22.75.
        assertEquals(22.75, beef.totalWeight, 0.001);
        // difference reason, photo and note of the beef
        f.binding.edtDifferenceReason.performClick();
        // Selects the reason option whose view id is 2 inside the selector.
        f.binding.reasonSelector.findViewById(2).performClick();
        assertEquals("Product arrived in less quantity", beef.reasonDiff);
        String file = takePhoto(f);
        // The photo's file name reaches the item asynchronously, so the test polls for it.
        AppRun.waitFor(() -> beef.base64Img != null && beef.base64Img.equals(file));
        // The note gets focus before its text is set. The wait below polls until itemNote catches
        // up instead of assuming the save is immediate.
        f.binding.picNote.requestFocus();
        f.binding.picNote.setText("two boxes thawed");
        AppRun.waitFor(() -> "two boxes thawed".equals(beef.itemNote));
        // the warehouse, the signature and the summary
        f.binding.WarehouseNameValue.performClick();
        // Clicks the warehouse entry by its shown text in the dialog that the previous click
        // opened.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "North Depot").performClick();
        assertEquals("North Depot", f.binding.WarehouseNameValue.getText().toString());
        f.binding.SignSummary.performClick();
        // The signature pad must have a size before touch events land on it.
        laidOut(f.binding.sign);
        // The action constants 0, 1 and 2 also set the points: x = 10 + action × 30 and y = 20 +
        // action × 10 give (10,20), (40,30) and (70,40), a drawn stroke.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            f.binding.sign.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + action * 30, 20 + action * 10, 0));
        f.binding.DoneSign.performClick();
        f.binding.btnSummary.performClick();
        assertEquals(View.VISIBLE, f.binding.ResumeView.getVisibility());
        // Two summary rows, one each for items 1027 and 1020.
        assertEquals(2, f.binding.recyclerSummary.getAdapter().getItemCount());
        // Total quantity 8 + 2 = 10.
        assertEquals("10", f.binding.countTotalQty.getText().toString());
    }

    /**
     * Saves a partial receive for later, resumes it from the Transactions screen with quantity and
     * photo intact, then deletes it.
     */
    @Test
    public void savedForLaterResumesFromTransactionsAndIsDeleted() throws Exception {
        DashBoardActivity dashboard = dashboard();
        ReceiveDetailFragment f = purchaseOrder9002(dashboard);
        f.getBarcodeBroadcast("074320071897");
        f.binding.qtyReceivedValueDetail.performClick();
        keypad("5");
        // a photo after the last quantity change is kept with the item
        String file = takePhoto(f);
        f.binding.backButton.performClick();
        // Back on a receive with changes asks what to do; saveForLater keeps it as a pending
        // transaction.
        ShadowDialog.getLatestDialog().findViewById(R.id.saveForLater).performClick();
        ReceiveActivity receive = (ReceiveActivity) f.requireActivity();
        AppRun.waitFor(() -> receive.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") == null);
        // Closing the receive screen returns to the dashboard, whose tiles are reused below.
        receive.binding.closeReceive.performClick();
        assertEquals(1, AppMgr.MainDBHelper.getCountTransactionsPending());

        tile(dashboard, "Transactions");
        TransactionActivity transactions = AppRun.next(TransactionActivity.class);
        list(transactions, R.id.recyclerTransactions).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutTransactionItem).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The resumed receive opens inside the Transactions screen under the same fragment tag.
        ReceiveDetailFragment resumed = detail(transactions);
        assertEquals(5, received(resumed, 1027).quantityReceived);
        assertEquals(file, received(resumed, 1027).base64Img);
        // VendorItemsBackUp also carries the saved 5, not only the received list.
        assertEquals(5, resumed.VendorItemsBackUp.stream().filter(i -> i.cItemId == 1027).findFirst().get().quantityReceived);

        resumed.binding.backButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> transactions.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") == null);
        assertEquals(0, AppMgr.MainDBHelper.getCountTransactionsPending());
    }

    /**
     * Approving as the supervisor writes the received quantity to the purchase order on the
     * server, then reopening the order shows it.
     */
    @Test
    public void approvingUpdatesThePurchaseOrderAndUploadsThePhotos() throws Exception {
        DashBoardActivity dashboard = dashboard();
        ReceiveActivity receive = receiveScreen(dashboard);
        receive.binding.searchReceive.setQuery("PO-9001", true);
        ReceiveDetailFragment f = detail(receive);
        // Reads the item's received history before this receive, so the final check needs no seed
        // number.
        double before = f.VendorItemsBackUp.stream().filter(i -> i.cItemId == 1002).findFirst().get().quantityHistoryReceived;
        f.getBarcodeBroadcast("074320070142");
        f.binding.qtyReceivedValueDetail.performClick();
        keypad("4");
        String file = takePhoto(f);
        AppRun.waitFor(() -> file.equals(received(f, 1002).base64Img));
        f.binding.picNote.requestFocus();
        f.binding.picNote.setText("ok");
        AppRun.waitFor(() -> "ok".equals(received(f, 1002).itemNote));

        f.binding.Approve.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Each poll advances the main looper's clock by 500 ms, so delayed posts from the approval
        // flow run before the fragment is checked again.
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return receive.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") == null;
        });
        // The result dialog is the latest one once the detail fragment has closed.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().endsWith("was created successfully."));

        // the PO now shows the received quantity
        receive.binding.searchReceive.setQuery("PO-9001", true);
        ReceiveDetailFragment again = detail(receive);
        // Delta 0: history must have grown by exactly the 4 received.
        assertEquals(before + 4, again.VendorItemsBackUp.stream().filter(i -> i.cItemId == 1002).findFirst().get().quantityHistoryReceived, 0);
    }

    /**
     * A receiver without approval rights can only submit. A supervisor on another device finds the
     * submission with the spinners, approves it, and the order shows the quantity.
     */
    @Test
    public void receiveReviewListsSubmittedReceivesAndApprovesThem() throws Exception {
        // a receiver without Receive:Approve submits PO-9003 for review
        ReceiveActivity receive = receiveScreen(dashboard("receiver", "Receiver#2024"));
        receive.binding.searchReceive.setQuery("PO-9003", true);
        ReceiveDetailFragment f = detail(receive);
        // The approve button's text reflects the user's rights.
        assertEquals("Submit for review", f.binding.Approve.getText().toString());
        double before = f.VendorItemsBackUp.stream().filter(i -> i.cItemId == 1028).findFirst().get().quantityHistoryReceived;
        f.getBarcodeBroadcast("174310071965");
        f.binding.qtyReceivedValueDetail.performClick();
        keypad("6");
        f.binding.Approve.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> receive.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") == null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().endsWith("submitted for review."));

        // the supervisor finds it by vendor and employee, starts the review and approves it
        AppRun.reset();
        // Deleting the app database after reset leaves only the server's data, as on a device that
        // never held this receive.
        RuntimeEnvironment.getApplication().deleteDatabase("NortevikWMS.sqlite3"); // another device
        DashBoardActivity dashboard = dashboard();
        tile(dashboard, "Receive Review");
        ReceiveReviewActivity review = AppRun.next(ReceiveReviewActivity.class);
        RecyclerView rows = list(review, R.id.recyclerReceiveReview);
        AppRun.waitFor(() -> rows.getAdapter() != null && ((Spinner) review.findViewById(R.id.employeeSpinner)).getAdapter() != null);
        int all = rows.getAdapter().getItemCount();
        // At least one, not an exact count, because other submissions from this class can also be
        // on the server.
        assertTrue(all >= 1);
        select(review, R.id.employeeSpinner, "Sam Carter");
        // An employee with no submissions filters the list down to no rows.
        assertEquals(0, rows.getAdapter().getItemCount());
        select(review, R.id.employeeSpinner, "Dana Whitfield");
        select(review, R.id.vendorSpinner, "Valley Dairy Co-op");
        // The submitting employee together with the order's vendor leaves exactly this submission.
        assertEquals(1, rows.getAdapter().getItemCount());
        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutReceiveItem).performClick();
        review.findViewById(R.id.btnStartReview).performClick();
        FragmentManager fm = review.getSupportFragmentManager();
        // The review opens under its own tag, fragmentReceiveReview, and is usable once its
        // binding is set.
        AppRun.waitFor(() -> fm.findFragmentByTag("fragmentReceiveReview") != null && ((ReceiveDetailFragment) fm.findFragmentByTag("fragmentReceiveReview")).binding != null);
        ReceiveDetailFragment r = (ReceiveDetailFragment) fm.findFragmentByTag("fragmentReceiveReview");
        // Main-looper time is advanced as in detail().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The submitted 6 came back from the server.
        assertEquals(6, received(r, 1028).quantityReceived);
        r.binding.Approve.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> fm.findFragmentByTag("fragmentReceiveReview") == null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().endsWith("was created successfully."));
        // loaded again, the list no longer holds it: no receive waits for review now
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 0);

        // the PO shows what the review approved
        review.findViewById(R.id.closeReceive).performClick();
        // Same dashboard instance, reopened after closing the review screen.
        ReceiveActivity receive2 = receiveScreen(dashboard);
        receive2.binding.searchReceive.setQuery("PO-9003", true);
        assertEquals(before + 6, detail(receive2).VendorItemsBackUp.stream().filter(i -> i.cItemId == 1028).findFirst().get().quantityHistoryReceived, 0);
    }

    /**
     * A GS1 label scanned by the receiver is kept on the submitted item's random-weight detail and
     * is seen unchanged by the supervisor.
     */
    @Test
    public void theLabelOfAScannedBoxReachesTheReview() throws Exception {
        ReceiveActivity receive = receiveScreen(dashboard("receiver", "Receiver#2024"));
        receive.binding.searchReceive.setQuery("PO-9002", true);
        ReceiveDetailFragment f = detail(receive);
        // Only the scan. The submitted quantity is what the scan set.
        f.getBarcodeBroadcast("0110074310071401320200125021123");
        f.binding.Approve.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> receive.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") == null);

        AppRun.reset();
        RuntimeEnvironment.getApplication().deleteDatabase("NortevikWMS.sqlite3"); // the supervisor's device
        tile(dashboard(), "Receive Review");
        ReceiveReviewActivity review = AppRun.next(ReceiveReviewActivity.class);
        RecyclerView rows = list(review, R.id.recyclerReceiveReview);
        AppRun.waitFor(() -> rows.getAdapter() != null && ((Spinner) review.findViewById(R.id.vendorSpinner)).getAdapter() != null);
        // Filtering by the order's vendor puts its submission at row 0.
        select(review, R.id.vendorSpinner, "Cascade Frozen Distributors");
        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutReceiveItem).performClick();
        review.findViewById(R.id.btnStartReview).performClick();
        FragmentManager fm = review.getSupportFragmentManager();
        AppRun.waitFor(() -> fm.findFragmentByTag("fragmentReceiveReview") != null && ((ReceiveDetailFragment) fm.findFragmentByTag("fragmentReceiveReview")).binding != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ReceiveDetailFragment r = (ReceiveDetailFragment) fm.findFragmentByTag("fragmentReceiveReview");
        // The stored Label is the whole scanned string, not its parsed parts.
        assertEquals("0110074310071401320200125021123", received(r, 1020).detailRandomWeight.get(0).Label);
    }

    /** Picks the spinner entry shown with this text. */
    static void select(Activity a, int id, String text) {
        Spinner spinner = a.findViewById(id);
        // Compares each adapter item's toString with the text and picks the first match.
        for (int k = 0; k < spinner.getAdapter().getCount(); k++)
            if (spinner.getAdapter().getItem(k).toString().equals(text)) {
                spinner.setSelection(k);
                // Runs the posted selection callback and the filtering it triggers before the
                // caller reads the list.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        // No entry shows this text, and the text is the failure message.
        throw new AssertionError(text);
    }

    /**
     * A vendor account number in the search selects the vendor, and starting from it opens a
     * receive not tied to any order.
     */
    @Test
    public void typingTheVendorsAccountShowsItAndStartsAVendorWideReceive() throws Exception {
        ReceiveActivity receive = receiveScreen();
        receive.binding.searchReceive.setQuery("2001", true);
        assertEquals("Harbor Foods Supply", receive.binding.company.getText().toString());
        receive.binding.btnStartReceive.performClick();
        ReceiveDetailFragment f = detail(receive);
        // the vendor's products, none on a PO
        assertEquals(20, f.VendorItemsBackUp.size());
        // Not on an order, so no PO id and no ordered quantity.
        assertTrue(f.VendorItemsBackUp.stream().allMatch(i -> i.cPoId == 0 && i.quantity == 0));
        assertEquals(View.GONE, f.binding.iconVendorItems.getVisibility());
    }

    /**
     * Checks the scan and quantity rules: unknown codes, the ordered limit, keeping an item at 0,
     * kilogram labels, and a reason for an item not received.
     */
    @Test
    public void quantityDifferenceAndScanRules() throws Exception {
        ReceiveDetailFragment f = purchaseOrder9002();
        // an unknown code changes nothing
        f.getBarcodeBroadcast("999999999999");
        assertEquals(0, f.receivedItems.size());
        // no more than ordered (10) without WMSAllowReceiveExtraQty, by keypad or by +
        f.getBarcodeBroadcast("074320071897");
        Struct_PO_Item item = received(f, 1027);
        f.binding.qtyReceivedValueDetail.performClick();
        keypad("11");
        // 11 exceeds the ordered 10, so the keypad value is refused and the earlier 1 stays.
        assertEquals(1, item.quantityReceived);
        f.binding.qtyReceivedValueDetail.performClick();
        keypad("10");
        f.binding.btnAddDetail.performClick();
        // At 10 the plus button adds nothing, so it stays at 10.
        assertEquals(10, item.quantityReceived);
        // an ordered item brought down to 0 stays in the receive when the user says so
        f.binding.qtyReceivedValueDetail.performClick();
        keypad("1");
        f.binding.btnLessDetail.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isAddInZero);
        assertEquals(1, f.receivedItems.size());
        // a difference reason for an item not received keeps it at 0
        f.getBarcodeBroadcast("0110074310071401310200050021");
        Struct_PO_Item beef = received(f, 1020);
        // a GS1 label in kilograms gives pounds
        assertEquals(5 * 2.20462, beef.totalWeight, 0.0001);
        f.binding.btnLessDetail.performClick();
        Struct_PO_Item other = f.VendorItemsBackUp.stream().filter(i -> i.cItemId == 1024).findFirst().get();
        // Shows an ordered item that was never scanned, so a reason can be set while its quantity
        // is 0.
        f.showItemDetail(other, true);
        f.binding.edtDifferenceReason.performClick();
        // Selects the reason option whose view id is 6.
        f.binding.reasonSelector.findViewById(6).performClick();
        assertTrue(other.isAddInZero);
        // Setting a reason puts the item into the receive at 0, so received() finds it.
        assertEquals("Product did not arrive", received(f, 1024).reasonDiff);
        // an item by its own UPC (1027 was scanned by its extra code)
        f.getBarcodeBroadcast("074310071685");
        // Its own UPC adds one, separate from the earlier 1027 scan.
        assertEquals(1, received(f, 1024).quantityReceived);
    }
}
