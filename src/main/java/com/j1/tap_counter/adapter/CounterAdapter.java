/*
 * Shows a list of CounterInfo rows in a RecyclerView and tracks which row is checked as selected.
 * Callers should set the five row listeners before rows are created, because onCreateViewHolder
 * passes whichever listeners are set at that moment into each new CounterHolder. The list from
 * addItems is kept by reference, so addItem, removeItem and clearItem also change the caller's
 * list, and none of them refresh the view on their own; notifyAdapter redraws the rows. selectItem
 * and updateItem find rows by id.
 */
package com.j1.tap_counter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.j1.tap_counter.R;
import com.j1.tap_counter.adapter.contract.CounterItemAdapterContract;
import com.j1.tap_counter.adapter.holder.CounterHolder;
import com.j1.tap_counter.databinding.ItemCounterBinding;
import com.j1.tap_counter.listener.OnItemClickListener;
import com.j1.tap_counter.listener.OnItemCloseListener;
import com.j1.tap_counter.listener.OnItemEditListener;
import com.j1.tap_counter.listener.OnItemMinusListener;
import com.j1.tap_counter.listener.OnItemPlusListener;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;

import java.util.ArrayList;

//adapt with onClickListener
public class CounterAdapter extends RecyclerView.Adapter<CounterHolder> implements CounterItemAdapterContract.View, CounterItemAdapterContract.Model {
    private OnItemClickListener itemClickListener;
    private OnItemCloseListener itemCloseListener;
    private OnItemEditListener itemEditListener;
    private OnItemPlusListener itemPlusListener;
    private OnItemMinusListener itemMinusListener;

    Context context;
    ArrayList<CounterInfo> counterItems;
    /**
     * Set by addItems and selectItem; removeItem and clearItem leave it pointing at a row that may
     * no longer be in the list.
     */
    CounterInfo selectItem;
    /**
     * Replaced on every onCreateViewHolder call, so it refers only to the most recently inflated
     * row.
     */
    ItemCounterBinding itemBinding;

    public CounterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CounterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_counter, parent, false);

        return new CounterHolder(itemBinding, itemClickListener, itemCloseListener, itemEditListener, itemPlusListener, itemMinusListener);
    }

    @Override
    public void onBindViewHolder(CounterHolder holder, int position) {
        if (holder ==  null) {
            return;
        }
        holder.onBind(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before addItems has supplied a list, so the RecyclerView can lay out while
        // empty.
        return (counterItems == null) ? 0 : counterItems.size();
    }

    @Override
    public void addItems(ArrayList<CounterInfo> items) {
        // items must not be null, since the loop below walks it straight away.
        this.counterItems = items;

        // The first checked row wins; if no row is checked, selectItem keeps whatever value it had
        // before.
        for (CounterInfo counterInfo : counterItems) {
            if (counterInfo.getCheck()) {
                selectItem = counterInfo;
                break;
            }
        }
    }

    @Override
    public void addItem(CounterInfo item) {
        // Needs addItems to have run first, otherwise counterItems is still null.
        counterItems.add(item);
    }

    @Override
    public void updateItem(CounterInfo item) {
        for (CounterInfo counterInfo : counterItems) {
            if (counterInfo.getId() == item.getId()) {
                // Copies into the existing object, so references held elsewhere, such as
                // selectItem, see the new values; an id with no match changes nothing.
                counterInfo.setCounterInfo(item);
                break;
            }
        }
    }

    @Override
    public void removeItem(int index) {
        // index must be within 0 to size minus 1, as ArrayList.remove throws otherwise.
        counterItems.remove(index);
    }

    @Override
    public void clearItem() {
        if (counterItems != null) counterItems.clear();
    }

    @Override
    public void selectItem(CounterInfo item) {
        // Checks every row whose id matches and unchecks the rest; with no match all rows end up
        // unchecked, while selectItem keeps its old value.
        for (CounterInfo counterInfo : counterItems) {
            if (counterInfo.getId() == item.getId()) {
                counterInfo.setCheck(true);
                selectItem = counterInfo;
            }
            else
                counterInfo.setCheck(false);
        }
    }

    @Override
    public int getItemSize() {
        // Unlike getItemCount, this does not guard against a null list.
        return counterItems.size();
    }

    @Override
    public CounterInfo getItem(int index) {
        return counterItems.get(index);
    }

    @Override
    public CounterInfo getSelectItem() {
        return selectItem;
    }

    @Override
    public void setOnClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnCloseClickListener(OnItemCloseListener listener) {
        itemCloseListener = listener;
    }

    @Override
    public void setOnEidtClickListener(OnItemEditListener listener) {
        itemEditListener = listener;
    }

    @Override
    public void setOnPlusClickListener(OnItemPlusListener listener) {
        itemPlusListener = listener;
    }

    @Override
    public void setOnMinusClickListener(OnItemMinusListener listener) {
        itemMinusListener = listener;
    }

    @Override
    public void notifyAdapter() {
        // Rebinds every visible row, which is how edits made through the Model methods reach the
        // screen.
        notifyDataSetChanged();
    }
}
