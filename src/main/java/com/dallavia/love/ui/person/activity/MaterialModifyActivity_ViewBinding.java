/*
 * Connects the profile-editing screen's views to a MaterialModifyActivity and undoes the
 * connection in unbind. The constructor stores image, sweep, text, edit-text, button and scroll
 * views in the target's fields, and sends clicks from seventeen views to the target's single
 * onClick. Fourteen of the clickable views are also typed fields on the target, while header left,
 * photo and header right exist only as listeners. The binding keeps its own untyped reference to
 * each clickable view so unbind can remove every listener after the target's fields are cleared.
 * Construction must run on the UI thread, and unbind may run only once.
 */
package com.dallavia.love.ui.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.CustomEditText;
import com.lib.core.widgets.other.CustomScrollView;
import com.lib.core.widgets.other.CustomUnitEditText;
import com.lib.core.widgets.sweep.SweepView;

/**
 * T lets the binding serve MaterialModifyActivity or a subclass. The target field stays non-null
 * until unbind, which relies on null to detect a repeated call.
 */
public class MaterialModifyActivity_ViewBinding<T extends MaterialModifyActivity> implements Unbinder {
  protected T target;

  /**
   * This and the following sixteen fields exist only so unbind can detach each listener. For the
   * first fourteen, the same view is also held in a target field.
   */
  private View genderMaleView;

  private View genderFemaleView;

  private View birthdayView;

  private View locationView;

  private View heightView;

  private View educationView;

  private View schoolLocationView;

  private View schoolView;

  private View marriageView;

  private View incomeView;

  private View metierView;

  private View expectationView;

  private View switchView;

  private View saveView;

  private View headerLeftView;

  private View photoView;

  private View headerRightView;

  /**
   * The source view is the root searched for every id. Any missing id, or a view of the wrong
   * class, throws IllegalStateException, and views bound before that point stay assigned.
   */
  @UiThread
  public MaterialModifyActivity_ViewBinding(final T target, android.view.View source) {
    this.target = target;

    View view;
    // Display-only views use findRequiredViewAsType, which looks up and casts in one step. For
    // example, if et_nick_name were not a CustomEditText, the cast step throws with "field
    // 'mEtNickName'" in the message.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mSvSweep = Utils.findRequiredViewAsType(source, R.id.sv_sweep, "field 'mSvSweep'", SweepView.class);
    target.mTvCoverText = Utils.findRequiredViewAsType(source, R.id.tv_cover_text, "field 'mTvCoverText'", TextView.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", CustomEditText.class);
    // Male and female are two separate clickable labels that both call the same onClick, so which
    // one was chosen can only be read from the View passed in.
    view = Utils.findRequiredView(source, R.id.tv_gender_male, "field 'mTvGenderMale' and method 'onClick'");
    target.mTvGenderMale = Utils.castView(view, R.id.tv_gender_male, "field 'mTvGenderMale'", TextView.class);
    genderMaleView = view;
    // The debouncing listener lets a quick repeat tap reach onClick only once. doClick forwards
    // the clicked view itself, the only way onClick can tell these seventeen views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender_female, "field 'mTvGenderFemale' and method 'onClick'");
    target.mTvGenderFemale = Utils.castView(view, R.id.tv_gender_female, "field 'mTvGenderFemale'", TextView.class);
    genderFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The birthday, location, height, education, school location and school labels repeat the same
    // steps: required lookup, cast to TextView, keep the raw view, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'mTvHeight' and method 'onClick'");
    target.mTvHeight = Utils.castView(view, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'mTvEducation' and method 'onClick'");
    target.mTvEducation = Utils.castView(view, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_location, "field 'mTvSchoolLocation' and method 'onClick'");
    target.mTvSchoolLocation = Utils.castView(view, R.id.tv_school_location, "field 'mTvSchoolLocation'", TextView.class);
    schoolLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'mTvSchool' and method 'onClick'");
    target.mTvSchool = Utils.castView(view, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The school text entry is display-only, so it gets no listener and no binding-side reference,
    // unlike tv_school just above.
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_marriage, "field 'mTvMarriage' and method 'onClick'");
    target.mTvMarriage = Utils.castView(view, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    marriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'mTvIncome' and method 'onClick'");
    target.mTvIncome = Utils.castView(view, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mEtQq'", CustomEditText.class);
    target.mEtWeChat = Utils.findRequiredViewAsType(source, R.id.et_we_chat, "field 'mEtWeChat'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_metier, "field 'mTvMetier' and method 'onClick'");
    target.mTvMetier = Utils.castView(view, R.id.tv_metier, "field 'mTvMetier'", TextView.class);
    metierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expectation, "field 'mTvExpectation' and method 'onClick'");
    target.mTvExpectation = Utils.castView(view, R.id.tv_expectation, "field 'mTvExpectation'", TextView.class);
    expectationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch is cast to ImageView rather than TextView, so its layout element must be an
    // ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtBusiness = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'mEtBusiness'", CustomUnitEditText.class);
    // The save control must be a Button in the layout. It sends its clicks to the same onClick as
    // every other clickable view.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSlView = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'mSlView'", CustomScrollView.class);
    // The last three lookups name only the method because no target field receives these views.
    // headerLeftView, photoView and headerRightView are this binding's only references to them,
    // and unbind depends on those references.
    view = Utils.findRequiredView(source, R.id.tv_header_left, "method 'onClick'");
    headerLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'onClick'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onClick'");
    headerRightView = view;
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
    // A second call finds target null, because the first call nulls it at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCover = null;
    target.mSvSweep = null;
    target.mTvCoverText = null;
    target.mEtNickName = null;
    target.mTvGenderMale = null;
    target.mTvGenderFemale = null;
    target.mTvBirthday = null;
    target.mTvLocation = null;
    target.mTvHeight = null;
    target.mTvEducation = null;
    target.mTvSchoolLocation = null;
    target.mTvSchool = null;
    target.mEtSchool = null;
    target.mTvMarriage = null;
    target.mTvIncome = null;
    target.mEtQq = null;
    target.mEtWeChat = null;
    target.mTvMetier = null;
    target.mTvExpectation = null;
    target.mIvSwitch = null;
    target.mEtBusiness = null;
    target.mBtnSave = null;
    target.mSlView = null;

    // Each listener is removed before its reference is dropped. Each anonymous listener captures
    // target, so leaving it on the view would keep the activity reachable from its views.
    genderMaleView.setOnClickListener(null);
    genderMaleView = null;
    genderFemaleView.setOnClickListener(null);
    genderFemaleView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    schoolLocationView.setOnClickListener(null);
    schoolLocationView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    marriageView.setOnClickListener(null);
    marriageView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    metierView.setOnClickListener(null);
    metierView = null;
    expectationView.setOnClickListener(null);
    expectationView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    // The three method-only views are detached the same way; without these fields their listeners
    // would stay attached.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;

    // Clearing target last is what turns any later unbind call into the exception above.
    this.target = null;
  }
}
