/*
 * Wires a LoveMenuAdapter.ViewHolder: it stores the title text and the root layout in the holder,
 * and routes taps on the root to the holder's onClick through a debouncing listener. unbind clears
 * both fields, removes that listener and releases the target, so an unbound holder no longer
 * receives taps.
 */
package com.dallavia.love.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class LoveMenuAdapter$ViewHolder_ViewBinding<T extends LoveMenuAdapter.ViewHolder> implements Unbinder {
    protected T target;

    private View clickView;

    @UiThread
    public LoveMenuAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView' and method 'onClick'");
        target.mRlRootView = Utils.castView(view, R.id.rl_root_view, "field 'mRlRootView'", RelativeLayout.class);
        // The root view is kept so that unbind can detach its listener later.
        clickView = view;
        // The debouncing listener filters out rapid repeat taps before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mRlRootView = null;

        clickView.setOnClickListener(null);
        clickView = null;
        this.target = null;
    }
}
