/*
 * Typed handle to the widget configuration layout, exposing its root ConstraintLayout, the create
 * button and the counter RecyclerView as final fields. Every inflate and bind overload ends in
 * ViewDataBinding with the layout id activity_app_widget_config. The overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package com.j1.tap_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.j1.tap_counter.R;

public abstract class ActivityAppWidgetConfigBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conCounterlist;

  @NonNull
  public final Button createbtn;

  @NonNull
  public final RecyclerView widgetConfigRecyclerviewCounterList;

  /**
   * Only subclasses build it, passing the views found in the inflated tree, so the fields never
   * change after construction.
   */
  protected ActivityAppWidgetConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conCounterlist, Button createbtn,
      RecyclerView widgetConfigRecyclerviewCounterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conCounterlist = conCounterlist;
    this.createbtn = createbtn;
    this.widgetConfigRecyclerviewCounterList = widgetConfigRecyclerviewCounterList;
  }

  @NonNull
  public static ActivityAppWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root can only shape its
    // layout parameters.
    return ViewDataBinding.<ActivityAppWidgetConfigBinding>inflateInternal(inflater, R.layout.activity_app_widget_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppWidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, using a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAppWidgetConfigBinding>inflateInternal(inflater, R.layout.activity_app_widget_config, null, false, component);
  }

  public static ActivityAppWidgetConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppWidgetConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_app_widget_config.
    return (ActivityAppWidgetConfigBinding)bind(component, view, R.layout.activity_app_widget_config);
  }
}
