/*
 * Builds the RemoteViews for a counter home-screen widget from stored data. updateRemoteView looks
 * up the widget's linked counter in CounterRepository and, when one is found, fills in its name
 * and value and wires each button to a PendingIntent aimed back at the given provider class. When
 * no link is stored, it hands off to deleteRemoteView, which draws a stripped placeholder. Both
 * pass the host's size options to resizeWidget, which shows the bottom button menu only on widgets
 * that are large enough.
 */
package com.j1.tap_counter.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.j1.tap_counter.R;
import com.j1.tap_counter.repository.CounterRepository;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;
import com.j1.tap_counter.repository.sqlite.model.WidgetInfo;
import com.j1.tap_counter.view.main.MainActivity;

public class WidgetUtils {
    // 위젯 초기화
    public static RemoteViews updateRemoteView(Context context, Class<?> widgetProvider, int widgetID) {
        // Only builds the views; callers push them to the host with
        // AppWidgetManager.updateAppWidget.
        Log.i("Tap_counter", "WidgetUtils.updateRemoteView >>> " + widgetID);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        CounterRepository counterRepo = CounterRepository.getInstance();

        WidgetInfo widgetInfo = counterRepo.getWidgetData(widgetID);
        RemoteViews views;
        if (widgetInfo != null) {
            // Deleting a counter deletes its widget links, so a linked counter exists.
            CounterInfo counter = counterRepo.getCounterData(widgetInfo.getCounterID());
            views = new RemoteViews(context.getPackageName(), R.layout.widget_main);

            // set event
            Log.i("Tap_counter", "WidgetUtils.updateRemoteView > appWId - " + widgetID + ", widgetInfo -  wId" + widgetInfo.getWidgetID() + ", cId" + widgetInfo.getCounterID());

            // Each action string ends with the widget id because PendingIntent matching ignores
            // extras and all of these use request code 0, so with FLAG_CANCEL_CURRENT an identical
            // action would cancel another widget's intent. For widget 7 the plus button sends
            // actionPlus_7.
            views.setOnClickPendingIntent(R.id.widget_move_app_btn, getPendingActivitySelfIntent(context, MainActivity.class, "actionMoveApp_" + widgetID, widgetID));
            views.setCharSequence(R.id.widget_title_text, "setText", counter.getName());

            views.setOnClickPendingIntent(R.id.widget_plus_btn, getPendingSelfIntent(context, widgetProvider, "actionPlus_" + widgetID, widgetID));
            views.setOnClickPendingIntent(R.id.widget_minus_btn, getPendingSelfIntent(context, widgetProvider, "actionMinus_" + widgetID, widgetID));
            views.setOnClickPendingIntent(R.id.widget_reset_btn, getPendingSelfIntent(context, widgetProvider, "actionReset_" + widgetID, widgetID));
            // 0 means no fixed digit count, so the value gets the Type1 decimal format; any other
            // value is passed to getFixedDigitsIntToString as the digit count.
            int fixedDigitValue = counter.getFixedDigit_value();
            if (fixedDigitValue == 0) {
                views.setCharSequence(R.id.widget_text_num, "setText", Utils.getDecimalFormatIntToStringType1(counter.getCurrent_value()));
            } else {
                views.setCharSequence(R.id.widget_text_num, "setText", Utils.getFixedDigitsIntToString(counter.getCurrent_value(), fixedDigitValue));
            }

            // Tapping the number sends its own action, separate from the plus button's.
            views.setOnClickPendingIntent(R.id.widget_text_num, getPendingSelfIntent(context, widgetProvider, "actionNumPlus_" + widgetID, widgetID));

            resizeWidget(appWidgetManager.getAppWidgetOptions(widgetID), views);

        } else {
            Log.i("Tap_counter", "WidgetUtils.updateRemoteView > widgetInfo is null - bad appWidgetId - " + widgetID);
            views = deleteRemoteView(context, widgetProvider, widgetID);
        }

        return views;
    }
    /**
     * Draws a placeholder for a widget with no stored counter link: the title, buttons and menu
     * are hidden, the areas get a tinted background, and the number field shows the widget_delete
     * string. No button gets a PendingIntent here.
     */
    public static RemoteViews deleteRemoteView(Context context, Class<?> widgetProvider, int widgetID) {
        Log.i("Tap_counter", "WidgetUtils.deleteRemoteView >>> wId : " + widgetID);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        CounterRepository counterRepo = CounterRepository.getInstance();

        RemoteViews views;

        views = new RemoteViews(context.getPackageName(), R.layout.widget_main);
        Log.i("Tap_counter", "WidgetUtils.deleteRemoteView > get remoteview wId : " + widgetID);

        views.setInt(R.id.widget_layout_title, "setBackgroundColor", Color.parseColor("#50ff0000"));
        views.setInt(R.id.widget_layout_num, "setBackgroundColor", Color.parseColor("#50ff0000"));
        views.setInt(R.id.widget_bottom_menu, "setBackgroundColor", Color.parseColor("#50ff0000"));

        views.setViewVisibility(R.id.widget_layout_title, View.GONE);
        views.setViewVisibility(R.id.widget_move_app_btn, View.GONE);
        views.setViewVisibility(R.id.widget_plus_btn, View.GONE);
        views.setViewVisibility(R.id.widget_minus_btn, View.GONE);
        views.setViewVisibility(R.id.widget_reset_btn, View.GONE);

        views.setCharSequence(R.id.widget_text_num, "setText", context.getString(R.string.widget_delete));

        // The menu is hidden after resizeWidget, which would show it again on a large enough
        // widget.
        resizeWidget(appWidgetManager.getAppWidgetOptions(widgetID), views);
        views.setViewVisibility(R.id.widget_bottom_menu, View.GONE);

        return views;
    }

    /**
     * Opens cls with the widget id in the WidgetMove extra. Request code 0 plus
     * FLAG_CANCEL_CURRENT means a later intent with the same action replaces this one, which is
     * why callers make the action unique per widget.
     */
    public static PendingIntent getPendingActivitySelfIntent(Context context, Class<?> cls, String action, int id) {
        Intent mainActivity = new Intent(context, cls);
        mainActivity.setAction(action);
        mainActivity.putExtra("WidgetMove", id);
        return PendingIntent.getActivity(context, 0, mainActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    /**
     * Sends a broadcast to the provider class, with the widget id in EXTRA_APPWIDGET_ID so the
     * receiver knows which widget was tapped.
     */
    public static PendingIntent getPendingSelfIntent(Context context, Class<?> cls, String action, int widgetID) {
        Intent pintent = new Intent(context, cls);
        pintent.setAction(action);
        pintent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID);
        return PendingIntent.getBroadcast(context, 0, pintent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public static void resizeWidget(Bundle newOptions, RemoteViews rv) {

        Log.i("Tap_counter", "WidgetUtils.resizeWidget >> ");

        // The size options are in dp, and a missing key reads as 0, which hides the menu.
        int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);

        // the bottom menu only fits when the widget is large enough
        if (maxHeight < 130 || maxWidth < 110) {
            // Example: a widget with max height 120 hides the menu, while one with max height 140
            // and max width 120 shows it.
            rv.setViewVisibility(R.id.widget_bottom_menu, View.GONE);
        } else {
            rv.setViewVisibility(R.id.widget_bottom_menu, View.VISIBLE);
        }
        String fin = " Min width: " + minWidth + ", Max width: " + maxWidth + ", Min height: " + minHeight + ", Max height: " + maxHeight ;
        Log.i("Tap_counter", "WidgetUtils.resizeWidget > resizeWidget - " + fin);
    }

    /**
     * Casting the millisecond clock to int keeps only its low 32 bits, so the result can be
     * negative and repeats about every 49.7 days; two calls within the same millisecond return the
     * same value.
     */
    public static int generateWidgetId() {
        return (int)System.currentTimeMillis();
    }

}
