/*
 * Splits the counter list adapter's API in two. View holds the setters for the row listeners plus
 * the call that redraws the list, and Model holds the list edits and lookups that CounterAdapter
 * keeps in memory.
 */
package com.j1.tap_counter.adapter.contract;

import com.j1.tap_counter.listener.OnItemClickListener;
import com.j1.tap_counter.listener.OnItemCloseListener;
import com.j1.tap_counter.listener.OnItemEditListener;
import com.j1.tap_counter.listener.OnItemMinusListener;
import com.j1.tap_counter.listener.OnItemPlusListener;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

import java.util.ArrayList;

public interface CounterItemAdapterContract {
    interface View {
        void setOnClickListener(OnItemClickListener listener);
        void setOnCloseClickListener(OnItemCloseListener listener);
        void setOnEidtClickListener(OnItemEditListener listener);
        void setOnPlusClickListener(OnItemPlusListener listener);
        void setOnMinusClickListener(OnItemMinusListener listener);

        void notifyAdapter();
    }
    interface Model {
        void addItems(ArrayList<CounterInfo> items);
        void addItem(CounterInfo item);
        void updateItem(CounterInfo item);
        void removeItem(int index);
        void clearItem();

        /**
         * Makes the row with the given item's id the selected one, which getSelectItem then
         * returns.
         */
        void selectItem(CounterInfo item);

        int getItemSize();
        CounterInfo getItem(int position);
        CounterInfo getSelectItem();
    }
}
