/*
 * Lets the user choose a counter for a large home-screen widget, then links the widget to that
 * counter and reports the result to whoever started this activity. onCreate prepares the
 * repository and builds the presenter, whose initScene calls back into drawScene to theme the
 * screen, bind the RecyclerView and register the adapter as the list model and view. The dialogs
 * collect counter fields and pass them to the presenter. The create button goes through the
 * presenter's onCreateWidget, which calls createWidget here with its current counter. createWidget
 * reads the widget id from the launching intent, updates the stored widget row, refreshes the
 * RemoteViews and finishes with RESULT_OK.
 */
package com.j1.tap_counter.view.widget;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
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

public class AppWidgetConfigActivity_Large extends AppCompatActivity implements AppWidgetConfigConstants_Large.View {

    /** binding */
    ActivityAppWidgetConfigBinding counterlistBinding;

    /** presenter instanece */
    AppWidgetConfigConstants_Large.Presenter counterlistPresenter;

    /** adapter instance */
    private WidgetCounterAdapter counterAdapter;

    /**
     * Id of the widget being configured; it stays 0 until makeAppWidgetID reads it from the
     * launching intent inside createWidget.
     */
    private int appWidgetId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.i("Tap_counter", "AppWidgetConfigActivity_Large.onCreate >>>> ");

        // The repository has to be initialised before the presenter is built, because the
        // presenter's constructor takes its DB helper, preferences and current counter from
        // CounterRepository.getInstance().
        CounterRepository.getInstance().initCounterRepository(this.getApplicationContext());

        /** presenter ( bind layout ) */
        this.counterlistPresenter = new AppWidgetConfigPresenter_Large(this, this);

        /** init sceen */
        counterlistPresenter.initScene();
    }

    /**
     * Returns true without adding any items, so the options menu has no entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void drawScene(int theme) {
        // setTheme runs before setContentView below, so the layout is inflated with the theme
        // picked from the saved THEME preference.
        this.setTheme(Utils.getTheme(theme));  // 테마 반영

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.widget_create_title);
        actionBar.setSubtitle(R.string.widget_create_subtitle);

        /** binding : layout */
        this.counterlistBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_widget_config);

        /** counter list adapter */
        counterAdapter = new WidgetCounterAdapter(this);

        /** adapter bind & event by binding */
        counterlistBinding.widgetConfigRecyclerviewCounterList.setLayoutManager(new LinearLayoutManager(this));
        // A vertical divider is drawn between rows of the counter list.
        counterlistBinding.widgetConfigRecyclerviewCounterList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        counterlistBinding.widgetConfigRecyclerviewCounterList.setAdapter(counterAdapter);
        // The create button does not touch the widget directly; the presenter supplies the
        // selected counter and calls back into createWidget.
        counterlistBinding.createbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppWidgetConfigActivity_Large.this.counterlistPresenter.onCreateWidget();
            }
        });

        /** set adapterView, adapterModel mvp */
        counterlistPresenter.setAdapterModel(counterAdapter);
        // The model must be set first, because setAdapterView immediately calls initCounterItems,
        // which clears and fills the list through the model.
        counterlistPresenter.setAdapterView(counterAdapter);
    }

    @Override
    public void openAddCounterPopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // inflate dialog layout
        LayoutInflater li = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // The layout is inflated with a null parent because the AlertDialog supplies its own
        // container.
        View promptsView = li.inflate(R.layout.dialog_add_counter, null);
        final EditText etCounterName = promptsView.findViewById(R.id.et_count_name);
        final EditText etIncreseValue = promptsView.findViewById(R.id.et_increase_value);
        final EditText etStartingValue = promptsView.findViewById(R.id.et_starting_value);
        final EditText etFixedDigitValue = promptsView.findViewById(R.id.et_fixed_digit_value);
        // set dialog view to alertdialog builder
        promptsView.requestFocus();
        alertDialogBuilder.setView(promptsView);
        // set dialog message
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_add_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,int id) {

                        try{
                            // Blank fields fall back to defaults, so a name with all three numbers
                            // left empty gives inc=1, start=0, fixedDigit=0. Non-numeric text, or
                            // a number outside the int range, makes parseInt throw before
                            // addCounter is reached.
                            int inc = etIncreseValue.getText().length() == 0 ? 1 : Integer.parseInt(etIncreseValue.getText().toString());
                            int start = etStartingValue.getText().length() == 0 ? 0 : Integer.parseInt(etStartingValue.getText().toString());
                            int fixedDigit = etFixedDigitValue.getText().length() == 0 ? 0 : Integer.parseInt(etFixedDigitValue.getText().toString());

                            counterlistPresenter.addCounter(etCounterName.getText().toString()
                                    , inc
                                    , start
                                    , fixedDigit);
                        }catch (Exception e)
                        {
                            // The exception text is shown as a long toast. Android still dismisses
                            // the dialog after the positive button, so the user has to reopen it
                            // to try again.
                            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        // A null listener means Cancel only dismisses the dialog.
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.dialog_common_cancel),null);

        // create alert dialog
        alertDialogBuilder.show();
    }

    @Override
    public void openConfirmDeleteCounter(int position, String name) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(name);
        alertDialogBuilder.setMessage(getResources().getString(R.string.dialog_delete_counter));
        // set dialog message
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_common_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,int id) {
                        // position is the adapter position captured when this dialog was opened,
                        // not at the moment Yes is tapped.
                        counterlistPresenter.onDeleteCounter(position); // 삭제 요청
                    }
                });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.dialog_common_no),null);

        // create alert dialog
        alertDialogBuilder.show();
    }

    @Override
    public void openConfirmCantDeleteCounter() {  // can't delete.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // An information-only dialog with a single OK button and no action.
        alertDialogBuilder.setMessage(getResources().getString(R.string.dialog_error_delete_counter));
        // set dialog message
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_common_ok), null);

        // create alert dialog
        alertDialogBuilder.show();
    }

    /**
     * The fields are pre-filled with the counter's stored values. The id, currentValue and isCheck
     * are captured and passed back unchanged, so an edit never resets the running count, even when
     * the starting value changes.
     */
    @Override
    public void openEditCounterPopup(final int id, String name, final int currentValue, int increseValue, int startingValue, int fixedDigitValue, final boolean isCheck) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // inflate dialog layout
        LayoutInflater li = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        final View promptsView = li.inflate(R.layout.dialog_edit_counter, null);
        final EditText etCounterName = promptsView.findViewById(R.id.et_count_name);
        final EditText etIncreseValue = promptsView.findViewById(R.id.et_increase_value);
        final EditText etStartingValue = promptsView.findViewById(R.id.et_starting_value);
        final EditText etFixedDigitValue = promptsView.findViewById(R.id.et_fixed_digit_value);

        etCounterName.setText(name);
        etIncreseValue.setText(String.valueOf(increseValue));
        etStartingValue.setText(String.valueOf(startingValue));
        etFixedDigitValue.setText(String.valueOf(fixedDigitValue));

        // set dialog view to alertdialog builder
        promptsView.requestFocus();
        alertDialogBuilder.setView(promptsView);
        // set dialog message
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_edit_ok),
                new DialogInterface.OnClickListener() {
                    // Calling this parameter id would shadow the counter id captured from the
                    // enclosing method.
                    public void onClick(final DialogInterface dialog,int selection) {
                        try{
                            // Same defaults as the add dialog. For example, a blank increment with
                            // starting value "5" and a blank digit field gives inc=1, start=5,
                            // fixedDigit=0.
                            int inc = etIncreseValue.getText().length() == 0 ? 1 : Integer.parseInt(etIncreseValue.getText().toString());
                            int start = etStartingValue.getText().length() == 0 ? 0 : Integer.parseInt(etStartingValue.getText().toString());
                            int fixedDigit = etFixedDigitValue.getText().length() == 0 ? 0 : Integer.parseInt(etFixedDigitValue.getText().toString());

                            counterlistPresenter.editCounter(id
                                    , etCounterName.getText().toString()
                                    , currentValue
                                    , inc
                                    , start
                                    , fixedDigit
                                    , isCheck);
                        }catch (Exception e)
                        {
                            // A parse failure skips editCounter entirely, so the database and the
                            // list keep their old values.
                            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.dialog_common_cancel),null);

        // create alert dialog
        alertDialogBuilder.show();
    }

    @Override
    public void moveApplication()
    {
        Log.i("Tap_counter", "AppWidgetConfigActivity_Large.moveApplication >>> " );

        // finish() after starting MainActivity removes this screen from the back stack, so Back
        // from MainActivity does not return here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reads EXTRA_APPWIDGET_ID from the launching intent and defaults to INVALID_APPWIDGET_ID when
     * the extra is absent. If the intent has no extras at all, the field keeps its previous value.
     * An invalid id triggers finish(), and the id is returned either way.
     */
    int makeAppWidgetID(){

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        Log.i("Tap_counter", "AppWidgetConfigActivity_Large.makeAppWidgetID >>> wId : " + appWidgetId );
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // RESULT_CANCELED is recorded first, so if the activity ends before createWidget sets
        // RESULT_OK, the widget host treats the configuration as cancelled.
        setResult(RESULT_CANCELED, resultValue);

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            Log.i("Tap_counter", "AppWidgetConfigActivity_Large.makeAppWidgetID > invalid wId : " + appWidgetId );
            finish();
        }
        else{
            Log.i("Tap_counter", "AppWidgetConfigActivity_Large.makeAppWidgetID > maked wId : " + appWidgetId );
        }

        return appWidgetId;
    }

    @Override
    public void createWidget(CounterInfo counterData) {
        // counterData is the presenter's current counter: the repository's data at startup, or the
        // last one clicked in the list.
        Log.i("Tap_counter", "AppWidgetConfigActivity_Large.createWidget - cId :"+counterData.getId()+" , name : "+counterData.getName()+" , curVal : "+counterData.getCurrent_value());

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

        // make wId
        appWidgetId = makeAppWidgetID();

        // update widget db
        CounterRepository repository = CounterRepository.getInstance();
        // The widget row is only rewritten when one already exists for this id. Otherwise nothing
        // is inserted here, and only the display below is refreshed.
        if(repository.hasWidgetData(appWidgetId))
        {
            WidgetInfo wi = repository.getWidgetData(appWidgetId);

            // Links the widget to the chosen counter by id; the rest of the WidgetInfo row is kept
            // as loaded.
            wi.setCounterID(counterData.getId());

            repository.updateWidget(wi);
        }

        // update widget display
        RemoteViews views = WidgetUtils.updateRemoteView(this, TapWidgetProvider_Large.class, appWidgetId);

        //save widget
        appWidgetManager.updateAppWidget(appWidgetId, views);

        // Replacing the earlier cancelled result with RESULT_OK and the same widget id tells the
        // host that configuration succeeded. finish() then hands control back to it.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }
}
