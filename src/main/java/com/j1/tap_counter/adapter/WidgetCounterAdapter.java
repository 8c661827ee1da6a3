/*
 * Backs the counter list on the widget configuration screen: it holds a shared list of
 * CounterInfo, tracks which entry is checked, and turns each entry into a WidgetCounterHolder.
 * Callers load data with addItems first, because the other list methods use counterItems without a
 * null check. Callers then edit or select entries and call notifyAdapter to redraw, since no edit
 * method refreshes the view itself.
 */
package com.j1.tap_counter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.j1.tap_counter.R;
import com.j1.tap_counter.adapter.contract.WidgetCounterItemAdapterContract;
import com.j1.tap_counter.adapter.holder.WidgetCounterHolder;
import com.j1.tap_counter.databinding.WidgetItemCounterBinding;
import com.j1.tap_counter.listener.OnItemClickListener;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

import java.util.ArrayList;

public class WidgetCounterAdapter extends RecyclerView.Adapter<WidgetCounterHolder> implements WidgetCounterItemAdapterContract.View, WidgetCounterItemAdapterContract.Model {
    /**
     * Read only in onCreateViewHolder, so a listener set after rows exist reaches only holders
     * created later.
     */
    private OnItemClickListener itemClickListener;
    Context context;
    /**
     * Overwritten on every inflate, so it refers only to the most recently created row binding.
     */
    WidgetItemCounterBinding widgetItemBinding;
    ArrayList<CounterInfo> counterItems;
    /**
     * The entry whose check flag is set, as last found by addItems or selectItem; it stays null
     * until one is found.
     */
    CounterInfo selectItem;

    public WidgetCounterAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public WidgetCounterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        widgetItemBinding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.widget_item_counter, parent, false);

        return new WidgetCounterHolder(widgetItemBinding, this.itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetCounterHolder holder, int position) {
        if (holder == null)
            return;


        holder.onBind(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return counterItems == null ? 0 : counterItems.size();
    }

    @Override
    public void addItem(CounterInfo item) {
        this.counterItems.add(item);
    }

    @Override
    public void addItems(ArrayList<CounterInfo> items) {
        // The caller's list is stored as is, so later changes through either reference show up in
        // both. If no entry is checked, selectItem keeps its earlier value.
        this.counterItems = items;
        for(CounterInfo data : items) {
            if (data.getCheck()) {
                selectItem= data;
                break;
            }

        }

    }

    @Override
    public void updateItem(CounterInfo updateData) {
        // Copies the new values into the first entry with the same id; an id not in the list
        // changes nothing.
        for (CounterInfo data : this.counterItems) {
            if (data.getId() == updateData.getId()) {
                data.setCounterInfo(updateData);
                break;
            }
        }
    }

    @Override
    public void removeItem(int position) {
        this.counterItems.remove(position);
    }

    @Override
    public void clearItem() {
        if (this.counterItems != null)
            this.counterItems.clear();
    }

    @Override
    public void selectItem(CounterInfo selectItem) {
        // Checks entries whose id matches and clears all others. With ids 1, 2 and 3 and a
        // selection of 2, only entry 2 is checked, and selectItem points at the list's own object,
        // not the argument.
        for(CounterInfo data : this.counterItems) {
            if(data.getId()==selectItem.getId()){
                data.setCheck(true);
                this.selectItem = data;
            }else{
                data.setCheck(false);
            }

        }
    }

    @Override
    public int getItemSize() {
        return this.counterItems.size();
    }

    @Override
    public CounterInfo getItem(int position) {
        return this.counterItems.get(position);
    }

    @Override
    public CounterInfo getSelectItem() {
        return selectItem;
    }

    @Override
    public void setOnClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void notifyAdapter() {
        notifyDataSetChanged();
    }
}
