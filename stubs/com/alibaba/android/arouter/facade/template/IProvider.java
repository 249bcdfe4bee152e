// Stand-in for ARouter (com.alibaba:arouter-api 1.1.x): the IProvider template, base of services.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/**
 * A service reachable through the route table; ARouter calls init once when it creates it.
 */
public interface IProvider {
    void init(Context context);
}
