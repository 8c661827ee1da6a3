/*
 * Connects the edit-counter dialog's inflated layout to the fields DialogEditCounterBinding
 * declares. Construction runs in two steps. First, the public constructor has mapBindings fill a
 * nine-entry array from the view tree. Then the private constructor casts those entries into the
 * superclass constructor in its parameter order. The remaining overrides keep only a dirty flag,
 * since there are no variables or observed fields.
 */
package com.j1.tap_counter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.j1.tap_counter.R;

/**
 * Binding for dialog_edit_counter; slot 0 is the root conCounterlistEdit.
 */
public class DialogEditCounterBindingImpl extends DialogEditCounterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array index the private constructor casts from; text_counter in slot
        // 1 becomes the textCounter TextView, and view_line in slot 2 becomes the plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_counter, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.text_counter_name, 3);
        sViewsWithIds.put(R.id.et_count_name, 4);
        sViewsWithIds.put(R.id.text_increase_value, 5);
        sViewsWithIds.put(R.id.et_increase_value, 6);
        sViewsWithIds.put(R.id.text_starting_value, 7);
        sViewsWithIds.put(R.id.et_starting_value, 8);
    }

    public DialogEditCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogEditCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the superclass parameter order, not slot order,
        // so et_count_name's slot 4 comes before text_counter's slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[2]
            );
        // Removes the root's tag once mapBindings has used it to assign slot 0.
        this.conCounterlistEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to count as pending; hasPendingBindings reports true until
                // executeBindings clears it.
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
