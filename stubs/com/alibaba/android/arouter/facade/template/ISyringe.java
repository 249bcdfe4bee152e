// Stand-in for ARouter (com.alibaba:arouter-api 1.1.x): the ISyringe template of the
// generated *$$ARouter$$Autowired injectors.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
