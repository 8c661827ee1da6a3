/*
 * Fills one row of the widget counter list from a CounterInfo and forwards taps on the row to the
 * listener given at construction. onBind runs on every bind, so each call rewrites all texts, the
 * background and the click handler.
 */
package com.j1.tap_counter.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.j1.tap_counter.R;
import com.j1.tap_counter.databinding.WidgetItemCounterBinding;
import com.j1.tap_counter.listener.OnItemClickListener;
import com.j1.tap_counter.repository.sqlite.model.CounterInfo;
import com.j1.tap_counter.util.Utils;

public class WidgetCounterHolder extends RecyclerView.ViewHolder {
    private Context context;
    WidgetItemCounterBinding widgetItemBinding;
    private OnItemClickListener onItemClickListener;

    public WidgetCounterHolder(WidgetItemCounterBinding itemBinding, OnItemClickListener listener) {
        super(itemBinding.getRoot());
        this.widgetItemBinding = itemBinding;
        this.onItemClickListener = listener;
    }

    public void onBind(final CounterInfo item, final int position) {
        // Titles come from the row position, not the stored name: position 0 shows Counter_1, and
        // titles shift after a removal once rows are rebound.
        widgetItemBinding.textPrevTitle.setText("Counter_" + (position + 1));

        // A fixed digit value of 0 sends the current value to the plain decimal formatter; any
        // other value goes to the fixed digits formatter.
        if (item.getFixedDigit_value() != 0) {
            widgetItemBinding.textPrevValue.setText(Utils.getFixedDigitsIntToString(item.getCurrent_value(), item.getFixedDigit_value()));
        } else {
            widgetItemBinding.textPrevValue.setText(Utils.getDecimalFormatIntToStringType1(item.getCurrent_value()));
        }
        widgetItemBinding.textCounter.setText(item.getName());
        widgetItemBinding.textIncreaseValueValue.setText(Utils.getDecimalFormatIntToStringType1(item.getIncrese_value()));

        widgetItemBinding.textStartingValueValue.setText(Utils.getDecimalFormatIntToStringType1(item.getStarting_value()));
        widgetItemBinding.textFixedDigitValueNameValue.setText(Utils.getDecimalFormatIntToStringType1(item.getFixedDigit_value()));

        // Both branches set a color because recycled rows would otherwise keep the previous item's
        // background.
        if (item.getCheck()) {
            widgetItemBinding.conCounteritem.setBackgroundResource(R.color.colorSelectItem);
        }else{
            widgetItemBinding.conCounteritem.setBackgroundResource(R.color.colorSubItemMain);
        }

        widgetItemBinding.conCounteritem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, which stays current only if the
                    // adapter rebinds after the list changes.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }


}
