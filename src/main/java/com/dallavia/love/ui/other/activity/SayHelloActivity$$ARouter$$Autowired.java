/*
 * Copies the "userId" string extra from the launching intent into SayHelloActivity.userId; null if
 * absent.
 */
package com.dallavia.love.ui.other.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class SayHelloActivity$$ARouter$$Autowired implements ISyringe {

  @Override public void inject(Object target) {
    SayHelloActivity substitute = ((SayHelloActivity)target);
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }

}
