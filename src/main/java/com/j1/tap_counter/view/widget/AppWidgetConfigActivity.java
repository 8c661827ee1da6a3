/*
 * Lets the user pick which counter a newly placed home-screen widget shows, acting as the view
 * side of a presenter pair. onCreate sets up CounterRepository and an AppWidgetConfigPresenter,
 * whose View callbacks are implemented here. drawScene builds the counter list and create button,
 * and the popup methods collect counter settings and hand them to the presenter. createWidget
 * links the chosen counter to the host's widget id, draws the widget and returns RESULT_OK, with
 * makeAppWidgetID reading that id from the launch intent.
 */
package com.j1.tap_counter.view.widget;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.j1.tap_counter.R;
import com.j1.tap_counter.adapter.WidgetCounterAdapter;
import com.j1.tap_counter.databinding.ActivityAppWidgetConfigBinding;
import com.j1.tap_counter.repository.CounterRepository;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;
import com.j1.tap_counter.repository.sqlite.model.WidgetInfo;
import com.j1.tap_counter.util.Utils;
import com.j1.tap_counter.util.WidgetUtils;
import com.j1.tap_counter.view.main.MainActivity;

public class AppWidgetConfigActivity extends AppCompatActivity  implements AppWidgetConfigConstants.View {
    /**
     * Built in onCreate; the create button and each dialog's confirm action forward to it.
     */
    AppWidgetConfigConstants.Presenter counterlistPresenter;
    private WidgetCounterAdapter counterAdapter;

    ActivityAppWidgetConfigBinding counterlistBinding;

    /**
     * Holds INVALID_APPWIDGET_ID until makeAppWidgetID reads the id the host passed in.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Tap_counter", "AppWidgetConfigActivity.onCreate >>> " );

        // Initialized with the application context, which outlives this activity, before the
        // presenter is created.
        CounterRepository.getInstance().initCounterRepository(getApplicationContext());

        counterlistPresenter = new AppWidgetConfigPresenter(this, this);
        counterlistPresenter.initScene();
    }


    /**
     * Returns true without inflating a menu resource, so the action bar gets no menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void drawScene(int theme) {
        // setTheme has to run before setContentView, because the theme is applied when the layout
        // is inflated; the stored theme number is turned into a theme resource by Utils.getTheme.
        setTheme(Utils.getTheme(theme));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.widget_create_title);
        actionBar.setSubtitle(R.string.widget_create_subtitle);

        counterlistBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_widget_config);

        counterAdapter = new WidgetCounterAdapter(this);
        counterlistBinding.widgetConfigRecyclerviewCounterList.setLayoutManager(new LinearLayoutManager(this));
        counterlistBinding.widgetConfigRecyclerviewCounterList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        counterlistBinding.widgetConfigRecyclerviewCounterList.setAdapter(counterAdapter);

        counterlistBinding.createbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                counterlistPresenter.onCreateWidget();
            }
        });

        // The same adapter is given to the presenter as both its list model and its list view.
        counterlistPresenter.setAdapterModel(counterAdapter);
        counterlistPresenter.setAdapterView(counterAdapter);

    }
    @Override
    public void openAddCounterPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppWidgetConfigActivity.this);
        LayoutInflater inflater =  (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the dialog takes the view through setView.
        final View dialogView = inflater.inflate(R.layout.dialog_add_counter, null);

        final EditText etCounterName = dialogView.findViewById(R.id.et_count_name);
        final EditText etIncreseValue = dialogView.findViewById(R.id.et_increase_value);
        final EditText etStartingValue = dialogView.findViewById(R.id.et_starting_value);
        final EditText etFixedDigitValue = dialogView.findViewById(R.id.et_fixed_digit_value);
        dialogView.requestFocus();

        builder.setView(dialogView);

        builder.setPositiveButton(getResources().getString(R.string.dialog_add_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Blank fields fall back to increase 1, start 0 and fixed digits 0. Text that
                    // isn't an int, such as "12a" or "3000000000", makes parseInt throw; the catch
                    // shows the exception in a long toast and no counter is added.
                    int increaseValue = etIncreseValue.getText().length() == 0 ? 1 : Integer.parseInt(etIncreseValue.getText().toString());
                    int startingValue = etStartingValue.getText().length() == 0 ? 0 : Integer.parseInt(etStartingValue.getText().toString());
                    int fixedDigitValue = etFixedDigitValue.getText().length() == 0 ? 0 : Integer.parseInt(etFixedDigitValue.getText().toString());

                    counterlistPresenter.addCounter(etCounterName.getText().toString(), increaseValue, startingValue, fixedDigitValue);
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Cancel has no listener, so the dialog just closes.
        builder.setNegativeButton(getResources().getString(R.string.dialog_common_cancel), null);
        builder.show();
    }

    @Override
    public void openConfirmDeleteCounter(int position, String counterName) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(AppWidgetConfigActivity.this);
        dialog.setTitle(counterName);
        dialog.setMessage(getResources().getString(R.string.dialog_delete_counter));
        // Only Yes forwards the row position to the presenter; No closes the dialog and nothing is
        // deleted.
        dialog.setPositiveButton(getResources().getString(R.string.dialog_common_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                counterlistPresenter.onDeleteCounter(position);
            }
        });

        dialog.setNegativeButton(getResources().getString(R.string.dialog_common_no), null);
        dialog.show();
    }

    /**
     * Informational dialog only; its OK button just closes it.
     */
    @Override
    public void openConfirmCantDeleteCounter(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(AppWidgetConfigActivity.this);
        dialog.setMessage(getResources().getString(R.string.dialog_error_delete_counter));
        dialog.setPositiveButton(getResources().getString(R.string.dialog_common_ok), null);
        dialog.show();
    }

    /**
     * id, curVal and init are not shown in the dialog and go back to editCounter unchanged, while
     * the editable fields start from the counter's current settings.
     */
    @Override
    public void openEditCounterPopup(final int id, String name, final int curVal, int inVal, int stVal, int fiVal, final boolean init) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppWidgetConfigActivity.this);
        LayoutInflater inflater =  (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_edit_counter, null);

        final EditText etCounterName = dialogView.findViewById(R.id.et_count_name);
        final EditText etIncreseValue = dialogView.findViewById(R.id.et_increase_value);
        final EditText etStartingValue = dialogView.findViewById(R.id.et_starting_value);
        final EditText etFixedDigitValue = dialogView.findViewById(R.id.et_fixed_digit_value);

        etCounterName.setText(name);
        etIncreseValue.setText(String.valueOf(inVal));
        etStartingValue.setText(String.valueOf(stVal));
        etFixedDigitValue.setText(String.valueOf(fiVal));

        dialogView.requestFocus();

        builder.setView(dialogView);

        /* dialog button setting */
        builder.setPositiveButton(getResources().getString(R.string.dialog_edit_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Uses the same defaults and error handling as the add dialog: a blank
                    // increase becomes 1, a blank start or digit count becomes 0, and a non-int
                    // entry shows a toast and skips the edit.
                    int increaseValue = etIncreseValue.getText().length() == 0 ? 1 : Integer.parseInt(etIncreseValue.getText().toString());
                    int startingValue = etStartingValue.getText().length() == 0 ? 0 : Integer.parseInt(etStartingValue.getText().toString());
                    int fixedDigitValue = etFixedDigitValue.getText().length() == 0 ? 0 : Integer.parseInt(etFixedDigitValue.getText().toString());
                    counterlistPresenter.editCounter(id, etCounterName.getText().toString(), curVal, increaseValue, startingValue, fixedDigitValue, init);
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.dialog_common_cancel), null);
        builder.show();
    }

    /**
     * Opens the main screen and finishes, so this configuration screen is not left behind on the
     * back stack.
     */
    @Override
    public void moveApplication() {
        Log.i("Tap_counter", "AppWidgetConfigActivity.moveApplication >>> " );

        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);

        AppWidgetConfigActivity.this.finish();
    }

    int makeAppWidgetID() {
        // Find the widget id from the intent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra falls back to INVALID_APPWIDGET_ID.
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        Log.i("Tap_counter", "AppWidgetConfigActivity.makeAppWidgetID >>> wId : " + appWidgetId);

        // If this activity was started with an intent without an app widget ID, finish with an error.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The cancel result is set first, so if the activity closes without a later RESULT_OK, the
        // host treats the placement as cancelled and drops the widget.
        setResult(RESULT_CANCELED, resultValue);

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            Log.i("Tap_counter", "AppWidgetConfigActivity.makeAppWidgetID > invalid wID : " + appWidgetId);
            // Without a usable widget id there is nothing to configure, so the screen closes.
            finish();
        } else {
            Log.i("Tap_counter", "> AppWidgetConfigActivity.makeAppWidgetID > maked wID : " + appWidgetId);
        }

        return appWidgetId;
    }

    @Override
    public void createWidget(final CounterInfo counter) {
        Log.i("Tap_counter", "AppWidgetConfigActivity.createWidget - cId : " + counter.getId() + ", name : " + counter.getName() + ", curVal : " + counter.getCurrent_value());

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

        // The id is read from the launch intent when the user confirms a counter.
        appWidgetId = makeAppWidgetID();

        CounterRepository counterRepository = CounterRepository.getInstance();

        // Only an existing link row for this id is repointed to the chosen counter and nothing is
        // inserted here; with no row, updateRemoteView draws the no-link placeholder.
        if (counterRepository.hasWidgetData(appWidgetId)) {
            WidgetInfo info = counterRepository.getWidgetData(appWidgetId);
            info.setCounterID(counter.getId());
            counterRepository.updateWidget(info);
        }

        // The widget is drawn here before returning, because the host expects the configuration
        // activity to supply the first update.
        RemoteViews views = WidgetUtils.updateRemoteView(this, TapWidgetProvider.class, appWidgetId);

        appWidgetManager.updateAppWidget(appWidgetId, views);

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        // RESULT_OK with the same id replaces the earlier cancel result and tells the host to keep
        // the widget.
        setResult(RESULT_OK, resultValue);

        AppWidgetConfigActivity.this.finish();
    }
}
