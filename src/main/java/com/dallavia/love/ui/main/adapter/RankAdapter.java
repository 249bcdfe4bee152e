/*
 * Feeds a RecyclerView list of RankBean rows: onCreateViewHolder inflates item_love_rank and
 * onBindViewHolder hands the row at that position to ViewHolder.bind, which fills the rank badge,
 * a stat line chosen by the adapter's type, nickname, level, gender, avatar and follow icon. Row
 * taps and long taps go to the base adapter's item listener, and follow-icon taps go to the
 * OnFollowClickListener given at construction.
 */
package com.dallavia.love.ui.main.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.RankBean;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StringUtils;
import com.lib.core.widgets.other.RoundedImageView;

public class RankAdapter extends com.kevin.wraprecyclerview.BaseRecyclerAdapter<RankBean, RankAdapter.ViewHolder> {

    /**
     * Chooses the stat text in bind: 3 shows income, 4 beauty value and likes, 5 bought value; any
     * other value leaves the text a recycled holder last showed.
     */
    private int type;
    /**
     * 点击关注的监听
     */
    private OnFollowClickListener listener;
    private String loginPhone;

    public RankAdapter(Context context, int type, OnFollowClickListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
        loginPhone = (String) PreferenceStore.get("login_phone", "");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_love_rank, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItemView(ViewHolder holder, int position) {
        // position indexes mItemLists directly, so it must be within the current list size.
        holder.bind(position, mItemLists.get(position));
    }

    /************************************* holder方法 ******************************************/

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.tv_rank)
        TextView mTvRank;
        @BindView(R.id.rl_rank)
        RelativeLayout mRlRank;
        @BindView(R.id.iv_avatar)
        RoundedImageView mIvAvatar;
        @BindView(R.id.iv_level)
        ImageView mIvLevel;
        @BindView(R.id.tv_nick_name)
        TextView mTvNickName;
        @BindView(R.id.tv_follows)
        TextView mTvFollows;
        @BindView(R.id.iv_gender)
        ImageView mIvGender;
        @BindView(R.id.iv_follow)
        ImageView mIvFollow;
        @BindView(R.id.root_view)
        RelativeLayout mRootView;
        /**
         * Position of the last bind, read by onLongClick; clicks read the view tag instead.
         */
        private int position;


        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields and hooks the iv_follow and root_view clicks to onClick.
            ButterKnife.bind(this, view);
        }

        public void bind(int position, RankBean rankBean) {
            this.position = position;
            int index = rankBean.index;
            // Ranks 1 to 3 show a medal icon with empty text, others show the number and no icon;
            // every branch sets both text and drawable because a recycled holder would otherwise
            // keep the previous row's badge. For index 7 the text becomes "7" with no drawable.
            switch (index) {
                case 1:
                    mTvRank.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.list_icon_one, 0, 0, 0);
                    mTvRank.setText("");
                    break;
                case 2:
                    mTvRank.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.list_icon_two, 0, 0, 0);
                    mTvRank.setText("");
                    break;
                case 3:
                    mTvRank.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.list_icon_three, 0, 0, 0);
                    mTvRank.setText("");
                    break;
                default:
                    mTvRank.setText(index + "");
                    mTvRank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
            }

            final Resources resources = RankAdapter.this.mContext.getResources();
            switch (type) {
                case 4:
                    mTvFollows.setText(String.format(resources.getString(R.string.love_rank_aroused), rankBean.beauty_value, rankBean.love_like_num));
                    break;
                case 5:
                    mTvFollows.setText(String.format(resources.getString(R.string.love_rank_glamour), rankBean.love_bought_value));
                    break;
                case 3:
                    mTvFollows.setText(String.format(resources.getString(R.string.love_rank_bonus), StringUtils.nullToEmpty(String.valueOf(rankBean.love_income))));
                    break;
                default:
                    break;
            }

            mTvNickName.setText(StringUtils.nullToEmpty(rankBean.base_nickname));
            // setImageLevel picks the drawable level from effort, mark and base_gender, so these
            // values must match the levels the icons' drawables define.
            mIvLevel.setImageLevel(rankBean.effort);
            mIvFollow.setImageLevel(rankBean.mark);
            // The tag carries the adapter position to onClick, which casts it back to int.
            mIvFollow.setTag(position);
            // Both preferences default to -1 when unset; the follow icon shows only for rows whose
            // gender differs from the stored user gender and when love_tourist is not 1, and
            // INVISIBLE keeps its space so the row does not shift. E.g. own gender 1, row gender
            // 2, tourist -1 gives VISIBLE.
            int selfGender = (int) PreferenceStore.get("user_gender", -1);
            int loveTourist = (int) PreferenceStore.get("love_tourist", -1);
            mIvFollow.setVisibility(selfGender != rankBean.base_gender && loveTourist != 1 ? View.VISIBLE : View.INVISIBLE);
            mIvGender.setImageLevel(rankBean.base_gender);
            // Only gender 1 gets the boy background; any other value gets the girl background.
            mIvGender.setBackgroundResource(rankBean.base_gender == 1 ? R.mipmap.love_paihang_boy_bg : R.mipmap.love_paihang_girl_bg);

            ImageLoaderManager.getInstance().loadCircleImageWithDefaultPlaceholder(rankBean.user_avatar, mIvAvatar);
            mRootView.setTag(position);
            // These calls replace the listeners set when the holder was bound to its views, so
            // clicks reach onClick directly and rely on isFastClick for throttling.
            mRootView.setOnClickListener(this);
            mRootView.setOnLongClickListener(this);
            mIvFollow.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.iv_follow, R.id.root_view})
        public void onClick(View v) {
            // Taps that NetworkUtil reports as too quick are dropped before any listener is
            // called.
            if (NetworkUtil.getInstance().isFastClick()) {
                return;
            }
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.root_view:
                    if (RankAdapter.this.mOnItemClickListener != null) {
                        RankAdapter.this.mOnItemClickListener.onItemClick(v, position);
                    }
                    break;
                case R.id.iv_follow:
                    RankBean rankBean = RankAdapter.this.mItemLists.get(position);
                    if (listener != null) {
                        listener.onFollowClick(position, rankBean);
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (RankAdapter.this.mOnItemClickListener != null) {
                RankAdapter.this.mOnItemClickListener.onItemLongClick(position);
            }
            // Returning false leaves the long press unconsumed, so the view still performs a click
            // when the finger lifts.
            return false;
        }
    }

    /************************************* listener ******************************************/
    public interface OnFollowClickListener {
        /**
         * Called with the row's position and bean when its follow icon is tapped, after the
         * fast-click check passes.
         */
        void onFollowClick(int position, RankBean rankBean);
    }
}
