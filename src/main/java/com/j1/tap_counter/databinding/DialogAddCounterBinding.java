/*
 * Exposes the views of the dialog_add_counter layout as final typed fields: EditTexts for the
 * counter name, increase value and starting value, four TextViews, a divider View and the root
 * ConstraintLayout. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_add_counter, and the short forms pass DataBindingUtil.getDefaultComponent(). A
 * dialog can inflate this binding and read the three EditTexts directly when the user confirms.
 */
package com.j1.tap_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.j1.tap_counter.R;

public abstract class DialogAddCounterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conCounterlistAdd;

  /**
   * The three EditTexts return raw text; turning them into numbers and checking for empty input is
   * left to the code that reads them.
   */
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

  /**
   * Parameters follow field order; the concrete subclass maps each one from the slot its id
   * received.
   */
  protected DialogAddCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conCounterlistAdd, EditText etCountName, EditText etIncreaseValue,
      EditText etStartingValue, TextView textCounter, TextView textCounterName,
      TextView textIncreaseValue, TextView textStartingValue, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conCounterlistAdd = conCounterlistAdd;
    this.etCountName = etCountName;
    this.etIncreaseValue = etIncreaseValue;
    this.etStartingValue = etStartingValue;
    this.textCounter = textCounter;
    this.textCounterName = textCounterName;
    this.textIncreaseValue = textIncreaseValue;
    this.textStartingValue = textStartingValue;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogAddCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the dialog view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCounterBinding>inflateInternal(inflater, R.layout.dialog_add_counter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the view is returned detached, which suits handing it to a dialog as
    // its content.
    return ViewDataBinding.<DialogAddCounterBinding>inflateInternal(inflater, R.layout.dialog_add_counter, null, false, component);
  }

  public static DialogAddCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_add_counter for this cast to hold.
    return (DialogAddCounterBinding)bind(component, view, R.layout.dialog_add_counter);
  }
}
