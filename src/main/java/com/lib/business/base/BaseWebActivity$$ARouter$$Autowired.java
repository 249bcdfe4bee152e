/*
 * Copies the "url" intent extra into the target BaseWebActivity's url field when ARouter injects
 * its fields.
 */
package com.lib.business.base;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class BaseWebActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    BaseWebActivity substitute = (BaseWebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
