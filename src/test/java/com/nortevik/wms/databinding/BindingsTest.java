/*
 * Checks the classes the data binding library generates for the app's layouts. fragment_receive
 * inflates to its default implementation, and to the sw600dp implementation when the smallest
 * width qualifier is 600dp. The OK dialog's view binding must refuse a layout that lacks its
 * views.
 */
package com.nortevik.wms.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortevik.wms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private LayoutInflater inflater() {
        // The inflater is given AppTheme because layouts inflated outside an activity otherwise
        // have no theme to resolve their attributes against.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void dataBoundLayoutGetsThePhoneImpl() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater(), R.layout.fragment_receive, null, false);
        assertEquals(FragmentReceiveBindingImpl.class, binding.getClass());
        FragmentReceiveBinding receive = (FragmentReceiveBinding) binding;
        // The root view carries the id baseReceiveDetail, so the binding's field for that id is
        // the root itself.
        assertSame(receive.getRoot(), receive.baseReceiveDetail);
        assertSame(receive.sign, receive.getRoot().findViewById(R.id.sign));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void dataBoundLayoutGetsTheTabletImpl() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater(), R.layout.fragment_receive, null, false);
        assertEquals(FragmentReceiveBindingSw600dpImpl.class, binding.getClass());
    }

    @Test
    public void viewBindingNamesTheMissingView() {
        try {
            ModalOkBinding.bind(new LinearLayout(RuntimeEnvironment.getApplication()));
            fail("a layout without the dialog's views must not bind");
        } catch (NullPointerException e) {
            // A generated view binding throws NullPointerException for a missing view. Its message
            // ends with that view's resource name, here package:id/btnOk.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/btnOk"));
        }
    }
}
