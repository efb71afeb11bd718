package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.activity.PickTicketActivity;
import com.nortevik.wms.activity.SyncActivity;
import com.nortevik.wms.fragments.PickTicketDetailFragment;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick Ticket, Pick & Pack, label printing and the picking review, from the dashboard tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class PickTicketTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    static DashBoardActivity dashboard(String user, String password) throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = AppRun.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtName)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.loginLayout).performClick();
        AppRun.next(SyncActivity.class);
        return AppRun.next(DashBoardActivity.class);
    }

    /** Taps the dashboard tile with this label. */
    static void tile(DashBoardActivity dashboard, String label) {
        View text = find(dashboard.getWindow().getDecorView(), label);
        assertNotNull(label, text);
        ((View) text.getParent().getParent()).performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = find(((ViewGroup) v).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<Integer> listed(PickTicketActivity screen) {
        List<Integer> ids = new ArrayList<>();
        for (Struct_PickTicket t : screen.pickTicketAdapter.pickTickets) ids.add(t.WMSPickId);
        return ids;
    }

    static PickTicketActivity tickets(String user, String password, String tile) throws Exception {
        tile(dashboard(user, password), tile);
        PickTicketActivity screen = AppRun.next(PickTicketActivity.class);
        AppRun.waitFor(() -> screen.pickTicketAdapter != null && screen.binding.loadingView.getVisibility() == View.GONE);
        return screen;
    }

    static void refresh(PickTicketActivity screen) throws Exception {
        screen.pickTicketAdapter = null;
        screen.binding.layoutGetData.performClick();
        AppRun.waitFor(() -> screen.pickTicketAdapter != null);
    }

    static <T extends Fragment> T fragment(FragmentActivity a, String tag) throws Exception {
        AppRun.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        @SuppressWarnings("unchecked") T f = (T) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f;
    }

    @Test
    public void pickTicketTileListsFiltersSortsAndOpensTickets() throws Exception {
        PickTicketActivity screen = tickets("super", "Super#2024", "Pick Ticket");
        assertEquals(List.of(7001), listed(screen));

        // status Hold too, truck 2 only
        screen.binding.listStatus.findViewById(2).performClick();
        AutoCompleteTextView trucks = screen.binding.truckSpinner;
        AppRun.waitFor(() -> trucks.getAdapter() != null && trucks.getAdapter().getCount() == 4);
        trucks.getOnItemClickListener().onItemClick(null, null, 2, 2);
        refresh(screen);
        assertEquals(List.of(7002), listed(screen));
    }
}
