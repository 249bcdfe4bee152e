/*
 * Screen for editing a picture album. The upper grid holds the chosen pictures plus an add tile,
 * and the lower grid pages through the user's cloud pictures, which can be toggled into the
 * choice. initView builds the adapters, the gallery action sheet and the listeners, then asks the
 * presenter for the saved album. Results come back through the AlbumView callbacks showPics,
 * showCloudAlbum, showCloudUpload, showEmpty and showError. The listeners for both grids share
 * picInfos and selectedIds and keep them in step. loadMode is set before each presenter call, so
 * showError knows which request failed. hasChanged decides whether leaving the screen first asks
 * to save.
 */
package com.dallavia.love.ui.data.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryManager;
import cn.finalteam.galleryfinal.listener.OnHandlerPicInfoResultCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.common.dialog.ConfirmDialog;
import com.dallavia.love.data.entity.AlbumCloudBean;
import com.dallavia.love.ui.data.adapter.AlbumAdapter;
import com.dallavia.love.ui.data.contract.AlbumContract;
import com.dallavia.love.ui.data.model.AlbumModel;
import com.dallavia.love.ui.data.presenter.AlbumPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.BaseRecyclerAdapter;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.dialog.ActionSheetDialog;
import com.lib.business.data.entity.PicInfo;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CloudActivity extends BaseActivity<AlbumPresenter, AlbumModel>
        implements View.OnClickListener, AlbumContract.AlbumView {
    @BindView(R.id.app_bar)
    AppBarLayout mAppbar;
    @BindView(R.id.gv_chose_photo)
    WrapRecyclerView mAlbumContainer;
    @BindView(R.id.rv_cloud)
    UltimateRecyclerView mCloudContainer;
    @BindView(R.id.btn_load)
    Button mBtnLoad;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.rl_cloud)
    RelativeLayout mRlCloud;
    /**
     * Ids of the chosen pictures. The list is handed to cloudAdapter so it can mark those pictures
     * in the cloud grid.
     */
    private ArrayList<String> selectedIds;
    /**
     * The chosen pictures shown in the upper grid. The addPicInfo tile sits last whenever there
     * are fewer than nine real pictures.
     */
    private ArrayList<PicInfo> picInfos;
    private ActionSheetDialog actionSheetDialog;
    private AlbumAdapter selectedAdapter, cloudAdapter;
    /**
     * Source paths seen in the latest gallery result, used to drop duplicates. The list is rebuilt
     * on every result.
     */
    private ArrayList<String> selectedSrcPaths;
    /**
     * Cloud pictures loaded so far, in page order.
     */
    private ArrayList<PicInfo> cloudPics;
    private TextView emptyText;
    private ImageView emptyImage;
    /**
     * Makes sure the empty view is attached to the cloud list only once.
     */
    private boolean hasShownEmpty;
    /**
     * The add tile is appended only while size < maxPicCount - 1, so the choice is capped at nine
     * real pictures. With 8 real pictures the grid shows 8 plus the tile, 9 items in all. With 9
     * real pictures there is no tile.
     */
    private int maxPicCount = 10;
    private PicInfo addPicInfo;
    /**
     * Created lazily on first use in showSaveDialog and reused after that.
     */
    private AlertDialog.Builder saveDialog;
    /**
     * Total reported by the last non-empty cloud page. Comparing it with cloudPics.size() decides
     * whether more pages remain.
     */
    private int cloudTotal = 0;
    private boolean hasChanged = false;
    // 0: local album, 1: cloud album, 2: saving
    private int loadMode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_cloud;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoveHeaderTitle();
        initAdapters();
        initGallery();
        initListeners();
        fetchData();
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getResources().getString(R.string.cloud_title));
        mSimpleHeader.setLeftButton(R.mipmap.app_nav_return_white, null, this::onBackClicked);
    }

    /**
     * Header back button. It prompts to save only if the choice was edited since the last load or
     * save.
     */
    void onBackClicked(View v) {
        if (hasChanged) {
            showSaveDialog();
        } else {
            finish();
        }
    }

    /**
     * Runs when the delete icon on a tile in the upper grid is tapped.
     */
    private AlbumAdapter.OperateListener deleteListener = new AlbumAdapter.OperateListener() {
        @Override
        public void onOperateClick(PicInfo pic) {
            // A picture with an id is also in selectedIds, and removing it there unmarks it in the
            // cloud grid. hasChanged is set only in this branch, so deleting a picture without an
            // id leaves the flag as it was.
            if (!TextUtils.isEmpty(pic.getId())) {
                hasChanged = true;
                selectedIds.remove(pic.getId());
                cloudAdapter.setSelectedIds(selectedIds);
            }
            picInfos.remove(pic);
            // Restores the tile once there is room for it. The contains check keeps a single tile.
            // Example: with 9 real pictures, deleting one leaves 8, and the tile is appended for 9
            // items.
            if (picInfos.size() < maxPicCount - 1 && !picInfos.contains(addPicInfo)) {
                picInfos.add(addPicInfo);
            }
            selectedAdapter.setItems(picInfos);
        }
    };
    /**
     * Runs when a cloud picture is tapped. It toggles that picture into or out of the upper grid
     * and keeps selectedIds in step.
     */
    private AlbumAdapter.OperateListener selectListener = new AlbumAdapter.OperateListener() {
        @Override
        public void onOperateClick(PicInfo pic) {
            if (selectedIds.contains(pic.getId())) {
                selectedIds.remove(pic.getId());
                // Removes the first chosen picture with the same id. The break stops the for-each
                // right after removal, which also avoids a ConcurrentModificationException from
                // iterating on.
                for (PicInfo picInfo : picInfos) {
                    if (!TextUtils.isEmpty(picInfo.getId()) && picInfo.getId().equals(pic.getId())) {
                        picInfos.remove(picInfo);
                        hasChanged = true;
                        break;
                    }
                }
                if (picInfos.size() < 9 && !picInfos.contains(addPicInfo)) {
                    picInfos.add(addPicInfo);
                }
                selectedAdapter.setItems(picInfos);
                cloudAdapter.setSelectedIds(selectedIds);
            } else {
                // Under nine items the add tile is present and last, so inserting at size - 1 puts
                // the picture just before it. Example: [a, b, tile] becomes [a, b, pic, tile].
                if (picInfos.size() < 9) {
                    hasChanged = true;
                    picInfos.add(picInfos.size() - 1, pic);
                    selectedIds.add(pic.getId());
                    cloudAdapter.setSelectedIds(selectedIds);
                    selectedAdapter.setItems(picInfos);
                } else if (picInfos.size() == 9 && picInfos.contains(addPicInfo)) {
                    picInfos.remove(addPicInfo);
                    picInfos.add(pic);
                    selectedIds.add(pic.getId());
                    cloudAdapter.setSelectedIds(selectedIds);
                    selectedAdapter.setItems(picInfos);
                    hasChanged = true;
                } else {
                    ToastUtils.show(mContext, R.string.cloud_err_max);
                }
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void initAdapters() {
        // The single add-tile instance. Code elsewhere finds and removes it by reference.
        addPicInfo = new PicInfo(true, R.mipmap.love_add_pic);
        selectedIds = new ArrayList<>();
        picInfos = new ArrayList<>();
        selectedSrcPaths = new ArrayList<>();
        cloudPics = new ArrayList<>();
        // The upper adapter shows a delete icon and uses deleteListener. The cloud adapter shows a
        // selection icon, uses selectListener and also receives selectedIds for marking.
        selectedAdapter = new AlbumAdapter(mContext, R.mipmap.love_home_pic_delete,
                0, deleteListener);
        cloudAdapter = new AlbumAdapter(mContext, R.drawable.ic_cloud_photo_sel,
                1, selectListener, selectedIds);

        // The upper grid uses 3 columns and the cloud grid 4. Pull-to-refresh on the cloud grid
        // starts disabled and is switched later by the app bar listener and handleCloudData.
        mAlbumContainer.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumContainer.setItemAnimator(new DefaultItemAnimator());
        mCloudContainer.setMode(PullToRefreshBase.Mode.DISABLED);
        WrapRecyclerView refreshableView = mCloudContainer.getRefreshableView();
        refreshableView.setLayoutManager(new GridLayoutManager(mContext, 4));
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        refreshableView.setAdapter(cloudAdapter);
        mAlbumContainer.setAdapter(selectedAdapter);
        cloudAdapter.setItems(cloudPics);
        selectedAdapter.setItems(picInfos);
    }

    /**
     * The action sheet receives picInfos and maxPicCount. Its result replaces the whole choice.
     */
    private void initGallery() {
        actionSheetDialog = GalleryManager.INSTANCE.obtainGalleryActionSheetDialog(mContext,
                2, picInfos, maxPicCount,
                new OnHandlerPicInfoResultCallback() {
                    @Override
                    public void onHandlerSuccess(int reqeustCode, List<PicInfo> resultList) {
                        // Both lists are cleared so that duplicate detection covers only this one
                        // result.
                        picInfos.clear();
                        selectedSrcPaths.clear();
                        boolean alreadyExists = false;
                        for (PicInfo picInfo : resultList) {
                            // Add tiles in the result are skipped, so exactly one tile can be
                            // appended at the end.
                            if (picInfo.isAdd()) {
                                continue;
                            }
                            String srcPath = picInfo.getSrcPath();
                            if (!TextUtils.isEmpty(srcPath)) {
                                // A second picture with the same source path is dropped and
                                // flagged for a toast. Example: [p1 at /a, p2 at /a, c with no
                                // path] becomes [p1, c, tile], and the same-picture message is
                                // shown.
                                if (!selectedSrcPaths.isEmpty() && selectedSrcPaths.contains(srcPath)) {
                                    alreadyExists = true;
                                } else {
                                    selectedSrcPaths.add(srcPath);
                                    picInfos.add(picInfo);
                                    hasChanged = true;
                                }
                            } else {
                                // Pictures without a source path can't be compared, so they are
                                // always kept.
                                hasChanged = true;
                                picInfos.add(picInfo);
                            }
                        }
                        if (picInfos.size() < maxPicCount - 1) {
                            picInfos.add(addPicInfo);
                        }
                        if (alreadyExists) {
                            ToastUtils.show(mContext, R.string.cloud_err_same_pic);
                        }
                        selectedAdapter.setItems(picInfos);
                    }
                }
        );
    }

    private void initListeners() {
        mBtnLoad.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        // Opens the photo viewer on the full cloud list at the tapped index.
        cloudAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ARouter.getInstance().build("/common/photoView")
                        .withInt("position", position)
                        .withParcelableArrayList("pics", cloudPics)
                        .withBoolean("edit", true)
                        .withInt("eventKey", 3)
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        selectedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (PicInfo picInfo : picInfos) {
                    LogUtils.debug(picInfo.toString());
                }
                LogUtils.debug("position = " + position);
                // The position is an index into picInfos, so tapping the tile opens the gallery
                // action sheet.
                if (picInfos.get(position).isAdd()) {
                    actionSheetDialog.show();
                } else {
                    // The viewer gets a copy without the tile. Because the tile is always last,
                    // the indexes of the real pictures don't shift, and position stays valid in
                    // the copy.
                    ArrayList<PicInfo> copy = new ArrayList<>(picInfos);
                    copy.remove(addPicInfo);
                    ARouter.getInstance().build("/common/photoView")
                            .withInt("position", position)
                            .withParcelableArrayList("pics", copy)
                            .withBoolean("edit", true)
                            .withInt("eventKey", 3)
                            .navigation();
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        // More cloud pages can be pulled in only while the app bar is collapsed and pictures
        // remain unloaded. An expanded bar disables pulling.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (isAppBarLayoutClose(appBarLayout, verticalOffset)) {
                    mCloudContainer.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    if (cloudTotal == cloudPics.size()) {
                        mCloudContainer.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                } else {
                    mCloudContainer.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        });
        // Both directions set loadMode to 1 so failures reach the cloud branch of showError.
        // Pull-down asks for a first page (true), and pull-up asks for a following page (false).
        mCloudContainer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<WrapRecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                loadMode = 1;
                mPresenter.loadCloudPics(true, "album", 12, 0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                loadMode = 1;
                mPresenter.loadCloudPics(false, "album", 12, 0);
            }
        });
    }

    /**
     * Loads the saved album. Failures go to the local branch of showError.
     */
    private void fetchData() {
        loadMode = 0;
        mPresenter.loadAlbums();
    }

    @Override
    @OnClick({R.id.btn_load, R.id.btn_save})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_load:
                // The load button hides itself, reveals the cloud section and loads its first
                // page.
                mBtnLoad.setVisibility(View.GONE);
                mRlCloud.setVisibility(View.VISIBLE);
                loadMode = 1;
                mPresenter.loadCloudPics(true, "album", 12, 0);
                break;
            case R.id.btn_save:
                // hasChanged is cleared only once the upload has succeeded.
                loadMode = 2;
                savePics();
                break;
        }
    }

    @Override
    public void showError(String error) {
        // Stops the refresh spinner whatever kind of request failed.
        mCloudContainer.onRefreshComplete();
        if (loadMode == 0) {
            ToastUtils.show(mContext, error);
            // A failed album load leaves just the add tile, so pictures can still be added.
            picInfos.clear();
            picInfos.add(addPicInfo);
            selectedAdapter.setItems(picInfos);
        } else if (loadMode == 1) {
            // Lets the user pull from the start to retry the cloud request.
            mCloudContainer.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // The empty view is attached only if no cloud pictures are shown yet. addEmptyView
            // sets emptyText at once, so the check below passes even before layout.
            if (!hasShownEmpty && cloudPics.isEmpty()) {
                hasShownEmpty = true;
                addEmptyView(mCloudContainer.getRefreshableView());
            }
            if (emptyText != null) {
                showEmptyState(R.mipmap.love_bg_nowifi, error);
            }
        } else {
            // A failed save only shows the message and keeps the screen and hasChanged as they
            // are.
            ToastUtils.show(mContext, error);
        }
    }

    /**
     * The view references are stored immediately, but attaching the view waits for layout. The
     * cast requires the ivEmpty image in the layout to be an AnimationDrawable.
     */
    public void addEmptyView(final WrapRecyclerView listView) {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.include_list_empty, null);
        emptyText = (TextView) inflate.findViewById(R.id.tvEmpty);
        emptyImage = (ImageView) inflate.findViewById(R.id.ivEmpty);
        AnimationDrawable animationDrawable = (AnimationDrawable) emptyImage.getDrawable();
        animationDrawable.start();
        // size the empty view to the list once it has been laid out
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The list has no height before layout. The listener removes itself so sizing runs
                // once, giving the empty view the list's measured height.
                final int height = listView.getHeight();
                listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                inflate.setLayoutParams(layoutParams);
                listView.getAdapter().setEmptyHeight(height);
                listView.addEmptyView(inflate);
            }
        });
    }

    /**
     * Requires addEmptyView to have run first, otherwise emptyText and emptyImage are null.
     */
    protected void showEmptyState(int iconRes, String message) {
        emptyText.setText(message);
        emptyImage.setImageResource(iconRes);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showPics(List<PicInfo> pics) {
        // A non-empty result replaces both the choice and selectedIds. A null or empty result
        // keeps picInfos, which on the first load is still empty and so becomes just the tile.
        if (pics != null && !pics.isEmpty()) {
            selectedIds.clear();
            picInfos.clear();
            picInfos.addAll(pics);
            for (PicInfo pic : pics) {
                selectedIds.add(pic.getId());
            }
        }
        // Example: 4 pictures become 4 plus the tile, while 9 pictures get no tile.
        if (picInfos.size() < maxPicCount - 1) {
            picInfos.add(addPicInfo);
        }
        if (!selectedIds.isEmpty())
            cloudAdapter.setSelectedIds(selectedIds);
        selectedAdapter.setItems(picInfos);
    }

    @Override
    public void showCloudAlbum(AlbumCloudBean cloudPictures) {
        mCloudContainer.onRefreshComplete();
        // Passes firstPage as true, so this page replaces the cloud pictures loaded so far.
        handleCloudData(cloudPictures, true);
    }

    @Override
    public void showCloudUpload(AlbumCloudBean cloudPictures) {
        mCloudContainer.onRefreshComplete();
        // Passes firstPage as false, so this page is appended.
        handleCloudData(cloudPictures, false);
    }

    @Override
    public void showEmpty() {
        ToastUtils.show(mContext, R.string.app_save_success);
        // Cleared before finishing so that leaving the screen doesn't prompt to save again.
        hasChanged = false;
        finish();
    }

    private void handleCloudData(AlbumCloudBean cloudPictures, boolean firstPage) {
        // Each page is appended, except that a first page (a refresh) replaces earlier pages.
        // cloudTotal is updated only when a page has data.
        if (cloudPictures != null && cloudPictures.data != null && !cloudPictures.data.isEmpty()) {
            if (firstPage) {
                cloudPics.clear();
            }
            cloudPics.addAll(cloudPictures.data);
            cloudTotal = cloudPictures.total;
        }
        // An empty first result shows the no-data state. The view is attached once, and later
        // calls only update its text and icon.
        if (cloudPics == null || cloudPics.isEmpty()) {
            if (!hasShownEmpty) {
                hasShownEmpty = true;
                addEmptyView(mCloudContainer.getRefreshableView());
            }
            showEmptyState(R.mipmap.love_bg_nodata, getResources().getString(R.string.err_no_cloud_data));
        }
        cloudAdapter.setItems(cloudPics);
        // Marks are reapplied because the cloud adapter has just been given its items.
        cloudAdapter.setSelectedIds(selectedIds);

        // Example with cloudTotal 30 and pages of 12: after 12 or 24 pictures the mode is
        // PULL_FROM_END, and at 30 it is DISABLED. With no pictures the mode is PULL_FROM_START,
        // so the user can retry.
        if (cloudPics == null || cloudPics.size() == 0) {
            mCloudContainer.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else if (cloudPics.size() == cloudTotal) {
            mCloudContainer.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            mCloudContainer.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
    }

    /**
     * Confirming calls savePics, which stays on screen with a message if there is nothing to
     * upload. Cancelling discards the edits and finishes.
     */
    private void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new ConfirmDialog(this, "保存图片"
                    , getResources().getString(R.string.cloud_update_photo_content)
                    , "是", "否"
                    , new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    savePics();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
        saveDialog.show();
    }

    private void savePics() {
        // When the add tile is present, a size of 1 means it is the only item. Example: [tile]
        // shows the no-picture message, while [a, tile] uploads.
        if (picInfos.size() <= 1) {
            ToastUtils.show(mContext, R.string.cloud_err_no_pic);
        } else {
            loadMode = 2;
            // picInfos is passed as it stands, so the tile is still in it when fewer than nine
            // pictures are chosen. loadMode 2 sends an upload failure to the plain-message branch
            // of showError.
            mPresenter.uploadPics(picInfos);
        }

    }

    @Override
    public void onBackPressedSupport() {
        // System back follows the same rule as the header back button.
        if (hasChanged)
            showSaveDialog();
        else
            super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status bar styling is reapplied on every resume.
        StatusBarUtils.setMeizuStatusBar(this, false);
    }
}
