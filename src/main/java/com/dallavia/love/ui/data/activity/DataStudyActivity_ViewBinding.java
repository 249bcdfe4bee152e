/*
 * Binds the study-edit screen's views from a root view into the target activity's fields, and
 * routes clicks on nine of them to the activity's single onClick, which must tell them apart by
 * view id. The constructor looks up each view by id and fails at once, with a message naming the
 * field, if a required view is absent or has the wrong type. Views that get a click listener are
 * also kept in private fields. unbind reverses all of this: it nulls the activity's fields,
 * detaches each listener and drops the target, and it may run only once.
 */
package com.dallavia.love.ui.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.AutoHeightGridView;
import com.lib.core.widgets.other.CustomEditText;

/**
 * The type parameter lets the same binding fill fields of any subclass of the activity.
 */
public class DataStudyActivity_ViewBinding<T extends DataStudyActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled last by unbind, which treats a null here as proof that it
   * already ran.
   */
  protected T target;

  /**
   * These nine fields hold the views that received a click listener, so unbind can still reach
   * them after the target's fields are nulled. The header-left and certification views have no
   * target field at all, so these are their only references.
   */
  private View startTimeView;

  private View endTimeView;

  private View schoolView;

  private View educationView;

  private View skillView;

  private View saveView;

  private View cityView;

  private View headerLeftView;

  private View certificationView;

  @UiThread
  public DataStudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if tv_start_time is missing, and the
    // description string goes into that message. castView then checks that the view really is a
    // TextView before storing it.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending, so a fast double tap opens one time picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'mTvSchool' and method 'onClick'");
    target.mTvSchool = Utils.castView(view, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Containers and input fields like this one are only stored on the target; they get no
    // listener and so need no private field.
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'mTvEducation' and method 'onClick'");
    target.mTvEducation = Utils.castView(view, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skill, "field 'mTvSkill' and method 'onClick'");
    target.mTvSkill = Utils.castView(view, R.id.tv_skill, "field 'mTvSkill'", TextView.class);
    skillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'mLlCity'", LinearLayout.class);
    target.mLlSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'mLlSkill'", LinearLayout.class);
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'mGridView'", AutoHeightGridView.class);
    // The save button is both stored on the target and routed to onClick, like the text views
    // above it.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onClick'");
    target.mBtSave = Utils.castView(view, R.id.bt_save, "field 'mBtSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", CustomEditText.class);
    target.mLlSchoolEt = Utils.findRequiredViewAsType(source, R.id.ll_school_et, "field 'mLlSchoolEt'", LinearLayout.class);
    // The header-left and certification views are bound for clicks only; the activity never gets a
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_header_left, "method 'onClick'");
    headerLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certification, "method 'onClick'");
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvSchool = null;
    target.mLlSchool = null;
    target.mTvEducation = null;
    target.mTvSkill = null;
    target.mLlCity = null;
    target.mLlSkill = null;
    target.mEtNote = null;
    target.mGridView = null;
    target.mBtSave = null;
    target.mTvCity = null;
    target.mEtSchool = null;
    target.mLlSchoolEt = null;

    // Each anonymous listener captures the target, so a view left holding one would keep the
    // activity reachable after unbind.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    skillView.setOnClickListener(null);
    skillView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;

    this.target = null;
  }
}
