/*
 * Holds the active counter as a CounterInfo taken from the repository. It applies tap, minus and
 * reset arithmetic to that counter and redraws the view after each change. Changes stay in memory
 * until saveDataToDb writes the record, which happens before the counter list opens and when the
 * activity is destroyed. resetMain is the only place where the cached record is replaced.
 */
package com.j1.tap_counter.view.main;

import android.content.Context;

import com.j1.tap_counter.config.PreferenceKey;
import com.j1.tap_counter.repository.CounterRepository;
import com.j1.tap_counter.repository.preference.SharedPreference;
import com.j1.tap_counter.repository.sqlite.helper.DbHelper;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

public class MainPresenter implements MainConstants.Presenter {
    Context context;
    MainConstants.View mainView;

    CounterRepository repository;
    DbHelper db;
    SharedPreference preference;
    CounterInfo counterData;

    /**
     * The collaborators are captured once, so the repository must already be initialized when the
     * presenter is built.
     */
    public MainPresenter(Context context, MainConstants.View mainView) {
        this.context = context;
        this.mainView = mainView;

        repository = CounterRepository.getInstance();
        db = repository.getDB();
        preference = repository.getPreference();
        counterData = repository.getData();
    }

    ///// ********** MainPresenter interface override ********** /////
    @Override
    public void initScene() { //실제 씬 초기화
        int theme = preference.getIntSharedPreference(context, PreferenceKey.THEME);

        mainView.drawScene(theme);
        mainView.drawActionbar(counterData.getName());
        mainView.drawCurrentValue(counterData.getCurrent_value());
        mainView.drawAd();
    }

    @Override
    public void setDefaultValue(int startingValue) {
        // Only the in-memory record changes here; it reaches the database on the next
        // saveDataToDb.
        counterData.setStarting_value(startingValue);
    }

    @Override
    public void setIncreseValue(int increseValue) {
        counterData.setIncrese_value(increseValue);
    }

    @Override
    public void onTapNum() { //숫자 클릭 처리
        // Adds the configured step: current 5 with step 2 becomes 7. There is no upper clamp, so
        // the int addition wraps past Integer.MAX_VALUE.
        int num = counterData.getCurrent_value() + counterData.getIncrese_value();
        setCurrentData(num);
        mainView.drawCurrentValue(num);
    }

    @Override
    public void onActionbarPlusNum() { //actionbar plus button 눌렀을때 처리
        onTapNum();
    }

    @Override
    public void onActionbarMinusNum() { //actionbar minus button 눌렀을때 처리
        int num = counterData.getCurrent_value() - counterData.getIncrese_value();
        // The value is clamped at zero: current 1 with step 3 gives -2, which is stored as 0.
        num = num < 0 ? 0 : num;
        setCurrentData(num);
        mainView.drawCurrentValue(num);
    }

    @Override
    public void onResetNum() { //초기화 눌렀을때 처리
        // Reset goes back to the starting value from setup, which is not necessarily zero.
        setCurrentData(counterData.getStarting_value());
        mainView.drawCurrentValue(counterData.getStarting_value());
    }

    @Override
    public void onSubCounterList() { //카운터 리스트 눌렀을때 처리
        // Saving first means the stored record holds the current value before the list screen
        // opens.
        saveDataToDb();
        mainView.moveCounterList();
    }

    @Override
    public void onSubSetup() { //setup 눌렀을때 처리
        preference.putSharedPreference(context, PreferenceKey.SETUP_AD, false);

        mainView.moveSetup();
    }

    @Override
    public void onSubShareValue() { //share value 눌렀을때 처리
        mainView.openShareValue();
    }

    @Override
    public void onSubRateApp() { //rate 눌렀을때 처리
        mainView.openRateScene();
    }

    @Override
    public void onSubShareApp() { //share app 눌렀을때 처리
        mainView.openShareApp();
    }

    @Override
    public void onSubFeedBack() { //feed back 눌렀을때 처리
        mainView.openMail();
    }

    @Override
    public void onBackPressed() {
        mainView.openExitPopup();
    }

    @Override
    public void setCurrentData(int current_value) {
        counterData.setCurrent_value(current_value);
    }


    @Override
    public void saveDataToDb() {
        db.updateCounter(counterData);
    }


    @Override
    public void resetMain() {
        // Replaces the cached reference with the repository's current data, then redraws only the
        // name and the value. The theme and the ad stay as they were drawn.
        counterData = repository.getData();
        mainView.drawActionbar(counterData.getName());
        mainView.drawCurrentValue(counterData.getCurrent_value());
    }
}
