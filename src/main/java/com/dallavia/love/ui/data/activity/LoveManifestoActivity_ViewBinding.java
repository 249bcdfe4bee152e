/*
 * Assigns the manifesto field and counter views into the activity and routes taps on bt_save,
 * through a debouncing listener, to the activity's no-argument onClick. unbind clears those fields
 * and the listener, and throws if it is called a second time.
 */
package com.dallavia.love.ui.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class LoveManifestoActivity_ViewBinding<T extends LoveManifestoActivity>
    implements Unbinder {
  protected T target;

  /**
   * The activity has no field for the save button, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View btSaveView;

  @UiThread
  public LoveManifestoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtManifesto = Utils.findRequiredViewAsType(source, R.id.et_manifesto,
        "field 'mEtManifesto'", EditText.class);
    target.mTvCount =
        Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'",
            TextView.class);
    // The button is looked up without a cast because only its click is bound.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtManifesto = null;
    target.mTvCount = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;

    this.target = null;
  }
}
