/*
 * Tests the home-screen widgets through real broadcasts. A test counter database, the widget
 * manager shadow holding each widget's last drawn view, and the counter repository seeded in setUp
 * are shared by the providers and the assertions. The config list shows the seeded default counter
 * first, and counters added by a test come after it. Row 0 is therefore the seeded counter and
 * rows 1 and 2 are the counters a test inserts, in order. A widget must be bound through add
 * before its config screen runs or its buttons are pressed.
 */
package com.j1.tap_counter.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.j1.tap_counter.R;
import com.j1.tap_counter.repository.CounterRepository;
import com.j1.tap_counter.repository.sqlite.helper.DbHelper;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;
import com.j1.tap_counter.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives both widget sizes the way a home screen does: binds an id to the provider, sends the
 * update broadcast, starts the configure activity, and clicks the drawn widget's buttons, whose
 * pending intents arrive at the provider as broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Widget ids, used both for the manager shadow and as the key for db.getWidget; MEDIUM goes
     * with TapWidgetProvider and LARGE with TapWidgetProvider_Large.
     */
    private static final int MEDIUM = 7;
    private static final int LARGE = 8;

    private Application app;
    private ShadowAppWidgetManager home;
    private DbHelper db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        home = shadowOf(AppWidgetManager.getInstance(app));
        // Reads and writes the same counter and widget tables the providers and config screens
        // use, so the tests can check stored values directly.
        db = new DbHelper(app);
        // As every entry point of the app does first: seeds the default counter on a new install.
        CounterRepository.getInstance().initCounterRepository(app);
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Runs the receiver's posted work before returning, so the next assertion sees the redrawn
        // widget.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void add(Class<? extends AppWidgetProvider> provider, int... widgetIds) {
        for (int widgetId : widgetIds) {
            // Binding ties the id to the provider in the shadow, so getViewFor can later return
            // what the provider draws for it.
            home.bindAppWidgetId(widgetId, new ComponentName(app, provider));
        }
        // One update carries every id; the test of ids 10 and 11 expects only the first of them to
        // get a widget row.
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds));
    }

    private void resize(Class<? extends AppWidgetProvider> provider, int widgetId, int maxWidth, int maxHeight) {
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, maxWidth);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, maxHeight);
        // Stores the options in the manager before the broadcast carries the same bundle. The 300
        // by 300 and 300 by 100 sizes below show and hide the bottom menu.
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(widgetId, options);
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setClass(app, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
    }

    private String shown(int widgetId) {
        return ((TextView) home.getViewFor(widgetId).findViewById(R.id.widget_text_num)).getText().toString();
    }

    private void press(int widgetId, int button) {
        // Clicking the drawn view fires its pending intent, which reaches the provider as a
        // broadcast; idling delivers it.
        home.getViewFor(widgetId).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CounterInfo counter(String name, int start, int step, int current, int fixedDigits) {
        CounterInfo counter = new CounterInfo();
        counter.setName(name);
        counter.setStarting_value(start);
        counter.setIncrese_value(step);
        counter.setCurrent_value(current);
        counter.setFixedDigit_value(fixedDigits);
        // The row id from the insert becomes the counter's id, so db.getCounter and db.getWidget
        // comparisons use the stored key.
        counter.setId((int) db.insertCounter(counter));
        return counter;
    }

    /** Adds the widget, picks the counter at the given row on the config screen and presses create. */
    private Activity configure(Class<? extends AppWidgetProvider> provider, Class<? extends Activity> screen, int widgetId, int row) {
        add(provider, widgetId);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, screen)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The config screen gets the widget id from the same extra a launcher sends.
        Activity config = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = config.findViewById(R.id.widget_config_recyclerview_counter_list);
        // Without a measured and laid-out size the list binds no rows and
        // findViewHolderForAdapterPosition gives null; 2000 pixels of height leave room for rows 0
        // to 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        config.findViewById(R.id.createbtn).performClick();
        // A launcher keeps the widget only on RESULT_OK with the widget id in the result, so these
        // checks guard what a home screen needs.
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(widgetId, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(config.isFinishing());
        return config;
    }

    @Test
    public void addingAWidgetOfEitherSizeLinksTheCounterChosenOnItsConfigScreen() {
        add(TapWidgetProvider.class, MEDIUM);
        // Before any config screen runs, the update alone links the widget to the first counter,
        // the seeded one.
        CounterInfo seeded = db.getAllCounter().get(0);
        assertEquals(seeded.getId(), db.getWidget(MEDIUM).getCounterID());

        CounterInfo laps = counter("laps", 0, 1, 42, 4);
        configure(TapWidgetProvider.class, AppWidgetConfigActivity.class, MEDIUM, 1);
        assertEquals(laps.getId(), db.getWidget(MEDIUM).getCounterID());
        assertEquals("laps", ((TextView) home.getViewFor(MEDIUM).findViewById(R.id.widget_title_text)).getText().toString());
        // Four fixed digits pad 42 to "0042".
        assertEquals("0042", shown(MEDIUM));

        configure(TapWidgetProvider_Large.class, AppWidgetConfigActivity_Large.class, LARGE, 0);
        assertEquals(seeded.getId(), db.getWidget(LARGE).getCounterID());
        assertEquals("0", shown(LARGE));
    }

    @Test
    public void widgetButtonsChangeTheCounterAndRedrawEveryWidgetShowingIt() {
        // Start 10, step 5, current 12. Plus gives 17, and a tap on the number also adds, giving
        // 22. Three minus presses give 17, 12, then 10 rather than 7, stopping at the starting
        // value. Plus then reset returns to 10.
        CounterInfo laps = counter("laps", 10, 5, 12, 0);
        configure(TapWidgetProvider.class, AppWidgetConfigActivity.class, MEDIUM, 1);
        configure(TapWidgetProvider_Large.class, AppWidgetConfigActivity_Large.class, LARGE, 1);
        resize(TapWidgetProvider.class, MEDIUM, 200, 200);
        resize(TapWidgetProvider_Large.class, LARGE, 300, 300);

        press(MEDIUM, R.id.widget_plus_btn);
        assertEquals("17", shown(MEDIUM));
        // Pressing one widget redraws the other widget linked to the same counter.
        assertEquals("17", shown(LARGE));
        press(LARGE, R.id.widget_text_num);
        assertEquals(22, db.getCounter(laps.getId()).getCurrent_value());
        assertEquals("22", shown(MEDIUM));

        press(LARGE, R.id.widget_minus_btn);
        press(MEDIUM, R.id.widget_minus_btn);
        press(MEDIUM, R.id.widget_minus_btn);
        assertEquals("10", shown(LARGE));
        assertEquals(10, db.getCounter(laps.getId()).getCurrent_value());

        press(LARGE, R.id.widget_plus_btn);
        press(MEDIUM, R.id.widget_reset_btn);
        assertEquals("10", shown(LARGE));
        assertEquals(10, db.getCounter(laps.getId()).getCurrent_value());

        press(MEDIUM, R.id.widget_move_app_btn);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resizeShowsTheBottomMenuOnlyOnABigEnoughWidget() {
        add(TapWidgetProvider_Large.class, LARGE);
        resize(TapWidgetProvider_Large.class, LARGE, 300, 300);
        assertEquals(View.VISIBLE, home.getViewFor(LARGE).findViewById(R.id.widget_bottom_menu).getVisibility());
        resize(TapWidgetProvider_Large.class, LARGE, 300, 100);
        assertEquals(View.GONE, home.getViewFor(LARGE).findViewById(R.id.widget_bottom_menu).getVisibility());
    }

    @Test
    public void plusWrapsToTheFixedDigitsAndNeverPastTheIntRange() {
        // 998 plus 5 is 1003. With three fixed digits it wraps to 3, which is shown as "003" and
        // stored as 3.
        CounterInfo digits = counter("digits", 0, 5, 998, 3);
        configure(TapWidgetProvider.class, AppWidgetConfigActivity.class, MEDIUM, 1);
        press(MEDIUM, R.id.widget_text_num);
        assertEquals("003", shown(MEDIUM));
        assertEquals(3, db.getCounter(digits.getId()).getCurrent_value());

        CounterInfo big = counter("big", 0, 5, Integer.MAX_VALUE - 1, 0);
        // Row 2 is the counter "big" because the seeded counter and the counter "digits" come
        // before it. One more step of 5 would pass Integer.MAX_VALUE, so the value stays and a
        // toast starting with the max-value message appears.
        configure(TapWidgetProvider_Large.class, AppWidgetConfigActivity_Large.class, LARGE, 2);
        press(LARGE, R.id.widget_text_num);
        assertEquals(Integer.MAX_VALUE - 1, db.getCounter(big.getId()).getCurrent_value());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.msg_max_counter_value)));
    }

    @Test
    public void aButtonOfAWidgetWithoutALinkShowsTheDeletedView() {
        add(TapWidgetProvider.class, 10, 11);
        assertFalse(db.getWidget(10) == null);
        assertTrue(db.getWidget(11) == null);

        // The action name carries widget id 11, which has no link row, so the provider draws the
        // deleted view instead of changing any counter.
        broadcast(new Intent(app, TapWidgetProvider.class).setAction("actionPlus_11"));
        assertEquals(app.getString(R.string.widget_delete), shown(11));
        assertEquals(View.GONE, home.getViewFor(11).findViewById(R.id.widget_plus_btn).getVisibility());
        assertEquals(0, db.getAllCounter().get(0).getCurrent_value());

        // Deleting a counter, as the list does, unlinks its widget; the other widgets keep working.
        CounterInfo steps = counter("steps", 100, 3, 100, 0);
        configure(TapWidgetProvider.class, AppWidgetConfigActivity.class, MEDIUM, 1);
        configure(TapWidgetProvider_Large.class, AppWidgetConfigActivity_Large.class, LARGE, 0);
        // MEDIUM is linked to the counter "steps" in row 1 and LARGE to the seeded counter in row
        // 0, so only MEDIUM loses its counter here.
        db.deleteCounter(steps.getId());
        press(LARGE, R.id.widget_plus_btn);
        assertEquals("1", shown(LARGE));
        press(MEDIUM, R.id.widget_plus_btn);
        assertEquals(app.getString(R.string.widget_delete), shown(MEDIUM));
    }
}
