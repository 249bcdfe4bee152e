/*
 * Connects SayHelloActivity's six annotated view fields to the views in the given root, by id. The
 * emoji icon and the send text view get debouncing click listeners that call the activity's
 * onClick, and the other four are only looked up and cast. unbind nulls every field, detaches both
 * listeners and drops the target, so calling it again throws.
 */
package com.dallavia.love.ui.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dallavia.love.R;
import com.lib.core.widgets.other.CustomEditText;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

public class SayHelloActivity_ViewBinding<T extends SayHelloActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so that unbind can detach their listeners.
   */
  private View emojiIconView;

  private View sendView;

  @UiThread
  public SayHelloActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field description if the id is missing or the view
    // has another type.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_emoji_icon, "field 'mIvEmojiIcon' and method 'onClick'");
    target.mIvEmojiIcon = Utils.castView(view, R.id.iv_emoji_icon, "field 'mIvEmojiIcon'", ImageView.class);
    emojiIconView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so one tap toggles the emoji panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner, list and status view have no click binding here; the activity attaches their
    // listeners itself.
    target.mConvenientBannerEmoji = Utils.findRequiredViewAsType(source, R.id.convenient_banner_emoji, "field 'mConvenientBannerEmoji'", ConvenientBanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_sayhello, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtContent = null;
    target.mIvEmojiIcon = null;
    target.mTvSend = null;
    target.mConvenientBannerEmoji = null;
    target.mRecyclerView = null;
    target.mStatusView = null;

    // Detaching the listeners means the views no longer reference the activity once the bindings
    // are cleared.
    emojiIconView.setOnClickListener(null);
    emojiIconView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
