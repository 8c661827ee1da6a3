/*
 * Finds the ten views of the exit dialog layout once and passes them to the parent constructor,
 * then tracks whether a rebind is pending through one dirty flag. It binds no variables and
 * observes no fields, so executeBindings only resets the flag.
 */
package com.j1.tap_counter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.j1.tap_counter.R;
import com.j1.tap_counter.view.dialog.TemplateView;

/**
 * Binding for the exit dialog layout. Field values come from the
 * shared DialogAppExitBinding parent.
 */
public class DialogAppExitBindingImpl extends DialogAppExitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids map to slots 1 to 9; slot 0 is left for the root view, which the binding
        // library fills from its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.con_sub_area, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.con_sub_sub_area, 3);
        sViewsWithIds.put(R.id.my_template, 4);
        sViewsWithIds.put(R.id.con_bottom_area, 5);
        sViewsWithIds.put(R.id.view_exit_line, 6);
        sViewsWithIds.put(R.id.text_exit_msg, 7);
        sViewsWithIds.put(R.id.btn_no, 8);
        sViewsWithIds.put(R.id.btn_yes, 9);
    }

    public DialogAppExitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogAppExitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the two buttons come
        // from slots 8 and 9 and the TemplateView from slot 4.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TemplateView) bindings[4]
            , (TextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[6]
            );
        conFullArea.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is scheduled only after every field and tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observed field exists and no
        // change can trigger a rebind.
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
