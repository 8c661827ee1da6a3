/*
 * Opens the setup screen the way a user does, through the main screen's menu, then picks themes
 * and checks the effects. Each theme click stores a number in shared preferences and recreates the
 * setup screen. Only one button across all theme groups stays checked, and the banner shows only
 * before the first redraw. Going back hands the setup result to the main screen, which repaints
 * its button group in the stored theme's colour.
 */
package com.j1.tap_counter.view.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.j1.tap_counter.R;
import com.j1.tap_counter.config.PreferenceKey;
import com.j1.tap_counter.repository.preference.SharedPreference;
import com.j1.tap_counter.util.Utils;
import com.j1.tap_counter.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    /**
     * Returns the group's checked button id, or -1 when the group has no checked button, which is
     * how the redrawn screen shows a cleared group.
     */
    private static int checked(SetupActivity setup, int group) {
        return ((RadioGroup) setup.findViewById(group)).getCheckedRadioButtonId();
    }

    @Test
    public void themesActAsOneGroupAreStoredAndRedrawnWithTheBannerOnlyOnTheFirstVisit() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // The menu click only records the started intent; getNextStartedActivity takes it so the
        // same intent can be the request matched by receiveResult further down.
        shadowOf(main).clickMenuItem(R.id.action_setup);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class, intent).setup();
        SetupActivity setup = controller.get();

        assertEquals(R.id.ra_default, checked(setup, R.id.rg_theme));
        assertEquals(View.VISIBLE, setup.findViewById(R.id.adView).getVisibility());

        ((RadioButton) setup.findViewById(R.id.ra_green)).performClick();
        // Lets the posted recreate run, so the controller holds a new activity instance before the
        // preference and views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, new SharedPreference().getIntSharedPreference(context, PreferenceKey.THEME));
        SetupActivity redrawn = controller.get();
        assertNotSame(setup, redrawn);
        assertEquals(R.id.ra_green, checked(redrawn, R.id.rg_theme_2));
        // Green sits in a different group, yet choosing it clears the first group, so the groups
        // behave as a single choice.
        assertEquals(-1, checked(redrawn, R.id.rg_theme));
        assertEquals(View.GONE, redrawn.findViewById(R.id.adView).getVisibility());

        ((RadioButton) redrawn.findViewById(R.id.ra_gold)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SetupActivity gold = controller.get();
        assertEquals(8, new SharedPreference().getIntSharedPreference(context, PreferenceKey.THEME));
        assertEquals(R.id.ra_gold, checked(gold, R.id.rg_theme_3));
        assertEquals(-1, checked(gold, R.id.rg_theme_2));

        shadowOf(gold).clickMenuItem(android.R.id.home);
        assertTrue(gold.isFinishing());
        // Passes the finished screen's result code and intent back to the main screen as the
        // answer to the original request.
        shadowOf(main).receiveResult(intent, shadowOf(gold).getResultCode(), shadowOf(gold).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity themed = mainController.get();
        // The expected colour comes from the same stored value, 8, that the gold click wrote.
        assertEquals(ContextCompat.getColor(themed, Utils.getThemeColor(8)),
                ((ColorDrawable) themed.findViewById(R.id.con_button_group).getBackground()).getColor());
        assertFalse(themed.isFinishing());
    }
}
