/*
 * Copies the index and selectIndex extras from the launching Intent into LoveActivity's fields; a
 * missing extra gives tab 0.
 */
package com.dallavia.love.ui.main.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class LoveActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    LoveActivity substitute = (LoveActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", 0);
    substitute.selectIndex = substitute.getIntent().getIntExtra("selectIndex", 0);
  }
}
