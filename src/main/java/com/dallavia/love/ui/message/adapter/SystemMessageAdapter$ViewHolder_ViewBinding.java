/*
 * Fills the view fields of a SystemMessageAdapter.ViewHolder by looking up row children by id, and
 * clears them in unbind. Binding must happen before the holder uses any field, and unbind works
 * once only.
 */
package com.dallavia.love.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class SystemMessageAdapter$ViewHolder_ViewBinding<T extends SystemMessageAdapter.ViewHolder> implements Unbinder {
  /**
   * The bound holder; set to null by unbind so that a second call can be detected.
   */
  protected T target;

  @UiThread
  public SystemMessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from item_love_message or the view has another type.
    target.mIvNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_msg, "field 'mIvNewMessage'", ImageView.class);
    target.mTvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'mTvGoto'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'mRlMessage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvNewMessage = null;
    target.mTvGoto = null;
    target.mTvTime = null;
    target.mTvMessage = null;
    target.mRlMessage = null;

    // Cleared after the fields so the guard only trips on a later call.
    this.target = null;
  }
}
