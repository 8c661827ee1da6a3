/*
 * Drives CounterListActivity end to end under Robolectric, against the same database and
 * preferences the app uses. Setup starts MainActivity, which seeds the selected default counter,
 * then inserts a second counter and opens the list through the real menu intent. The helpers lay
 * out the RecyclerView so rows exist, click inside a row, read a row's texts or background color,
 * and answer the newest dialog. Each helper idles the main looper so posted work has run before
 * checks. Each test then compares the rows, the stored counters and the COUNTER_INDEX preference.
 */
package com.j1.tap_counter.view.counter_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.j1.tap_counter.R;
import com.j1.tap_counter.config.PreferenceKey;
import com.j1.tap_counter.repository.preference.SharedPreference;
import com.j1.tap_counter.repository.sqlite.helper.DbHelper;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;
import com.j1.tap_counter.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CounterListActivityTest {
    private Context context;
    private DbHelper db;
    private MainActivity main;
    private CounterListActivity list;

    /** Starts the app, adds a second counter "laps" (step 5, start 10, at 12), opens the list from the menu. */
    @Before
    public void openListFromMain() {
        context = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        db = new DbHelper(context);
        CounterInfo laps = new CounterInfo();
        laps.setName("laps");
        laps.setIncrese_value(5);
        laps.setStarting_value(10);
        laps.setCurrent_value(12);
        // Inserted after MainActivity has seeded its default counter, so laps is the second of two
        // counters and is not selected.
        db.insertCounter(laps);

        // Robolectric records the started activity instead of launching it. The recorded intent
        // then builds the list, so the list sees whatever main put in it.
        shadowOf(main).clickMenuItem(R.id.action_counter_list);
        Intent intent = shadowOf(main).getNextStartedActivity();
        list = Robolectric.buildActivity(CounterListActivity.class, intent).setup().get();
        // Runs work posted to the main thread during startup before any test inspects the rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        RecyclerView recycler = list.findViewById(R.id.recyclerview_counter_list);
        // Robolectric views have no size until measured, and the RecyclerView only creates holders
        // for rows inside its bounds. Measuring and laying out on every call gives it room and
        // reflects the latest data.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int position, int id) {
        row(position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int background(int position) {
        return ((ColorDrawable) row(position).findViewById(R.id.con_counteritem).getBackground()).getColor();
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private static AlertDialog answer(String name, String step, String start) {
        // Always the most recently shown dialog, so callers must open the add or edit dialog right
        // before calling.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_count_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_increase_value)).setText(step);
        ((EditText) dialog.findViewById(R.id.et_starting_value)).setText(start);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private int selectedId() {
        return new SharedPreference().getIntSharedPreference(context, PreferenceKey.COUNTER_INDEX);
    }

    @Test
    public void listsAllCountersWithTheSelectedOneHighlightedAndTapSelects() {
        // Two rows: the counter seeded by MainActivity at position 0 and laps at position 1,
        // showing 12 as its current value. Row 0 is highlighted because it is the selected
        // counter.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recyclerview_counter_list)).getAdapter().getItemCount());
        assertEquals("laps", text(1, R.id.text_counter));
        assertEquals("12", text(1, R.id.text_prev_value));
        assertEquals(ContextCompat.getColor(list, R.color.colorSelectItem), background(0));
        assertEquals(ContextCompat.getColor(list, R.color.colorSubItemMain), background(1));

        // Tapping the row body moves the highlight, stores laps' id as COUNTER_INDEX and flips the
        // check flags in the database.
        click(1, R.id.con_counteritem);
        assertEquals(ContextCompat.getColor(list, R.color.colorSelectItem), background(1));
        assertEquals(ContextCompat.getColor(list, R.color.colorSubItemMain), background(0));
        assertEquals(db.getAllCounter().get(1).getId(), selectedId());
        assertTrue(db.getAllCounter().get(1).getCheck());
        assertFalse(db.getAllCounter().get(0).getCheck());
    }

    @Test
    public void addDialogUsesDefaultsAndRejectsText() {
        shadowOf(list).clickMenuItem(R.id.action_couterlist_add);
        // Empty step and start fields are saved as 1 and 0, and the new counter is appended as the
        // third row.
        answer("pushups", "", "");
        List<CounterInfo> counters = db.getAllCounter();
        assertEquals(3, counters.size());
        assertEquals("pushups", counters.get(2).getName());
        assertEquals(1, counters.get(2).getIncrese_value());
        assertEquals(0, counters.get(2).getStarting_value());
        assertEquals("pushups", text(2, R.id.text_counter));

        shadowOf(list).clickMenuItem(R.id.action_couterlist_add);
        // A non-numeric step shows a toast naming NumberFormatException and adds nothing, so the
        // count stays at 3.
        answer("bad", "two", "");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NumberFormatException"));
        assertEquals(3, db.getAllCounter().size());
    }

    @Test
    public void editButtonOpensTheFilledDialogAndSaves() {
        // The edit dialog opens pre-filled from laps: its name, step 5 and start 10.
        click(1, R.id.btn_edit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("laps", ((EditText) dialog.findViewById(R.id.et_count_name)).getText().toString());
        assertEquals("5", ((EditText) dialog.findViewById(R.id.et_increase_value)).getText().toString());
        assertEquals("10", ((EditText) dialog.findViewById(R.id.et_starting_value)).getText().toString());

        answer("rounds", "2", "10");
        CounterInfo edited = db.getAllCounter().get(1);
        assertEquals("rounds", edited.getName());
        assertEquals(2, edited.getIncrese_value());
        // With the start left at 10, the current value keeps its 12 while the name and step
        // change.
        assertEquals(12, edited.getCurrent_value());
        assertEquals("rounds", text(1, R.id.text_counter));
    }

    @Test
    public void closeButtonDeletesAfterConfirmingButNeverTheLastCounter() {
        // Row 0 is the seeded, selected counter. Deleting it leaves laps, which becomes checked
        // and is stored as the selected id.
        click(0, R.id.btn_close);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<CounterInfo> counters = db.getAllCounter();
        assertEquals(1, counters.size());
        assertEquals("laps", counters.get(0).getName());
        assertTrue(counters.get(0).getCheck());
        assertEquals(counters.get(0).getId(), selectedId());

        // Closing the only remaining counter shows the refusal message instead of a confirmation,
        // and nothing is deleted.
        click(0, R.id.btn_close);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.dialog_error_delete_counter), shadowOf(refused).getMessage().toString());
        assertEquals(1, db.getAllCounter().size());
    }

    @Test
    public void rowPlusAndMinusStopAtTheStartingValue() {
        click(1, R.id.btn_plus);
        // 12 plus the step of 5 gives 17.
        assertEquals(17, db.getAllCounter().get(1).getCurrent_value());
        assertEquals("17", text(1, R.id.text_prev_value));

        click(1, R.id.btn_minus);
        click(1, R.id.btn_minus);
        // The first minus takes 17 to 12. The second would give 7, below the start of 10, and 10
        // is stored instead.
        assertEquals(10, db.getAllCounter().get(1).getCurrent_value());

        // The row is not the selected counter, so the main screen still shows the selected one.
        shadowOf(list).clickMenuItem(android.R.id.home);
        // Robolectric does not deliver results on its own. receiveResult hands main the list's
        // result code and intent, and the request intent must equal the one main started so its
        // request code can be found.
        shadowOf(main).receiveResult(new Intent(main, CounterListActivity.class), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("0", ((TextView) main.findViewById(R.id.text_num)).getText().toString());
        assertEquals("", main.getSupportActionBar().getSubtitle().toString());
    }

    @Test
    public void upReturnsToMainWhichShowsTheChosenCounter() {
        click(1, R.id.con_counteritem);
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());

        shadowOf(main).receiveResult(new Intent(main, CounterListActivity.class), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // After the result, main shows laps: its current value 12, and its name as the subtitle.
        assertEquals("12", ((TextView) main.findViewById(R.id.text_num)).getText().toString());
        assertEquals("laps", main.getSupportActionBar().getSubtitle().toString());
    }
}
