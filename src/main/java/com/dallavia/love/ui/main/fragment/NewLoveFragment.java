/*
 * Shows a pageable list of Love and banner items under a four-column menu grid, with a filter
 * dialog and a no-data or no-network header. Menu clicks, filter submissions, resume and becoming
 * visible all set loveType, sortType or filter and then call mRecyclerView.refresh(). That
 * triggers onRefresh, which asks the presenter to load with the current values. The presenter
 * answers through showItemUpdate for a refresh or showItem for a further page, and both go through
 * updateList. updateList rebuilds the shared items list and turns paging on or off. initMenu must
 * run before initContent, because the menu view is added as the list's first header, and the menu
 * adapter is attached later in showMenus.
 */
package com.dallavia.love.ui.main.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.common.dialog.ConfirmDialog;
import com.dallavia.love.data.entity.BannerBean;
import com.dallavia.love.data.entity.Filter;
import com.dallavia.love.data.entity.Love;
import com.dallavia.love.data.entity.LoveMenuInfo;
import com.dallavia.love.ui.main.adapter.LoveBannerProvider;
import com.dallavia.love.ui.main.adapter.LoveContentProvider;
import com.dallavia.love.ui.main.adapter.LoveMenuAdapter;
import com.dallavia.love.ui.main.contract.LoveContract;
import com.dallavia.love.ui.main.model.LoveModel;
import com.dallavia.love.ui.main.presenter.LovePresenter;
import com.lib.business.base.BaseFragment;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.MultipleStatusView;
import com.lib.core.widgets.xrecyclerview.LoadingMoreFooter;
import com.lib.core.widgets.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewLoveFragment extends BaseFragment<LovePresenter, LoveModel> implements LoveContract.LoveView,
        LoadingMoreFooter.OnViewClickListener {
    @BindView(R.id.rv_love) XRecyclerView mRecyclerView;
    @BindView(R.id.status_view) MultipleStatusView mStatusView;
    /**
     * Bound to tv_title; clicking it opens the profile prompt, and it is shown only when a refresh
     * result has type 1.
     */
    @BindView(R.id.tv_title) TextView mTvMessage;

    /**
     * Header that holds the menu grid; its grid gets an adapter only when showMenus is called.
     */
    private FrameLayout menuView;
    private RecyclerView menuRecyclerView;
    private LoveMenuAdapter menuAdapter;
    private MultiTypeAdapter adapter;
    /**
     * Single backing list handed to the adapter; a refresh clears it, and so does a further page
     * while loveType is 6.
     */
    private Items items = new Items();
    /**
     * 0 by default; only the fourth menu entry sets it to 1, and every menu click resets it first.
     */
    private int sortType = 0;
    /**
     * Starts at 6 and is set to 6, 1 or 7 by menu positions 0 to 2; the value 6 switches
     * updateList to a page-size threshold of 50 and a click-to-load-more footer.
     */
    private int loveType = 6;
    private ConfirmDialog touristDialog;
    /**
     * Created on the first showStatus call and added as an extra list header; it is then reused.
     */
    private View statusView;

    private FilterDialogFragment filterDialog;
    /**
     * Current filter criteria sent with every load; replaced whenever the filter dialog submits.
     */
    private Filter filter = new Filter();

    @Override public void onStart() {
        super.onStart();
        // Menus are requested on every start, and each answer builds a new menu adapter in
        // showMenus.
        mPresenter.loadMenus();
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads only when isPause is true; refresh() ends up in onRefresh below.
        if (isPause) {
            mRecyclerView.refresh();
        }
        StatusBarUtils.setTranslucentStatus(true);
        StatusBarUtils.setStatusBarDarkMode(mActivity, true);
    }

    @Override protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Every change to visible reloads the list with the current type, sort and filter.
            mRecyclerView.refresh();
        }
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_love;
    }

    @Override public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initContent adds menuView as a header, so initMenu must have inflated it
        // first.
        initHeader();
        initMenu();
        initContent();
    }

    @Override protected void initData() {
        super.initData();
        // The dialog is created once here, and its listener stores the submitted filter and
        // reloads.
        filterDialog = FilterDialogFragment.newInstance();
        filterDialog.setListener(filterListener);
    }

    private void initHeader() {
        mSimpleHeader.setCenterText(mContext.getResources().getString(R.string.mana_love));
        mSimpleHeader.setBackground(R.color.RED_FF646E);
        mSimpleHeader.getCenterView().setTextColor(mContext.getResources().getColor(R.color.WHITE));
        // The filter button uses this fragment as its click listener; it is hidden until a refresh
        // result with a type other than 1 arrives.
        mSimpleHeader.setRightImage(R.mipmap.ic_love_filte, "", this);
        mSimpleHeader.getRightView().setPadding(0,0,getResources().getDimensionPixelSize(R.dimen.love_title_padding),0);
        mSimpleHeader.getRightView().setVisibility(View.GONE);
    }

    private void initMenu() {
        //tab
        menuView = (FrameLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.view_love_main_menu,
                        (ViewGroup) mGlobalView.findViewById(android.R.id.content));
        // Full width and wrap-content height, so the grid sizes to its rows inside the list
        // header.
        menuView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        menuRecyclerView = (RecyclerView) menuView.findViewById(R.id.rv_love_menu);
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Four columns, with vertical scrolling turned off so the grid does not scroll on its own
        // inside the outer list.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        menuRecyclerView.setHasFixedSize(true);
    }

    private void initContent() {

        // Items are rendered by their class: BannerBean by the banner provider and Love by the
        // content provider.
        adapter = new MultiTypeAdapter();
        adapter.register(BannerBean.class, new LoveBannerProvider());
        adapter.register(Love.class, new LoveContentProvider());
        //内容区域
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // mStatusView is used as the empty view, and its retry button starts a refresh.
        mRecyclerView.setEmptyView(mStatusView);
        mRecyclerView.addHeaderView(menuView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
                mRecyclerView.reset();
                // The first argument is true for a refresh and false for a further page; type,
                // sort and filter are read at call time, so values set just before refresh() take
                // effect.
                mPresenter.loadLoves(true, loveType, sortType, filter);
            }

            @Override public void onLoadMore() {
                mPresenter.loadLoves(false, loveType, sortType, filter);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Clicking the load-more footer calls onViewClick, which starts loadMore and so
        // onLoadMore.
        mRecyclerView.setOnViewClickListener(this);
        mStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                refresh(v);
            }
        });
    }

    /**
     * 重新加载
     *
     */
    private void refresh(View v) {
        mRecyclerView.refresh();
    }

    /**
     * 状态提示视图
     */
    private View createStatusView(int picId, int txtId) {
        // Inflated with no parent, so the layout params are set by hand.
        RelativeLayout girdNoData =
                (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.view_status_header,
                        null);
        // The height matches the list's current height so the message fills the visible area;
        // before layout this is 0.
        girdNoData.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        mRecyclerView.getHeight()));
        girdNoData.setGravity(Gravity.CENTER);
        ImageView image = (ImageView) girdNoData.findViewById(R.id.iv_pic_tips);
        TextView tip = (TextView) girdNoData.findViewById(R.id.tv_title);
        image.setImageBitmap(BitmapFactory.decodeResource(getResources(), picId));
        tip.setText(getString(txtId));
        return girdNoData;
    }

    private void showStatus(int picId, int txtId) {
        // The first call creates the header and adds it; later calls only swap the image and text
        // and restore its height and visibility.
        if (statusView == null) {
            statusView = createStatusView(picId, txtId);
            mRecyclerView.addHeaderView(statusView);
            return;
        }
        ((ImageView) statusView.findViewById(R.id.iv_pic_tips))
                .setImageBitmap(BitmapFactory.decodeResource(getResources(), picId));
        ((TextView) statusView.findViewById(R.id.tv_title)).setText(getString(txtId));
        statusView.getLayoutParams().height = mRecyclerView.getHeight();
        statusView.setVisibility(View.VISIBLE);
        statusView.requestLayout();
    }

    private void hideStatus() {
        if (statusView != null) {
            // Collapses the header to zero height as well as hiding it, so it takes no space in
            // the list; does nothing if it was never shown.
            statusView.getLayoutParams().height = 0;
            statusView.setVisibility(View.GONE);
            statusView.requestLayout();
        }
    }

    //更新数据
    private void updateList(boolean isRefresh, Items newItem, int sum) {
        // Refresh path. With loveType 6, paging is off when the result is null or sum is below 50.
        // For example, sum 30 turns it off and sum 60 turns it on with a click-to-load footer. Any
        // other loveType always turns paging on after a refresh.
        if (isRefresh) {
            mRecyclerView.refreshComplete();
            // Only a non-null empty result shows the no-data header; any other result hides it.
            if ((newItem != null && newItem.size() == 0)
            ) {//首次加载为空
                showStatus(R.mipmap.love_bg_nodata,R.string.err_no_love_data);
            } else {
                hideStatus();
            }
            // A refresh always replaces the list rather than appending to it.
            items.clear();
            if (loveType == 6) {
                if (newItem == null) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                } else if (sum < 50) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    mRecyclerView.setLoadingMoreEnabled(true);
                    mRecyclerView.setClickLoadMore(true);  // 显示，加载更多
                }
            } else {
                mRecyclerView.setLoadingMoreEnabled(true);
            }
        } else {
            // Further-page path: the status header is hidden only for a non-empty page, so a null
            // or empty page leaves any shown message as it is.
            mRecyclerView.loadMoreComplete();
            if (newItem != null && newItem.size() > 0) {
                hideStatus();
            }
            // With loveType 6, each page replaces the shown items and the list scrolls back to the
            // top; the footer stays clickable while sum is at least 50.
            if (loveType == 6) {
                items.clear();
                if (newItem == null || sum < 50) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                    mRecyclerView.setClickLoadMore(false); //隐藏，加载更多
                } else {
                    mRecyclerView.setClickLoadMore(true);  // 显示，加载更多
                }
                mRecyclerView.scrollToPosition(0);
            } else {
                // Other types append pages and stop paging once sum is below 15; for example, sum
                // 12 disables loading more.
                if (newItem == null || sum < 15) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    mRecyclerView.setLoadingMoreEnabled(true);
                }
            }
        }
        // A null result adds nothing: after a refresh the list stays empty.
        if (newItem != null) {
            items.addAll(newItem);
        }
        // The same list instance is set again and fully rebound, so earlier changes to items
        // appear only after this call.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }


    private void showTouristDialog() {
        // The prompt is shown only while the stored love_tourist value is 1, which is also the
        // default when nothing is stored; the dialog is built once and reused.
        Integer tourist =
                (Integer) PreferenceStore.get("love_tourist", Integer.valueOf(1));
        if (tourist == 1) {
            if (touristDialog == null) {
                touristDialog = new ConfirmDialog(mContext, getResources().getString(R.string.love_pop_complete_material_title),
                        getResources().getString(R.string.love_pop_note_content_to_mine), "是",
                        "否", new ConfirmDialog.ConfirmCallback() {
                    @Override public void onConfirm() {
                        // Confirming opens the material-edit screen by its router path; cancelling
                        // does nothing.
                        ARouter.getInstance().build("/love/materialModify").navigation();
                    }

                    @Override public void onCancel() {
                    }
                });
            }
            touristDialog.show();
        }
    }

		/* -----------------------------------回调接口------------------------------------------- */

    @Override public void onViewClick() {
        // Called from the load-more footer click registered in initContent.
        mRecyclerView.loadMore();
    }

    @OnClick({R.id.tv_header_right, R.id.tv_title})
    @Override public void onClick(View v) {
        // The base handler runs first, then the two bound ids are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_header_right://筛选
                // Opens the dialog created in initData, so initData must have run first.
                filterDialog.show(getFragmentManager(), "FilterDialogFragment");
                break;
            case R.id.tv_title:
                showTouristDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Ends both refresh and load-more states, because the failed request could be either, then
     * shows the no-network header.
     */
    @Override public void showError(String errorMsg) {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        ToastUtils.show(errorMsg);
        showStatus(R.mipmap.app_def_ic_nonetwork,R.string.loading_no_net);
    }

    @Override public void showProgress() {

    }

    @Override public void hideProgress() {

    }

    /**
     * Builds a fresh adapter on each call, which replaces any previous one.
     */
    @Override public void showMenus(List<LoveMenuInfo> menuInfoList) {
        menuAdapter = new LoveMenuAdapter(mContext);
        menuAdapter.setItems(menuInfoList);
        menuRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new com.kevin.wraprecyclerview.BaseRecyclerAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // Each click resets the sort. Positions 0, 1 and 2 set the type to 6, 1 or 7.
                // Position 3 keeps the current type and sets sort 1. Any other position only
                // resets the sort.
                sortType = 0;
                switch (position) {
                    case 0:
                        loveType = 6;
                        break;
                    case 1:
                        loveType = 1;
                        break;
                    case 2:
                        loveType = 7;
                        break;
                    case 3:
                        sortType = 1;
                        break;
                    default:
                        break;
                }
                mRecyclerView.refresh();
            }

            @Override public boolean onItemLongClick(int position) {
                return false;
            }
        });
    }

    @Override
    public void showItemUpdate(Items newItem, int type, int sum) {
        // Type 1 shows only the message view. Any other type reveals the filter button and menu
        // grid and hides the message.
        if (type == 1) {
            mTvMessage.setVisibility(View.VISIBLE);
        } else {
            mSimpleHeader.getRightView().setVisibility(View.VISIBLE);
            menuRecyclerView.setVisibility(View.VISIBLE);
            mTvMessage.setVisibility(View.GONE);
        }
        updateList(true, newItem, sum);
    }

    @Override public void showItem(Items newItem, int sum) {
        // Result of a further page, handled by the non-refresh path of updateList.
        updateList(false, newItem, sum);
    }

    @Override public void showTags(List<String> tags) {
        // A null or empty tag list is passed to the dialog as a new empty list, so it always gets
        // a non-null value.
        if (tags == null || tags.isEmpty()) {
            filterDialog.updateMarriageDefaults(new ArrayList<>());
        } else {
            filterDialog.updateMarriageDefaults(tags);
        }
    }

    /**
     * Stores the submitted filter in the fragment field, not in the parameter of the same name,
     * then reloads with it.
     */
    private FilterDialogFragment.FilterListener filterListener =
            new FilterDialogFragment.FilterListener() {
                @Override public void onFilterSubmitted(Filter filter) {
                    NewLoveFragment.this.filter = filter;
                    mRecyclerView.refresh();
                }
            };
}
