/*
 * Shows one CounterInfo as a row in a RecyclerView list and passes taps on it to the adapter's
 * callbacks. The constructor stores the row binding and five listeners. onBind runs each time the
 * holder takes a position: it writes the row's texts, picks the background from the check flag,
 * and installs click handlers on the row and on its close, edit, plus and minus buttons. Each
 * handler hands the bound position to its listener and does nothing if that listener is null.
 */
package com.j1.tap_counter.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.j1.tap_counter.R;
import com.j1.tap_counter.databinding.ItemCounterBinding;
import com.j1.tap_counter.listener.OnItemClickListener;
import com.j1.tap_counter.listener.OnItemCloseListener;
import com.j1.tap_counter.listener.OnItemEditListener;
import com.j1.tap_counter.listener.OnItemMinusListener;
import com.j1.tap_counter.listener.OnItemPlusListener;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;
import com.j1.tap_counter.util.Utils;

public class CounterHolder extends RecyclerView.ViewHolder {

    /**
     * Kept for the holder's whole lifetime, because RecyclerView reuses one holder for many rows
     * and onBind reaches the views through it on every bind.
     */
    ItemCounterBinding itemBinding;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemCloseListener onItemCloseClickListener;
    private OnItemEditListener onItemEditListener;
    private OnItemPlusListener onItemPlusListener;
    private OnItemMinusListener onItemMinusListener;

    /**
     * Any listener may be null; the matching handler then ignores taps, so a caller can pass only
     * the callbacks it needs.
     */
    public CounterHolder(ItemCounterBinding binding, OnItemClickListener onItemClickListener, OnItemCloseListener onItemCloseListener,
                         OnItemEditListener onItemEditListener, OnItemPlusListener onItemPlusListener, OnItemMinusListener onItemMinusListener) {
        super(binding.getRoot());
        itemBinding = binding;

        this.onItemClickListener = onItemClickListener;
        this.onItemCloseClickListener = onItemCloseListener;
        this.onItemEditListener = onItemEditListener;
        this.onItemPlusListener = onItemPlusListener;
        this.onItemMinusListener = onItemMinusListener;
    }

    /**
     * Rewrites every text and the background and replaces all five click handlers, so no value or
     * position from a row bound earlier survives reuse.
     */
    public void onBind(CounterInfo item , int position) {

        // The label is one-based: position 0 shows Counter_1 and position 4 shows Counter_5.
        itemBinding.textPrevTitle.setText("Counter_" + (position+1));
        itemBinding.textPrevValue.setText(Utils.getDecimalFormatIntToStringType1(item.getCurrent_value()));
        itemBinding.textCounter.setText(item.getName());
        itemBinding.textIncreaseValueValue.setText(Utils.getDecimalFormatIntToStringType1(item.getIncrese_value()));
        itemBinding.textStartingValueValue.setText(Utils.getDecimalFormatIntToStringType1(item.getStarting_value()));

        // Both branches set a color, which matters on reuse: setting it only when checked would
        // leave a recycled row highlighted.
        if(item.getCheck()){
            itemBinding.conCounteritem.setBackgroundResource(R.color.colorSelectItem);
        }else{
            itemBinding.conCounteritem.setBackgroundResource(R.color.colorSubItemMain);
        }


        // Each handler captures the position passed to this onBind call, so a callback reports the
        // position the row had when it was last bound.
        itemBinding.conCounteritem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        itemBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemCloseClickListener != null) {
                    onItemCloseClickListener.onItemClose(position);
                }
            }
        });
        itemBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemEditListener != null) {
                    onItemEditListener.onItemEdit(position);
                }
            }
        });
        itemBinding.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemPlusListener != null) {
                    onItemPlusListener.onItemPlus(position);
                }
            }
        });
        // Plus and minus only report the position; changing the stored value is left to the
        // listener.
        itemBinding.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemMinusListener != null) {
                    onItemMinusListener.onItemMinus(position);
                }
            }
        });
    }
}
