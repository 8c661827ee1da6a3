package com.j1.tap_counter.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.j1.tap_counter.R;
import com.j1.tap_counter.config.PreferenceKey;
import com.j1.tap_counter.repository.preference.SharedPreference;
import com.j1.tap_counter.repository.sqlite.helper.DbHelper;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String shown(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.text_num)).getText().toString();
    }

    @Test
    public void firstStartSeedsTheDefaultCounterAndDrawsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context context = RuntimeEnvironment.getApplication();

        List<CounterInfo> counters = new DbHelper(context).getAllCounter();
        assertEquals(1, counters.size());
        CounterInfo seeded = counters.get(0);
        assertEquals("counter", seeded.getName());
        assertEquals(0, seeded.getCurrent_value());
        assertEquals(1, seeded.getIncrese_value());
        assertTrue(seeded.getCheck());
        SharedPreference preference = new SharedPreference();
        assertEquals(seeded.getId(), preference.getIntSharedPreference(context, PreferenceKey.COUNTER_INDEX));
        assertEquals(0, preference.getIntSharedPreference(context, PreferenceKey.THEME));

        assertEquals("0", shown(activity));
        assertEquals("", activity.getSupportActionBar().getSubtitle().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorBackGround),
                ((ColorDrawable) activity.findViewById(R.id.con_button_group).getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void tapPlusMinusAndResetChangeTheValue() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.text_num).performClick();
        activity.findViewById(R.id.btn_plus).performClick();
        assertEquals("2", shown(activity));

        activity.findViewById(R.id.btn_minus).performClick();
        activity.findViewById(R.id.btn_minus).performClick();
        activity.findViewById(R.id.btn_minus).performClick();
        assertEquals("0", shown(activity));

        activity.findViewById(R.id.btn_plus).performClick();
        activity.findViewById(R.id.btn_reset).performClick();
        assertEquals("0", shown(activity));
    }

    @Test
    public void valueIsSavedOnDestroyAndShownAfterRestart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 3; i++) {
            first.get().findViewById(R.id.btn_plus).performClick();
        }
        first.pause().stop().destroy();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("3", shown(second));
    }
}
