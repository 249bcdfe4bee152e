/*
 * Binds the profile-display screen's text views to fields of a LoveDataActivity, sends clicks on
 * five edit labels to its onClick, and undoes both in unbind. The constructor looks up each view
 * by resource id under the given source view and stores it directly in the target's fields. The
 * five clickable views are also kept in private fields here, because unbind needs them to detach
 * listeners after the target's own references are cleared. Construction must run on the UI thread
 * before the activity reads any bound field, and unbind may run only once.
 */
package com.dallavia.love.ui.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;

/**
 * Typing the target as T lets the same binding serve LoveDataActivity or a subclass of it.
 */
public class LoveDataActivity_ViewBinding<T extends LoveDataActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind, so a null here means the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * This and the next four fields hold the clickable edit labels only so unbind can remove their
   * listeners; each is the same object as a target field (editProfileView is mTvEdit).
   */
  private View editProfileView;

  private View editEducationView;

  private View editWorkView;

  private View editLoveView;

  private View editHouseworkView;

  /**
   * Every lookup is required, so a layout without one of these ids, or with a view that is not a
   * TextView, throws IllegalStateException here, naming the field. Fields assigned before the
   * failing lookup stay set on the target.
   */
  @UiThread
  public LoveDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable reused by each clickable lookup; each block finishes with it before the
    // next findRequiredView overwrites it.
    View view;
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'mTvMaritalStatus'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_talent_education, "field 'mTvHeight'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    target.mTvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'mTvWeixin'", TextView.class);
    // Clickable views are found untyped and then cast, because the same object is needed as a
    // plain View for the listener and as a TextView for the field; the description names both uses
    // so an error reports both.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    editProfileView = view;
    // The debouncing listener lets a quick repeat tap reach onClick only once. doClick passes the
    // clicked view, so all five edit labels share one onClick and must be told apart through v,
    // for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'mTvHometown'", TextView.class);
    target.mTvFamilyRegister = Utils.findRequiredViewAsType(source, R.id.tv_family_register, "field 'mTvFamilyRegister'", TextView.class);
    target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'mTvPeople'", TextView.class);
    target.mTvZodiac = Utils.findRequiredViewAsType(source, R.id.tv_zodiac, "field 'mTvZodiac'", TextView.class);
    target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'mTvConstellation'", TextView.class);
    target.mTvBloodType = Utils.findRequiredViewAsType(source, R.id.tv_blood_type, "field 'mTvBloodType'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvReligious = Utils.findRequiredViewAsType(source, R.id.tv_religious, "field 'mTvReligious'", TextView.class);
    target.mTvDrinking = Utils.findRequiredViewAsType(source, R.id.tv_drinking, "field 'mTvDrinking'", TextView.class);
    target.mTvSmoking = Utils.findRequiredViewAsType(source, R.id.tv_smoking, "field 'mTvSmoking'", TextView.class);
    target.mTvLifeRest = Utils.findRequiredViewAsType(source, R.id.tv_life_rest, "field 'mTvLifeRest'", TextView.class);
    target.mTvWorkRest = Utils.findRequiredViewAsType(source, R.id.tv_work_rest, "field 'mTvWorkRest'", TextView.class);
    // Same pattern as the profile edit label: cast into mTvEditEducation, keep the untyped
    // reference for unbind, and send clicks to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_edit_education, "field 'mTvEditEducation' and method 'onClick'");
    target.mTvEditEducation = Utils.castView(view, R.id.tv_edit_education, "field 'mTvEditEducation'", TextView.class);
    editEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'mTvStudyTime'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'mTvSpecialty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_work, "field 'mTvEditWork' and method 'onClick'");
    target.mTvEditWork = Utils.castView(view, R.id.tv_edit_work, "field 'mTvEditWork'", TextView.class);
    editWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvBusinessLine = Utils.findRequiredViewAsType(source, R.id.tv_business_line, "field 'mTvBusinessLine'", TextView.class);
    target.mTvBusinessNature = Utils.findRequiredViewAsType(source, R.id.tv_business_nature, "field 'mTvBusinessNature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_love, "field 'mTvEditLove' and method 'onClick'");
    target.mTvEditLove = Utils.castView(view, R.id.tv_edit_love, "field 'mTvEditLove'", TextView.class);
    editLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvWhenMarry = Utils.findRequiredViewAsType(source, R.id.tv_when_marry, "field 'mTvWhenMarry'", TextView.class);
    target.mTvWantChild = Utils.findRequiredViewAsType(source, R.id.tv_want_child, "field 'mTvWantChild'", TextView.class);
    target.mTvWithParents = Utils.findRequiredViewAsType(source, R.id.tv_with_parents, "field 'mTvWithParents'", TextView.class);
    target.mTvCookingSkill = Utils.findRequiredViewAsType(source, R.id.tv_cooking_skill, "field 'mTvCookingSkill'", TextView.class);
    target.mTvHousework = Utils.findRequiredViewAsType(source, R.id.tv_housework, "field 'mTvHousework'", TextView.class);
    // The housework edit label uses id tv_edit1 and field mTvEdit1, but this binding stores it as
    // editHouseworkView. A rename must keep the id, the target field and this reference in step.
    view = Utils.findRequiredView(source, R.id.tv_edit1, "field 'mTvEdit1' and method 'onClick'");
    target.mTvEdit1 = Utils.castView(view, R.id.tv_edit1, "field 'mTvEdit1'", TextView.class);
    editHouseworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining lookups are display-only. A missing id among them still aborts the constructor
    // after the listeners above are already attached.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'mTvHouse'", TextView.class);
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
    target.mTvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", TextView.class);
    target.mTvEduCity = Utils.findRequiredViewAsType(source, R.id.tv_edu_city, "field 'mTvEduCity'", TextView.class);
    target.mTvEduSchool = Utils.findRequiredViewAsType(source, R.id.tv_edu_school, "field 'mTvEduSchool'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mTvExpectation = Utils.findRequiredViewAsType(source, R.id.tv_expectation, "field 'mTvExpectation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target once into a local makes the null check and every assignment below act on the
    // same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvAddress = null;
    target.mTvMaritalStatus = null;
    target.mTvHeight = null;
    target.mTvIncome = null;
    target.mTvQq = null;
    target.mTvWeixin = null;
    target.mTvEdit = null;
    target.mTvHometown = null;
    target.mTvFamilyRegister = null;
    target.mTvPeople = null;
    target.mTvZodiac = null;
    target.mTvConstellation = null;
    target.mTvBloodType = null;
    target.mTvWeight = null;
    target.mTvReligious = null;
    target.mTvDrinking = null;
    target.mTvSmoking = null;
    target.mTvLifeRest = null;
    target.mTvWorkRest = null;
    target.mTvEditEducation = null;
    target.mTvStudyTime = null;
    target.mTvSchool = null;
    target.mTvSpecialty = null;
    target.mTvEditWork = null;
    target.mTvPosition = null;
    target.mTvBusinessLine = null;
    target.mTvBusinessNature = null;
    target.mTvEditLove = null;
    target.mTvWhenMarry = null;
    target.mTvWantChild = null;
    target.mTvWithParents = null;
    target.mTvCookingSkill = null;
    target.mTvHousework = null;
    target.mTvEdit1 = null;
    target.mTvName = null;
    target.mTvHouse = null;
    target.mTvCar = null;
    target.mTvDegree = null;
    target.mTvEduCity = null;
    target.mTvEduSchool = null;
    target.mTvProfession = null;
    target.mTvExpectation = null;

    // Listeners are detached through the binding's own references because the target fields for
    // these same views were just cleared. Removing them drops the anonymous listeners, each of
    // which captures target.
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    editEducationView.setOnClickListener(null);
    editEducationView = null;
    editWorkView.setOnClickListener(null);
    editWorkView = null;
    editLoveView.setOnClickListener(null);
    editLoveView = null;
    editHouseworkView.setOnClickListener(null);
    editHouseworkView = null;

    // Nulling target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
