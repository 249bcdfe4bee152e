/*
 * Copies the "title" intent extra into LoveWebActivity's title field whenever ARouter calls inject
 * on that activity.
 */
package com.dallavia.love.ui.main.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class LoveWebActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    LoveWebActivity substitute = (LoveWebActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
