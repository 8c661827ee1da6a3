/*
 * Runs a home-screen widget that binds each widget id to a counter held by the shared
 * CounterRepository and changes that counter when a widget button sends an action. onUpdate binds
 * the first widget id it is given to the counter the repository reports as selected, then redraws
 * the widgets of this provider showing that counter. onReceive redraws every bound widget of this
 * provider and of TapWidgetProvider_Large on an update broadcast. It also handles plus, minus and
 * reset actions whose target widget id is parsed from the action string. The remaining lifecycle
 * callbacks only log and defer to the base class.
 */
package com.j1.tap_counter.view.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.j1.tap_counter.repository.CounterRepository;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;
import com.j1.tap_counter.repository.sqlite.model.WidgetInfo;
import com.j1.tap_counter.util.Utils;
import com.j1.tap_counter.util.WidgetUtils;

import java.util.List;

/**
 * Implementation of App Widget functionality.
 */

public class TapWidgetProvider extends AppWidgetProvider {
    /**
     * onReceive matches these names with contains, and the plus, minus and reset branches expect
     * the action to be the name, an underscore and the widget id; for example "actionMinus_42"
     * splits into ["actionMinus", "42"] and targets widget 42.
     */
    public static final String ACTION_PLUS = "actionPlus";
    public static final String ACTION_Num_PLUS = "actionNumPlus";
    public static final String ACTION_Reset = "actionReset";
    public static final String ACTION_Minus = "actionMinus";
    public static final String ACTION_MoveApp = "actionMoveApp";

    /**
     * Runs in four logged steps: a diagnostic check of the given ids, binding of the first id, a
     * dump of all rows, then a redraw of matching widgets.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i("Tap_counter", "TapWidgetProvider.onUpdate >>> update length : " + appWidgetIds.length);

        // The singleton is given the application context before any query, and every entry point
        // of this class repeats this step before touching the repository.
        CounterRepository counterRepository = CounterRepository.getInstance();
        counterRepository.initCounterRepository(context.getApplicationContext());

        /** === 1.DB Check === */
        Log.i("Tap_counter", "TapWidgetProvider.onUpdate >> === 1.DB Check ===");
        // Diagnostic only: for each id that has a widget row, it reads that row and then the bound
        // counter by its id; nothing is written.
        for(int wId : appWidgetIds) {
            if (counterRepository.hasWidgetData(wId)) { // widget wId has Data in DB
                WidgetInfo selectWidgetInfo = counterRepository.getWidgetData(wId);
                int id = selectWidgetInfo.getCounterID();    // counterInfo in widget wId
                CounterInfo selectCounterInfo = counterRepository.getCounterData(id);
                Log.i("Tap_counter", "TapWidgetProvider.onUpdate > wId : " + wId +
                        " - has Data ( Id : " + selectCounterInfo.getId() +
                        " / " + selectCounterInfo.getName() + " / " +
                        selectCounterInfo.getCurrent_value());
            } else { // widget wId has no data in DB
                Log.i("Tap_counter", "TapWidgetProvider.onUpdate > wId : " + wId + " - no Data");
            }
        }

        /** === 2.DB Data Add === */
        Log.i("Tap_counter", "TapWidgetProvider.onUpdate >> === 2.DB Data Add === ");

        // Only the first id of the batch is considered for binding, so the array must hold at
        // least one id; the other ids are not added in this step.
        int appWidgetId = appWidgetIds[0];
        // The no-argument getWidgetData returns a CounterInfo that is later compared by id with
        // the widgets' counters; null means there is nothing to bind, and no widget is then
        // redrawn in step 4.
        CounterInfo selectCounterInfo = counterRepository.getWidgetData();
        if(selectCounterInfo != null) { // if has selected Info
            Log.i("Tap_counter", "TapWidgetProvider.onUpdate > selectCounterInfo - Id : " +
                    selectCounterInfo.getId() + " / " + selectCounterInfo.getName() + " / " +
                    selectCounterInfo.getCurrent_value());
            // A widget id is bound only once; an id that already has a row keeps its counter even
            // if a different counter is now selected.
            if(!counterRepository.hasWidgetData(appWidgetId)) { // new update widget
                counterRepository.addWidgetData(appWidgetId, selectCounterInfo);
                Log.i("Tap_counter", "TapWidgetProvider.onUpdate > add Widget : " +
                        appWidgetId);
            }else{
                Log.i("Tap_counter", "TapWidgetProvider.onUpdate > no add ");
            }
        }else{
            Log.i("Tap_counter", "TapWidgetProvider.onUpdate > selectCounterInfo is null - no add ");
        }

        /** === 3.Current DB Data Info === */
        Log.i("Tap_counter", "TapWidgetProvider.onUpdate >> === 3.Current DB Data Info === ");
        // Step 3 only logs every counter row and every widget-to-counter row; it does not change
        // state.
        List<CounterInfo> counterInfos = counterRepository.getCounterDataAll();
        List<WidgetInfo> widgetInfos = counterRepository.getWidgetDataAll();

        for(int ci = 0; ci < counterInfos.size(); ci++){
            CounterInfo counterInfo = counterInfos.get(ci);
            Log.i("Tap_counter", "TapWidgetProvider.onUpdate > Id : " + counterInfo.getId() +
                    " - " + counterInfo.getName() + " / " + counterInfo.getCurrent_value());
        }
        for(int wi = 0; wi < widgetInfos.size(); wi++){
            WidgetInfo widgetInfo = widgetInfos.get(wi);
            Log.i("Tap_counter", "TapWidgetProvider.onUpdate > wId : " + widgetInfo.getWidgetID() +
                    " / ID : " + widgetInfo.getCounterID());
        }

        /** === 4.Widget View Update === */
        Log.i("Tap_counter", "TapWidgetProvider.onUpdate >> === 4.Widget View Update === ");
        // Step 4 asks the manager for all ids of this provider, not just the ids passed in. It
        // redraws only those bound to the selected counter's id, so unbound widgets and widgets on
        // other counters keep their current views.
        ComponentName thisWidget = new ComponentName(context, TapWidgetProvider.class);
        int[] allWidgetId = appWidgetManager.getAppWidgetIds(thisWidget); // get All wIds
        for(int wId : allWidgetId) { // then Update view of wId
            if(counterRepository.hasWidgetData(wId)) {
                WidgetInfo wi = counterRepository.getWidgetData(wId);
                CounterInfo ci = counterRepository.getCounterData(wi.getCounterID());
                if(selectCounterInfo != null && selectCounterInfo.getId() == ci.getId()) { // if current selected Info widget..
                    RemoteViews views = WidgetUtils.updateRemoteView(context, this.getClass(), wId);
                    Log.i("Tap_counter", "TapWidgetProvider.onUpdate > Update - Current Selected Widget of Counter!! - " + wId);
                    appWidgetManager.updateAppWidget(wId, views);
                }
            }
        }
        Log.i("Tap_counter", "TapWidgetProvider.onUpdate <<<");
    }

    /**
     * Redraws just the widget whose options changed, using this provider's class; newOptions is
     * only logged and not read.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Log.i("Tap_counter", "TapWidgetProvider.onAppWidgetOptionsChanged >>> - " + appWidgetId + ", " + newOptions.toString());
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        CounterRepository counterRepository = CounterRepository.getInstance();
        counterRepository.initCounterRepository(context.getApplicationContext());

        RemoteViews views = WidgetUtils.updateRemoteView(context, this.getClass(), appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, views);
        Log.i("Tap_counter", "TapWidgetProvider.onAppWidgetOptionsChanged <<<");
    }

    /**
     * Only logs the removed ids; no repository rows are touched here.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Log.i("Tap_counter", "TapWidgetProvider.onDeleted >>> ");
        for(int i = 0; i < appWidgetIds.length; i++)
            Log.i("Tap_counter", "TapWidgetProvider.onDeleted > delete id : " + appWidgetIds[i]);

        super.onDeleted(context, appWidgetIds);
        Log.i("Tap_counter", "TapWidgetProvider.onDeleted <<<");
    }

    /**
     * Only logs around the base call.
     */
    @Override
    public void onEnabled(Context context) {
        Log.i("Tap_counter", "TapWidgetProvider.onEnabled >>> ");
        super.onEnabled(context);
        Log.i("Tap_counter", "TapWidgetProvider.onEnabled <<<");
    }

    /**
     * Only logs around the base call.
     */
    @Override
    public void onDisabled(Context context) {
        Log.i("Tap_counter", "TapWidgetProvider.onDisabled >>> ");
        super.onDisabled(context);
        Log.i("Tap_counter", "TapWidgetProvider.onDisabled <<< ");
    }

    /**
     * super.onReceive runs first, so the base class can dispatch standard widget broadcasts, such
     * as an update with ids, to the callbacks above before the action checks below run.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Log.i("Tap_counter", "TapWidgetProvider.onReceive >>> intent : " + intent.toString());
        CounterRepository counterRepository = CounterRepository.getInstance();
        counterRepository.initCounterRepository(context.getApplicationContext());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Set only in the plus, minus and reset branches, from the action string.
        int appWidgetId;
        // Medium widget
        ComponentName thisWidget = new ComponentName(context, TapWidgetProvider.class);
        // The ids of both providers are fetched up front, so a change to one counter can redraw
        // widgets of both sizes that show it.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        // Large widget
        ComponentName thisWidget_Large = new ComponentName(context, TapWidgetProvider_Large.class);
        int[] appWidgetIds_Large = appWidgetManager.getAppWidgetIds(thisWidget_Large);

        // Branch order matters because the later checks use contains: an action containing several
        // of the names is handled by the first branch that matches.
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // Every bound widget of either provider is redrawn with its own provider class;
            // unbound ids are only logged.
            Log.i("Tap_counter", "TapWidgetProvider.onReceive >> ACTION_APPWIDGET_UPDATE ");

            /** update Medium widgets */
            for (int appWidgetId_one : appWidgetIds) {
                if (counterRepository.hasWidgetData(appWidgetId_one)) { // update success
                    Log.i("Tap_counter", "TapWidgetProvider.onReceive > Update Medium widget : " + appWidgetId_one);
                    RemoteViews remoteViews = WidgetUtils.updateRemoteView(context, this.getClass(), appWidgetId_one);
                    appWidgetManager.updateAppWidget(appWidgetId_one, remoteViews);
                }else{
                    Log.i("Tap_counter", "TapWidgetProvider.onReceive > Update Fail(No Data) - Medium widget : " + appWidgetId_one);
                }
            }

            /** update Large widgets */
            for(int appWidgetId_two : appWidgetIds_Large){
                if(counterRepository.hasWidgetData(appWidgetId_two)) { // update success
                    Log.i("Tap_counter", "TapWidgetProvider.onReceive > Update Large widget : " + appWidgetId_two);
                    RemoteViews remoteViews_Large = WidgetUtils.updateRemoteView(context, TapWidgetProvider_Large.class, appWidgetId_two);
                    appWidgetManager.updateAppWidget(appWidgetId_two, remoteViews_Large);
                }else{
                    Log.i("Tap_counter", "TapWidgetProvider.onReceive > Update Fail(No Data) - Large Widget : " + appWidgetId_two);
                }
            }
        } else if (intent.getAction().contains(ACTION_MoveApp)) {
            // Only logged; no state or view changes here.
            Log.i("Tap_counter", "TapWidgetProvider.onReceive >> ACTION_MoveApp ");

        } else if (intent.getAction().contains(ACTION_PLUS) || intent.getAction().contains(ACTION_Num_PLUS)){
            // Both plus names take this path and add the same increase step.
            Log.i("Tap_counter", "TapWidgetProvider.onReceive >> ACTION_PLUS : " + intent.getAction());

            // Splits on underscore and parses the second part; an action with no underscore throws
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
            appWidgetId = Integer.parseInt(intent.getAction().split("_")[1]);
            Log.i("Tap_counter", "TapWidgetProvider.onReceive > action wID : " + appWidgetId);

            if(counterRepository.hasWidgetData(appWidgetId)) {
                WidgetInfo wi = counterRepository.getWidgetData(appWidgetId);
                CounterInfo ci = counterRepository.getCounterData(wi.getCounterID());
                int oldNum = ci.getCurrent_value();
                // The new value is the old value plus the counter's increase step, computed
                // through Utils.safeAdd.
                int newNum = Utils.safeAdd(context, oldNum, ci.getIncrese_value());

                int digit_num = ci.getFixedDigit_value();
                // A non-zero digit count keeps only that many low digits, so the counter rolls
                // over. For example, with 2 digits and step 1, 99 becomes 100 and 100 % 100 gives
                // 0; a count of 0 means no limit.
                if(digit_num != 0){
                    newNum = newNum % (int)Math.pow(10, digit_num);
                }
                ci.setCurrent_value(newNum);
                // The changed counter goes to the repository before the redraws below, so the
                // views are built after the new value has been stored.
                counterRepository.setSelectedCounterInfo(ci);
                Log.i("Tap_counter", "TapWidgetProvider.onReceive > Num : " + oldNum + " -> " + ci.getCurrent_value());

                // Every medium widget bound to the same counter id is redrawn, the tapped widget
                // included; unbound medium ids are skipped without logging.
                for(int wId : appWidgetIds) { // then Update view of other widget
                    if(counterRepository.hasWidgetData(wId)) {
                        WidgetInfo otherWi = counterRepository.getWidgetData(wId);
                        CounterInfo otherCi = counterRepository.getCounterData(otherWi.getCounterID());
                        if(ci.getId() == otherCi.getId()) { // if current selected Info widget..
                            RemoteViews views = WidgetUtils.updateRemoteView(context, this.getClass(), wId);
                            appWidgetManager.updateAppWidget(wId, views);
                        }
                    }
                }

                // The same redraw for large widgets, using the large provider class; unbound large
                // ids are logged.
                for(int wId : appWidgetIds_Large) {
                    if(counterRepository.hasWidgetData(wId)) {
                        WidgetInfo otherWi = counterRepository.getWidgetData(wId);
                        CounterInfo otherCi = counterRepository.getCounterData(otherWi.getCounterID());
                        if(ci.getId() == otherCi.getId()) { // if current selected Info widget..
                            RemoteViews views = WidgetUtils.updateRemoteView(context, TapWidgetProvider_Large.class, wId);
                            appWidgetManager.updateAppWidget(wId, views);
                        }
                    }else{
                        Log.i("Tap_counter", "TapWidgetProvider.onReceive > bad WidgetLarge - appWidgetId : " + wId);
                    }
                }
            }else{
                // The tapped id has no widget row, so its view is replaced with the one from
                // WidgetUtils.deleteRemoteView, built with this provider's class.
                Log.i("Tap_counter", "TapWidgetProvider.onReceive > bad appWidgetId - " + appWidgetId);
                RemoteViews badRemoteView = WidgetUtils.deleteRemoteView(context, TapWidgetProvider.class, appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, badRemoteView);
            }
        } else if (intent.getAction().contains(ACTION_Minus)){
            // Decreases the counter by its increase step, with the target widget id read from the
            // action the same way as for plus.
            Log.i("Tap_counter", "TapWidgetProvider.onReceive >> ACTION_Minus ");

            appWidgetId = Integer.parseInt(intent.getAction().split("_")[1]);
            Log.i("Tap_counter", "TapWidgetProvider.onReceive > action wID : " + appWidgetId);

            if(counterRepository.hasWidgetData(appWidgetId)) {
                WidgetInfo wi = counterRepository.getWidgetData(appWidgetId);
                CounterInfo ci = counterRepository.getCounterData(wi.getCounterID());
                int oldNum = ci.getCurrent_value();
                // The step is subtracted directly here, without Utils.safeAdd.
                int newNum = ci.getCurrent_value() - ci.getIncrese_value();
                // Values below the starting value are clamped to it, and the digit rollover is
                // then skipped. For example, with start 0, current 2 and step 5, the result -3
                // becomes 0.
                if(newNum < ci.getStarting_value())
                    newNum = ci.getStarting_value();
                else{
                    // For a value at or above the start, the same digit rollover as plus applies.
                    // For example, with 2 digits, 150 - 10 gives 140, and 140 % 100 gives 40.
                    int digit_num = ci.getFixedDigit_value();
                    if(digit_num != 0){
                        newNum = newNum % (int)Math.pow(10, digit_num);
                    }
                }
                // Stored through the repository before redrawing, as in the plus branch.
                ci.setCurrent_value(newNum);
                counterRepository.setSelectedCounterInfo(ci);
                Log.i("Tap_counter", "TapWidgetProvider.onReceive > Num : " + oldNum + " -> " + ci.getCurrent_value());

                // Redraws the medium widgets that show this counter; unbound ids are skipped.
                for(int wId : appWidgetIds) { // then Update view of other widget
                    if(counterRepository.hasWidgetData(wId)) {
                        WidgetInfo otherWi = counterRepository.getWidgetData(wId);
                        CounterInfo otherCi = counterRepository.getCounterData(otherWi.getCounterID());
                        if(ci.getId() == otherCi.getId()) {
                            RemoteViews views = WidgetUtils.updateRemoteView(context, this.getClass(), wId);
                            appWidgetManager.updateAppWidget(wId, views);
                        }
                    }
                }

                // Redraws the large widgets that show this counter; unbound ids are logged.
                for(int wId : appWidgetIds_Large) {
                    if(counterRepository.hasWidgetData(wId)) {
                        WidgetInfo otherWi = counterRepository.getWidgetData(wId);
                        CounterInfo otherCi = counterRepository.getCounterData(otherWi.getCounterID());
                        if(ci.getId() == otherCi.getId()) {
                            RemoteViews views = WidgetUtils.updateRemoteView(context, TapWidgetProvider_Large.class, wId);
                            appWidgetManager.updateAppWidget(wId, views);
                        }
                    }else{
                        Log.i("Tap_counter", "TapWidgetProvider.onReceive > bad WidgetLarge - appWidgetId : " + wId);
                    }
                }
            }else{
                // Same handling as plus for an id with no widget row.
                Log.i("Tap_counter", "TapWidgetProvider.onReceive > bad appWidgetId - " + appWidgetId);
                RemoteViews badRemoteView = WidgetUtils.deleteRemoteView(context, TapWidgetProvider.class, appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, badRemoteView);
            }
        } else if (intent.getAction().contains(ACTION_Reset)){
            // Resets the counter to its starting value, with the target widget id read from the
            // action as above.
            Log.i("Tap_counter", "TapWidgetProvider.onReceive >> ACTION_Reset ");

            appWidgetId = Integer.parseInt(intent.getAction().split("_")[1]);
            Log.i("Tap_counter", "TapWidgetProvider.onReceive > action wID : " + appWidgetId);

            if(counterRepository.hasWidgetData(appWidgetId)) {
                WidgetInfo wi = counterRepository.getWidgetData(appWidgetId);
                CounterInfo ci = counterRepository.getCounterData(wi.getCounterID());

                int oldNum = ci.getCurrent_value();
                // No digit rollover is applied on reset; the starting value is stored as it is.
                ci.setCurrent_value(ci.getStarting_value());
                counterRepository.setSelectedCounterInfo(ci);
                Log.i("Tap_counter", "TapWidgetProvider.onReceive > Num : " + oldNum + " -> " + ci.getCurrent_value());

                // Redraws the medium widgets that show this counter; unbound ids are skipped.
                for(int wId : appWidgetIds) { // then Update view of other widget
                    if(counterRepository.hasWidgetData(wId)) {
                        WidgetInfo otherWi = counterRepository.getWidgetData(wId);
                        CounterInfo otherCi = counterRepository.getCounterData(otherWi.getCounterID());
                        if(ci.getId() == otherCi.getId()) {
                            RemoteViews views = WidgetUtils.updateRemoteView(context, this.getClass(), wId);
                            appWidgetManager.updateAppWidget(wId, views);
                        }
                    }
                }

                // Redraws the large widgets that show this counter; unbound ids are logged.
                for(int wId : appWidgetIds_Large) {
                    if(counterRepository.hasWidgetData(wId)) {
                        WidgetInfo otherWi = counterRepository.getWidgetData(wId);
                        CounterInfo otherCi = counterRepository.getCounterData(otherWi.getCounterID());
                        if(ci.getId() == otherCi.getId()) {
                            RemoteViews views = WidgetUtils.updateRemoteView(context, TapWidgetProvider_Large.class, wId);
                            appWidgetManager.updateAppWidget(wId, views);
                        }
                    }else{
                        Log.i("Tap_counter", "TapWidgetProvider.onReceive > bad WidgetLarge - appWidgetId : " + wId);
                    }
                }
            }else{
                // Same handling as plus for an id with no widget row.
                Log.i("Tap_counter", "TapWidgetProvider.onReceive > bad appWidgetId - " + appWidgetId);
                RemoteViews badRemoteView = WidgetUtils.deleteRemoteView(context, TapWidgetProvider.class, appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, badRemoteView);
            }
        }
        Log.i("Tap_counter", "TapWidgetProvider.onReceive <<<");
    }

    /**
     * Only logs; widget rows in the repository are not remapped from oldWidgetIds to newWidgetIds
     * here.
     */
    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        Log.i("Tap_counter", "TapWidgetProvider.onRestored >>> ");
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        Log.i("Tap_counter", "TapWidgetProvider.onRestored <<< ");
    }
}
