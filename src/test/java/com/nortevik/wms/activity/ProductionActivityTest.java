/*
 * Drives the Production screen through a job card's life under Robolectric, after logging in
 * through AppRun and opening the Production tile. The first card is started, held, started again
 * and ended, and after each step the test waits for the status text the list shows. Ending opens a
 * time-log dialog, and the quantity saved there must appear on the card. The test then replaces
 * the API request queue with one that is not yet started and sets the token to "expired". It
 * clicks start on the second card, leaves the job card screen, and only then starts the queue,
 * waiting until that request finishes.
 */
package com.nortevik.wms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.nortevik.wms.AppRun;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProductionActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    /** The list as drawn: laid out at the size of a phone screen. */
    private static RecyclerView laidOut(RecyclerView cards) {
        // A RecyclerView creates and binds its row views only during measure and layout, so the
        // list is laid out at an exact 1080x1920 size before getChildAt can return a row.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        return cards;
    }

    private static String status(RecyclerView cards, int row) {
        // The list is laid out again before each read, so rows rebound after a status change show
        // their new text. The row index counts laid-out children, so 0 is the first card on
        // screen.
        return ((TextView) laidOut(cards).getChildAt(row).findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void jobCardIsStartedHeldAndCompleted() throws Exception {
        AppRun.openTile(AppRun.dashboard("super", "Super#2024"), "Production");
        ProductionActivity production = AppRun.next(ProductionActivity.class);
        production.findViewById(R.id.iconJobCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = production.findViewById(R.id.recyclerJobCards);
        // The cards arrive after the click rather than at once, so the row count is polled until
        // both cards are laid out.
        AppRun.waitFor(() -> laidOut(cards).getChildCount() == 2);

        // Each action changes the status only after its request is answered, so every click is
        // followed by a wait on the status text instead of a direct read.
        cards.getChildAt(0).findViewById(R.id.optionStart).performClick();
        AppRun.waitFor(() -> status(cards, 0).equals("Work In Progress"));
        cards.getChildAt(0).findViewById(R.id.optionHold).performClick();
        AppRun.waitFor(() -> status(cards, 0).equals("On Hold"));

        // Starting a second time after the hold gives the two time-log rows that the end dialog is
        // expected to list.
        cards.getChildAt(0).findViewById(R.id.optionStart).performClick();
        AppRun.waitFor(() -> status(cards, 0).equals("Work In Progress"));
        cards.getChildAt(0).findViewById(R.id.optionEnd).performClick();
        // Ending does not complete the card directly; it opens a dialog, and getLatestDialog takes
        // the one just shown.
        Dialog log = ShadowDialog.getLatestDialog();
        assertEquals(2, ((RecyclerView) log.findViewById(R.id.recyclerTimeLogs)).getAdapter().getItemCount());
        ((EditText) log.findViewById(R.id.qtyProduced)).setText("240");
        // Saving with 240 entered is expected to set the status to Completed and show 240 as the
        // completed quantity.
        log.findViewById(R.id.ButtonSave).performClick();
        AppRun.waitFor(() -> status(cards, 0).equals("Completed"));
        assertEquals("240", ((TextView) cards.getChildAt(0).findViewById(R.id.QtyComplete)).getText().toString());

        // the session ends while a start is on its way, and the user has gone back meanwhile: the
        // start waits in a queue that has not started yet (stopping a running queue does not hold
        // back a request that one of its threads takes before it quits)
        AppMgr.token = "expired";
        AppMgr.ApiMgr.getRequestQueue().stop();
        // The new queue has no cache and a real HTTP stack, and it is not started, so anything
        // added to it waits.
        RequestQueue network = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // The private field is overwritten so that the start clicked next goes into the waiting
        // queue instead of the app's own queue.
        ReflectionHelpers.setField(AppMgr.ApiMgr, "requestQueue", network);
        cards.getChildAt(1).findViewById(R.id.optionStart).performClick();
        production.findViewById(R.id.imgBackJobCard).performClick();
        // Runs main-looper tasks due within one second, so the back navigation finishes before the
        // fragment lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(production.getSupportFragmentManager().findFragmentByTag("FragmentJobCard"));
        boolean[] answered = {false};
        // The listener is added before start() so the finish event cannot be missed. A one-element
        // array lets the lambda record it.
        network.addRequestEventListener((request, event) -> answered[0] |= event == RequestQueue.RequestEvent.REQUEST_FINISHED);
        network.start();
        AppRun.waitFor(() -> answered[0]);
    }
}
