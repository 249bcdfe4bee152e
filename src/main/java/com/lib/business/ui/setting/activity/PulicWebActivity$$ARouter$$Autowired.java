package com.lib.business.ui.setting.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the "title" string extra from the launching intent into PulicWebActivity.title, leaving
 * it null when the extra is absent.
 */
public class PulicWebActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    PulicWebActivity substitute = (PulicWebActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
