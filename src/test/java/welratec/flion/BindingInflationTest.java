/*
 * Inflates two of the app's layouts through their generated binding classes, using an inflater
 * that carries the app theme. It then asserts that bound views exist, so a layout whose views or
 * theme attributes fail to resolve fails here rather than on a device.
 */
package welratec.flion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welratec.flion.databinding.ActivationImmobilizeBinding;
import welratec.flion.databinding.ActivationPageBinding;
import welratec.startupvts.R;

/** The app's layouts, linked by aapt, inflate through their binding classes under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    /**
     * Wrapping the application in AppTheme gives inflation the theme attributes the layouts refer
     * to. Each test gets a fresh inflater, so nothing is shared between tests.
     */
    private LayoutInflater themedInflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void activationPageInflatesWithEveryBoundView() {
        ActivationPageBinding binding = ActivationPageBinding.inflate(themedInflater());
        assertNotNull(binding.edActivationKey);
        assertEquals(View.VISIBLE, binding.btnActive.getVisibility());
    }

    @Test
    public void includedSheetIsBoundThroughItsOwnBinding() {
        ActivationImmobilizeBinding binding = ActivationImmobilizeBinding.inflate(themedInflater());
        // The history panel comes from an included layout, so it is reached through its own nested
        // binding's root.
        assertNotNull(binding.panelHistory.getRoot());
        assertNotNull(binding.swipeRefresh);
    }
}
