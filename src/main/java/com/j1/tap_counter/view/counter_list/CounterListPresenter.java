/*
 * Drives the counter list and keeps the adapter's model in step with the SQLite table through
 * DbHelper. It stores the selected counter's id in shared preferences and pushes the selected
 * counter to the shared CounterRepository. The activity calls setAdapterModel before
 * setAdapterView; the latter registers this object for row click, close, edit, plus and minus, and
 * then loads all rows at once. Plus, minus, click and delete each change model items, write the
 * database and end with notifyAdapter.
 */
package com.j1.tap_counter.view.counter_list;

import android.content.Context;
import android.util.Log;

import com.j1.tap_counter.adapter.contract.CounterItemAdapterContract;
import com.j1.tap_counter.config.PreferenceKey;
import com.j1.tap_counter.listener.OnItemClickListener;
import com.j1.tap_counter.listener.OnItemCloseListener;
import com.j1.tap_counter.listener.OnItemEditListener;
import com.j1.tap_counter.listener.OnItemMinusListener;
import com.j1.tap_counter.listener.OnItemPlusListener;
import com.j1.tap_counter.repository.CounterRepository;
import com.j1.tap_counter.repository.preference.SharedPreference;
import com.j1.tap_counter.repository.sqlite.helper.DbHelper;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

import java.util.ArrayList;

public class CounterListPresenter implements CounterListConstants.Presenter, OnItemClickListener, OnItemCloseListener, OnItemEditListener, OnItemPlusListener, OnItemMinusListener {

	Context context;
	CounterListConstants.View counterlistView;
	CounterItemAdapterContract.Model adapterModel;
	CounterItemAdapterContract.View adapterView;
	DbHelper db;
	SharedPreference preference;
	CounterRepository repository;

	CounterInfo counterData;

	public CounterListPresenter(Context context, CounterListConstants.View counterlistView) {
		this.context = context;
		this.counterlistView = counterlistView;
		// The database, the preferences and the selected counter all come from the one
		// CounterRepository instance, so this presenter shares them with any other code that holds
		// that instance.
		this.repository = CounterRepository.getInstance();
		this.db = repository.getDB();
		this.preference = repository.getPreference();
		this.counterData = repository.getData();
	}

	@Override
	public void initScene() {
		int theme =  preference.getIntSharedPreference(context, PreferenceKey.THEME);
		counterlistView.drawScene(theme);
		counterlistView.drawAd();
	}

	@Override
	public void initCounterItems(Context context, boolean init) {
		ArrayList<CounterInfo> list = db.getAllCounter();
		// With init true the model is emptied first, so the list mirrors the table; with false the
		// rows are appended after any existing items.
		if(init)
			adapterModel.clearItem();
		adapterModel.addItems(list);
		adapterView.notifyAdapter();
	}

	@Override
	public void setAdapterView(CounterItemAdapterContract.View adapterView) {
		this.adapterView = adapterView;
		adapterView.setOnClickListener(this);
		adapterView.setOnCloseClickListener(this);
		adapterView.setOnEidtClickListener(this);
		adapterView.setOnPlusClickListener(this);
		adapterView.setOnMinusClickListener(this);
		initCounterItems(context, true);
	}

	@Override
	public void setAdapterModel(CounterItemAdapterContract.Model adapterModel) {
		this.adapterModel = adapterModel;
	}

	@Override
	public void onBackPressed() {
		counterlistView.moveMain();
	}

	@Override
	public void onAddCounter() {
		counterlistView.openAddCounterPopup();
	}

	@Override
	public void addCounter(String name, int inc, int start) {
		Log.i("Tap_counter", "CounterListPresenter - addCounter /  name : "+name+", inc : "+inc+", start: "+start);
		CounterInfo counter = new CounterInfo();
		counter.setName(name);
		counter.setIncrese_value(inc);
		counter.setStarting_value(start);
		// A new counter starts at its starting value. The model receives it only when the insert
		// returns an id other than -1, so a failed insert leaves the list unchanged.
		counter.setCurrent_value(start);
		long insertId = db.insertCounter(counter);
		if(insertId != -1) {
			counter.setId((int) insertId);
			adapterModel.addItem(counter);
			adapterView.notifyAdapter();
		}
	}

	@Override
	public void editCounter(int id, String name, int current_value, int increse_value, int starting_value, boolean check) {
		CounterInfo newCounter = new CounterInfo();
		newCounter.setId(id);
		newCounter.setName(name);
		newCounter.setIncrese_value(increse_value);
		newCounter.setStarting_value(starting_value);
		newCounter.setCurrent_value(current_value);
		newCounter.setCheck(check);
		db.updateCounter(newCounter);
		db.getCounter(id);
		// The edited counter replaces its model item. It is pushed to the repository only when its
		// check flag is set, so editing an unselected row leaves the repository's counter as it
		// was.
		adapterModel.updateItem(newCounter);
		if(check)
			repository.setCounterData(newCounter);
		adapterView.notifyAdapter();
	}

	@Override
	public void onItemClick(int position) {
		// 현재 체크되어 있는 item의 체크 해제
		CounterInfo selectItem = adapterModel.getSelectItem();
		selectItem.setCheck(false);
		adapterModel.updateItem(selectItem);
		db.updateCounter(selectItem);

		// index로 item을 찾아서 선택
		CounterInfo counterInfo = adapterModel.getItem(position);
		adapterModel.selectItem(counterInfo);
		db.updateCounter(counterInfo);

		// The counter's database id, not its list position, is what gets stored under
		// COUNTER_INDEX.
		preference.putSharedPreference(context, PreferenceKey.COUNTER_INDEX, counterInfo.getId());
		this.counterData = counterInfo;
		repository.setCounterData(counterData);
		adapterView.notifyAdapter();
	}

	@Override
	public void onItemClose(int position) {
		// Deletion of the last counter is refused: with one item left, the can't-delete popup
		// opens instead, so deleting through this path always leaves at least one counter.
		if(adapterModel.getItemSize() > 1) {
			CounterInfo item = adapterModel.getItem(position);
			counterlistView.openConfirmDeleteCounter(position, item.getName());
		}else{
			counterlistView.openConfirmCantDeleteCounter();
		}
	}

	@Override
	public void onItemEdit(int position) {
		CounterInfo item = adapterModel.getItem(position);
		Log.i("Tap_counter", "CounterListPresenter - onItemEdit pos : "+position+", id : "+item.getId());
		counterlistView.openEditCounterPopup(item.getId(),
				item.getName(),
				item.getCurrent_value(),
				item.getIncrese_value(),
				item.getStarting_value(),
				item.getCheck());
	}

	@Override
	public void onDeleteCounter(int position) {
		CounterInfo selectItem = adapterModel.getSelectItem();
		CounterInfo item = adapterModel.getItem(position);
		// Suppose there are three rows and the selected one is at position 1. That row is removed,
		// the row that was at position 0 becomes the selection, and it is saved to the database,
		// the preferences and the repository.
		if(selectItem.getId() == item.getId()){
			// 선택되어 있는 item을 삭제하려 할때
			// 지우고 첫번째 counter를 선택
			db.deleteCounter(item.getId());
			adapterModel.removeItem(position);
			// Item 0 still exists here because onItemClose offers deletion only when more than one
			// counter is listed.
			CounterInfo counterInfo = adapterModel.getItem(0);
			adapterModel.selectItem(counterInfo);
			db.updateCounter(counterInfo);
			preference.putSharedPreference(context, PreferenceKey.COUNTER_INDEX, counterInfo.getId());
			this.counterData = counterInfo;
			repository.setCounterData(counterInfo);
		}else{
			db.deleteCounter(item.getId());
			adapterModel.removeItem(position);
		}
		adapterView.notifyAdapter();
	}

	@Override
	public void onItemPlus(int position) {
		CounterInfo item = adapterModel.getItem(position);
		item.setCurrent_value(item.getCurrent_value() + item.getIncrese_value());
		db.updateCounter(item);
		// Only the selected counter is pushed to the repository, as in editCounter.
		if(item.getCheck()) {
			this.counterData = item;
			repository.setCounterData(counterData);
		}
		adapterView.notifyAdapter();
	}

	@Override
	public void onItemMinus(int position) {
		CounterInfo item = adapterModel.getItem(position);
		int value = item.getCurrent_value() - item.getIncrese_value();
		// The value is clamped at the starting value. With start 0, increment 3 and current 5, one
		// tap gives 2; the next would give -1, which is raised to 0.
		item.setCurrent_value((value<item.getStarting_value())? item.getStarting_value():value);
		db.updateCounter(item);
		if(item.getCheck()) {
			this.counterData = item;
			repository.setCounterData(counterData);
		}
		adapterView.notifyAdapter();
	}
}
