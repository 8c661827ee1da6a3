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

public class TapWidgetProvider_Large extends AppWidgetProvider {

    // Action
    public static final String ACTION_MoveApp = "actionMoveApp";
    public static final String ACTION_Reset = "actionReset";
    public static final String ACTION_Num_PLUS = "actionNumPlus";
    public static final String ACTION_Minus = "actionMinus";
    public static final String ACTION_PLUS = "actionPlus";

    /**
     * Called in response to the ACTION_APPWIDGET_UPDATE broadcast when this AppWidget provider is being asked to provide RemoteViews for a set of AppWidgets.
     *
     * @param context          The Context in which this receiver is running.
     * @param appWidgetManager A AppWidgetManager object you can call {@link AppWidgetManager#updateAppWidget} on.
     * @param appWidgetIds     The appWidgetIds for which an update is needed.  Note that this may be all of the AppWidget instances for this provider, or just
     *                         a subset of them.
     * @see AppWidgetManager#ACTION_APPWIDGET_UPDATE
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate >>> update length : " + appWidgetIds.length);

        // DB 관련
        CounterRepository repository = CounterRepository.getInstance();
        // The application context is used so the repository does not keep this receiver's context.
        repository.initCounterRepository(context.getApplicationContext());

        // DB 체크
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate >> === 1.DB Check ===");
        CounterInfo counterInfo;
        CounterInfo chkCounterInfo;
        // This loop only logs the existing bindings and changes nothing.
        for (int w : appWidgetIds) {
            if (repository.hasWidgetData(w)) {
                // 해당 위젯에 연결된 카운터 데이터 조회
                counterInfo = repository.getCounterData(repository.getWidgetData(w).getCounterID());

                Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate > wId : " + w + " - has Data ( Id : " + counterInfo.getId() + " / " + counterInfo.getName() + " / " + counterInfo.getCurrent_value());
            } else {
                Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate > wId : " + w + " - no Data");
            }
        }

        // 첫번째 위젯 아이디에 현재 선택된 카운터 기준으로 데이터 추가
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate >> === 2.DB Data Add === ");
        // Only the first id of the batch is bound, and it is bound to the counter the repository
        // currently reports as selected. An empty id array would throw here. Any other new ids in
        // the same batch stay unbound until some later call binds them.
        int addWidgetID = appWidgetIds[0];
        CounterInfo selectCounterInfo = repository.getWidgetData();

        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate > selectCounterInfo - Id : " + selectCounterInfo.getId() + " / " + selectCounterInfo.getName() + " / " + selectCounterInfo.getCurrent_value());

        // An existing binding is never overwritten, so a repeated update does not move a widget to
        // another counter.
        if (!repository.hasWidgetData(addWidgetID)) {
            repository.addWidgetData(addWidgetID, selectCounterInfo);

            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate > add Widget : " + addWidgetID);
        } else {
            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate > no add ");
        }

        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate >> === 3.Current DB Data Info === ");
        // Both lists are read only for logging the current database state.
        List<CounterInfo> counterInfoList = repository.getCounterDataAll();
        List<WidgetInfo> widgetInfoList = repository.getWidgetDataAll();
        for (int i = 0; i < counterInfoList.size(); i++) {
            counterInfo = counterInfoList.get(i);

            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate > Id : " + counterInfo.getId() + " - " + counterInfo.getName() + " / " + counterInfo.getCurrent_value());
        }

        for (int i = 0; i < widgetInfoList.size(); i++) {
            WidgetInfo widgetInfo = widgetInfoList.get(i);

            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate > wId : " + widgetInfo.getWidgetID() + " / ID : " + widgetInfo.getCounterID());
        }

        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate >> === 4.Widget View Update === ");
        // 전체 업데이트
        RemoteViews remoteViews;
        // The loop covers all large widgets of this provider, not just the ids passed in. Only
        // those showing the selected counter are redrawn.
        int[] appWidgetIds_Large = appWidgetManager.getAppWidgetIds(new ComponentName(context, TapWidgetProvider_Large.class));
        for (int w : appWidgetIds_Large) {
            // 해당위젯 정보가 없는 경우 - 무시
            if (repository.hasWidgetData(w)) {
                // 해당 위젯에 연결된 카운터 데이터 조회
                chkCounterInfo = repository.getCounterData(repository.getWidgetData(w).getCounterID());
                // 해당 위젯의 카운터정보가 현재 선택된 것일 때 -> 업데이트
                if (selectCounterInfo.getId() == chkCounterInfo.getId()) {
                    remoteViews = WidgetUtils.updateRemoteView(context, getClass(), w);
                    Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate > Update - Current Selected Widget of Counter!! - " + w);
                    appWidgetManager.updateAppWidget(w, remoteViews);
                }
            }
        }

        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onUpdate <<<");
    }

    /**
     * Called in response to the ACTION_APPWIDGET_OPTIONS_CHANGED broadcast when this widget has been layed out at a new size, allocated a background, or when it has moved
     * between side-loaded and fully loaded.
     *
     * @see AppWidgetManager#ACTION_APPWIDGET_OPTIONS_CHANGED
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onAppWidgetOptionsChanged >>> - " + appWidgetId + " , " + newOptions.toString());
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // DB 관련
        CounterRepository repository = CounterRepository.getInstance();
        // The repository must be ready before updateRemoteView reads the counter for this widget.
        repository.initCounterRepository(context.getApplicationContext());

        // 현재 위젯으로 appWidgetId 가 들어왔을때 -> 'WidgetProviderLarge' 에 id 로 인식
        RemoteViews remoteViews = WidgetUtils.updateRemoteView(context, getClass(), appWidgetId);

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onAppWidgetOptionsChanged <<<");
    }

    /**
     * Called in response to the ACTION_APPWIDGET_DELETED broadcast when one or more AppWidget instances have been deleted.
     *
     * @param context     The Context in which this receiver is running.
     * @param appWidgetIDs The appWidgetIds that have been deleted from their host.
     * @see AppWidgetManager#ACTION_APPWIDGET_DELETED
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIDs) {
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onDeleted >>>");

        for (int i = 0; i < appWidgetIDs.length; i++) {
            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onDeleted > delete id : " + appWidgetIDs[i]);
        }

        // Repository bindings of deleted widgets are not removed here. A later tap carrying one of
        // these ids would reach the unbound path in onReceive.
        super.onDeleted(context, appWidgetIDs);

        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onDeleted <<<");
    }

    /**
     * Called in response to the ACTION_APPWIDGET_ENABLED broadcast when the a AppWidget for this provider is instantiated.
     *
     * @param context The Context in which this receiver is running.
     * @see AppWidgetManager#ACTION_APPWIDGET_ENABLED
     */
    @Override
    public void onEnabled(Context context) {
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onEnabled >>>");
        super.onEnabled(context);
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onEnabled <<<");
    }

    /**
     * Called in response to the ACTION_APPWIDGET_DISABLED broadcast when the last AppWidget for a given provider is deleted.
     *
     * @param context The Context in which this receiver is running.
     * @see AppWidgetManager#ACTION_APPWIDGET_DISABLED
     */
    @Override
    public void onDisabled(Context context) {
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onDisabled >>>");
        super.onDisabled(context);
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onDisabled <<<");
    }

    /**
     * Handles widget update broadcasts and the widget button actions (plus, minus, reset, move to app).
     *
     * @param context The Context in which this receiver is running.
     * @param intent  The intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class routes ACTION_APPWIDGET_UPDATE to onUpdate, so onUpdate runs first. The
        // update branch below then redraws every bound large and medium widget.
        super.onReceive(context, intent);
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive >>> intent : " + intent.toString());

        // DB 관련
        CounterRepository repository = CounterRepository.getInstance();
        // The repository is initialised on every broadcast, since a receiver can run in a fresh
        // process. The application context is passed so the repository does not keep this
        // short-lived receiver context.
        repository.initCounterRepository(context.getApplicationContext());

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Ids of both providers are fetched up front, because every branch redraws widgets of both
        // sizes.
        int[] appWidgetIds_large = appWidgetManager.getAppWidgetIds(new ComponentName(context, TapWidgetProvider_Large.class));

        int[] appWidgetIds_medium = appWidgetManager.getAppWidgetIds(new ComponentName(context, TapWidgetProvider.class));

        // getAction() is used without a null check here, so every broadcast sent to this provider
        // must carry an action.
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive >> ACTION_APPWIDGET_UPDATE ");
            // Large widgets with no repository binding are skipped, not cleared.
            for (int w : appWidgetIds_large) {
                // 해당위젯 정보가 없는 경우 - 무시
                if (repository.hasWidgetData(w)) {
                    Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > Update Large widget : " + w);
                    RemoteViews remoteViews = WidgetUtils.updateRemoteView(context, getClass(), w);
                    appWidgetManager.updateAppWidget(w, remoteViews);
                } else {
                    Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > Update Fail(No Data) - Medium widget : " + w);
                }
            }

            for (int w : appWidgetIds_medium) {
                // 해당위젯 정보가 없는 경우 - 무시
                if (repository.hasWidgetData(w)) {
                    Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > Update Medium widget : " + w);
                    RemoteViews remoteViews = WidgetUtils.updateRemoteView(context, TapWidgetProvider.class, w);
                    appWidgetManager.updateAppWidget(w, remoteViews);
                } else {
                    Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > Update Fail(No Data) - Medium Widget : " + w);
                }
            }
        }
        // 위젯 -> 앱이동
        else if (intent.getAction().contains(ACTION_MoveApp)) {
            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive >> ACTION_MoveApp ");
        }
        // Plus
        else if (intent.getAction().contains(ACTION_PLUS) || intent.getAction().contains(ACTION_Num_PLUS)) {
            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive >> ACTION_PLUS : " + intent.getAction());

            // The action string is expected to be "<action name>_<widget id>", so the second piece
            // after splitting on "_" is the widget id. An action without "_" or with a non-numeric
            // id makes this line throw.
            int wID = Integer.parseInt(intent.getAction().split("_")[1]);

            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > action wID : " + wID);

            // 연결된거 업데이트
            // 해당위젯 정보가 없는 경우 - 무시
            if (repository.hasWidgetData(wID)) {
                CounterInfo counterInfo = repository.getCounterData(repository.getWidgetData(wID).getCounterID());

                int num = counterInfo.getCurrent_value();
                int next_value = Utils.safeAdd(context, num, counterInfo.getIncrese_value());

                // 고정 자릿수가 있으면 해당 자릿수로 자름
                int fixedDigit_value = counterInfo.getFixedDigit_value();
                if (fixedDigit_value != 0) {
                    next_value %= (int) Math.pow(10, fixedDigit_value);
                }

                counterInfo.setCurrent_value(next_value);

                // The new value is stored before any widget is redrawn. updateRemoteView gets only
                // a widget id, so it builds the view from what the repository holds at that
                // moment.
                repository.setSelectedCounterInfo(counterInfo);

                Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > Num : " + num + " -> " + counterInfo.getCurrent_value());

                // 전체 업데이트
                for (int w : appWidgetIds_large) {
                    // 해당위젯 정보가 없는 경우 - 무시
                    if (repository.hasWidgetData(w)) {
                        // 해당 위젯에 연결된 카운터 데이터 조회
                        CounterInfo chkCounterInfo = repository.getCounterData(repository.getWidgetData(w).getCounterID());
                        // 해당 위젯의 카운터정보가 현재 선택된 것일 때 -> 업데이트
                        if (counterInfo.getId() == chkCounterInfo.getId()) {
                            RemoteViews remoteViews = WidgetUtils.updateRemoteView(context, getClass(), w);
                            appWidgetManager.updateAppWidget(w, remoteViews);
                        }
                    }
                }

                // Medium widgets are drawn with TapWidgetProvider.class, so their layout and
                // button intents belong to that provider, not to this one.
                for (int w : appWidgetIds_medium) {
                    // 해당위젯 정보가 없는 경우 - 무시
                    if (repository.hasWidgetData(w)) {
                        // 해당 위젯에 연결된 카운터 데이터 조회
                        CounterInfo chkCounterInfo = repository.getCounterData(repository.getWidgetData(w).getCounterID());
                        // 해당 위젯의 카운터정보가 현재 선택된 것일 때 -> 업데이트
                        if (counterInfo.getId() == chkCounterInfo.getId()) {
                            RemoteViews remoteViews = WidgetUtils.updateRemoteView(context, TapWidgetProvider.class, w);
                            appWidgetManager.updateAppWidget(w, remoteViews);
                        }
                    } else {
                        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > bad WidgetMedium - appWidgetId : " + w);
                    }
                }
            } else {
                Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > bad appWidgetId - " + wID);
                // A tap from a widget with no binding in the repository gets its view replaced
                // through deleteRemoteView. The counter stays unchanged.
                appWidgetManager.updateAppWidget(wID, WidgetUtils.deleteRemoteView(context, TapWidgetProvider_Large.class, wID));
            }
        }
        // Minus
        else if (intent.getAction().contains(ACTION_Minus)) {
            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive >> ACTION_Minus ");

            int wID = Integer.parseInt(intent.getAction().split("_")[1]);

            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > action wID : " + wID);

            // 연결된거 업데이트
            // 해당위젯 정보가 없는 경우 - 무시
            if (repository.hasWidgetData(wID)) {
                CounterInfo counterInfo = repository.getCounterData(repository.getWidgetData(wID).getCounterID());

                int num = counterInfo.getCurrent_value();

                // The decrement is clamped at the starting value instead of wrapping. For example,
                // with a start of 0, a current value of 2 and a step of 5, -3 becomes 0. Only
                // values still at or above the start are trimmed to the fixed digit count.
                int next_value = counterInfo.getCurrent_value() - counterInfo.getIncrese_value();
                // 시작 값보다 작아지면 시작 값으로 고정
                if (next_value < counterInfo.getStarting_value()) {
                    next_value = counterInfo.getStarting_value();
                } else {
                    // 고정 자릿수가 있으면 해당 자릿수로 자름
                    int fixedDigit_value = counterInfo.getFixedDigit_value();
                    if (fixedDigit_value != 0) {
                        next_value %= (int) Math.pow(10, fixedDigit_value);
                    }
                }

                counterInfo.setCurrent_value(next_value);

                repository.setSelectedCounterInfo(counterInfo);

                Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > Num : " + num + " -> " + counterInfo.getCurrent_value());

                // 전체 업데이트
                for (int w : appWidgetIds_large) {
                    // 해당위젯 정보가 없는 경우 - 무시
                    if (repository.hasWidgetData(w)) {
                        // 해당 위젯에 연결된 카운터 데이터 조회
                        CounterInfo chkCounterInfo = repository.getCounterData(repository.getWidgetData(w).getCounterID());
                        // 해당 위젯의 카운터정보가 현재 선택된 것일 때 -> 업데이트
                        if (counterInfo.getId() == chkCounterInfo.getId()) {
                            RemoteViews remoteViews = WidgetUtils.updateRemoteView(context, getClass(), w);
                            appWidgetManager.updateAppWidget(w, remoteViews);
                        }
                    }
                }

                for (int w : appWidgetIds_medium) {
                    // 해당위젯 정보가 없는 경우 - 무시
                    if (repository.hasWidgetData(w)) {
                        // 해당 위젯에 연결된 카운터 데이터 조회
                        CounterInfo chkCounterInfo = repository.getCounterData(repository.getWidgetData(w).getCounterID());
                        // 해당 위젯의 카운터정보가 현재 선택된 것일 때 -> 업데이트
                        if (counterInfo.getId() == chkCounterInfo.getId()) {
                            RemoteViews remoteViews = WidgetUtils.updateRemoteView(context, TapWidgetProvider.class, w);
                            appWidgetManager.updateAppWidget(w, remoteViews);
                        }
                    } else {
                        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > bad WidgetLarge - appWidgetId : " + w);
                    }
                }
            } else {
                Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > bad appWidgetId - " + wID);
                appWidgetManager.updateAppWidget(wID, WidgetUtils.deleteRemoteView(context, TapWidgetProvider_Large.class, wID));
            }
        }
        // Reset
        else if (intent.getAction().contains(ACTION_Reset)) {
            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive >> ACTION_Reset ");

            int wID = Integer.parseInt(intent.getAction().split("_")[1]);

            Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > action wID : " + wID);

            // 연결된거 업데이트
            // 해당위젯 정보가 없는 경우 - 무시
            if (repository.hasWidgetData(wID)) {
                CounterInfo counterInfo = repository.getCounterData(repository.getWidgetData(wID).getCounterID());

                int num = counterInfo.getCurrent_value();
                // Reset always goes back to the starting value, with no trimming to the digit
                // count.
                counterInfo.setCurrent_value(counterInfo.getStarting_value());

                repository.setSelectedCounterInfo(counterInfo);

                Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > Num : " + num + " -> " + counterInfo.getCurrent_value());

                // 전체 업데이트
                for (int w : appWidgetIds_large) {
                    // 해당위젯 정보가 없는 경우 - 무시
                    if (repository.hasWidgetData(w)) {
                        // 해당 위젯에 연결된 카운터 데이터 조회
                        CounterInfo chkCounterInfo = repository.getCounterData(repository.getWidgetData(w).getCounterID());
                        // 해당 위젯의 카운터정보가 현재 선택된 것일 때 -> 업데이트
                        if (counterInfo.getId() == chkCounterInfo.getId()) {
                            RemoteViews remoteViews = WidgetUtils.updateRemoteView(context, getClass(), w);
                            appWidgetManager.updateAppWidget(w, remoteViews);
                        }
                    }
                }

                for (int w : appWidgetIds_medium) {
                    // 해당위젯 정보가 없는 경우 - 무시
                    if (repository.hasWidgetData(w)) {
                        // 해당 위젯에 연결된 카운터 데이터 조회
                        CounterInfo chkCounterInfo = repository.getCounterData(repository.getWidgetData(w).getCounterID());
                        // 해당 위젯의 카운터정보가 현재 선택된 것일 때 -> 업데이트
                        if (counterInfo.getId() == chkCounterInfo.getId()) {
                            RemoteViews remoteViews = WidgetUtils.updateRemoteView(context, TapWidgetProvider.class, w);
                            appWidgetManager.updateAppWidget(w, remoteViews);
                        }
                    } else {
                        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > bad WidgetLarge - appWidgetId : " + w);
                    }
                }
            } else {
                Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onReceive > bad appWidgetId - " + wID);
                appWidgetManager.updateAppWidget(wID, WidgetUtils.deleteRemoteView(context, TapWidgetProvider_Large.class, wID));
            }
        }
    }

    /**
     * Called in response to the ACTION_APPWIDGET_RESTORED broadcast when one or more AppWidget instances have been restored to this host.
     */
    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onRestored >>>");
        // Old ids are not remapped to new ids in the repository here, so restored widgets start
        // without a binding.
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        Log.i("Tap_counter", TapWidgetProvider_Large.class.getSimpleName() + ".onRestored <<< ");
    }
}
