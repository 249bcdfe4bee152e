/*
 * Shows one guide image from the resource ID in its arguments and, when the arguments allow it, a
 * button that opens the "/love/login" route. newInstance packs both values into a Bundle. initUI
 * reads them back in loadArguments and only then wires the click in initEvent, which depends on
 * canClick. Once the router finds the login route, the hosting activity is finished.
 */
package com.dallavia.love.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.lib.business.base.BaseFragment;
import com.lib.business.common.navigation.RouteServiceListener;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.ivGuide)
    ImageView mIvGuide;
    @BindView(R.id.btnClick)
    ImageView mBtnClick;
    private int resId;
    private boolean canClick;

    /**
     * Instances should come from here, because loadArguments reads the arguments without a null
     * check.
     */
    public static GuideFragment newInstance(int resId, boolean canClick) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resId", resId);
        bundle.putBoolean("canClick", canClick);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initData();
        loadArguments();
        initEvent();
    }

    private void loadArguments() {
        // Missing keys fall back to false and 0.
        canClick = getArguments().getBoolean("canClick", false);
        resId = getArguments().getInt("resId", 0);
        mIvGuide.setImageResource(resId);
        mBtnClick.setVisibility(canClick ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Without canClick the button stays hidden and gets no listener.
        if (canClick) {
            mBtnClick.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/love/login").navigation(mContext, new RouteServiceListener() {
            @Override
            public void onFound(Postcard postcard) {
                super.onFound(postcard);
                // The host activity is finished only from onFound, which runs after the router has
                // resolved the route.
                getActivity().finish();
            }
        });
    }
}
