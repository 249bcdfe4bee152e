package com.lib.business.ui.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.event.AuthEvent;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.business.ui.setting.model.AuthModel;
import com.lib.business.ui.setting.presenter.AuthPresenter;
import com.lib.core.utils.DisplayUtils;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the result of a real-name authentication check. initData asks the presenter for the
 * status, and the presenter answers through showAuthStatus or showError from
 * SettingContract.IAuthView. The status code picks which sections are visible, the status icon
 * level and the texts, and whether the user counts as verified is saved in PreferenceStore. The
 * submit button, which showAuthStatus makes visible for the failed status, posts an
 * AuthEvent(true) over EventBus and closes the screen.
 */
public class AuthStatusActivity extends BaseActivity<AuthPresenter, AuthModel> implements SettingContract.IAuthView {


    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_status_desc)
    TextView mTvStatusDesc;
    @BindView(R.id.rl_status_info)
    RelativeLayout mRlStatusInfo;
    @BindView(R.id.tv_name_pre)
    TextView mTvNameHint;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_card_pre)
    TextView mTvIdCardHint;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.rl_reason)
    RelativeLayout mRlReason;
    @BindView(R.id.rl_info)
    RelativeLayout mRlInfo;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_status;
    }

    @Override
    protected void initData() {
        super.initData();
        // The result comes back through the showAuthStatus or showError callbacks below, not as a
        // return value.
        mPresenter.loadAuthStatus();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSimpleHeader.setCenterText(getResources().getString(R.string.realname_auth));
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Any EventBus subscriber to AuthEvent receives it with true, and then this screen
        // finishes.
        EventBus.getDefault().post(new AuthEvent(true));
        finish();
    }

    @Override
    public void showAuthStatus(AuthStatusBean authStatus) {
        // Saves true only for status 2, so verifying, failed or unknown codes all store false
        // under "user_auth_stauts".
        PreferenceStore.put("user_auth_stauts", authStatus.getStatus() == 2);
        // 1: verifying, 2: verified, 3: failed
        int imageLevel = 0;
        // A code outside 1 to 3 matches no case: visibilities stay as the layout set them, and the
        // image level stays 0, the same level used for verified.
        switch (authStatus.getStatus()) {
            case 1:
                mTvStatusDesc.setVisibility(View.VISIBLE);
                mBtnSubmit.setVisibility(View.GONE);
                mRlInfo.setVisibility(View.GONE);
                mTvStatus.setText(getResources().getString(R.string.certification_status_verify));
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatusDesc.setText(getResources().getString(R.string.certification_status_verifing));
                mTvStatus.setTextColor(getResources().getColor(R.color.WHITE));
                mRlStatusInfo.setBackgroundColor(getResources().getColor(R.color.colorOtherDarkGray));
                // Icon levels used here: 2 for verifying, 0 for verified, 1 for failed; the chosen
                // level is applied once after the switch.
                imageLevel = 2;
                break;
            case 2:
                imageLevel = 0;
                mRlStatusInfo.setBackgroundColor(getResources().getColor(R.color.WHITE_F2F2F2));
                mTvStatusDesc.setVisibility(View.GONE);
                mBtnSubmit.setVisibility(View.GONE);
                mRlInfo.setVisibility(View.VISIBLE);
                mRlReason.setVisibility(View.GONE);
                mTvStatus.setText(getResources().getString(R.string.certification_succ));
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setTextColor(getResources().getColor(R.color.GRAY_333333));
                break;
            case 3:
                imageLevel = 1;
                mRlStatusInfo.setBackgroundColor(getResources().getColor(R.color.WHITE_F2F2F2));
                mTvStatusDesc.setVisibility(View.GONE);
                // On failure the name and ID card rows are hidden, while the reason row is shown
                // with an 18dp top gap converted to pixels.
                mTvName.setVisibility(View.GONE);
                mTvNameHint.setVisibility(View.GONE);
                mTvIdCard.setVisibility(View.GONE);
                mTvIdCardHint.setVisibility(View.GONE);
                mBtnSubmit.setVisibility(View.VISIBLE);
                mRlInfo.setVisibility(View.VISIBLE);
                mRlReason.setVisibility(View.VISIBLE);
                mRlReason.setPadding(0, DisplayUtils.dipToPx(mContext, 18.0F), 0, 0);
                mTvStatus.setText(getResources().getString(R.string.certification_status_fail));
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setTextColor(getResources().getColor(R.color.GRAY_333333));
                break;
        }
        mIvStatus.setImageLevel(imageLevel);
        // Name, ID card and reason texts are filled for every status, even when their rows are
        // hidden.
        mTvName.setText(StringUtils.nullToEmpty(authStatus.getBaseName()));
        String idCard = authStatus.getBaseIdCard();
        if (!TextUtils.isEmpty(idCard)) {
            // Keeps only the first three and the last four characters, so "ABCDEFGHIJ" gives "ABC"
            // and "GHIJ" for the user_id_card format; a non-empty value needs at least four
            // characters or substring throws.
            mTvIdCard.setText(String.format(getResources().getString(R.string.user_id_card), idCard.substring(0, 3), idCard.substring(idCard.length() - 4, idCard.length())));
        } else {
            // A null or empty ID card number clears the text.
            mTvIdCard.setText("");
        }
        mTvReason.setText(StringUtils.nullToEmpty(authStatus.getRemark()));
    }

    @Override
    public void showError(String error) {
        // Errors from the presenter are shown only as a toast; the screen stays open.
        showToast(error);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
