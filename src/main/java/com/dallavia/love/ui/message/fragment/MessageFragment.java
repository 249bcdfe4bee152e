/*
 * The main screen's message tab. It shows three unread badges, two record links and one row per
 * local chat conversation, and each of these opens its screen by route path. Every onResume asks
 * the presenter for the unread counts and rebuilds the chat rows from the IM client. The presenter
 * answers through showTips, which updates the badges and posts the total unread count on the event
 * bus under key 25.
 */
package com.dallavia.love.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.SystemMessageBean;
import com.dallavia.love.ui.message.contract.MessageContract;
import com.dallavia.love.ui.message.model.MessageModel;
import com.dallavia.love.ui.message.presenter.MessagePresenter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lib.business.base.BaseFragment;
import com.lib.business.common.event.CommonEvent;
import com.lib.core.widgets.other.SimpleHeader;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页的消息tab: 系统/来往/心动消息(未读数), 来往记录, 心动记录, 聊天会话
 */
public class MessageFragment extends BaseFragment<MessagePresenter, MessageModel> implements MessageContract.MessageView {

    /**
     * The three badges in the fixed order system, contact, heartbeat. showTips reads the counts by
     * the same index.
     */
    private TextView[] countViews;
    private LinearLayout layoutChats;

    @Override public int getLayoutId() {
        return R.layout.fragment_love_message;
    }

    @Override public void initUI(View view, @Nullable Bundle savedInstanceState) {
        SimpleHeader header = (SimpleHeader) view.findViewById(R.id.simple_header);
        // Uses the third entry of love_tab_titles as the header text.
        header.setCenterText(getResources().getStringArray(R.array.love_tab_titles)[2]);
        header.setBackground(R.color.RED_FF646E);
        header.getCenterView().setTextColor(getResources().getColor(R.color.WHITE));

        countViews = new TextView[]{(TextView) view.findViewById(R.id.tv_system_count),
                (TextView) view.findViewById(R.id.tv_contact_count), (TextView) view.findViewById(R.id.tv_heart_count)};
        layoutChats = (LinearLayout) view.findViewById(R.id.ll_chats);
        // The fragment itself handles clicks on all five views, and onClick tells them apart by
        // view id.
        view.findViewById(R.id.ll_system_message).setOnClickListener(this);
        view.findViewById(R.id.ll_contact_message).setOnClickListener(this);
        view.findViewById(R.id.ll_heart_message).setOnClickListener(this);
        view.findViewById(R.id.tv_record_laiwang).setOnClickListener(this);
        view.findViewById(R.id.tv_record_bemoved).setOnClickListener(this);
    }

    /**
     * 每次回到这里都重新读取未读数和会话
     */
    @Override public void onResume() {
        super.onResume();
        mPresenter.loadMessageCounts();
        showChats();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_system_message:
                // The three rows open the same route, and only the "type" extra differs: 1 system,
                // 2 contact, 3 heartbeat.
                ARouter.getInstance().build("/love/message").withInt("type", 1).navigation();
                break;
            case R.id.ll_contact_message:
                ARouter.getInstance().build("/love/message").withInt("type", 2).navigation();
                break;
            case R.id.ll_heart_message:
                ARouter.getInstance().build("/love/message").withInt("type", 3).navigation();
                break;
            // These paths are keyed in the route table to ContactRecordActivity and
            // HeartBeatRecordActivity.
            case R.id.tv_record_laiwang:
                ARouter.getInstance().build("/love/recordLaiwang").navigation();
                break;
            case R.id.tv_record_bemoved:
                ARouter.getInstance().build("/love/recordBemoved").navigation();
                break;
        }
    }

    private void showChats() {
        // Clearing first stops repeated onResume calls from stacking duplicate rows.
        layoutChats.removeAllViews();
        // Adds one row per conversation, in the order the map's values come. The row shows only
        // the conversation id.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            final String userId = conversation.conversationId();
            TextView chatView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_love_chat, layoutChats, false);
            chatView.setText(userId);
            chatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The conversation id is sent both as "userId" and as "username".
                    ARouter.getInstance().build("/love/chat")
                            .withString("userId", userId)
                            .withString("username", userId)
                            .navigation();
                }
            });
            layoutChats.addView(chatView);
        }
    }

    /**
     * 未读数: 系统, 来往, 心动; 有未读时主页的消息图标变色(CommonEvent 25)
     */
    @Override public void showTips(Integer[] title) {
        int unread = 0;
        // Loops over three badges, so title must hold at least three non-null counts. A zero count
        // hides its badge but still sets the text. Example: {2, 0, 1} shows 2 and 1, hides the
        // contact badge and posts 3.
        for (int i = 0; i < countViews.length; i++) {
            countViews[i].setText(String.valueOf(title[i]));
            countViews[i].setVisibility(title[i] > 0 ? View.VISIBLE : View.GONE);
            unread += title[i];
        }
        // Posted on every result, even when the total is 0.
        CommonEvent event = new CommonEvent();
        event.setKey(25);
        event.setValue(unread);
        EventBus.getDefault().post(event);
    }

    /**
     * 未读数只是提示, 读取失败时保持原样
     */
    @Override public void showError(String msg) {
    }

    /**
     * This tab shows only counts, so the list and read results of MessageView are ignored here.
     */
    @Override public void showSystemMessage(SystemMessageBean systemMessages) {
    }

    @Override public void updateSystemMessage(SystemMessageBean systemMessages) {
    }

    @Override public void onSuccess(Void result) {
    }

    @Override public void showProgress() {
    }

    @Override public void hideProgress() {
    }
}
