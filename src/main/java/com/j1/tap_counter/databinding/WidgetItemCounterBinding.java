/*
 * Typed handle to the counter row layout widget_item_counter, holding its twelve views as final
 * fields for WidgetCounterHolder to fill. The inflate and bind overloads all end in
 * ViewDataBinding with this layout id. Those without a component argument use DataBindingUtil's
 * default component.
 */
package com.j1.tap_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.j1.tap_counter.R;

public abstract class WidgetItemCounterBinding extends ViewDataBinding {
  /**
   * The row's root; the holder sets its background from the check flag and listens for taps on it.
   */
  @NonNull
  public final ConstraintLayout conCounteritem;

  @NonNull
  public final ConstraintLayout conInfo;

  @NonNull
  public final FrameLayout framePrevInfo;

  @NonNull
  public final TextView textCounter;

  /**
   * The holder never writes the three Name views, so their text comes from the layout alone.
   */
  @NonNull
  public final TextView textFixedDigitValueName;

  @NonNull
  public final TextView textFixedDigitValueNameValue;

  @NonNull
  public final TextView textIncreaseValueName;

  @NonNull
  public final TextView textIncreaseValueValue;

  @NonNull
  public final TextView textPrevTitle;

  @NonNull
  public final TextView textPrevValue;

  @NonNull
  public final TextView textStartingValueName;

  @NonNull
  public final TextView textStartingValueValue;

  /**
   * Parameters run in field order, which differs from slot order; the Impl casts each slot into
   * the matching parameter.
   */
  protected WidgetItemCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conCounteritem, ConstraintLayout conInfo, FrameLayout framePrevInfo,
      TextView textCounter, TextView textFixedDigitValueName, TextView textFixedDigitValueNameValue,
      TextView textIncreaseValueName, TextView textIncreaseValueValue, TextView textPrevTitle,
      TextView textPrevValue, TextView textStartingValueName, TextView textStartingValueValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conCounteritem = conCounteritem;
    this.conInfo = conInfo;
    this.framePrevInfo = framePrevInfo;
    this.textCounter = textCounter;
    this.textFixedDigitValueName = textFixedDigitValueName;
    this.textFixedDigitValueNameValue = textFixedDigitValueNameValue;
    this.textIncreaseValueName = textIncreaseValueName;
    this.textIncreaseValueValue = textIncreaseValueValue;
    this.textPrevTitle = textPrevTitle;
    this.textPrevValue = textPrevValue;
    this.textStartingValueName = textStartingValueName;
    this.textStartingValueValue = textStartingValueValue;
  }

  @NonNull
  public static WidgetItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // WidgetCounterAdapter does not use this path; it calls DataBindingUtil.inflate with the same
    // layout id and attachToRoot false, so RecyclerView attaches the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetItemCounterBinding>inflateInternal(inflater, R.layout.widget_item_counter, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetItemCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from one.
    return ViewDataBinding.<WidgetItemCounterBinding>inflateInternal(inflater, R.layout.widget_item_counter, null, false, component);
  }

  public static WidgetItemCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetItemCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from widget_item_counter.
    return (WidgetItemCounterBinding)bind(component, view, R.layout.widget_item_counter);
  }
}
