/*
 * Adapter for the greeting list. Each row shows sender avatar, nickname and time, plus either a
 * text body or an image, chosen by the message's c_type. Items come from the base adapter's list,
 * and row clicks and long clicks are forwarded to the base adapter's item listener using the
 * position stored at bind time.
 */
package com.dallavia.love.ui.other.sayhi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.MessageBean;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.StringUtils;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.widgets.other.RoundedImageView;

/**
 * 打招呼Adapter
 */
public class SayHiAdapter extends com.kevin.wraprecyclerview.BaseRecyclerAdapter<MessageBean, SayHiAdapter.SayHiViewHolder> {

    public SayHiAdapter(Context context) {
        super(context);
    }

    @Override
    public SayHiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_love_say_hi, parent, false);
        return new SayHiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SayHiViewHolder holder, int position) {
        // Every part of the row is reset first because holders are recycled. Without the reset, a
        // row that once showed text could keep its text view visible when reused for an image.
        MessageBean bean = mItemLists.get(position);
        ImageLoaderManager.getInstance().loadAvatar(bean.sender_avatar, holder.avatarView);
        holder.nickNameView.setText(StringUtils.nullToEmpty(bean.sender));
        holder.timeView.setText(StringUtils.nullToEmpty(bean.created_at));
        holder.contentLine.setVisibility(View.GONE);
        holder.emojiLine.setVisibility(View.GONE);
        holder.contentView.setVisibility(View.GONE);
        holder.emojiView.setVisibility(View.GONE);
        // For "text" only the text body and its line are shown; for "image" the content is loaded
        // as an image into the emoji view. Any other type leaves only avatar, name and time.
        if ("text".equals(bean.c_type)) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentLine.setVisibility(View.VISIBLE);
            holder.contentView.setText(StringUtils.nullToEmpty(bean.content));
        }
        if ("image".equals(bean.c_type)) {
            holder.emojiView.setVisibility(View.VISIBLE);
            holder.emojiLine.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadImage(bean.content, holder.emojiView);
        }
        // Stored so the click handlers can report which row was touched; it is refreshed on every
        // bind.
        holder.position = position;
    }

    /**
     * Holds a row's views. The row root receives clicks and long clicks and passes them on with
     * the bound position.
     */
    class SayHiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private RoundedImageView avatarView;
        private TextView nickNameView;
        private TextView timeView;
        private TextView contentView;
        private ImageView emojiView;
        private RelativeLayout rootView;
        private View contentLine;
        private View emojiLine;
        private int position;

        public SayHiViewHolder(View itemView) {
            super(itemView);
            rootView = (RelativeLayout) itemView.findViewById(R.id.rootView);
            rootView.setOnClickListener(this);
            rootView.setOnLongClickListener(this);
            avatarView = (RoundedImageView) itemView.findViewById(R.id.iv_user);
            nickNameView = (TextView) itemView.findViewById(R.id.tv_nick_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            emojiView = (ImageView) itemView.findViewById(R.id.iv_emoji);
            contentLine = itemView.findViewById(R.id.line_content);
            emojiLine = itemView.findViewById(R.id.line_emoji);
        }

        @Override
        public void onClick(View v) {
            // Clicks that come too soon after the previous one are ignored, and nothing happens if
            // no listener is set.
            if (!NetworkUtil.getInstance().isFastClick()) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemClickListener != null) {
                // The listener's return value decides whether the long press is consumed; with no
                // listener, false lets it pass through.
                return mOnItemClickListener.onItemLongClick(position);
            }
            return false;
        }
    }
}
