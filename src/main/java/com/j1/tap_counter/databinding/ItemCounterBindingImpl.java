/*
 * Binds the counter row layout to ItemCounterBinding's fields. The public constructor asks
 * mapBindings for a ten-entry array, with the root in entry 0 and the nine id-mapped views in
 * entries 1 to 9. The private constructor then casts each entry into the superclass constructor.
 * The other overrides only track a dirty flag, because the row binding has no variables or
 * observed fields.
 */
package com.j1.tap_counter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.j1.tap_counter.R;

/**
 * Binding for item_counter, the counter list row; slot 0 is the root conCounteritem.
 */
public class ItemCounterBindingImpl extends ItemCounterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Entry numbers are where mapBindings stores each view. The casts below reorder them into
        // the alphabetical parameter list, so btn_close in entry 9 becomes the first argument,
        // btnClose.
        sViewsWithIds.put(R.id.text_prev_title, 1);
        sViewsWithIds.put(R.id.text_prev_value, 2);
        sViewsWithIds.put(R.id.text_counter, 3);
        sViewsWithIds.put(R.id.text_increase_value_value, 4);
        sViewsWithIds.put(R.id.text_starting_value_value, 5);
        sViewsWithIds.put(R.id.btn_minus, 6);
        sViewsWithIds.put(R.id.btn_plus, 7);
        sViewsWithIds.put(R.id.btn_edit, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
    }

    public ItemCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the nine ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // The root was placed in entry 0 through its tag, which is cleared here.
        this.conCounteritem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flag is 1, so hasPendingBindings returns true until
                // executeBindings sets it to 0.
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
