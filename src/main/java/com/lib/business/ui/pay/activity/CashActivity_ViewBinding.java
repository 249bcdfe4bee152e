/*
 * Connects CashActivity's three view fields and three clickable views to the inflated layout, and
 * undoes that in unbind. The constructor looks each view up by id and fails if a view is missing
 * or of the wrong type. Clicks on the description text and on the cash and charge buttons go to
 * the activity's single onClick through a debouncing listener that drops rapid repeat clicks.
 * unbind may run only once: it nulls the activity's fields, removes the listeners and drops the
 * target, and a second call throws.
 */
package com.lib.business.ui.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.business.R;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields later. It is null after unbind, which is how a
   * repeat call is detected.
   */
  protected T target;

  /**
   * The click views are held only so unbind can remove their listeners.
   */
  private View descView;

  private View cashButton;

  private View chargeButton;

  @UiThread
  public CashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_rank_list, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    descView = Utils.findRequiredView(source, R.id.tv_desc, "method 'onClick'");
    descView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    cashButton = Utils.findRequiredView(source, R.id.btn_cash, "method 'onClick'");
    cashButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    chargeButton = Utils.findRequiredView(source, R.id.btn_charge, "method 'onClick'");
    chargeButton.setOnClickListener(new DebouncingOnClickListener() {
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
    // Reading target into a local first lets this check reject an unbind that already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvValue = null;
    target.mRecyclerView = null;
    target.mStatusView = null;

    descView.setOnClickListener(null);
    descView = null;
    cashButton.setOnClickListener(null);
    cashButton = null;
    chargeButton.setOnClickListener(null);
    chargeButton = null;

    this.target = null;
  }
}
