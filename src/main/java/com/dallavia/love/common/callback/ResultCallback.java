/*
 * Callback reporting whether an operation succeeded, plus an accompanying message.
 */
package com.dallavia.love.common.callback;

public interface ResultCallback {

    void onResult(boolean success, String msg);
}
