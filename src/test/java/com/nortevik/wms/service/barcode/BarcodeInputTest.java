/*
 * Logs in through AppRun, opens Item Inquiry from the dashboard and feeds it the same UPC twice.
 * The first scan is a broadcast with action nortevik.scan that carries the code in the DataWedge
 * data_string extra. The second follows a switch of CurrentScanner to 4: it goes through
 * handleResult of a newly opened inquiry screen whose scannerView is visible. Both times the
 * product code field must show ITM0001.
 */
package com.nortevik.wms.service.barcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.nortevik.wms.AppRun;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.ItemInquiryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A scan reaches the open screen: through the DataWedge broadcast (scanner type 2, the default),
 * and through the camera scanner view (type 4).
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeInputTest {
    /**
     * Both scan paths use this code, and the inquiry is expected to resolve it to item ITM0001.
     */
    private static final String TOMATO_PASTE_UPC = "074310070077";

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    private static ItemInquiryActivity itemInquiry(DashBoardActivity dashboard) throws Exception {
        AppRun.openTile(dashboard, dashboard.getString(R.string.item_inquiry));
        return AppRun.next(ItemInquiryActivity.class);
    }

    @Test
    public void aBroadcastScanAndACameraScanFindTheItem() throws Exception {
        DashBoardActivity dashboard = AppRun.dashboard("super", "Super#2024");

        ItemInquiryActivity inquiry = itemInquiry(dashboard);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("nortevik.scan").addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("com.symbol.datawedge.data_string", TOMATO_PASTE_UPC));
        // Robolectric delivers the broadcast on the main looper, so the looper is idled before the
        // field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ITM0001", ((TextView) inquiry.findViewById(R.id.prodCode)).getText().toString());

        // The scanner type is changed before the second screen opens; the visible scannerView
        // checks that the new screen took up type 4.
        AppMgr.CommAppMgr().CurrentScanner = 4;
        ItemInquiryActivity withCamera = itemInquiry(dashboard);
        assertEquals(View.VISIBLE, withCamera.findViewById(R.id.scannerView).getVisibility());
        // The Result has no raw bytes or result points, only the text and the UPC_A format. The
        // field is read right after this call, with no looper idle.
        withCamera.handleResult(new Result(TOMATO_PASTE_UPC, null, null, BarcodeFormat.UPC_A));
        assertEquals("ITM0001", ((TextView) withCamera.findViewById(R.id.prodCode)).getText().toString());
    }
}
