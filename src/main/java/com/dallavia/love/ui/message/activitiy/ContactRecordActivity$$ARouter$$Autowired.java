/*
 * Copies the intent's integer "type" extra into ContactRecordActivity.type, using 0 when the extra
 * is absent.
 */
package com.dallavia.love.ui.message.activitiy;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class ContactRecordActivity$$ARouter$$Autowired implements ISyringe {
  @Override public void inject(Object target) {
    ContactRecordActivity substitute = (ContactRecordActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
