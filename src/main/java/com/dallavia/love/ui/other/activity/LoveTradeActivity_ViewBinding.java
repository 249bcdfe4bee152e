/*
 * Connects LoveTradeActivity's annotated view fields to the views inside the given root, by id.
 * Clicks on the switch icon and the save button are routed through debouncing listeners into the
 * activity's onClick. unbind clears the fields, detaches both listeners and drops the target; a
 * second unbind throws.
 */
package com.dallavia.love.ui.other.activity;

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
import com.lib.core.widgets.other.CustomUnitEditText;

public class LoveTradeActivity_ViewBinding<T extends LoveTradeActivity> implements Unbinder {
  /**
   * Null after unbind; this is what makes a repeated unbind fail.
   */
  protected T target;

  /**
   * The switch and save views are kept only so that unbind can remove their click listeners.
   */
  private View switchView;

  private View saveView;

  @UiThread
  public LoveTradeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    switchView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBusinessPre = Utils.findRequiredViewAsType(source, R.id.tv_business_pre, "field 'mTvBusinessPre'", TextView.class);
    target.mEtBusiness = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'mEtBusiness'", CustomUnitEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    saveView = view;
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
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvSwitch = null;
    target.mTvBusinessPre = null;
    target.mEtBusiness = null;
    target.mBtnSave = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    switchView.setOnClickListener(null);
    switchView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
