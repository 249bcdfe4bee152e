/*
 * Reads the launching Intent's "userId" string extra and assigns it to PersonInfoActivity.userId
 * during ARouter injection.
 */
package com.dallavia.love.ui.person.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class PersonInfoActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    PersonInfoActivity substitute = (PersonInfoActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
