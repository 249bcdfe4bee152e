/*
 * Shows one leaderboard, picked by the "type" argument, as a paged list with the user's own rank
 * in a panel above it. Refresh, load-more and retry each ask the presenter for a page of pageSize
 * rows for rankType, and the presenter answers through the RankView callbacks showLoveInfo,
 * showMoreLoveInfo and showError. A follow button either calls toggleFollow at once or asks for
 * confirmation first. The follow result updates the row at clickedPosition, then posts an event so
 * fragments showing other rank types reload. followInProgress is shared by these paths, so
 * showError can tell a failed follow from a failed list load.
 */
package com.dallavia.love.ui.main.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.Filter;
import com.dallavia.love.data.entity.FollowEntry;
import com.dallavia.love.data.entity.LoveInfo;
import com.dallavia.love.data.entity.RankBean;
import com.dallavia.love.ui.main.adapter.RankAdapter;
import com.dallavia.love.ui.main.contract.LoveContract;
import com.dallavia.love.ui.main.model.RankModel;
import com.dallavia.love.ui.main.presenter.RankPresenter;
import com.lib.business.base.BaseFragment;
import com.lib.business.common.event.CommonEvent;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.other.RoundedImageView;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoveRankFragment extends BaseFragment<RankPresenter, RankModel> implements LoveContract.RankView {

    @BindView(R.id.tv_user_rank)
    TextView mTvUserRank;
    @BindView(R.id.rl_user_rank)
    RelativeLayout mRlUserRank;
    @BindView(R.id.iv_user_avatar)
    RoundedImageView mIvUserAvatar;
    @BindView(R.id.iv_user_level)
    ImageView mIvUserLevel;
    @BindView(R.id.tv_user_nick_name)
    TextView mTvUserNickName;
    @BindView(R.id.tv_user_desc)
    TextView mTvUserDesc;
    @BindView(R.id.iv_user_gender)
    ImageView mIvUserGender;
    @BindView(R.id.iv_user_follow)
    ImageView mIvUserFollow;
    @BindView(R.id.rl_user_rank_info)
    RelativeLayout mRlUserRankInfo;
    @BindView(R.id.xrv_rank_list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * Built in setupRecyclerView; adapter.getItems() is the list that item clicks, clickedPosition
     * and the follow callbacks index into.
     */
    RankAdapter adapter;

    /**
     * Read from the "type" argument and left at 0 when there are no arguments; it picks the list
     * to load, the description format in showMyRank and the value posted in showFollowResult.
     */
    private int rankType;
    /**
     * Rows requested per page; a response with fewer rows than this turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Set true by a follow click, reset to false by every list load and by initData; showError
     * reads it to choose between a toast and the no-network view.
     */
    boolean followInProgress;
    /**
     * Created on the first unfollow and reused for every later one.
     */
    AlertDialog.Builder unfollowDialogBuilder;
    /**
     * Row whose follow button was pressed last; the confirm callback and showFollowResult both
     * read it later, so it must still point at that row when the result arrives.
     */
    int clickedPosition;

    /**
     * Stores the type under "type", the same key readArguments reads back.
     */
    public static
    LoveRankFragment newInstance(int type) {
        LoveRankFragment fragment = new LoveRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only key 24 is handled; its value is the rankType of the fragment that posted it, so that
     * fragment skips its own event while fragments with other rank types refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(CommonEvent event) {
        switch (event.getKey()) {
            case 24:
                if (event.getValue() != rankType) {
                    mRecyclerView.refresh();
                }
                break;
        }
    }

    /**
     * Refreshes each time the fragment becomes visible, so going back to this tab reloads the
     * list.
     */
    @Override
    protected
    void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            mRecyclerView.refresh();
        }
    }

    @Override
    public
    void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public
    void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes with the view because onUserEvent touches mRecyclerView; initUI subscribes
        // again when a new view is built.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public
    int getLayoutId() {
        return R.layout.fragment_love_new_rank;
    }

    @Override
    public
    void initUI(View v, @Nullable Bundle savedInstanceState) {
        // rankType must be read before the adapter is built, because the adapter receives it at
        // construction. The listeners need the adapter, so they come last.
        // 视图重建后重新注册Event订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        readArguments();
        setupRecyclerView();
        setupListeners();
    }

    private
    void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            rankType = bundle.getInt("type");
        }
    }

    private
    void setupRecyclerView() {
        // followListener is a field initializer, so it is already set when the adapter receives it
        // here.
        adapter = new RankAdapter(mContext, rankType, followListener);
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // mStatusView serves as the list's empty view and later shows the empty and no-network
        // states.
        mRecyclerView.setEmptyView(mStatusView);
    }

    private
    void setupListeners() {
        adapter.setOnItemClickListener(new com.kevin.wraprecyclerview.BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public
            boolean onItemLongClick(int i) {
                return false;
            }

            @Override
            public
            void onItemClick(View view, int i) {
                // i indexes adapter.getItems(); the row's mana_user_id is passed to the profile
                // page as "userId".
                RankBean user = adapter.getItems().get(i);
                ARouter.getInstance().build("/love/profilepage")
                        .withString("userId", user.mana_user_id)
                        .navigation();
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public
            void onRefresh() {
                // Clearing the flag here makes a failed list load show the no-network view instead
                // of a toast.
                followInProgress = false;
                // true marks a first-page refresh; each request gets a new Filter object.
                mPresenter.loadRankList(true, pageSize, rankType, new Filter());
            }

            @Override
            public
            void onLoadMore() {
                followInProgress = false;
                // false marks a load-more request for the same rank type.
                mPresenter.loadRankList(false, pageSize, rankType, new Filter());
            }
        });
        mStatusView.setOnRetryClickListener(v -> {
            followInProgress = false;
            mPresenter.loadRankList(true, pageSize, rankType, new Filter());
        });
    }

    @Override
    protected
    void initData() {
        super.initData();
        followInProgress = false;
    }

    @Override
    public
    void showError(String msg) {
        // Both spinners are stopped because the failed request may have been a refresh or a
        // load-more.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Example: after a follow click the flag is true, so a failed toggleFollow shows msg as a
        // toast and keeps the list, and shows nothing when msg is empty; a failed list load shows
        // the no-network view.
        if (!followInProgress) {
            mStatusView.showNoNetwork();
        } else if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(mContext, msg);
        }
    }

    @Override
    public
    void showLoveInfo(LoveInfo info) {
        mRecyclerView.refreshComplete();
        applyRankData(true, info);
    }

    @Override
    public
    void showMoreLoveInfo(LoveInfo info) {
        mRecyclerView.loadMoreComplete();
        applyRankData(false, info);
    }

    private
    void applyRankData(boolean refresh, LoveInfo info) {
        List<RankBean> lists = info.data;
        //我的排行
        showMyRank(info.my_val);
        // showMyRank has already hidden the panel when my_val is null; it is hidden again for an
        // empty or null list, and made visible only when rows exist and my_val has a nonzero
        // index.
        if (lists == null || lists.isEmpty()) {
            mRlUserRankInfo.setVisibility(View.GONE);
            mStatusView.showEmpty(R.mipmap.love_bg_nodata, getResources().getString(R.string.love_rank_no_data));
        } else if (info.my_val != null && info.my_val.index != 0) {
            mRlUserRankInfo.setVisibility(View.VISIBLE);
        }

        // With pageSize 10: 7 rows or a null list turn load-more off, 10 rows keep it on.
        if (lists == null || lists.size() < pageSize) {
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(true);
        }

        // A refresh replaces the adapter contents; a load-more appends the new page.
        if (refresh) {
            adapter.clear();
            adapter.setItems(lists);
        } else {
            adapter.add(lists);
        }
    }

    private
    void showMyRank(RankBean item) {
        // On null only the panel is hidden; its child views keep their earlier content.
        if (item == null) {
            mRlUserRankInfo.setVisibility(View.GONE);
        } else {
            PreferenceStore.put("user_gender", item.base_gender);//修改缓存中性别
            mTvUserNickName.setText(StringUtils.nullToEmpty(item.base_nickname));
            mIvUserLevel.setImageLevel(item.effort);
            mIvUserGender.setImageLevel(item.base_gender);

            // base_gender 1 picks the boy background and any other value the girl one.
            mIvUserGender.setBackgroundResource(item.base_gender == 1? R.mipmap.love_paihang_boy_bg : R.mipmap.love_paihang_girl_bg);
            // rankType values other than 5, 4 and 3 leave mTvUserDesc with whatever text it had.
            switch (rankType) {
                case 5://惹火榜
                    mTvUserDesc.setText(String.format(mContext.getResources().getString(R.string.love_rank_glamour), item.love_bought_value));
                    break;
                case 4://撩心榜
                    mTvUserDesc.setText(String.format(mContext.getResources().getString(R.string.love_rank_aroused), String.valueOf(item.beauty_value), item.love_like_num));
                    break;
                case 3://收益榜
                    mTvUserDesc.setText(String.format(mContext.getResources().getString(R.string.love_rank_bonus), StringUtils.nullToEmpty(String.valueOf(item.love_income))));
                    break;
            }

            // Ranks 1 to 3 show a medal icon with empty text, and other ranks show the number;
            // each branch clears the other form so nothing from an earlier bind remains.
            switch (item.index) {
                case 1:
                    mTvUserRank.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.list_icon_one, 0, 0, 0);
                    mTvUserRank.setText("");
                    break;
                case 2:
                    mTvUserRank.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.list_icon_two, 0, 0, 0);
                    mTvUserRank.setText("");
                    break;
                case 3:
                    mTvUserRank.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.list_icon_three, 0, 0, 0);
                    mTvUserRank.setText("");
                    break;
                default:
                    mTvUserRank.setText(String.valueOf(item.index));
                    mTvUserRank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
            }
            ImageLoaderManager.getInstance().loadCircleImageWithDefaultPlaceholder(item.user_avatar, mIvUserAvatar);
        }
    }

    @Override
    public
    void showFollowResult(FollowEntry bean) {
        // Applies the result to the row stored by onFollowClick.
        RankBean item = adapter.getItems().get(clickedPosition);
        item.mark = bean.is_like;//标记关注状态
        // is_like 1 sets mark to 1 and adds a like; any other value removes one, e.g. 12 likes
        // become 11 after an unfollow.
        if (bean.is_like == 1) {//被赞数+1
            item.love_like_num++;
        } else {
            item.love_like_num--;
        }
        adapter.notifyDataSetChanged();
        //关注成功
        CommonEvent commonEvent = new CommonEvent();
        // Posts this fragment's rankType, which onUserEvent uses to refresh only the other rank
        // types.
        commonEvent.setKey(24);
        commonEvent.setValue(rankType);
        EventBus.getDefault().post(commonEvent);
    }

    /**
     * Given to the adapter in setupRecyclerView; called when a row's follow button is pressed.
     */
    RankAdapter.OnFollowClickListener followListener = new RankAdapter.OnFollowClickListener() {

        @Override
        public
        void onFollowClick(int position, final RankBean item) {
            followInProgress = true;
            clickedPosition = position;
            // mark 0 sends toggleFollow at once; any other mark asks for confirmation first, and
            // both cases use the same toggleFollow call.
            if (item.mark == 0) {
                //未关注
                mPresenter.toggleFollow(item.mana_user_id);
            } else {
                if (unfollowDialogBuilder == null) {
                    //取消关注
                    unfollowDialogBuilder = new AlertDialog.Builder(mContext).setMessage(getResources()
                            .getString(R.string.unfollow_user_info) + "\n")
                            .setPositiveButton(R.string.unfollow_confirm, (dialog, which) -> onUnfollowConfirmed(dialog, which))
                            .setNegativeButton(R.string.unfollow_cancel, null);
                }
                // The reused builder creates and shows a new dialog on each call.
                unfollowDialogBuilder.show();
            }
        }

        private
        void onUnfollowConfirmed(DialogInterface dialog, int buttonCode) {
            // The row is looked up again through clickedPosition when the user confirms, not taken
            // from the item passed to onFollowClick.
            followInProgress = true;
            RankBean item = adapter.getItems().get(clickedPosition);
            mPresenter.toggleFollow(item.mana_user_id);
        }

    };

    @Override
    public
    void showProgress() {
        showLoading();
    }

    @Override
    public
    void hideProgress() {
        hideLoading();
    }

}
