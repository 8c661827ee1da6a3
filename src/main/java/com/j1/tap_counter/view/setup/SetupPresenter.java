/*
 * Drives the setup screen from stored settings: initScene reads the theme and the ad flag from
 * shared preferences and hands them to the view. setTheme updates the SettingInfo taken from
 * CounterRepository and the stored theme together, then asks the view to change. Going back passes
 * the repository's counter and setting objects to the view's moveMain.
 */
package com.j1.tap_counter.view.setup;

import android.content.Context;

import com.j1.tap_counter.config.PreferenceKey;
import com.j1.tap_counter.repository.CounterRepository;
import com.j1.tap_counter.repository.preference.SharedPreference;
import com.j1.tap_counter.repository.preference.model.SettingInfo;
import com.j1.tap_counter.repository.sqlite.helper.DbHelper;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

public class SetupPresenter implements SetupConstants.Presenter {
    Context context;
    SetupConstants.View setupView;

    SharedPreference preference;
    DbHelper db;

    CounterRepository repository;

    SettingInfo settingData;
    CounterInfo counterData;

    public SetupPresenter(Context _context, SetupConstants.View _setupView) {
        context = _context;
        setupView = _setupView;

        repository = CounterRepository.getInstance();
        db = repository.getDB();
        preference = repository.getPreference();

        settingData = repository.getSetting();
        counterData = repository.getData();
    }

    @Override
    public void initScene() {
        int theme = preference.getIntSharedPreference(context, PreferenceKey.THEME);
        // drawScene must run before drawAd, because drawAd uses the binding that drawScene
        // creates.
        setupView.drawScene(theme);

        // The flag is written true on the first pass, so only a run that reads it as false asks
        // for a live ad; later runs hide the banner.
        if(!preference.getBooleanSharedPreference(context, PreferenceKey.SETUP_AD)){
            preference.putSharedPreference(context, PreferenceKey.SETUP_AD, true);
            setupView.drawAd(true);
        }else{
            setupView.drawAd(false);
        }
    }

    @Override
    public void setTheme(int _theme) {
        // Compares with the in-memory setting, not the preference; a repeat of the current theme
        // writes nothing and causes no recreate.
        if(settingData.getTheme() == _theme)
            return;

        settingData.setTheme(_theme);
        preference.putSharedPreference(context, PreferenceKey.THEME, _theme);
        setupView.changeTheme(_theme);
    }

    @Override
    public void onBackPressed() {
        setupView.moveMain(counterData, settingData);
    }
}
