/*
 * Exposes the views of the activity_setup layout as final typed fields: the ad banner, a
 * ScrollView, a title TextView, two ConstraintLayouts, three RadioGroups and nine theme
 * RadioButtons named by color. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.activity_setup, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only assigns fields, so the views hold
 * whatever state the layout gives them until other code changes it.
 */
package com.j1.tap_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.j1.tap_counter.R;

public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout conRadiogroup;

  @NonNull
  public final ConstraintLayout conSetup;

  @NonNull
  public final RadioButton raBlack;

  @NonNull
  public final RadioButton raBlue;

  @NonNull
  public final RadioButton raDefault;

  @NonNull
  public final RadioButton raGold;

  @NonNull
  public final RadioButton raGray;

  @NonNull
  public final RadioButton raGreen;

  @NonNull
  public final RadioButton raOrange;

  @NonNull
  public final RadioButton raRed;

  @NonNull
  public final RadioButton raTeal;

  /**
   * Each RadioGroup keeps single selection only among its own RadioButtons, so with three groups
   * one button per group can be checked at once.
   */
  @NonNull
  public final RadioGroup rgTheme;

  @NonNull
  public final RadioGroup rgTheme2;

  @NonNull
  public final RadioGroup rgTheme3;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textThemeSet;

  /**
   * Seventeen view parameters arrive in alphabetical field order; the subclass picks the array
   * slot for each one, so order mistakes here surface as wrong casts.
   */
  protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ConstraintLayout conRadiogroup, ConstraintLayout conSetup,
      RadioButton raBlack, RadioButton raBlue, RadioButton raDefault, RadioButton raGold,
      RadioButton raGray, RadioButton raGreen, RadioButton raOrange, RadioButton raRed,
      RadioButton raTeal, RadioGroup rgTheme, RadioGroup rgTheme2, RadioGroup rgTheme3,
      ScrollView scrollView2, TextView textThemeSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.conRadiogroup = conRadiogroup;
    this.conSetup = conSetup;
    this.raBlack = raBlack;
    this.raBlue = raBlue;
    this.raDefault = raDefault;
    this.raGold = raGold;
    this.raGray = raGray;
    this.raGreen = raGreen;
    this.raOrange = raOrange;
    this.raRed = raRed;
    this.raTeal = raTeal;
    this.rgTheme = rgTheme;
    this.rgTheme2 = rgTheme2;
    this.rgTheme3 = rgTheme3;
    this.scrollView2 = scrollView2;
    this.textThemeSet = textThemeSet;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root lends layout params, and attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view stays detached until a caller adds it.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, null, false, component);
  }

  public static ActivitySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_setup, since the result is cast to this type.
    return (ActivitySetupBinding)bind(component, view, R.layout.activity_setup);
  }
}
