/*
 * Binds the three views of the greeting banner holder. The constructor finds each required view by
 * id in the inflated item layout and stores it in the holder's fields. unbind clears those fields
 * and the target, so a second unbind throws.
 */
package com.dallavia.love.ui.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class PersonInfoActivity$MsgImageHolderView_ViewBinding<T extends PersonInfoActivity.MsgImageHolderView>
		implements Unbinder {
	protected T target;

	@UiThread
	public PersonInfoActivity$MsgImageHolderView_ViewBinding(T target, View source) {
		this.target = target;

		target.mPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mPersonAvatar'", ImageView.class);
		target.mIvEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'mIvEmoji'", ImageView.class);
		target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran; the second call fails rather than passing
		// silently.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mPersonAvatar = null;
		target.mIvEmoji = null;
		target.mTvContent = null;

		this.target = null;
	}
}
