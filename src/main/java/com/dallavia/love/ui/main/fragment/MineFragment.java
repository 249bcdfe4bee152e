/*
 * Shows the signed-in user's own profile page: a square cover photo, a horizontal strip of photo
 * thumbnails, charm and money totals, and status lines for price, completeness, declaration, mate
 * criteria and labels. The presenter is asked for data when the fragment becomes visible or
 * resumes after a pause, and the result comes back through showMineData. Tapping the cover opens a
 * picker; the first picked picture is shown at once and uploaded, and showPicture or showMessage
 * ends the sweep animation that this starts. Real-name verification starts from a click
 * (getAuthStatus, then showAuthStatus) or from a sticky AuthEvent, and both can end in a camera
 * permission request followed by the liveness check.
 */
package com.dallavia.love.ui.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MultipartBody;

import cn.lansatec.libproject.activity.LiveStartActivity;
import cn.lansatec.libproject.callback.LiveResultCallBack;
import cn.lansatec.libproject.contants.Bulider;
import cn.finalteam.galleryfinal.GalleryManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.callback.SpaceItemDecoration;
import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.data.entity.PictureBean;
import com.dallavia.love.ui.main.contract.MineContract;
import com.dallavia.love.ui.main.model.MineModel;
import com.dallavia.love.ui.main.presenter.MinePresenter;
import com.dallavia.love.ui.person.adapter.PersonPicAdapter;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.lib.business.base.BaseFragment;
import com.lib.business.common.dialog.ActionSheetDialog;
import com.lib.business.common.event.AuthEvent;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.entity.PicInfo;
import com.lib.business.config.ImageConfig;
import com.lib.business.helper.UploadHelper;
import com.lib.core.imageloader.ImageLoaderManager;
import com.lib.core.permission.DefaultPermissionCallback;
import com.lib.core.permission.PermissionRequester;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.sweep.SweepView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements MineContract.MineView {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.sv_sweep)
    SweepView mSvSweep;
    @BindView(R.id.tv_cover_text)
    TextView mTvCoverText;
    @BindView(R.id.tv_charm_sum)
    TextView mTvCharmSum;
    @BindView(R.id.tv_income_sum)
    TextView mTvIncomeSum;
    @BindView(R.id.tv_outgoings_sum)
    TextView mTvOutgoingsSum;
    @BindView(R.id.ll_cover_bar)
    LinearLayout mLlCoverBar;
    @BindView(R.id.tv_user_data)
    TextView mTvUserData;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.wrap_recyclerview_horizontal)
    WrapRecyclerView mWrapRecyclerviewHorizontal;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_integrity)
    TextView mTvIntegrity;
    @BindView(R.id.tv_declaration)
    TextView mTvDeclaration;
    @BindView(R.id.tv_criteria)
    TextView mTvCriteria;
    @BindView(R.id.tv_personality)
    TextView mTvPersonality;
    /**
     * Labels indexed by the numeric effort value in showMineData; an empty effort reads index 0.
     */
    @BindArray(R.array.data_love_levels)
    String[] levels;

    private ActionSheetDialog galleryDialog;
    private PersonPicAdapter picAdapter;
    /**
     * Full-size picture URLs. The thumbnail strip passes the tapped position together with this
     * list to the viewer, so entries are paired with thumbPicPaths by position.
     */
    private List<String> fullPicPaths = new ArrayList<>();
    /**
     * Thumbnail URLs given to picAdapter; showMineData clears and refills this list and sets it
     * again on the adapter.
     */
    private List<String> thumbPicPaths = new ArrayList<>();
    /**
     * Starts as an empty bean so the click routes in onClick have an object to read before the
     * first showMineData; each non-null result replaces it.
     */
    private MineDataBean mineData = new MineDataBean();
    /**
     * Set after the first avatar load, so later refreshes do not reload the server avatar over a
     * cover the user has just picked.
     */
    private boolean avatarLoaded = false;
    /**
     * Last server avatar URL; showMessage reloads it into the cover when an upload reports a
     * message.
     */
    private String avatarUrl;
    /**
     * Created in initData and handed to the liveness builder as its result callback.
     */
    private LiveResultCallBack liveCallback;


    /**
     * Sticky, so an AuthEvent posted before registration is still delivered on the main thread.
     * The stored sticky copy is removed, so a later re-registration (see initUI) does not deliver
     * it again. Only an authorized event goes on to the camera permission request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAuthEvent(AuthEvent event) {
        // 取到事件后更新状态
        AuthEvent stickyEvent = EventBus.getDefault().getStickyEvent(AuthEvent.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event ,remove the sticky.
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        if (event != null) {
            // 授权成功
            if (event.getAuthorized()) {
                requestCameraPermission();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册Event订阅
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPause is a base-class flag, so this refresh runs only when coming back from a pause;
        // the first load comes from onFragmentVisibleChange.
        if (isPause) {
            mPresenter.getMineData();
        }
    }

    /**
     * Unregisters together with the view, while registration happens in onCreate. A fragment whose
     * view is rebuilt does not run onCreate again, which is why initUI registers again when
     * needed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除Event订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            mPresenter.getMineData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_mine;
    }

    @Override
    public void initUI(View root, @Nullable Bundle savedInstanceState) {
        // 视图重建后重新注册Event订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adjustImageSize();
        initGalleryDialog();
        // picAdapter is created here and must exist before showMineData calls setItems on it.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        liveCallback = new LiveResultCallBack();
    }

    /**
     * Makes the cover image and the sweep overlay squares whose side is the screen width in
     * pixels; for example, a width of 1080 gives 1080 x 1080. The change is posted 300 ms later
     * through a Handler on the calling thread. FIT_XY stretches whatever loads to fill that
     * square.
     */
    private void adjustImageSize() {
        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams icon_params = mIvIcon.getLayoutParams();
                ViewGroup.LayoutParams sweep_params = mSvSweep.getLayoutParams();
                icon_params.height = metrics.widthPixels;
                icon_params.width = metrics.widthPixels;
                sweep_params.width = metrics.widthPixels;
                sweep_params.height = metrics.widthPixels;
                mIvIcon.setLayoutParams(icon_params);
                mSvSweep.setLayoutParams(sweep_params);
                mIvIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }, 300);
    }


    private void initGalleryDialog() {
        // 图库选择弹窗
        galleryDialog = GalleryManager.INSTANCE.obtainGalleryActionSheetDialog(mContext, true,
                (requestCode, resultList) -> onPicturesPicked(requestCode, resultList));
    }

    /**
     * Shows the first picked picture as the cover and uploads the same file as a multipart part
     * named "img". The sweep animation that showCoverPhoto starts is stopped again by showPicture
     * or showMessage.
     */
    final void onPicturesPicked(int requestCode, List resultList) {
        showCoverPhoto(resultList);
        if (resultList != null && resultList.size() > 0) {
            MultipartBody.Part part = UploadHelper.createFilePart(((PicInfo) resultList.get(0)).getFullPath(), "img");
            mPresenter.uploadPicture(part);
        }
    }


    /**
     * Replaces the cover with the local picture, hides the cover bar and any caption, and runs the
     * sweep overlay while the upload is pending.
     */
    private void showCoverPhoto(List<PicInfo> list) {
        ImageLoaderManager.getInstance().loadImageWithPlaceholder(list.get(0).getFullPath(), mIvIcon,
                ImageConfig.DEFAULT_PLACEHOLDER);
        mLlCoverBar.setVisibility(View.GONE);
        if (mTvCoverText.getVisibility() != View.GONE) {
            mTvCoverText.setVisibility(View.GONE);
        }
        mSvSweep.startAnimation();
        mSvSweep.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mWrapRecyclerviewHorizontal.setLayoutManager(manager);
        // Horizontal strip with 10 units of spacing between thumbnails.
        mWrapRecyclerviewHorizontal.addItemDecoration(new SpaceItemDecoration(10));
        picAdapter = new PersonPicAdapter(mContext);
        mWrapRecyclerviewHorizontal.setAdapter(picAdapter);
        picAdapter.setItems(thumbPicPaths);
        picAdapter.setOnItemClickListener(new com.kevin.wraprecyclerview.BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Wraps every full-size path in a PicInfo with the fixed id "1" and opens the
                // photo viewer at the tapped position.
                ArrayList<PicInfo> list = new ArrayList<>();
                for (String fullPicPath : fullPicPaths) {
                    PicInfo info = new PicInfo();
                    info.setFullPath(fullPicPath);
                    info.setId("1");
                    list.add(info);
                }
                ARouter.getInstance().build("/common/photoView")
                        .withInt("position", position)
                        .withParcelableArrayList("pics", list)
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * Shows the caption, then a background thread waits 6 seconds and sends message 1. The handler
     * hides the caption and restores the cover bar on the looper thread it was created on, not on
     * the sleeping thread.
     */
    private void showCoverText(String text) {
        mTvCoverText.setVisibility(View.VISIBLE);
        mTvCoverText.setText(text);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(6000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only message 1 is acted on; any other value just reaches the superclass.
                case 1:
                    mTvCoverText.setVisibility(View.GONE);
                    mLlCoverBar.setVisibility(View.VISIBLE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Request code 2 goes to PermissionRequester. A grant starts the liveness check, and a refusal
     * shows the permission_camera_auth string.
     */
    public void requestCameraPermission() {
        PermissionRequester.INSTANCE.request(2, new DefaultPermissionCallback() {
            @Override
            public void requestCamerSuccess() {
                startLiveVerification();
            }

            @Override
            public void requestCamerFailed() {
                ToastUtils.show(mContext, getString(R.string.permission_camera_auth));
            }
        });
    }

    /**
     * Configures the liveness builder with the ordered list of six codes, the licence, a result
     * page, the given setLives arguments, liveCallback and LiveStartActivity, then routes to
     * "/face/liveStart".
     */
    private void startLiveVerification() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1005);
        list.add(1002);
        list.add(1003);
        list.add(1000);
        list.add(1001);
        list.add(1004);

        Bulider bulider = new Bulider();
        bulider.setLicence("YOUR_LIVENESS_LICENCE")
                .isResultPage(true)
                .setLives(list, 3, true, true, 2)
                .setResultCallBack(liveCallback)
                .setStartCls(LiveStartActivity.class);
        ARouter.getInstance().build("/face/liveStart").navigation();
    }

    @Override
    public void showMineData(MineDataBean data) {
        // A null result changes nothing, and the previous data stays on screen.
        if (data != null) {
            mineData = data;
            avatarUrl = data.getUser_avatar();

            // 上次没有加载到照片的，此次加载
            if (!avatarLoaded) {
                ImageLoaderManager.getInstance().loadImageWithPlaceholder(
                        avatarUrl,
                        mIvIcon,
                        ImageConfig.DEFAULT_PLACEHOLDER
                );
                avatarLoaded = true;
            }

            // An empty thumbnail list hides the strip but keeps the old paths in both lists.
            if (data.getLove_pic_min().size() > 0) {
                thumbPicPaths.clear();
                fullPicPaths.clear();

                thumbPicPaths.addAll(data.getLove_pic_min());
                fullPicPaths.addAll(data.getLove_pic());
                picAdapter.setItems(thumbPicPaths);
                mWrapRecyclerviewHorizontal.setVisibility(View.VISIBLE);
            } else {
                mWrapRecyclerviewHorizontal.setVisibility(View.GONE);
            }


            mTvCharmSum.setText(StringUtils.nullToEmpty(data.getLove_like_num()));

            mTvIncomeSum.setText("¥ " + StringUtils.nullToEmpty(data.getLove_income()));
            mTvOutgoingsSum.setText("¥ " + StringUtils.nullToEmpty(data.getLove_expend()));

            mTvName.setText(StringUtils.nullToEmpty(data.getBase_nickname()));

            // Maps effort to a label: empty becomes "0" and reads levels[0], and "2" reads
            // levels[2]. The label "新手" is displayed as "根级".
            String mLevel = StringUtils.isEmpty(data.getEffort()) ? "0" : data.getEffort();
            mLevel = levels[Integer.valueOf(mLevel)];
            // Joins place, height and age with " | ", using "未设置" for each empty field and adding
            // "岁" to the age. For example, place "A", no height and age "25" give "A | 未设置 | 25岁 |
            // ", including the trailing separator.
            StringBuffer usr_info = new StringBuffer()
                    .append(StringUtils.isEmpty(data.getBase_live_place()) ? "未设置" : data.getBase_live_place())
                    .append(" | ")
                    .append(StringUtils.isEmpty(data.getBase_health_height()) ? "未设置" : data.getBase_health_height())
                    .append(" | ")
                    .append(StringUtils.isEmpty(data.getBase_age()) ? "未设置" : data.getBase_age() + "岁")
                    .append(" | ");

            mTvUserData.setText(Html.fromHtml(String.format(getString(R.string.love_person_content),
                    usr_info.toString(), "新手".equals(mLevel) ? "根级" : mLevel)));

            // A trade_authorization of 0 shows "未授权"; any other value shows the formatted
            // trade_pricing.
            if (data.getTrade_authorization() == 0)
                mTvPrice.setText("未授权");
            else
                mTvPrice.setText(Html.fromHtml(String.format(getResources().getString(R.string.love_data_price), data.getTrade_pricing() + "")));
            mTvIntegrity.setText(StringUtils.nullToEmpty(String.format(getResources().getString(R.string.love_data_integrity), data.getIntegrity() + "")));
            // A heart_os flag of "0" counts as not set; the criteria line shows integrity over
            // total unless integrity is 0; the label line shows base_label unless it is 0.
            mTvDeclaration.setText("0".equals(data.getHeart_os().getBase_os_flag()) ? "未设置" : "已设置");
            mTvCriteria.setText(data.getMate().getMate_integrity() == 0 ? "未设置" : String.format(getResources().getString(R.string.love_data_sum), data.getMate().getMate_integrity() + "", data.getMate().getMate_total() + ""));
            mTvPersonality.setText(data.getBase_label() == 0 ? "未选择" : String.format(getResources().getString(R.string.love_data_label), data.getBase_label() + ""));
        }
    }

    @Override
    @OnClick({R.id.iv_icon
            , R.id.ll_price
            , R.id.ll_integrity
            , R.id.ll_declaration
            , R.id.ll_criteria
            , R.id.ll_personality
            , R.id.tv_add_cloud_photo
            , R.id.ll_certification
            , R.id.ll_my_cash
            , R.id.ll_invite_friends
            , R.id.ll_setting})
    public void onClick(View v) {
        // isFastClick makes a tap that follows another too closely return before any routing.
        if (NetworkUtil.getInstance().isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_icon:
                galleryDialog.show();
                break;
            // Passes the values from the current mineData, which is still the empty initial bean
            // if no data has arrived yet.
            case R.id.ll_price: // 报价
                ARouter.getInstance().build("/love/trade")
                        .withInt("trade_authorization", mineData.getTrade_authorization())
                        .withString("trade_pricing", mineData.getTrade_pricing())
                        .navigation();
                break;
            case R.id.ll_integrity: // 资料完整度
                ARouter.getInstance().build("/love/data").navigation();
                break;
            case R.id.ll_declaration: // 个人宣言
                ARouter.getInstance().build("/love/manifesto")
                        .withParcelable("heart_os", mineData.getHeart_os())
                        .navigation();
                break;
            case R.id.ll_personality: // 个性标签
                ARouter.getInstance().build("/love/persLabel").navigation();
                break;
            case R.id.ll_criteria: // 择偶标准
                ARouter.getInstance().build("/love/criteria")
                        .withSerializable("mateCriteria", mineData.getMate())
                        .navigation();
                break;
            case R.id.tv_add_cloud_photo: // 我的云照片
                ARouter.getInstance().build("/love/cloud").navigation();
                break;
            case R.id.ll_certification: // 实名认证
                // Does not navigate directly. It asks the presenter for the auth status, and
                // showAuthStatus decides where to go.
                mPresenter.getAuthStatus();
                break;
            case R.id.ll_my_cash: // 我的现金
                ARouter.getInstance().build("/common/cash").navigation();
                break;
            case R.id.ll_invite_friends: // 邀请好友
                ARouter.getInstance().build("/love/web").withString("url", "/user/invitation/invite_friend").navigation();
                break;
            case R.id.ll_setting: // 设置
                ARouter.getInstance().build("/common/setting").navigation();
                break;
        }
    }


    /**
     * Stops the sweep and shows the returned text as a 6-second caption. The cover bar comes back
     * when the handler receives message 1.
     */
    @Override
    public void showPicture(PictureBean bean) {
        mSvSweep.setAnimation(null);
        mSvSweep.setVisibility(View.GONE);
        showCoverText(bean.getText());
    }

    /**
     * Stops the sweep, brings back the cover bar and reloads the last server avatar over the
     * picked picture. The message is shown only when it is non-empty.
     */
    @Override
    public void showMessage(String msg) {
        mSvSweep.setAnimation(null);
        mSvSweep.setVisibility(View.GONE);
        mLlCoverBar.setVisibility(View.VISIBLE);
        // 上传图片错误，就重载之前的数据
        if (avatarUrl != null) {
            ImageLoaderManager.getInstance().loadImageWithPlaceholder(
                    avatarUrl,
                    mIvIcon,
                    ImageConfig.DEFAULT_PLACEHOLDER
            );
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    /**
     * A null bean is ignored. Otherwise it stores whether status equals 2 under the key
     * "user_auth_stauts". Any status above 0 opens the status page, and 0 or below starts the
     * camera permission request and then the liveness check.
     */
    @Override
    public void showAuthStatus(AuthStatusBean authStatusBean) {
        if (authStatusBean != null) {
            PreferenceStore.put("user_auth_stauts", authStatusBean.getStatus() == 2);
            if (authStatusBean.getStatus() > 0) {
                ARouter.getInstance().build("/common/authStatus").navigation();
            } else {
                requestCameraPermission();
            }
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
}
