/*
 * Finds the five plan rows and the save button in a root View, stores the rows in
 * DataPlanActivity's fields, and sends every click on those six views through a debounced listener
 * to the activity's onClick. Each view with a listener is also saved here so unbind can detach it.
 * unbind, allowed once, clears the activity's fields and the listeners, then drops the target.
 */
package com.dallavia.love.ui.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class DataPlanActivity_ViewBinding<T extends DataPlanActivity> implements Unbinder {
  /**
   * Held until unbind; its null value is what makes a second unbind throw.
   */
  protected T target;

  /**
   * Each private View field is kept only so unbind can remove the listener attached to that view.
   */
  private View viewTvWhenMarry;

  private View viewTvHaveBaby;

  private View viewTvLiveParents;

  private View viewTvCooking;

  private View viewTvHousework;

  private View viewBtSave;

  /**
   * Must run on the UI thread once the layout exists; any of the six ids missing from source makes
   * the lookup throw.
   */
  @UiThread
  public DataPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each row is found as a plain View, cast to TextView for the activity's field, and the same
    // instance is saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_when_marry, "field 'mTvWhenMarry' and method 'onClick'");
    target.mTvWhenMarry = Utils.castView(view, R.id.tv_when_marry, "field 'mTvWhenMarry'", TextView.class);
    viewTvWhenMarry = view;
    // Repeated clicks in quick succession are ignored, so one tap opens a picker only once; all
    // handlers forward to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_have_baby, "field 'mTvHaveBaby' and method 'onClick'");
    target.mTvHaveBaby = Utils.castView(view, R.id.tv_have_baby, "field 'mTvHaveBaby'", TextView.class);
    viewTvHaveBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_parents, "field 'mTvLiveParents' and method 'onClick'");
    target.mTvLiveParents = Utils.castView(view, R.id.tv_live_parents, "field 'mTvLiveParents'", TextView.class);
    viewTvLiveParents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cooking, "field 'mTvCooking' and method 'onClick'");
    target.mTvCooking = Utils.castView(view, R.id.tv_cooking, "field 'mTvCooking'", TextView.class);
    viewTvCooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_housework, "field 'mTvHousework' and method 'onClick'");
    target.mTvHousework = Utils.castView(view, R.id.tv_housework, "field 'mTvHousework'", TextView.class);
    viewTvHousework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The save button has a click route but no field on the activity, so only the method is named
    // in the lookup's error text.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvWhenMarry = null;
    target.mTvHaveBaby = null;
    target.mTvLiveParents = null;
    target.mTvCooking = null;
    target.mTvHousework = null;

    viewTvWhenMarry.setOnClickListener(null);
    viewTvWhenMarry = null;
    viewTvHaveBaby.setOnClickListener(null);
    viewTvHaveBaby = null;
    viewTvLiveParents.setOnClickListener(null);
    viewTvLiveParents = null;
    viewTvCooking.setOnClickListener(null);
    viewTvCooking = null;
    viewTvHousework.setOnClickListener(null);
    viewTvHousework = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;

    this.target = null;
  }
}
