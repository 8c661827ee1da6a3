/*
 * Exposes the counter list row's views as public final fields: minus, plus, edit and close
 * buttons, the row's ConstraintLayout and five text views. CounterListActivityTest reads
 * textCounter as the counter's name and textPrevValue as its current value. A subclass hands all
 * ten views to the protected constructor, which stores each one once.
 */
package com.j1.tap_counter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view handles for item_counter, the counter list row that CounterHolder fills; the
 * parameter order is alphabetical by field and must match the casts in ItemCounterBindingImpl.
 */
public abstract class ItemCounterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnPlus;

  /**
   * Root of the row; CounterListActivityTest checks its background color to see whether the row's
   * counter is the selected one.
   */
  @NonNull
  public final ConstraintLayout conCounteritem;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textIncreaseValueValue;

  @NonNull
  public final TextView textPrevTitle;

  @NonNull
  public final TextView textPrevValue;

  @NonNull
  public final TextView textStartingValueValue;

  protected ItemCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnEdit, Button btnMinus, Button btnPlus,
      ConstraintLayout conCounteritem, TextView textCounter, TextView textIncreaseValueValue,
      TextView textPrevTitle, TextView textPrevValue, TextView textStartingValueValue) {
    // Base setup runs first, then each view is stored in its final field exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.conCounteritem = conCounteritem;
    this.textCounter = textCounter;
    this.textIncreaseValueValue = textIncreaseValueValue;
    this.textPrevTitle = textPrevTitle;
    this.textPrevValue = textPrevValue;
    this.textStartingValueValue = textStartingValueValue;
  }
}
