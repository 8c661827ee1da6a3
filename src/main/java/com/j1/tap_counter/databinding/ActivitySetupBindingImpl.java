/*
 * Concrete binding for activity_setup. mapBindings fills a seventeen-slot array with the root in
 * slot 0, and sViewsWithIds assigns slots 1 through 16 to the scroll view, title, radio container,
 * the three groups, the nine color buttons and the AdView. The private constructor casts each slot
 * into the parent's matching field. A single dirty-flag long records pending work: invalidateAll
 * sets it, executeBindings clears it, and setVariable and onFieldChange keep no state.
 */
package com.j1.tap_counter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.j1.tap_counter.R;

public class ActivitySetupBindingImpl extends ActivitySetupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices here must match the ones the private constructor reads; moving an id without
        // updating the casts hands a field the wrong view or fails the cast.
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.text_theme_set, 2);
        sViewsWithIds.put(R.id.con_radiogroup, 3);
        sViewsWithIds.put(R.id.rg_theme, 4);
        sViewsWithIds.put(R.id.ra_default, 5);
        sViewsWithIds.put(R.id.ra_blue, 6);
        sViewsWithIds.put(R.id.ra_gray, 7);
        sViewsWithIds.put(R.id.rg_theme_2, 8);
        sViewsWithIds.put(R.id.ra_green, 9);
        sViewsWithIds.put(R.id.ra_orange, 10);
        sViewsWithIds.put(R.id.ra_red, 11);
        sViewsWithIds.put(R.id.rg_theme_3, 12);
        sViewsWithIds.put(R.id.ra_teal, 13);
        sViewsWithIds.put(R.id.ra_black, 14);
        sViewsWithIds.put(R.id.ra_gold, 15);
        sViewsWithIds.put(R.id.adView, 16);
    }

    public ActivitySetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the sixteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: raBlack is the fourth view argument and reads slot 14, given to R.id.ra_black;
        // rgTheme2 reads slot 8, given to R.id.rg_theme_2.
        super(bindingComponent, root, 0
            , (AdView) bindings[16]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[13]
            , (RadioGroup) bindings[4]
            , (RadioGroup) bindings[8]
            , (RadioGroup) bindings[12]
            , (ScrollView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the root's plain tag, then setRootTag records this binding on the root.
        this.conSetup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set; hasPendingBindings treats any nonzero value as pending.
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
            // Taking and zeroing the flags under one lock keeps an invalidateAll on another thread
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
