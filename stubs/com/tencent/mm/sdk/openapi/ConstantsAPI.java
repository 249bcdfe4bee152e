// Stand-in for the old WeChat Open SDK (libammsdk, com.tencent.mm.sdk): the command types of requests
// and responses (getType()).
package com.tencent.mm.sdk.openapi;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
