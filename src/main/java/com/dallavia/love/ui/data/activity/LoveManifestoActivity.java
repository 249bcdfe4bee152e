/*
 * Edits the user's love manifesto text. initData reads the current text from the heart_os intent
 * extra and passes it to the presenter, and showManifesto puts text into the field. A watcher
 * keeps a length/200 counter in step with the field. The save button submits the trimmed text to
 * the presenter, and onManifestoSaved closes the screen; errors only show a toast.
 */
package com.dallavia.love.ui.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.MineDataBean;
import com.dallavia.love.ui.data.contract.LoveManifestoContract;
import com.dallavia.love.ui.data.model.LoveManifestoModel;
import com.dallavia.love.ui.data.presenter.LoveManifestoPresenter;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.navigation.SimpleTextWatcher;
import com.lib.core.utils.ToastUtils;

public class LoveManifestoActivity
    extends BaseActivity<LoveManifestoPresenter, LoveManifestoModel>
    implements LoveManifestoContract.ILoveManifestoView {

  @BindView(R.id.et_manifesto) EditText mEtManifesto;
  @BindView(R.id.tv_count) TextView mTvCount;

  @Override public void showManifesto(String manifesto) {
    mEtManifesto.setText(manifesto);
  }

  @Override public void onManifestoSaved() {
    finish();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_love_declaration;
  }

  @Override public void initView(Bundle savedInstanceState) {
    initLoveHeaderTitle();
    setupCounter();
  }

  @Override protected void initLoveHeaderTitle() {
    super.initLoveHeaderTitle();
    mSimpleHeader.setCenterText(getResources().getString(R.string.love_declaration));
  }

  /**
   * The watcher only shows the count against 200, so 12 characters display as 12/200; it does not
   * cut or reject longer text.
   */
  private void setupCounter() {
    mEtManifesto.addTextChangedListener(new SimpleTextWatcher(){
      @Override public void afterTextChanged(Editable editable) {
        mTvCount.setText(editable.length() + "/200");
      }
    });
  }

  @Override protected void initData() {
    super.initData();
    Intent intent = getIntent();
    // Without the extra the field starts empty; the extra is read twice, once to test it and once
    // to use it.
    if (intent.getParcelableExtra("heart_os") != null) {
      MineDataBean.HeartOsBean bean =
          intent.getParcelableExtra("heart_os");
      mPresenter.showManifesto(bean.getBase_heart_os());
    }
  }

  @Override public void showError(String msg) {
    ToastUtils.show(msg);
  }

  @Override public void showProgress() {
    showLoading();
  }

  @Override public void hideProgress() {
    hideLoading();
  }

  @OnClick(R.id.bt_save) public void onClick() {
    // Leading and trailing spaces are trimmed, so a text of only spaces is submitted as an empty
    // string.
    mPresenter.submitManifesto(mEtManifesto.getText().toString().trim());
  }
}
