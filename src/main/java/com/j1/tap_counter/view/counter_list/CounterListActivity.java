/*
 * Shows the list of counters as a screen that hands its decisions to CounterListPresenter and
 * draws what the presenter asks for. onCreate builds the presenter, and its initScene calls
 * drawScene and then drawAd. drawScene applies the theme, inflates the data-bound layout and gives
 * the same CounterAdapter to the presenter as both model and view. Menu taps, dialog buttons and
 * up navigation go to the presenter, which calls back into the open...Popup, openConfirm... and
 * moveMain methods.
 */
package com.j1.tap_counter.view.counter_list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.j1.tap_counter.R;
import com.j1.tap_counter.adapter.CounterAdapter;
import com.j1.tap_counter.config.AppConfig;
import com.j1.tap_counter.databinding.ActivityCounterlistBinding;
import com.j1.tap_counter.util.Utils;

public class CounterListActivity extends AppCompatActivity implements CounterListConstants.View{

	ActivityCounterlistBinding counterlistBinding;
	CounterListConstants.Presenter counterlistPresenter;
	private CounterAdapter counterAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter takes this activity both as the Context for preferences and as the View it
		// drives. initScene runs here because the binding and the adapter exist only once
		// drawScene has run.
		counterlistPresenter = new CounterListPresenter(this, this);
		counterlistPresenter.initScene();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar_counterlist, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id){
			// The action-bar up arrow goes through the presenter to moveMain, which sets result
			// code 1. The system back key, handled in onBackPressed below, finishes without
			// setting a result.
			case android.R.id.home:
				counterlistPresenter.onBackPressed();
				return true;
			case R.id.action_couterlist_add:
				counterlistPresenter.onAddCounter();
				return true;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}


	@Override
	public void drawScene(int theme) {
		// setTheme has to come before setContentView, because a theme only applies to views
		// inflated after it. The index comes from preferences through initScene.
		setTheme(Utils.getTheme(theme));
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.action_counterlist);

		counterlistBinding = DataBindingUtil.setContentView(this, R.layout.activity_counterlist);
		counterAdapter = new CounterAdapter(this);
		counterlistBinding.recyclerviewCounterList.setLayoutManager(new LinearLayoutManager(this));
		counterlistBinding.recyclerviewCounterList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		counterlistBinding.recyclerviewCounterList.setAdapter(counterAdapter);

		// The model is set before the view because setAdapterView at once loads database rows into
		// the model, and would otherwise find no model set.
		counterlistPresenter.setAdapterModel(counterAdapter);
		counterlistPresenter.setAdapterView(counterAdapter);
	}

	@Override
	public void drawAd() {
		// Depends on drawScene having already created counterlistBinding. When AppConfig.AdLive is
		// false, no request is made and the banner is removed from the layout with GONE.
		MobileAds.initialize(this);
		if(AppConfig.AdLive){
			AdRequest adRequest = new AdRequest.Builder().build();
			counterlistBinding.adView.loadAd(adRequest);
		}else{
			counterlistBinding.adView.setVisibility(View.GONE);
		}
	}

	@Override
	public void openAddCounterPopup() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = inflater.inflate(R.layout.dialog_add_counter, null);

		final EditText etCounterName = v.findViewById(R.id.et_count_name);
		final EditText etIncreseValue = v.findViewById(R.id.et_increase_value);
		final EditText etStartingValue = v.findViewById(R.id.et_starting_value);

		v.requestFocus();

		builder.setView(v);
		builder.setPositiveButton(getResources().getString(R.string.dialog_add_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try{
					// A blank field falls back to increment 1 or start 0. Text that does not
					// parse, such as a number above 2147483647, throws; the exception text is
					// shown in the toast below and no counter is added.
					int increseValue =  (etIncreseValue.getText().length() == 0) ? 1 : Integer.parseInt(etIncreseValue.getText().toString());
					int startingValue =  (etStartingValue.getText().length() == 0) ? 0 : Integer.parseInt(etStartingValue.getText().toString());
					counterlistPresenter.addCounter(etCounterName.getText().toString(), increseValue, startingValue);
				}catch (Exception e){
					Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.dialog_common_cancel), null);
		builder.show();
	}

	@Override
	public void openConfirmDeleteCounter(final int position, String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(getResources().getString(R.string.dialog_delete_counter));
		builder.setPositiveButton(getResources().getString(R.string.dialog_common_yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// position is captured when the dialog opens, so Yes deletes whatever row sits at
				// that index at that moment.
				counterlistPresenter.onDeleteCounter(position);
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.dialog_common_no), null);
		builder.show();
	}

	@Override
	public void openConfirmCantDeleteCounter() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.dialog_error_delete_counter));
		builder.setPositiveButton(getResources().getString(R.string.dialog_common_ok), null);
		builder.show();
	}

	@Override
	public void openEditCounterPopup(final int id, String name, final int curreent_value, int increse_value, int staring_value, final boolean check) {
		// The current value cannot be edited here; it is passed through unchanged together with
		// the check flag, so editing the selected counter keeps it selected.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = inflater.inflate(R.layout.dialog_edit_counter, null);

		final EditText etCounterName = v.findViewById(R.id.et_count_name);
		final EditText etIncreseValue = v.findViewById(R.id.et_increase_value);
		final EditText etStartingValue = v.findViewById(R.id.et_starting_value);

		etCounterName.setText(name);
		etIncreseValue.setText(String.valueOf(increse_value));
		etStartingValue.setText(String.valueOf(staring_value));

		v.requestFocus();

		builder.setView(v);
		builder.setPositiveButton(getResources().getString(R.string.dialog_edit_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try{
					// Uses the same blank-field defaults as the add dialog: an emptied increment
					// becomes 1 and an emptied start becomes 0.
					int newIncreseValue =  (etIncreseValue.getText().length() == 0) ? 1 : Integer.parseInt(etIncreseValue.getText().toString());
					int newStartingValue =  (etStartingValue.getText().length() == 0) ? 0 : Integer.parseInt(etStartingValue.getText().toString());
					counterlistPresenter.editCounter(id, etCounterName.getText().toString(), curreent_value, newIncreseValue, newStartingValue, check);
				}catch (Exception e){
					Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.dialog_common_cancel), null);
		builder.show();
	}

	@Override
	public void moveMain() {
		// Sets result code 1 before finishing, so the caller can tell this exit from the system
		// back key. super.onBackPressed is called directly to bypass this class's override, which
		// would run the slide transition a second time.
		setResult(1, new Intent());
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
