package com.dallavia.love.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallavia.love.R;
import com.lib.business.base.BaseFragment;
import com.lib.core.widgets.other.SimpleHeader;

/**
 * 主页的消息tab
 */
public class MessageFragment extends BaseFragment {

    @Override public int getLayoutId() {
        return R.layout.fragment_love_message;
    }

    @Override public void initUI(View view, @Nullable Bundle savedInstanceState) {
        SimpleHeader header = (SimpleHeader) view.findViewById(R.id.simple_header);
        header.setCenterText(getResources().getStringArray(R.array.love_tab_titles)[2]);
        header.setBackground(R.color.RED_FF646E);
        header.getCenterView().setTextColor(getResources().getColor(R.color.WHITE));
    }
}
