/*
 * Hosts a web page in an activity and links it to picture uploading through a JavaScript bridge.
 * LoveWebObject reports the page title through onCallback and a picture request through
 * onCallPicType. The request opens a single-picture or multi-picture gallery dialog.
 * PicInfoCallbackAdapter passes the chosen picture to onPicInfoHandled, which has the presenter
 * upload it. The presenter's answer comes back through showPicture or showError, and each one
 * pushes a result object into the page through setImageUrl. picType is set when a request arrives
 * and is read again during the upload and in the result, so it ties the steps together.
 */
package com.dallavia.love.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.GalleryManager;
import cn.finalteam.galleryfinal.listener.OnHandlerPicInfoResultCallback;

import com.dallavia.love.R;
import com.dallavia.love.js.LoveWebObject;
import com.lib.business.base.BaseWebActivity;
import com.lib.business.base.WebViewObject;
import com.lib.business.common.dialog.ActionSheetDialog;
import com.lib.business.data.entity.PicInfo;
import com.lib.business.data.old.model.PictureBean;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.business.ui.setting.model.WvModel;
import com.lib.business.ui.setting.presenter.WvPresenter;
import com.lib.core.utils.StringUtils;
import com.lib.core.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

/**
 * 加载html页面
 */
public class LoveWebActivity extends BaseWebActivity<WvPresenter, WvModel> implements WebViewObject.CallbackListener, SettingContract.IWvView  {

    String title;

    private String picType;
    private ActionSheetDialog multiPicDialog;
    private ActionSheetDialog singlePicDialog;

    private OnHandlerPicInfoResultCallback picResultCallback = PicInfoCallbackAdapter.createFor(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share SDK, so share or login results started
        // from the page reach it.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void initWebViewObject() {
        mWebViewObject = new LoveWebObject(mContext);
        // The activity listens to the bridge itself, which is how onCallback and onCallPicType get
        // called.
        mWebViewObject.setCallbackListener(this);
    }

    @Override
    protected void initWebViewData() {
        mHeader.setBackgroundColor(getResources().getColor(R.color.RED_FF646E));
        mHeader.setLeftView(R.mipmap.app_nav_return_white);
        if (getIntent() != null) {

            // title is filled from the "title" extra by ARouter's autowired injector and is null
            // when that extra is missing, so it is turned into an empty string first.
            mHeader.setCenterText(StringUtils.nullToEmpty(title));
            mHeader.getCenterView().setTextColor(getResources().getColor(R.color.WHITE));

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onCallback(final String title) {
        // The bridge callback is not assumed to run on the UI thread, so the header change is
        // posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHeader.setCenterText(title);

            }
        });
    }

    @Override
    public void onCallPicType(String picType) {
        this.picType = picType;

        ensureDialogs();

        // A type ending in "1" (for example "avatar1") opens the single-picture dialog; any other
        // value, such as "2", opens the multi-picture dialog.
        if (this.picType.endsWith("1")) {
            singlePicDialog.show();
        }else {
            multiPicDialog.show();
        }
    }


    /**
     * 创建需要的Dialog对象
     */
    private void ensureDialogs() {
        // Each dialog is built once on first use and then reused. Both dialogs report to the same
        // picResultCallback.
        if (multiPicDialog == null) {
            multiPicDialog = GalleryManager.INSTANCE.obtainGalleryActionSheetDialog(mContext, false, picResultCallback);
        }
        if (singlePicDialog == null) {
            singlePicDialog = GalleryManager.INSTANCE.obtainGalleryActionSheetDialog(mContext, picResultCallback);
        }
    }
    final void onPicInfoHandled(int requestCode, List list) {
        // An empty result is ignored. Only the first picture is uploaded, even when it came from
        // the multi-picture dialog.
        if (list.size() > 0) {
            PicInfo info = (PicInfo) list.get(0);
            mPresenter.uploadPicture(picType, info.getFullPath());
        }
    }

    /**
     * 加载图片
     */
    private void loadWebImage(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    // url holds JavaScript object literal text and is put into the call as it is,
                    // with no quoting. Nothing happens if the web view is already gone.
                    mWebView.loadUrl("javascript: setImageUrl(" + url + ")");
                }
            }
        });
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showPicture(PictureBean picture) {
        hideLoading();
        // Uses the same suffix rule as onCallPicType: a type ending in "1" gives 1 and any other
        // value gives 2.
        int type = this.picType.endsWith("1")?1:2;
        // For example, id 12 and path p/a.jpg give {code:1,id:'12',url:'p/a.jpg',type:'1'}.
        loadWebImage("{code:1,id:'" +picture.getId()+"',url:'" + picture.getFull_path() + "',type:'" + type + "'}");
    }

    @Override
    public void showError(String error) {
        hideLoading();
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(mContext, error);

        }
        // code 0 with empty fields tells the page the upload failed. This is sent even when the
        // error text is empty and no toast was shown.
        loadWebImage("{code:0,id:'',url:'',type:''}");
    }

}
