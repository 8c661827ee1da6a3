package com.j1.tap_counter.view.setup;

import com.j1.tap_counter.repository.preference.model.SettingInfo;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

/**
 * Contract for the setup screen: the presenter tells View to draw, show or hide the ad, return, or
 * change theme, and View forwards user actions to Presenter.
 */
public interface SetupConstants {
    interface View {
        void drawScene(int _theme);
        void drawAd(boolean _live);
        void moveMain(CounterInfo _counterData, SettingInfo _settingData);
        void changeTheme(int _theme);
    }

    interface Presenter {
        void initScene();
        void setTheme(int _theme);
        void onBackPressed();
    }
}
