/*
 * Renders one user card per Love item in a multi-type RecyclerView list. Each card shows a
 * nickname, an intro text, a summary line of age, province and grade, a 4:3 avatar scaled to
 * screen width and a matching rate, plus badges for identity check, new sign-up and verified QQ or
 * WeChat contact. Tapping the card routes to the profile page with the user's id. The
 * matching-rate block is shown only when the stored love_tourist preference is 0, and the
 * preference is read again on every bind.
 */
package com.dallavia.love.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.Love;
import com.dallavia.love.util.ImageHelper;
import com.lib.business.app.BusinessApplication;
import com.lib.core.utils.DisplayUtils;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StringUtils;

import me.drakeet.multitype.ItemViewBinder;

public class LoveContentProvider extends ItemViewBinder {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindLove((ViewHolder) holder, (Love) item);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_love_content_2, parent, false);
        return new ViewHolder(root);
    }

    protected void bindLove(@NonNull ViewHolder holder, @NonNull Love love) {
        holder.mTvNickName.setText(love.base_nickname);
        // Each badge has a VISIBLE and a GONE branch because holders are recycled. Any flag value
        // other than 1 hides the badge.
        if (1 == love.identity_status) {
            holder.mIvAuth.setVisibility(View.VISIBLE);
        } else {
            holder.mIvAuth.setVisibility(View.GONE);
        }
        if (love.new_registration == 1) {
            holder.mNewUser.setVisibility(View.VISIBLE);
        } else {
            holder.mNewUser.setVisibility(View.GONE);
        }
        // Either verified contact method is enough to show the contact badge.
        if (love.verify_qq == 1 || love.verify_wechat == 1) {
            holder.mIvContact.setVisibility(View.VISIBLE);
        } else {
            holder.mIvContact.setVisibility(View.GONE);
        }
        holder.mTvContent.setText(love.base_heart_os);
        StringBuffer stringBuffer = new StringBuffer();
        // effort is used as an index into the grade_items array, so it must lie from 0 to the
        // array length minus one or this line throws.
        String[] effortArray = BusinessApplication.getInstance().getResources().getStringArray(R.array.grade_items);
        String effort = effortArray[love.effort];
        // An empty age or province prints the placeholder 未设置. For example, age "25", an empty
        // province and grade "A" give "25岁 | 未设置 | A".
        stringBuffer.append(StringUtils.isEmpty(love.base_age) ? "未设置" : (love.base_age + "岁"))
                .append(" | ").append(StringUtils.isEmpty(love.live_province) ? "未设置" : love.live_province)
                .append(" | ").append(effort);
        holder.mTvDetail.setText(stringBuffer.toString());
        // The avatar is requested at a 4 to 3 ratio against the full screen width.
        ImageHelper.loadScaledImage(4.0F, 3.0F, holder.mIvAvatar,
                DisplayUtils.getDisplayMetrics2().widthPixels, love.user_avatar);
        // A missing rate shows as "0" rather than an empty label.
        String matched_degree = StringUtils.isEmpty(love.matching_rate) ? "0" : love.matching_rate;
        holder.mTvMatchedDegree.setText(matched_degree);
        holder.mRootView.setOnClickListener(v -> openProfile(love, v));
        // The default is 1 when the key is absent, so the rate block and its divider stay hidden
        // until 0 is stored. The cast requires the stored value to be an Integer.
        int loveTourist = (Integer) PreferenceStore.get("love_tourist", 1);
        if (loveTourist == 0) {
            holder.mViewLine.setVisibility(View.VISIBLE);
            holder.mLayoutMatchedDegree.setVisibility(View.VISIBLE);
        } else {
            holder.mViewLine.setVisibility(View.GONE);
            holder.mLayoutMatchedDegree.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到个人详情页面
     */
    static void openProfile(@NonNull Love love, View view) {
        // The profile route receives mana_user_id under the userId key.
        ARouter.getInstance().build("/love/profilepage")
                .withString("userId", love.mana_user_id).navigation();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        RelativeLayout mRootView;
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.iv_new_user)
        ImageView mNewUser;
        @BindView(R.id.iv_auth)
        ImageView mIvAuth;
        @BindView(R.id.iv_contact)
        ImageView mIvContact;
        @BindView(R.id.tv_matched_degree)
        TextView mTvMatchedDegree;
        @BindView(R.id.tv_nick_name)
        TextView mTvNickName;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.ll_matched_degree_layout)
        LinearLayout mLayoutMatchedDegree;

        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
