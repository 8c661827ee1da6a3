/*
 * Exposes the views of the activity_counterlist layout as final typed fields: the AdView, the root
 * ConstraintLayout and the RecyclerView of counters. Every inflate and bind overload ends in a
 * ViewDataBinding call that carries R.layout.activity_counterlist, and the forms without a
 * component pass DataBindingUtil.getDefaultComponent(). The fields are set once in the
 * constructor, so each binding points at the views of exactly one inflated hierarchy.
 */
package com.j1.tap_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.j1.tap_counter.R;

public abstract class ActivityCounterlistBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout conCounterlist;

  @NonNull
  public final RecyclerView recyclerviewCounterList;

  protected ActivityCounterlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ConstraintLayout conCounterlist, RecyclerView recyclerviewCounterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.conCounterlist = conCounterlist;
    this.recyclerviewCounterList = recyclerviewCounterList;
  }

  @NonNull
  public static ActivityCounterlistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view comes back unattached, but root still supplies its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCounterlistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCounterlistBinding>inflateInternal(inflater, R.layout.activity_counterlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCounterlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCounterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root gets no container LayoutParams until a caller adds it
    // to one.
    return ViewDataBinding.<ActivityCounterlistBinding>inflateInternal(inflater, R.layout.activity_counterlist, null, false, component);
  }

  public static ActivityCounterlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCounterlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_counterlist; the cast assumes the library returns this
    // binding type for it.
    return (ActivityCounterlistBinding)bind(component, view, R.layout.activity_counterlist);
  }
}
