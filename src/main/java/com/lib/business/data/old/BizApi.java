/*
 * Gives static access to the one BizProtocol implementation that ApiClient builds.
 */
package com.lib.business.data.old;

import com.lib.business.data.old.api.ApiClient;
import com.lib.business.data.old.api.BizProtocol;

public abstract  class BizApi {
    public static BizProtocol getBizProtocol(){
        return ApiClient.INSTANCE.getService();
    }
}
