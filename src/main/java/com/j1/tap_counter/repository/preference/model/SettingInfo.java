package com.j1.tap_counter.repository.preference.model;

/**
 * Setting vo: the selected counter's id and the theme index, as read from the preferences.
 */
public class SettingInfo {
    int counterIndex;
    int theme;

    /**
     * counterIndex can be read only within this package, because it has no getter.
     */
    public void setSettingData(int counterIndex, int theme) {
        this.counterIndex = counterIndex;
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
    public void setTheme(int theme) {
        this.theme = theme;
    }
}
