/*
 * Holds the exit dialog's views as typed, final fields that a subclass fills once through the
 * protected constructor, after which callers reach each view directly instead of looking it up by
 * id. Besides the title, message and yes and no buttons, it keeps the nested ConstraintLayout
 * containers, a divider view and the TemplateView that shows the ad.
 */
package com.j1.tap_counter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.j1.tap_counter.view.dialog.TemplateView;

/**
 * Typed view handles for the exit dialog: title, native ad template, message and the yes and no
 * buttons.
 */
public abstract class DialogAppExitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ConstraintLayout conBottomArea;

  @NonNull
  public final ConstraintLayout conFullArea;

  @NonNull
  public final ConstraintLayout conSubArea;

  @NonNull
  public final ConstraintLayout conSubSubArea;

  /**
   * Typed as the project's TemplateView, so callers can hand it an ad or a style without a cast.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TextView textExitMsg;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final View viewExitLine;

  /**
   * Parameter order is alphabetical by field and must match the casts in DialogAppExitBindingImpl.
   */
  protected DialogAppExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo, Button btnYes, ConstraintLayout conBottomArea, ConstraintLayout conFullArea,
      ConstraintLayout conSubArea, ConstraintLayout conSubSubArea, TemplateView myTemplate,
      TextView textExitMsg, AppCompatTextView textTitle, View viewExitLine) {
    // The base class takes the binding component, the root view and the count of observed fields
    // before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.conBottomArea = conBottomArea;
    this.conFullArea = conFullArea;
    this.conSubArea = conSubArea;
    this.conSubSubArea = conSubSubArea;
    this.myTemplate = myTemplate;
    this.textExitMsg = textExitMsg;
    this.textTitle = textTitle;
    this.viewExitLine = viewExitLine;
  }
}
