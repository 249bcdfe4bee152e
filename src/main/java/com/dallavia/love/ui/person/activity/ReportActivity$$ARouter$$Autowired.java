/*
 * Copies the intent's "userId" string extra into ReportActivity.userId, which stays null when the
 * extra is absent.
 */
package com.dallavia.love.ui.person.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ReportActivity substitute = (ReportActivity) target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
