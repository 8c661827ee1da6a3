/*
 * Declares the MVP contract for the widget configuration screen. The Presenter loads counters into
 * the list adapter, turns add, edit, delete and item clicks into data changes, and triggers widget
 * creation. The View draws the themed screen, shows the counter dialogs, moves to the main app and
 * builds the widget from a chosen CounterInfo.
 */
package com.j1.tap_counter.view.widget;

import android.content.Context;

import com.j1.tap_counter.adapter.contract.WidgetCounterItemAdapterContract;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

/**
 * AppWidgetConfig 용 MVP 인터페이스
 */

public interface AppWidgetConfigConstants {
    public interface Presenter{

        /** initialize scene */
        void initScene();

        /** get & init data */
        void initCounterItems(Context context, boolean isFirst);

        /** set adapter view */
        void setAdapterView(WidgetCounterItemAdapterContract.View adapterView);

        /** set adapter model */
        void setAdapterModel(WidgetCounterItemAdapterContract.Model adapterModel);

        /** call from view : add clicked */
        void onAddCounter();

        void addCounter(String name, int inc, int start, int fixedDigit);

        /**
         * count is the counter's current value, carried through so that an edit keeps it.
         */
        void editCounter(int id, String name, int count, int inc, int start, int fixedDigit, boolean isCheck);

        void onDeleteCounter(int position);

        void onMoveApplication();

        void onCreateWidget();
    }

    public interface View {

        /** draw view */
        void drawScene(int theme);

        void openAddCounterPopup();

        void openConfirmDeleteCounter(int position, String title);

        void openConfirmCantDeleteCounter();

        void openEditCounterPopup(int id, String name, int count, int inc, int start, int fixedDigit, boolean isCheck);

        void moveApplication();

        void createWidget(CounterInfo counterData);
    }
}
