/*
 * Connects FilterDialogFragment's annotated fields to the views in its layout and routes the reset
 * and confirm buttons to the fragment's onClick. The constructor looks up each view by ID through
 * Utils, which throws if a required view is absent or of the wrong type. unbind later nulls those
 * fields and detaches the two click listeners, and each binding object serves one bind/unbind
 * cycle.
 */
package com.dallavia.love.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.AutoHeightGridView;
import com.lib.core.widgets.seekbar.PressureSeekBar;

public class FilterDialogFragment_ViewBinding<T extends FilterDialogFragment> implements Unbinder {
  protected T target;

  private View resetView;

  private View confirmView;

  @UiThread
  public FilterDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPsbHeight = Utils.findRequiredViewAsType(source, R.id.psb_height, "field 'mPsbHeight'", PressureSeekBar.class);
    target.mPsbAge = Utils.findRequiredViewAsType(source, R.id.psb_age, "field 'mPsbAge'", PressureSeekBar.class);
    target.mGdIncome = Utils.findRequiredViewAsType(source, R.id.gd_income, "field 'mGdIncome'", AutoHeightGridView.class);
    target.mGdEducation = Utils.findRequiredViewAsType(source, R.id.gd_education, "field 'mGdEducation'", AutoHeightGridView.class);
    target.mGdMarriage = Utils.findRequiredViewAsType(source, R.id.gd_marriage, "field 'mGdMarriage'", AutoHeightGridView.class);
    // Reset and confirm are fetched as plain views first, so the same reference can be cast into
    // the field, given a click listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'onClick'");
    target.mBtnReset = Utils.castView(view, R.id.btn_reset, "field 'mBtnReset'", Button.class);
    // Kept so unbind can remove the listener.
    resetView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its posted re-enable
    // runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPsbHeight = null;
    target.mPsbAge = null;
    target.mGdIncome = null;
    target.mGdEducation = null;
    target.mGdMarriage = null;
    target.mBtnReset = null;
    target.mBtnConfirm = null;
    target.mParent = null;

    // Detaching the listeners stops a tap from calling into the fragment after unbinding.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
