/*
 * Connects CriteriaActivity's six criteria text views and its save button through ButterKnife. The
 * constructor looks up each id in source and stores the text views on the target. All seven views
 * get a debouncing listener that calls target.onClick. unbind undoes this and may run only once,
 * after construction.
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

public class CriteriaActivity_ViewBinding<T extends CriteriaActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here so unbind can remove its listener after the target field is
   * nulled.
   */
  private View viewTvAge;

  private View viewTvHeight;

  private View viewTvLocation;

  private View viewTvIncome;

  private View viewTvEducation;

  private View viewTvStatus;

  private View viewBtSave;

  @UiThread
  public CriteriaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the same view is then cast for
    // the field and used for the listener.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'mTvAge' and method 'onClick'");
    target.mTvAge = Utils.castView(view, R.id.tv_age, "field 'mTvAge'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'mTvHeight' and method 'onClick'");
    target.mTvHeight = Utils.castView(view, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    viewTvHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'mTvIncome' and method 'onClick'");
    target.mTvIncome = Utils.castView(view, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    viewTvIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'mTvEducation' and method 'onClick'");
    target.mTvEducation = Utils.castView(view, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    viewTvEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onClick'");
    target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    viewTvStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bt_save has no field on the target; only its click is bound, so onClick tells it apart by
    // id.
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
    // The target is nulled at the end, so a second call throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the six text view fields are cleared; the save button has no field to reset.
    target.mTvAge = null;
    target.mTvHeight = null;
    target.mTvLocation = null;
    target.mTvIncome = null;
    target.mTvEducation = null;
    target.mTvStatus = null;

    // Removing the listeners drops the references to the target that the views hold.
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewTvHeight.setOnClickListener(null);
    viewTvHeight = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewTvEducation.setOnClickListener(null);
    viewTvEducation = null;
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;

    this.target = null;
  }
}
