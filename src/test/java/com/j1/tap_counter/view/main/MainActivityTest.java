/*
 * Checks MainActivity under Robolectric, from first launch through the counter buttons, saving,
 * the options menu and the exit dialog. Each test builds a fresh activity, and the database and
 * preferences are read through DbHelper and SharedPreference. Started activities are recorded
 * rather than opened, so the menu tests inspect the intents the activity builds. One helper clicks
 * a menu item and fetches the recorded intent; another unwraps a chooser to the intent it offers.
 */
package com.j1.tap_counter.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.j1.tap_counter.R;
import com.j1.tap_counter.view.counter_list.CounterListActivity;
import com.j1.tap_counter.view.dialog.TemplateView;
import com.j1.tap_counter.view.setup.SetupActivity;
import com.j1.tap_counter.config.AppConfig;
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
import org.robolectric.shadows.ShadowAlertDialog;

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
        // A first launch leaves exactly one counter: named counter, at 0 with step 1, and checked.
        // Its id is stored as COUNTER_INDEX, and the theme is 0.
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
        // The subtitle is empty for this seeded counter, even though its name is counter.
        assertEquals("", activity.getSupportActionBar().getSubtitle().toString());
        // Theme 0 paints the button group with colorBackGround, and the banner ad view is visible.
        assertEquals(ContextCompat.getColor(activity, R.color.colorBackGround),
                ((ColorDrawable) activity.findViewById(R.id.con_button_group).getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void tapPlusMinusAndResetChangeTheValue() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Tapping the number adds the step just as the plus button does: 0 to 1, then 2.
        activity.findViewById(R.id.text_num).performClick();
        activity.findViewById(R.id.btn_plus).performClick();
        assertEquals("2", shown(activity));

        activity.findViewById(R.id.btn_minus).performClick();
        activity.findViewById(R.id.btn_minus).performClick();
        activity.findViewById(R.id.btn_minus).performClick();
        // Three minuses from 2 give 1, then 0, and the third leaves it at 0 rather than -1.
        assertEquals("0", shown(activity));

        activity.findViewById(R.id.btn_plus).performClick();
        // Reset takes the value from 1 back to 0.
        activity.findViewById(R.id.btn_reset).performClick();
        assertEquals("0", shown(activity));
    }

    @Test
    public void valueIsSavedOnDestroyAndShownAfterRestart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 3; i++) {
            first.get().findViewById(R.id.btn_plus).performClick();
        }
        // Destroying the first activity saves its value of 3, which a new activity then shows.
        first.pause().stop().destroy();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("3", shown(second));
    }

    private static Intent choose(MainActivity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        // Null when the click started nothing, so callers that dereference it fail there.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A share action is wrapped in a chooser; the intent the user would pick from is its
        // EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void menuItemsStartWhatTheirCodeBuilds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_plus).performClick();
        activity.findViewById(R.id.btn_plus).performClick();

        // The counter list is started directly by class, without a chooser.
        assertEquals(CounterListActivity.class.getName(), choose(activity, R.id.action_counter_list).getComponent().getClassName());

        Intent value = chosen(choose(activity, R.id.action_share_value));
        assertEquals(Intent.ACTION_SEND, value.getAction());
        // Two plus clicks make the shared text 2.
        assertEquals("2", value.getStringExtra(Intent.EXTRA_TEXT));

        Context context = RuntimeEnvironment.getApplication();
        new SharedPreference().putSharedPreference(context, PreferenceKey.SETUP_AD, true);
        assertEquals(SetupActivity.class.getName(), choose(activity, R.id.action_setup).getComponent().getClassName());
        // Opening setup clears the SETUP_AD flag that was set just before.
        assertFalse(new SharedPreference().getBooleanSharedPreference(context, PreferenceKey.SETUP_AD));

        Intent app = chosen(choose(activity, R.id.action_share_app));
        assertEquals(activity.getString(R.string.app_url_googleplay), app.getStringExtra(Intent.EXTRA_TEXT));

        // Without activity checking, Robolectric records the store-app URI even though nothing
        // could handle it.
        assertEquals(Uri.parse("market://details?id=com.j1.tap_counter"), choose(activity, R.id.action_rate).getData());

        Intent mail = choose(activity, R.id.action_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback is a direct SENDTO intent whose first recipient is the developer_email string.
        assertEquals(activity.getString(R.string.developer_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateFallsBackToTheWebStoreAndFeedbackNeedsNoEmailApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.j1.tap_counter");
        Uri oneStoreWeb = Uri.parse("http://onestore.co.kr/userpoc/apps/view?pid=0000751566");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the two web store pages get a handler. With checkActivities on, starting an intent
        // that nothing resolves throws ActivityNotFoundException, so the store-app URI fails and
        // the activity opens the web page instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, oneStoreWeb), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        assertEquals(web, choose(activity, R.id.action_rate).getData());
        // AppConfig.store is static and outlives this test, so finally puts back GooglePlay for
        // the tests that follow.
        AppConfig.store = AppConfig.Store.OneStore;
        try {
            assertEquals(oneStoreWeb, choose(activity, R.id.action_rate).getData());
        } finally {
            AppConfig.store = AppConfig.Store.GooglePlay;
        }

        // With no email app nothing opens, and back still reaches the exit dialog.
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsAndBackKeyWork() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        choose(activity, R.id.action_share_value);
        // After sharing and coming back through pause, stop, restart, start and resume, the back
        // key must still work normally.
        controller.pause().stop().restart().start().resume();

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog holds the ad TemplateView at my_template.
        assertNotNull(dialog.findViewById(R.id.my_template));
        assertTrue(dialog.findViewById(R.id.my_template) instanceof TemplateView);
        // No closes the dialog and keeps the activity running.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The back key also just dismisses the dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Yes finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
