/*
 * Attaches the eleven views of a LoveContentProvider.ViewHolder: the constructor finds each id in
 * the row's root view and casts it to the field's type, and unbind nulls every field and then the
 * target. A missing id or a view of another type fails at construction with an exception naming
 * the field, so the inflated item layout must contain every id used here.
 */
package com.dallavia.love.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class LoveContentProvider$ViewHolder_ViewBinding<T extends LoveContentProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LoveContentProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mNewUser = Utils.findRequiredViewAsType(source, R.id.iv_new_user, "field 'mNewUser'", ImageView.class);
        target.mIvAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'mIvAuth'", ImageView.class);
        target.mIvContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'mIvContact'", ImageView.class);
        target.mTvMatchedDegree = Utils.findRequiredViewAsType(source, R.id.tv_matched_degree, "field 'mTvMatchedDegree'", TextView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // This lookup has no cast because mViewLine is declared as a plain View.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mLayoutMatchedDegree = Utils.findRequiredViewAsType(source, R.id.ll_matched_degree_layout, "field 'mLayoutMatchedDegree'", LinearLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call cleared the target; the fields are reset
        // only after this check passes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootView = null;
        target.mIvAvatar = null;
        target.mNewUser = null;
        target.mIvAuth = null;
        target.mIvContact = null;
        target.mTvMatchedDegree = null;
        target.mTvNickName = null;
        target.mTvDetail = null;
        target.mTvContent = null;
        target.mViewLine = null;
        target.mLayoutMatchedDegree = null;

        // The target is released last, once none of its fields still hold a view.
        this.target = null;
    }
}
