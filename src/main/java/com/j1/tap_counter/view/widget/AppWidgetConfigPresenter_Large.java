/*
 * Runs the large widget's configuration screen. It applies the saved theme and keep-screen-on
 * setting, loads every counter from the database into the list adapter, and turns dialog input and
 * row taps into database updates followed by adapter refreshes. The database helper, preferences
 * and initial counter are read from CounterRepository.getInstance() in the constructor, so the
 * repository must be initialised beforehand. The adapter model must be set before the adapter
 * view, since setting the view loads the list at once. The last tapped counter, held in
 * counterData, is what onCreateWidget gives to the view.
 */
package com.j1.tap_counter.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import com.j1.tap_counter.adapter.contract.WidgetCounterItemAdapterContract;
import com.j1.tap_counter.config.PreferenceKey;
import com.j1.tap_counter.listener.OnItemClickListener;
import com.j1.tap_counter.repository.CounterRepository;
import com.j1.tap_counter.repository.preference.SharedPreference;
import com.j1.tap_counter.repository.sqlite.helper.DbHelper;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

import java.util.ArrayList;

public class AppWidgetConfigPresenter_Large implements AppWidgetConfigConstants_Large.Presenter, OnItemClickListener {

    Context context;

    /** model */
    WidgetCounterItemAdapterContract.Model adapterModel;
    /** view */
    WidgetCounterItemAdapterContract.View adapterView;
    /** view */
    AppWidgetConfigConstants_Large.View counterlistView;

    /** db & pref */
    CounterRepository repository;
    DbHelper db;
    SharedPreference preference;
    /**
     * The counter chosen for the widget. It is initialised from the repository and overwritten
     * each time a list row is tapped.
     */
    CounterInfo counterData;

    /** constructor */
    public AppWidgetConfigPresenter_Large(Context context, AppWidgetConfigConstants_Large.View counterlistView)
    {
        this.context = context;
        this.counterlistView = counterlistView;

        this.repository = CounterRepository.getInstance();
        this.db = repository.getDB();
        this.preference = repository.getPreference();
        this.counterData = repository.getData();
    }

    @Override
    public void initScene() {
        // The theme is fetched first so drawScene can apply it before the layout is inflated.
        int theme = this.preference.getIntSharedPreference(context, PreferenceKey.THEME);
        this.counterlistView.drawScene(theme);

        boolean isKeepOnScreen = preference.getBooleanSharedPreference(this.context, PreferenceKey.KEEP_SCREEN_ON);
        // Window flags exist only on an Activity, so with any other context the keep-screen-on
        // setting is skipped.
        if(this.context instanceof Activity )
        {
            Activity activity = (Activity) context;
            if(activity != null) {
                if(isKeepOnScreen)
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                else
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void initCounterItems(Context context, boolean isFirst) {
        ArrayList<CounterInfo> list = this.db.getAllCounter();

        // With isFirst the adapter is emptied before loading; without it, every database counter
        // is appended again after the existing rows.
        if(isFirst) this.adapterModel.clearItem();

        this.adapterModel.addItems(list);

        //갱신
        this.adapterView.notifyAdapter();
    }

    @Override
    public void setAdapterView(WidgetCounterItemAdapterContract.View adapterView) {
        this.adapterView = adapterView;
        // Row taps now reach onItemClick. The immediate load that follows relies on adapterModel
        // having been set already.
        this.adapterView.setOnClickListener(this);

        initCounterItems(this.context, true);
    }

    @Override
    public void setAdapterModel(WidgetCounterItemAdapterContract.Model adapterModel) {
        this.adapterModel = adapterModel;
    }

    @Override
    public void onAddCounter() {
        this.counterlistView.openAddCounterPopup();
    }

    @Override
    public void addCounter(String name, int inc, int start, int fixedDigit) {
        Log.i("Tap_counter", "CounterListPresenter - addCounter /  name : " + name + ", inc : " + inc + ", start: " + start + ", fixedDigit : " + fixedDigit);

        CounterInfo cData = new CounterInfo();
        cData.setName(name);
        cData.setIncrese_value(inc);
        cData.setStarting_value(start);
        // The current value starts equal to the starting value; for example, start=3 makes the
        // counter show 3 at first.
        cData.setCurrent_value(start);
        cData.setFixedDigit_value(fixedDigit);

        // The id is unknown until the insert succeeds, and then it is copied from the returned row
        // id.
        long res = this.db.insertCounter(cData);

        // 성공! ( return - rowID )
        if(res != -1 )
        {
            // 카운터 idx 추가 후 추가 하기
            cData.setId((int)res);

            // On a failed insert (-1) nothing is added to the list and the user gets no message.
            this.adapterModel.addItem(cData);
            this.adapterView.notifyAdapter();
        }
    }

    @Override
    public void editCounter(int id, String name, int count, int inc, int start, int fixedDigit, boolean isCheck) {

        // 1. 변경사항 적용
        CounterInfo item = new CounterInfo();
        item.setId(id);
        item.setName(name);
        item.setIncrese_value(inc);
        item.setStarting_value(start);
        item.setCurrent_value(count);
        item.setFixedDigit_value(fixedDigit);
        item.setCheck(isCheck);

        this.db.updateCounter(item);

        // 2. 변경한 데이터가 check 설정된 아이템인지 확인 하기.
        this.db.getCounter(id);
        // When the edited counter is the checked one, the repository's current data is replaced
        // too, so it reflects the new name and values.
        if(isCheck) {
            this.repository.setCounterData(item);
        }

        // 3. adapter 갱신
        this.adapterModel.updateItem(item);
        this.adapterView.notifyAdapter();
    }

    /**
     * Moves the single selection. The old selected item is unchecked and saved, then the tapped
     * item is selected and saved, its id is written to COUNTER_INDEX, and it becomes counterData
     * and the repository's current counter. The next onCreateWidget therefore uses the row tapped
     * last.
     */
    @Override
    public void onItemClick(int position) {
        // 기존 Item 활성화 해제
        CounterInfo selectedItem = this.adapterModel.getSelectItem();
        selectedItem.setCheck(false);
        this.adapterModel.updateItem(selectedItem);
        db.updateCounter(selectedItem);

        // 리스트 중 하나가 눌렸을때.
        CounterInfo clickedItem = this.adapterModel.getItem(position);

        // 클릭된 항목 선택
        this.adapterModel.selectItem(clickedItem);
        db.updateCounter(clickedItem);

        //shared에 data 저장
        this.preference.putSharedPreference(this.context, PreferenceKey.COUNTER_INDEX, clickedItem.getId());
        // data 갱신
        this.counterData = clickedItem;
        this.repository.setCounterData(this.counterData);  // data 전달

        //갱신
        this.adapterView.notifyAdapter();
    }

    @Override
    public void onDeleteCounter(int position) {
    }
    @Override
    public void onMoveApplication()
    {
        counterlistView.moveApplication();
    }

    @Override
    public void onCreateWidget(){
        // The view receives counterData as it stands and does the widget id lookup, the database
        // update and the result handling.
        counterlistView.createWidget(this.counterData);
    }

}
