/*
 * Concrete binding for activity_main. mapBindings fills an eight-slot array: the root in slot 0,
 * then the body, number text, button group, plus, minus and reset buttons, and the AdView in slots
 * 1 through 7, as sViewsWithIds assigns them. The private constructor casts each slot into the
 * matching parent field. Pending state is one dirty-flag long that invalidateAll sets and
 * executeBindings clears; no variables or observed fields are handled.
 */
package com.j1.tap_counter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.j1.tap_counter.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fixed here are the same indices the private constructor reads, so the two
        // must change together.
        sViewsWithIds.put(R.id.con_main_body, 1);
        sViewsWithIds.put(R.id.text_num, 2);
        sViewsWithIds.put(R.id.con_button_group, 3);
        sViewsWithIds.put(R.id.btn_plus, 4);
        sViewsWithIds.put(R.id.btn_minus, 5);
        sViewsWithIds.put(R.id.btn_reset, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: btnMinus is the second view argument and reads slot 5, which sViewsWithIds gave
        // to R.id.btn_minus; conMain reads slot 0, the root.
        super(bindingComponent, root, 0
            , (AdView) bindings[7]
            , (AppCompatImageButton) bindings[5]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // The plain tag is cleared before setRootTag stores this binding on the root.
        this.conMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending for hasPendingBindings.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped to zero inside the lock so an invalidateAll on another thread is
            // never cleared without being seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
