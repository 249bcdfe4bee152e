// Stand-in for ARouter (com.alibaba:arouter-api 1.1.x): the route table template. The project's
// table com.alibaba.android.arouter.routes.ARouter$$Root$$app implements it.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    /**
     * Puts path -> Activity, support Fragment or IProvider class into routes.
     */
    void loadInto(Map<String, Class<?>> routes);
}
