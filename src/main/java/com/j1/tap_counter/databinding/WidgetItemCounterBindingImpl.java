/*
 * Concrete binding for the counter row. It finds the eleven listed views and the root once, hands
 * them to the parent's fields and tracks pending rebinds with one dirty flag. setVariable stores
 * nothing, so binding only clears the flag and the holder sets every value directly.
 */
package com.j1.tap_counter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.j1.tap_counter.R;

public class WidgetItemCounterBindingImpl extends WidgetItemCounterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 follow the order of the ids here; slot 0 goes to the root, whose tag the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_prev_info, 1);
        sViewsWithIds.put(R.id.text_prev_title, 2);
        sViewsWithIds.put(R.id.text_prev_value, 3);
        sViewsWithIds.put(R.id.con_info, 4);
        sViewsWithIds.put(R.id.text_counter, 5);
        sViewsWithIds.put(R.id.text_starting_value_name, 6);
        sViewsWithIds.put(R.id.text_starting_value_value, 7);
        sViewsWithIds.put(R.id.text_increase_value_name, 8);
        sViewsWithIds.put(R.id.text_increase_value_value, 9);
        sViewsWithIds.put(R.id.text_fixed_digit_value_name, 10);
        sViewsWithIds.put(R.id.text_fixed_digit_value_name_value, 11);
    }

    public WidgetItemCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WidgetItemCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for its parameter: text_counter is slot 5 and becomes
        // textCounter, the fourth view argument.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        conCounteritem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts as all ones; this narrows it to the one bit in use and requests
                // a rebind, after which executeBindings sets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
