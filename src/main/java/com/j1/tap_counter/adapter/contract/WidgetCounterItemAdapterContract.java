/*
 * Splits the adapter's duties into Model, which loads, edits, selects and reads CounterInfo
 * entries, and View, which wires the row click listener and redraws after Model changes.
 */
package com.j1.tap_counter.adapter.contract;

import com.j1.tap_counter.listener.OnItemClickListener;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

import java.util.ArrayList;

public interface WidgetCounterItemAdapterContract {
    interface Model {
        void addItem(CounterInfo item);

        void addItems(ArrayList<CounterInfo> items);

        void updateItem(CounterInfo item);

        void removeItem(int position);

        void clearItem();

        void selectItem(CounterInfo item);

        int getItemSize();

        CounterInfo getItem(int position);

        CounterInfo getSelectItem();
    }

    interface View{
        void setOnClickListener(OnItemClickListener listener);
        void notifyAdapter();
    }
}
