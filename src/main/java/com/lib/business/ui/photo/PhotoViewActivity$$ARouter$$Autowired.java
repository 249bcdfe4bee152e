/*
 * Copies the "position" and "eventKey" int extras from the launching intent into a
 * PhotoViewActivity's fields, each falling back to 0 when the extra is absent.
 */
package com.lib.business.ui.photo;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class PhotoViewActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    PhotoViewActivity substitute = (PhotoViewActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", 0);
    substitute.eventKey = substitute.getIntent().getIntExtra("eventKey", 0);
  }
}
