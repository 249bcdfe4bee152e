/*
 * Shows system messages in a RecyclerView, each row with an unread dot, content, time, and a goto
 * link for certain types. Tapping a row expands or collapses its text, marks it read, posts a
 * MessageEvent for status 2, then rebinds every row. The index of the expanded message is stored
 * in PreferenceStore under "openId", and bind expands only the row whose index matches it, so at
 * most one message stays open. The goto link routes by message type through ARouter.
 */
package com.dallavia.love.ui.message.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.common.event.MessageEvent;
import com.dallavia.love.data.entity.SystemMessageBean;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 消息列表Adapter
 */

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {

    private Context context;
    /**
     * setMessages swaps the list without notifying, so the caller must trigger a refresh. The list
     * must be non-null, since getItemCount reads it.
     */
    public List<SystemMessageBean.DataBean> messages = null;
    /**
     * Static, so it is shared by every adapter instance and outlives any one of them; -1 means no
     * row has been tapped yet.
     */
    private static int lastClickedPosition = -1;

    public SystemMessageAdapter(Context context, List<SystemMessageBean.DataBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setMessages(List<SystemMessageBean.DataBean> messages) {
        this.messages = messages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position, messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_new_msg)
        ImageView mIvNewMessage;
        @BindView(R.id.tv_goto)
        TextView mTvGoto;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_message)
        TextView mTvMessage;
        @BindView(R.id.rl_message)
        RelativeLayout mRlMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final SystemMessageBean.DataBean messageBean) {
            // A read_status of 1 means read: the dot becomes INVISIBLE, keeping its space, and the
            // text turns gray 999999. Any other value shows the row as unread.
            mIvNewMessage.setVisibility(1 == messageBean.getRead_status() ? View.INVISIBLE : View.VISIBLE);
            mTvMessage.setText(StringUtils.nullToEmpty(messageBean.getContent()));
            mTvMessage.setTextColor(1 == messageBean.getRead_status() ?
                    context.getResources().getColor(R.color.GRAY_999999) : context.getResources().getColor(R.color.GRAY_333333));
            // getIndex must be non-null, since equals is called on it. PreferenceStore returns the
            // "" default when nothing is stored.
            mTvMessage.setMaxLines(messageBean.getIndex().equals((String) PreferenceStore.get("openId", ""))
                    ? Integer.MAX_VALUE : 1);
            mTvTime.setText(StringUtils.nullToEmpty(messageBean.getCreated_at()));

            // The link shows only for types that navigate handles; both lists must be kept in
            // step.
            mTvGoto.setVisibility(!isNavigableType(messageBean.getType()) ? View.GONE : View.VISIBLE);


            mTvGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleGotoClick(messageBean, v);
                }
            });

            mRlMessage.setOnClickListener(new View.OnClickListener() {

                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    // Stored before toggling; the collapse branch below overwrites it with "".
                    PreferenceStore.put("openId", messageBean.getIndex());
                    // Example: a first tap on row 2 (last -1) expands it; a second tap on row 2
                    // finds MAX_VALUE, so it collapses and clears openId.
                    if (lastClickedPosition != position) {
                        mTvMessage.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        if (mTvMessage.getMaxLines() == 1) {
                            mTvMessage.setMaxLines(Integer.MAX_VALUE);
                        } else {
                            mTvMessage.setMaxLines(1);
                            PreferenceStore.put("openId", "");

                        }
                    }
                    mTvMessage.setTextColor(context.getResources().getColor(R.color.GRAY_999999));

                    // 点击消息即已读
                    if (messageBean.getRead_status() == 2) {
                        MessageEvent event = new MessageEvent();
                        event.setCode(1);
                        event.setMessage(messageBean.getIndex());
                        EventBus.getDefault().post(event);
                    }
                    // The model is updated so the rebind keeps the row read. The full rebind
                    // collapses every row whose index differs from openId.
                    messages.get(position).setRead_status(1);
                    lastClickedPosition = position;
                    SystemMessageAdapter.this.notifyDataSetChanged();
                }
            });
        }

        // 消息点击事件
        private void handleGotoClick(SystemMessageBean.DataBean messageBean, View v) {
            navigate(messageBean.getType(), StringUtils.nullToEmpty(messageBean.getFrom_uid()));

        }

        private boolean isNavigableType(int type) {
            switch (type) {
                case 3800:
                case 3802:
                case 3803:
                case 3804:
                case 3807:
                case 3808:
                case 3809:
                    return true;

                default:
                    return false;
            }
        }

        /**
         * 3800 opens the record page with type 1, 3802–3804 with type 2, 3807 the web page, and
         * 3808/3809 the sender's profile. Other types do nothing.
         */
        private void navigate(int msgType, String userId) {
            switch (msgType) {

                case 3800:
                    ARouter.getInstance().build("/love/recordLaiwang")
                            .withInt("type", 1)
                            .navigation();
                    break;
                case 3802:
                case 3803:
                case 3804:
                    ARouter.getInstance().build("/love/recordLaiwang")
                            .withInt("type", 2)
                            .navigation();
                    break;
                case 3807:
                    // The back icon resource and a hidden close button are passed as extras along
                    // with the "url" value.
                    ARouter.getInstance().build("/love/web")
                            .withInt("PAGR_TITLE_BACK_RES", R.mipmap.app_nav_return_white)
                            .withBoolean("PAGE_TITLE_IS_SHOW_CLOSE", false)
                            .withString("url", "/love/words")
                            .navigation();
                    break;
                case 3808:
                case 3809:
                    ARouter.getInstance().build("/love/profilepage")
                            .withString("userId", userId)
                            .navigation();
                    break;

            }

        }
    }
}
