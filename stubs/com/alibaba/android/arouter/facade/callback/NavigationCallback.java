// Stand-in for ARouter (com.alibaba:arouter-api 1.1.x): NavigationCallback as it was before
// onArrival/onInterrupt were added.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface NavigationCallback {
    /** The path is in the route table; called before the target is opened. */
    void onFound(Postcard postcard);

    /** The path is not in the route table. */
    void onLost(Postcard postcard);
}
