package com.j1.tap_counter.repository;

import android.content.Context;

import com.j1.tap_counter.config.PreferenceKey;
import com.j1.tap_counter.repository.preference.SharedPreference;
import com.j1.tap_counter.repository.preference.model.SettingInfo;
import com.j1.tap_counter.repository.sqlite.helper.DbHelper;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

/**
 * Process-wide holder of the database, preferences and the selected counter; initCounterRepository
 * must run before any getter returns non-null.
 */
public class CounterRepository {
    private static CounterRepository counterRepository;
    Context context;
    DbHelper db;
    SharedPreference preference;

    CounterInfo counterData;
    SettingInfo settingData;


    /**
     * Lazy creation without locking, so the single instance holds only when first called from one
     * thread.
     */
    public static CounterRepository getInstance(){
        if(counterRepository == null){
            counterRepository = new CounterRepository();
        }
        return counterRepository;
    }

    private CounterRepository(){
        super();
    }

    /**
     * Seeds one checked counter on an empty table and points COUNTER_INDEX at its id, so
     * getCounter below finds a row.
     */
    public void initCounterRepository(Context context){
        this.context=context;

        preference = new SharedPreference();
        db = new DbHelper(context);

        if(db.getCounterCount()==0){
            CounterInfo temp_counterList = new CounterInfo();
            temp_counterList.setCheck(true);

            db.insertCounter(temp_counterList);
            // The table was empty before the insert, so index 0 is the row just added.
            CounterInfo emptyData = db.getAllCounter().get(0);

            preference.putSharedPreference(context, PreferenceKey.COUNTER_INDEX, emptyData.getId());
            preference.putSharedPreference(context, PreferenceKey.THEME,0);
        }

        int counter_index = preference.getIntSharedPreference(context,PreferenceKey.COUNTER_INDEX);
        int theme = preference.getIntSharedPreference(context,PreferenceKey.THEME);

        settingData = new SettingInfo();
        settingData.setSettingData(counter_index,theme);

        // If COUNTER_INDEX names a deleted id, getCounter reads from an empty cursor and throws.
        counterData = db.getCounter(counter_index);
    }
    public DbHelper getDB(){
        return db;
    }
    public SharedPreference getPreference(){
        return preference;
    }
    public void setCounterData(CounterInfo counterData){
        this.counterData=counterData;
    }
    public CounterInfo getData(){
        return this.counterData;
    }
    public SettingInfo getSetting(){
        return this.settingData;
    }
}
