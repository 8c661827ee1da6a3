/*
 * Holds one shared store for the app's counters, joining the SQLite helper, the preference file
 * and an in-memory copy of the selected counter and settings. getInstance returns the single
 * object, and initCounterRepository must run once with a Context before any other method, since it
 * creates the helper and preference wrapper that every later call goes through. On a run that
 * finds the counters table empty it seeds one counter and records its id as the selected index.
 * Widget methods read and write the widgets table, which links a widget id to a counter id.
 */
package com.j1.tap_counter.repository;

import android.content.Context;

import com.j1.tap_counter.config.PreferenceKey;
import com.j1.tap_counter.repository.preference.SharedPreference;
import com.j1.tap_counter.repository.preference.model.SettingInfo;
import com.j1.tap_counter.repository.sqlite.helper.DbHelper;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;
import com.j1.tap_counter.repository.sqlite.model.WidgetInfo;

import java.util.ArrayList;

public class CounterRepository {
    /**
     * Created on the first getInstance call and kept for the life of the process, together with
     * the Context passed to initCounterRepository.
     */
    private static CounterRepository counterRepository;
    Context context;
    DbHelper db;
    SharedPreference preference;

    CounterInfo counterData;
    SettingInfo settingData;


    public static CounterRepository getInstance(){
        if(counterRepository == null){
            counterRepository = new CounterRepository();
        }
        return counterRepository;
    }

    private CounterRepository(){
        super();
    }

    public void initCounterRepository(Context context){
        this.context=context;

        preference = new SharedPreference();
        db = new DbHelper(context);

        // Runs only when the counters table is empty: it seeds one checked counter with
        // CounterInfo's defaults.
        if(db.getCounterCount()==0){
            CounterInfo temp_counterList = new CounterInfo();
            temp_counterList.setCheck(true);

            db.insertCounter(temp_counterList);
            // The id is assigned by the database, so the row is read back; index 0 is the only row
            // because the table was empty.
            CounterInfo emptyData = db.getAllCounter().get(0);

            preference.putSharedPreference(context, PreferenceKey.COUNTER_INDEX, emptyData.getId());
            preference.putSharedPreference(context, PreferenceKey.THEME,0);
        }

        // getInt returns 0 for a missing key, so with no stored index this asks for counter id 0.
        int counter_index = preference.getIntSharedPreference(context,PreferenceKey.COUNTER_INDEX);
        int theme = preference.getIntSharedPreference(context,PreferenceKey.THEME);

        settingData = new SettingInfo();
        settingData.setSettingData(counter_index,theme);

        // getCounter throws when no row has this id, so the stored index must name an existing
        // counter.
        counterData = db.getCounter(counter_index);
    }
    public DbHelper getDB(){
        return db;
    }
    public SharedPreference getPreference(){
        return preference;
    }
    /**
     * Changes only the in-memory copy; unlike setSelectedCounterInfo it writes nothing to the
     * database.
     */
    public void setCounterData(CounterInfo counterData){
        this.counterData=counterData;
    }
    public CounterInfo getData(){
        return this.counterData;
    }
    public SettingInfo getSetting(){
        return this.settingData;
    }

    /// Widget links, kept in the database beside the counters.
    public boolean hasWidgetData(int widgetId){
        // getWidget returns null when the widgets table has no row for this widget id.
        return db.getWidget(widgetId) != null;
    }
    public WidgetInfo getWidgetData(int widgetId){
        return db.getWidget(widgetId);
    }
    /**
     * The counter a newly added widget shows: the one selected in the app.
     */
    public CounterInfo getWidgetData(){
        return this.counterData;
    }
    /**
     * Stores the counter's id, not the object; widget_id is the primary key, so a second link for
     * the same widget makes the insert fail and leaves the old link.
     */
    public void addWidgetData(int widgetId, CounterInfo counterInfo){
        WidgetInfo widgetInfo = new WidgetInfo();
        widgetInfo.setWidgetID(widgetId);
        widgetInfo.setCounterID(counterInfo.getId());
        db.insertWidget(widgetInfo);
    }
    public void updateWidget(WidgetInfo widgetInfo){
        db.updateWidget(widgetInfo);
    }
    public ArrayList<WidgetInfo> getWidgetDataAll(){
        return db.getAllWidget();
    }
    public CounterInfo getCounterData(int counterId){
        return db.getCounter(counterId);
    }
    public ArrayList<CounterInfo> getCounterDataAll(){
        return db.getAllCounter();
    }
    /**
     * Stores a counter changed outside the app's screens (a widget button) and holds it as the
     * current data, so views rebuilt from the repository show the new value.
     */
    public void setSelectedCounterInfo(CounterInfo counterInfo){
        db.updateCounter(counterInfo);
        this.counterData = counterInfo;
    }
}
