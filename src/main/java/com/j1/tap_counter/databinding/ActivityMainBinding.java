/*
 * Exposes the views of the activity_main layout as final typed fields: the ad banner, the plus,
 * minus and reset image buttons, the number TextView, and three ConstraintLayouts for the root,
 * the body and the button group. Every inflate and bind overload ends in a ViewDataBinding call
 * with R.layout.activity_main, and the short forms supply DataBindingUtil.getDefaultComponent() as
 * the component. Callers reach views through these fields instead of looking them up by id.
 */
package com.j1.tap_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.j1.tap_counter.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageButton btnMinus;

  @NonNull
  public final AppCompatImageButton btnPlus;

  @NonNull
  public final AppCompatImageButton btnReset;

  @NonNull
  public final ConstraintLayout conButtonGroup;

  @NonNull
  public final ConstraintLayout conMain;

  @NonNull
  public final ConstraintLayout conMainBody;

  @NonNull
  public final TextView textNum;

  /**
   * Parameters come in field order, not layout order; the subclass takes each one from its own
   * array slot.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatImageButton btnMinus, AppCompatImageButton btnPlus,
      AppCompatImageButton btnReset, ConstraintLayout conButtonGroup, ConstraintLayout conMain,
      ConstraintLayout conMainBody, TextView textNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.btnReset = btnReset;
    this.conButtonGroup = conButtonGroup;
    this.conMain = conMain;
    this.conMainBody = conMainBody;
    this.textNum = textNum;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent right away or only lends its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached until a caller adds it somewhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_main for the cast to this type to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
