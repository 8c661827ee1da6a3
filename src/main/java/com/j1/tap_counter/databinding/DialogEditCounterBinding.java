/*
 * Gives the edit-counter dialog's views as public final fields: a root ConstraintLayout, three
 * EditText inputs with their labels, a title and a divider. A subclass passes every view into the
 * protected constructor, which stores each one once after the base class is set up.
 */
package com.j1.tap_counter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view handles for the edit-counter dialog; the parameter order is alphabetical by field
 * and must match the casts in DialogEditCounterBindingImpl.
 */
public abstract class DialogEditCounterBinding extends ViewDataBinding {
  /**
   * In DialogEditCounterBindingImpl this root comes from slot 0, while every other field comes
   * from an id-mapped slot.
   */
  @NonNull
  public final ConstraintLayout conCounterlistEdit;

  @NonNull
  public final EditText etCountName;

  @NonNull
  public final EditText etIncreaseValue;

  @NonNull
  public final EditText etStartingValue;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textCounterName;

  @NonNull
  public final TextView textIncreaseValue;

  @NonNull
  public final TextView textStartingValue;

  @NonNull
  public final View viewLine;

  protected DialogEditCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conCounterlistEdit, EditText etCountName, EditText etIncreaseValue,
      EditText etStartingValue, TextView textCounter, TextView textCounterName,
      TextView textIncreaseValue, TextView textStartingValue, View viewLine) {
    // Java requires the super call first, and because the fields are final, these are their only
    // assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.conCounterlistEdit = conCounterlistEdit;
    this.etCountName = etCountName;
    this.etIncreaseValue = etIncreaseValue;
    this.etStartingValue = etStartingValue;
    this.textCounter = textCounter;
    this.textCounterName = textCounterName;
    this.textIncreaseValue = textIncreaseValue;
    this.textStartingValue = textStartingValue;
    this.viewLine = viewLine;
  }
}
