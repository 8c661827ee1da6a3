/*
 * Thin wrapper over Android SharedPreferences: every method opens the same private file by name,
 * so values written through one instance are seen by reads through any other. Writes go through an
 * editor and commit, which saves synchronously before returning.
 */
package com.j1.tap_counter.repository.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    /**
     * Shared by every method; changing it would leave values stored earlier behind in the old
     * file.
     */
    String preferenceFileName="tap_pre";

    public void putSharedPreference(Context context, String prefName, String value){
        SharedPreferences.Editor editPref = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).edit();
        editPref.putString(prefName, value);
        editPref.commit();
    }

    public void putSharedPreference(Context context, String prefName, boolean value){
        SharedPreferences.Editor editPref = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).edit();
        editPref.putBoolean(prefName, value);
        editPref.commit();
    }

    public void putSharedPreference(Context context, String prefName, int value){
        SharedPreferences.Editor editPref = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).edit();
        editPref.putInt(prefName, value);
        editPref.commit();
    }


    /**
     * Missing keys read as null here, false or 0 below, so a caller cannot tell an unset key from
     * a stored false or 0.
     */
    public String getSharedPreference(Context context, String prefName){
        SharedPreferences pref = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        return pref.getString(prefName, null);
    }
    public boolean getBooleanSharedPreference(Context context, String prefName){
        SharedPreferences pref = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);

        return pref.getBoolean(prefName, false);
    }
    public int getIntSharedPreference(Context context, String prefName){
        SharedPreferences pref = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);

        return pref.getInt(prefName, 0);
    }

    public void remove(Context context, String prefName){
        SharedPreferences.Editor editPref = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).edit();
        editPref.remove(prefName);
        editPref.commit();
    }

    /**
     * Removes every key in the file, including the selected counter index and theme that
     * CounterRepository reads at start-up.
     */
    public void clear(Context context){
        SharedPreferences.Editor editPref = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).edit();
        editPref.clear();
        editPref.commit();
    }
}
