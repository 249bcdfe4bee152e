/*
 * Looks up each view of the profile form in a root View, stores it in the matching field of the
 * target activity, and attaches click handling to the picker rows, the two header buttons and the
 * save button so that every one of those clicks reaches target.onClick. The constructor does all
 * lookups at once, and each lookup throws if its id is absent, so the layout must contain every id
 * used here. Views that get a listener are also kept in private fields so that unbind can detach
 * them later. unbind clears both sides and may run only once per binding.
 */
package com.dallavia.love.ui.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;
import com.lib.core.widgets.other.CustomEditText;

/**
 * The type parameter lets the binding fill the fields of DataBaseActivity or any subclass of it.
 */
public class DataBaseActivity_ViewBinding<T extends DataBaseActivity> implements Unbinder {
  /**
   * Held from construction until unbind; unbind sets it to null and uses that null to refuse a
   * second call.
   */
  protected T target;

  /**
   * Each of the sixteen private View fields below exists only so unbind can remove the click
   * listener that the constructor attached to that view.
   */
  private View viewTvSex;

  private View viewTvBirthday;

  private View viewTvHeight;

  private View viewTvEducation;

  private View viewTvStatus;

  private View viewTvLocation;

  private View viewTvIncome;

  private View viewTvHouse;

  private View viewTvCar;

  private View viewTvStudyCity;

  private View viewTvProfession;

  private View viewTvExpectation;

  private View viewTvSchoolName;

  private View viewTvHeaderLeft;

  private View viewTvHeaderRight;

  private View viewBtSave;

  /**
   * Must run on the UI thread once the content view exists, because it searches source for every
   * id and touches the views directly.
   */
  @UiThread
  public DataBaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that need only a field are found and cast in one step; the lookup throws if the id is
    // missing or the view has another type, and the quoted text names the field in that error.
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", CustomEditText.class);
    // Views that need both a field and a click handler are first found as a plain View, then cast,
    // so the same instance can be saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onClick'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    viewTvSex = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not run onClick twice; every handler here goes to the one target.onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    viewTvBirthday = view;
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
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'mTvHouse' and method 'onClick'");
    target.mTvHouse = Utils.castView(view, R.id.tv_house, "field 'mTvHouse'", TextView.class);
    viewTvHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'mTvCar' and method 'onClick'");
    target.mTvCar = Utils.castView(view, R.id.tv_car, "field 'mTvCar'", TextView.class);
    viewTvCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The QQ, WeChat, name and school edit fields, the two arrow icons and the two LinearLayouts
    // only get a field; they have no listener, so no View is saved for them.
    target.mEtQQ = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mEtQQ'", CustomEditText.class);
    target.mEtWeixin = Utils.findRequiredViewAsType(source, R.id.et_we_chat, "field 'mEtWeixin'", CustomEditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", CustomEditText.class);
    target.mIvSexArrow = Utils.findRequiredViewAsType(source, R.id.iv_sex_arrow, "field 'mIvSexArrow'", ImageView.class);
    target.mIvBirthdayArrow = Utils.findRequiredViewAsType(source, R.id.iv_birthday_arrow, "field 'mIvBirthdayArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_study_city, "field 'mTvStudyCity' and method 'onClick'");
    target.mTvStudyCity = Utils.castView(view, R.id.tv_study_city, "field 'mTvStudyCity'", TextView.class);
    viewTvStudyCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSchoolName = Utils.findRequiredViewAsType(source, R.id.ll_school_name, "field 'mLlSchoolName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession' and method 'onClick'");
    target.mTvProfession = Utils.castView(view, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    viewTvProfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expectation, "field 'mTvExpectation' and method 'onClick'");
    target.mTvExpectation = Utils.castView(view, R.id.tv_expectation, "field 'mTvExpectation'", TextView.class);
    viewTvExpectation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName' and method 'onClick'");
    target.mTvSchoolName = Utils.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    viewTvSchoolName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school_et, "field 'mEtSchool'", CustomEditText.class);
    target.mLlSchoolEt = Utils.findRequiredViewAsType(source, R.id.ll_school_et, "field 'mLlSchoolEt'", LinearLayout.class);
    // The two header buttons and the save button have no field on the target, only a click route,
    // so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.tv_header_left, "method 'onClick'");
    viewTvHeaderLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onClick'");
    viewTvHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // A second call finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtNickName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvHeight = null;
    target.mTvEducation = null;
    target.mTvStatus = null;
    target.mTvLocation = null;
    target.mTvIncome = null;
    target.mTvHouse = null;
    target.mTvCar = null;
    target.mEtQQ = null;
    target.mEtWeixin = null;
    target.mEtName = null;
    target.mIvSexArrow = null;
    target.mIvBirthdayArrow = null;
    target.mTvStudyCity = null;
    target.mLlSchoolName = null;
    target.mTvProfession = null;
    target.mTvExpectation = null;
    target.mTvSchoolName = null;
    target.mEtSchool = null;
    target.mLlSchoolEt = null;

    // setOnClickListener(null) must come before the field is nulled, since the field is the only
    // reference this binding keeps to the view.
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvHeight.setOnClickListener(null);
    viewTvHeight = null;
    viewTvEducation.setOnClickListener(null);
    viewTvEducation = null;
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewTvHouse.setOnClickListener(null);
    viewTvHouse = null;
    viewTvCar.setOnClickListener(null);
    viewTvCar = null;
    viewTvStudyCity.setOnClickListener(null);
    viewTvStudyCity = null;
    viewTvProfession.setOnClickListener(null);
    viewTvProfession = null;
    viewTvExpectation.setOnClickListener(null);
    viewTvExpectation = null;
    viewTvSchoolName.setOnClickListener(null);
    viewTvSchoolName = null;
    viewTvHeaderLeft.setOnClickListener(null);
    viewTvHeaderLeft = null;
    viewTvHeaderRight.setOnClickListener(null);
    viewTvHeaderRight = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;

    // Nulling target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
